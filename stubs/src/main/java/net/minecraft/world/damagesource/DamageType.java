// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a kind of damage.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
