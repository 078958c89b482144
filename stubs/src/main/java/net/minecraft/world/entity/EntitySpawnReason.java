// Stand-in for Minecraft 1.21.4 (host, not rebuilt): why an entity is spawned.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    SPAWN_ITEM_USE
}
