// Stand-in for Minecraft 1.21.4 (host, not rebuilt): where an item is drawn.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    THIRD_PERSON_RIGHT_HAND
}
