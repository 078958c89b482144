// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a piece of armour.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public ArmorItem(Item.Properties properties) {
        super(properties);
    }
}
