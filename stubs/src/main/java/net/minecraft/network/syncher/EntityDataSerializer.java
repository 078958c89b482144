// Stand-in for Minecraft 1.21.4 (host, not rebuilt): type of a synched entity value (nothing is sent over a network here).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
