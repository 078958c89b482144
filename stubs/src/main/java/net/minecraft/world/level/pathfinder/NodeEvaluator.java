// Stand-in for Minecraft 1.21.4 (host, not rebuilt): pathfinding options (plain: paths are not searched here).
package net.minecraft.world.level.pathfinder;

public class NodeEvaluator {
    public void setCanPassDoors(boolean canPassDoors) {
    }

    public void setCanOpenDoors(boolean canOpenDoors) {
    }

    public void setCanWalkOverFences(boolean canWalkOverFences) {
    }
}
