/*
 * Adds the two variant titans to world generation through a spawn hook exposed by a separate
 * titans library, when that library's helper class can be loaded. Initialization runs once,
 * guarded by a static flag; after that, the registered callback runs for each generation context.
 * The callback spawns a solar skeleton titan in the Nether and a lunar spider titan in the
 * Overworld, each gated by a configured percentage.
 */
package net.garreren.thetitans_variant.world;

import net.minecraft.core.BlockPos;
import net.minecraft.thetitans.feature.TitanSpawnEventHelper;
import net.minecraft.thetitans.init.ModConfigCurrent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.Heightmap;
import net.garreren.thetitans_variant.TheTitansVariant;
import net.garreren.thetitans_variant.entity.titan.EntityLunarSpiderTitan;
import net.garreren.thetitans_variant.entity.titan.EntitySolarSkeletonTitan;
import net.garreren.thetitans_variant.init.ModEntity;

public class TheTitansVariantSpawn {
    
    private static boolean initialized = false;
    
    public static void init() {
        // Repeat calls are cheap and never register the callback twice once a call has finished.
        if (initialized) return;
        
        try {
            if (!isTitanModAvailable()) {
                TheTitansVariant.LOGGER.info("The Titans Mod not found, skipping integration");
                // The flag is set even when the library is absent, so later calls skip the class
                // lookup.
                initialized = true;
                return;
            }
            
            registerSpawnEvent();
            initialized = true;
            TheTitansVariant.LOGGER.info("Successfully integrated with The Titans Mod");
        } catch (Exception e) {
            TheTitansVariant.LOGGER.error("Failed to integrate with The Titans Mod", e);
        }
    }

    private static boolean isTitanModAvailable() {
        try {
            // Loading the helper by name turns a missing library into false instead of an error at
            // this point.
            Class.forName("net.minecraft.thetitans.feature.TitanSpawnEventHelper");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static void registerSpawnEvent() {
        TitanSpawnEventHelper.registerTitanSpawnEvent((context, generator) -> {
            WorldGenLevel level = context.level();
            RandomSource random = context.random();
            BlockPos origin = context.origin();

            if (level.getLevel().dimension() == Level.NETHER) {
                // 下界泰坦生成概率检查
                if (random.nextFloat() * 100.0F < ModConfigCurrent.netherTitanSpawnProbability.get()) {
                    // The spawn column is 8 to 23 blocks from the origin on each horizontal axis.
                    int x = origin.getX() + random.nextInt(16) + 8;
                    int z = origin.getZ() + random.nextInt(16) + 8;
                    // In the Nether, the height comes from the generator's own surface lookup
                    // instead of a heightmap.
                    int y = generator.getNetherSurface(level, x, z);

                    EntitySolarSkeletonTitan skeletonTitan = new EntitySolarSkeletonTitan(
                            ModEntity.SolarSkeletonTitan.get(),
                            level.getLevel()
                    );
                    generator.generateTitan(level, random, skeletonTitan, x, y, z, true, false);
                }
            } else if (level.getLevel().dimension() == Level.OVERWORLD) {
                // 主世界泰坦生成概率检查
                if (random.nextFloat() * 100.0F < ModConfigCurrent.overworldTitanSpawnProbability.get()) {
                    int x = origin.getX() + random.nextInt(16) + 8;
                    int z = origin.getZ() + random.nextInt(16) + 8;
                    // In the Overworld, the WORLD_SURFACE heightmap gives the y just above the
                    // highest non-air block in that column.
                    int y = level.getHeight(
                            Heightmap.Types.WORLD_SURFACE,
                            x, z
                    );

                    EntityLunarSpiderTitan spiderTitan = new EntityLunarSpiderTitan(
                            ModEntity.LunarSpiderTitan.get(),
                            level.getLevel()
                    );
                    generator.generateTitan(level, random, spiderTitan, x, y, z, true, false);
                }
            }
        });

        TheTitansVariant.LOGGER.info("Registered OreSpawn titan spawn event");
    }
}
