// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the vanilla item tags the callers check.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> STONE_CRAFTING_MATERIALS = TagKey.of(Registries.ITEM, "stone_crafting_materials", "cobblestone", "blackstone", "cobbled_deepslate");
}
