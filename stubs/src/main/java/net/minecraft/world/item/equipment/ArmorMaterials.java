// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the vanilla armour materials the callers use.
package net.minecraft.world.item.equipment;

public interface ArmorMaterials {
    ArmorMaterial LEATHER = new ArmorMaterial(5, 15);
    ArmorMaterial CHAINMAIL = new ArmorMaterial(15, 12);
    ArmorMaterial IRON = new ArmorMaterial(15, 9);
    ArmorMaterial DIAMOND = new ArmorMaterial(33, 10);
    ArmorMaterial NETHERITE = new ArmorMaterial(37, 15);
}
