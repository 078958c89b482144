// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the outcome of using an item.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    PASS
}
