// Stand-in for Minecraft 1.21.4 (host, not rebuilt): entity poses (only standing is used here).
package net.minecraft.world.entity;

public enum Pose {
    STANDING
}
