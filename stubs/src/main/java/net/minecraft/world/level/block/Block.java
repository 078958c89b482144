// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a block with a single state.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    private final BlockState defaultState;
    Item item;

    Block(boolean solid, boolean hasBlockEntity) {
        // Each block here has exactly one state; in Minecraft a block's properties can give it
        // many states.
        this.defaultState = new BlockState(this, solid, hasBlockEntity);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    @Override
    public Item asItem() {
        return item != null ? item : Items.AIR;
    }

    @Override
    public String toString() {
        return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}";
    }
}
