// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the slots an item modifier applies in.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    MAINHAND
}
