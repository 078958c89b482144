// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a sword.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public SwordItem(Item.Properties properties) {
        super(properties);
    }
}
