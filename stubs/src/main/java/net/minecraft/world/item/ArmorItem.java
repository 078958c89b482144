// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a piece of armour.
package net.minecraft.world.item;

import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;

public class ArmorItem extends Item {
    public ArmorItem(ArmorMaterial material, ArmorType type, Item.Properties properties) {
        super(properties);
    }
}
