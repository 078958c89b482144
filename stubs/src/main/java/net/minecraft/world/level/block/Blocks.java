// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the vanilla blocks the callers use, each with its
// block item where vanilla has one.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Blocks {
    public static final Block AIR = register("air", false, false, true);
    public static final Block WATER = register("water", false, false, false);
    public static final Block STONE = register("stone", true, false, true);
    public static final Block BEDROCK = register("bedrock", true, false, true);
    public static final Block OBSIDIAN = register("obsidian", true, false, true);
    public static final Block GOLD_BLOCK = register("gold_block", true, false, true);
    public static final Block DIAMOND_BLOCK = register("diamond_block", true, false, true);
    public static final Block EMERALD_BLOCK = register("emerald_block", true, false, true);
    public static final Block NETHERRACK = register("netherrack", true, false, true);
    public static final Block MAGMA_BLOCK = register("magma_block", true, false, true);
    public static final Block BLACKSTONE = register("blackstone", true, false, true);
    public static final Block COBWEB = register("cobweb", false, false, true);
    public static final Block WITHER_ROSE = register("wither_rose", false, false, true);
    public static final Block END_PORTAL_FRAME = register("end_portal_frame", true, false, true);
    public static final Block END_PORTAL = register("end_portal", false, true, false);
    public static final Block NETHER_PORTAL = register("nether_portal", false, false, false);
    public static final Block COMMAND_BLOCK = register("command_block", true, true, true);
    public static final Block REPEATING_COMMAND_BLOCK = register("repeating_command_block", true, true, true);
    public static final Block CHAIN_COMMAND_BLOCK = register("chain_command_block", true, true, true);

    /**
     * The block item is registered here as a plain Item; Minecraft registers block items in Items,
     * as BlockItem instances.
     */
    private static Block register(String name, boolean solid, boolean hasBlockEntity, boolean hasItem) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        Block block = Registry.register(BuiltInRegistries.BLOCK, id, new Block(solid, hasBlockEntity));
        if (hasItem) {
            block.item = Registry.register(BuiltInRegistries.ITEM, id, new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id))));
        }
        return block;
    }
}
