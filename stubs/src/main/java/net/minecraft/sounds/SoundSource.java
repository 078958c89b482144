// Stand-in for Minecraft 1.21.4 (host, not rebuilt): sound categories.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS,
    HOSTILE,
    NEUTRAL
}
