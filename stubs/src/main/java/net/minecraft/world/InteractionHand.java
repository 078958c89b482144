// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the hands.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
