// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a block state (one per block, no properties).
package net.minecraft.world.level.block.state;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;
    private final boolean solid;
    private final boolean hasBlockEntity;

    public BlockState(Block block, boolean solid, boolean hasBlockEntity) {
        this.block = block;
        this.solid = solid;
        this.hasBlockEntity = hasBlockEntity;
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block block) {
        return this.block == block;
    }

    public boolean is(TagKey<Block> tag) {
        return tag.contains(BuiltInRegistries.BLOCK.getKey(block));
    }

    public boolean isAir() {
        // Only the AIR block counts as air here, while Minecraft also treats cave air and void air
        // as air.
        return block == Blocks.AIR;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean hasBlockEntity() {
        return hasBlockEntity;
    }

    @Override
    public String toString() {
        return block.toString();
    }
}
