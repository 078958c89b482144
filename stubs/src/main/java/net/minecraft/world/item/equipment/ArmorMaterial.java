// Stand-in for Minecraft 1.21.4 (host, not rebuilt): an armour material.
package net.minecraft.world.item.equipment;

public record ArmorMaterial(int durability, int enchantmentValue) {
}
