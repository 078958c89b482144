// Stand-in for the parent mod (net.minecraft.thetitans): the world-generation feature's titan spawn callbacks.
package net.minecraft.thetitans.feature;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.WorldGenLevel;

public class TitanSpawnEventHelper {
    private static final List<TitanSpawnCallback> CALLBACKS = new ArrayList<>();

    public static void registerTitanSpawnEvent(TitanSpawnCallback callback) {
        CALLBACKS.add(callback);
    }

    public static void generate(WorldGenLevel level, RandomSource random, BlockPos origin) {
        Context context = new Context(level, random, origin);
        Generator generator = new Generator();
        for (TitanSpawnCallback callback : CALLBACKS) {
            callback.onTitanSpawn(context, generator);
        }
    }

    public interface TitanSpawnCallback {
        void onTitanSpawn(Context context, Generator generator);
    }

    public record Context(WorldGenLevel level, RandomSource random, BlockPos origin) {
    }

    public static class Generator {
        // The first air block above solid ground, from the bottom of the column up.
        public int getNetherSurface(WorldGenLevel level, int x, int z) {
            for (int y = level.getMinY() + 1; y <= level.getMaxY(); y++) {
                if (level.getBlockState(new BlockPos(x, y, z)).isAir() && !level.getBlockState(new BlockPos(x, y - 1, z)).isAir()) {
                    return y;
                }
            }
            return level.getMinY();
        }

        public void generateTitan(WorldGenLevel level, RandomSource random, Entity titan, int x, int y, int z, boolean flag, boolean flag2) {
            titan.setPos(x, y, z);
            level.addFreshEntity(titan);
        }
    }
}
