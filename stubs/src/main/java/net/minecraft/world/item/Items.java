// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the vanilla items the callers use.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = Blocks.AIR.asItem();
    public static final Item STONE = Blocks.STONE.asItem();
    public static final Item POPPY = register("poppy", Item::new);
    public static final Item COAL = register("coal", Item::new);
    public static final Item DIAMOND = register("diamond", Item::new);
    public static final Item EMERALD = register("emerald", Item::new);
    public static final Item GOLD_INGOT = register("gold_ingot", Item::new);
    /**
     * Swords and armour here get no tool or armour material, so none of the game's damage,
     * durability or defence values.
     */
    public static final Item STONE_SWORD = register("stone_sword", SwordItem::new);
    public static final Item IRON_SWORD = register("iron_sword", SwordItem::new);
    public static final Item MELON_SEEDS = register("melon_seeds", Item::new);
    public static final Item LEATHER_HELMET = register("leather_helmet", ArmorItem::new);
    public static final Item LEATHER_CHESTPLATE = register("leather_chestplate", ArmorItem::new);
    public static final Item LEATHER_LEGGINGS = register("leather_leggings", ArmorItem::new);
    public static final Item LEATHER_BOOTS = register("leather_boots", ArmorItem::new);
    public static final Item CHAINMAIL_HELMET = register("chainmail_helmet", ArmorItem::new);
    public static final Item CHAINMAIL_CHESTPLATE = register("chainmail_chestplate", ArmorItem::new);
    public static final Item CHAINMAIL_LEGGINGS = register("chainmail_leggings", ArmorItem::new);
    public static final Item CHAINMAIL_BOOTS = register("chainmail_boots", ArmorItem::new);
    public static final Item IRON_HELMET = register("iron_helmet", ArmorItem::new);
    public static final Item IRON_CHESTPLATE = register("iron_chestplate", ArmorItem::new);
    public static final Item IRON_LEGGINGS = register("iron_leggings", ArmorItem::new);
    public static final Item IRON_BOOTS = register("iron_boots", ArmorItem::new);
    public static final Item DIAMOND_HELMET = register("diamond_helmet", ArmorItem::new);
    public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", ArmorItem::new);
    public static final Item DIAMOND_LEGGINGS = register("diamond_leggings", ArmorItem::new);
    public static final Item DIAMOND_BOOTS = register("diamond_boots", ArmorItem::new);
    public static final Item NETHERITE_HELMET = register("netherite_helmet", ArmorItem::new);
    public static final Item NETHERITE_CHESTPLATE = register("netherite_chestplate", ArmorItem::new);
    public static final Item NETHERITE_LEGGINGS = register("netherite_leggings", ArmorItem::new);
    public static final Item NETHERITE_BOOTS = register("netherite_boots", ArmorItem::new);
    /**
     * Both golden apples are plain items with no food component, unlike the game's edible ones.
     */
    public static final Item GOLDEN_APPLE = register("golden_apple", Item::new);
    public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple", Item::new);
    public static final Item BONE = register("bone", Item::new);
    public static final Item BONE_MEAL = register("bone_meal", Item::new);
    /**
     * Bow, arrow, splash potion and experience bottle are plain items, lacking the game's
     * shooting, throwing and use behaviour.
     */
    public static final Item BOW = register("bow", Item::new);
    public static final Item ARROW = register("arrow", Item::new);
    public static final Item SPLASH_POTION = register("splash_potion", Item::new);
    public static final Item EXPERIENCE_BOTTLE = register("experience_bottle", Item::new);

    private static Item register(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
    }
}
