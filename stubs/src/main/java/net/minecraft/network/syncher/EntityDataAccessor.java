// Stand-in for Minecraft 1.21.4 (host, not rebuilt): key of one synched entity value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id) {
}
