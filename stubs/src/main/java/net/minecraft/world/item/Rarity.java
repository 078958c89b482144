// Stand-in for Minecraft 1.21.4 (host, not rebuilt): item rarities.
package net.minecraft.world.item;

public enum Rarity {
    EPIC
}
