// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the level world generation writes into.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public interface WorldGenLevel extends ServerLevelAccessor {
    int getHeight(Heightmap.Types type, int x, int z);

    int getMinY();

    int getMaxY();

    BlockState getBlockState(BlockPos pos);

    boolean addFreshEntity(Entity entity);
}
