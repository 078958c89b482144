// Stand-in for Minecraft 1.21.4 (host, not rebuilt): what moves an entity.
package net.minecraft.world.entity;

public enum MoverType {
    SELF
}
