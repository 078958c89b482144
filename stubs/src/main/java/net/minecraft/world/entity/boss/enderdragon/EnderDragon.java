// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the ender dragon, only named here as a target class; none is ever made.
package net.minecraft.world.entity.boss.enderdragon;

public class EnderDragon {
}
