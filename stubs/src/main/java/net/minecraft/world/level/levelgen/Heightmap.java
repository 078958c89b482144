// Stand-in for Minecraft 1.21.4 (host, not rebuilt): heightmap kinds.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE
    }
}
