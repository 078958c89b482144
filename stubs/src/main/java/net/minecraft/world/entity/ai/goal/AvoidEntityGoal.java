// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the goal of fleeing an entity (only looked for by class here; nothing adds one).
package net.minecraft.world.entity.ai.goal;

public abstract class AvoidEntityGoal extends Goal {
}
