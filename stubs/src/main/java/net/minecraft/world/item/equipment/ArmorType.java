// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the armour pieces.
package net.minecraft.world.item.equipment;

public enum ArmorType {
    HELMET,
    CHESTPLATE,
    LEGGINGS,
    BOOTS
}
