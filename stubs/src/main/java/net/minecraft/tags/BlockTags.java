// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the vanilla block tags the callers check.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> WOODEN_DOORS = TagKey.of(Registries.BLOCK, "wooden_doors",
            "oak_door", "spruce_door", "birch_door", "jungle_door", "acacia_door", "dark_oak_door", "crimson_door",
            "warped_door", "mangrove_door", "bamboo_door", "cherry_door", "pale_oak_door");
}
