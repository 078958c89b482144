// Stand-in for the parent mod (net.minecraft.thetitans): the parent's items the mod reads.
package net.minecraft.thetitans.init;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItem {
    public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("thetitans");

    public static final DeferredItem<Item> Harcadium = REGISTRY.registerItem("harcadium", Item::new);
    public static final DeferredItem<Item> HarcadiumSword = REGISTRY.registerItem("harcadium_sword", Item::new);
    public static final DeferredItem<Item> Obsidian_Sword = REGISTRY.registerItem("obsidian_sword", Item::new);
    public static final DeferredItem<Item> VoidSword = REGISTRY.registerItem("void_sword", Item::new);
    public static final DeferredItem<Item> WithireniumSword = REGISTRY.registerItem("withirenium_sword", Item::new);
    public static final DeferredItem<Item> Pleasant_Blade_Seed = REGISTRY.registerItem("pleasant_blade_seed", Item::new);
    public static final DeferredItem<Item> Malgrum_seeds = REGISTRY.registerItem("malgrum_seeds", Item::new);
}
