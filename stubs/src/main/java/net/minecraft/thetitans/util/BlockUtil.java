// Stand-in for the parent mod (net.minecraft.thetitans): block helpers.
package net.minecraft.thetitans.util;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class BlockUtil {
    // Removes the blocks of a sphere whose rim is ragged by up to two blocks.
    public static void destroyIrregularSphericalArea(ServerLevel level, BlockPos center, float radius) {
        int r = (int) Math.ceil(radius);
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    float edge = radius - level.getRandom().nextFloat() * 2.0F;
                    BlockPos pos = center.offset(x, y, z);
                    if (x * x + y * y + z * z <= edge * edge && !level.getBlockState(pos).isAir()) {
                        level.destroyBlock(pos, false);
                    }
                }
            }
        }
    }
}
