// Stand-in for Minecraft 1.21.4 (host, not rebuilt): whether an effect helps or harms.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL,
    HARMFUL
}
