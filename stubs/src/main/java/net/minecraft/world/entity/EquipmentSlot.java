// Stand-in for Minecraft 1.21.4 (host, not rebuilt): equipment slots.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND,
    OFFHAND,
    FEET,
    LEGS,
    CHEST,
    HEAD
}
