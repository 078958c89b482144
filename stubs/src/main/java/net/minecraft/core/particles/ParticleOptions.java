// Stand-in for Minecraft 1.21.4 (host, not rebuilt): what a particle is spawned with.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
