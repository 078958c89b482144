// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a creeper's swell goal (only looked for by class here; nothing adds one).
package net.minecraft.world.entity.ai.goal;

public abstract class SwellGoal extends Goal {
}
