// Stand-in for Minecraft 1.21.4 (host, not rebuilt): an enchantment (a data-pack entry; its definition is
// not needed here).
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
