/*
 * Checks that the parent mod's world-generation helper, run from one fixed origin, puts a lunar
 * spider titan on the overworld surface, a solar skeleton titan on the nether surface and nothing
 * in the end. Each run sets both spawn probabilities, generates, then lists the non-player
 * entities, so the counts include titans left by earlier runs in the same level.
 */
package net.garreren.thetitans_variant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.garreren.thetitans_variant.entity.titan.EntityLunarSpiderTitan;
import net.garreren.thetitans_variant.entity.titan.EntitySolarSkeletonTitan;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.thetitans.feature.TitanSpawnEventHelper;
import net.minecraft.thetitans.init.ModConfigCurrent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import start.Main;

/** Job 16: the parent's world-generation feature places the titans through the mod's callback. */
class WorldGenTest extends ModTest {
    private static final BlockPos ORIGIN = new BlockPos(16, 0, -32);

    /**
     * Both probabilities get the same value, so the run does not depend on which one the helper
     * reads. The returned list holds every non-player entity in Main.ALL, not only the new ones.
     */
    private List<Entity> generate(ServerLevel world, double probability) {
        ModConfigCurrent.overworldTitanSpawnProbability.set(probability);
        ModConfigCurrent.netherTitanSpawnProbability.set(probability);
        TitanSpawnEventHelper.generate(world, RandomSource.create(), ORIGIN);
        return world.getEntitiesOfClass(Entity.class, Main.ALL, e -> !(e instanceof Player));
    }

    private void placedOnSurface(Entity titan) {
        // The box is the origin plus 8 to 23 blocks on x and z (x 24 to 39, z -24 to -9). The
        // entity's position goes into the failure message.
        assertTrue(titan.getX() >= 24 && titan.getX() <= 39 && titan.getZ() >= -24 && titan.getZ() <= -9, titan.position().toString());
        assertEquals(64.0, titan.getY());
    }

    @Test
    void overworldPlacesTheSpiderNetherTheSkeletonOnTheirProbabilityOtherDimensionsNothing() {
        double overworld = ModConfigCurrent.overworldTitanSpawnProbability.get();
        double nether = ModConfigCurrent.netherTitanSpawnProbability.get();
        try {
            List<Entity> placed = generate(level, 100);
            assertEquals(1, placed.size());
            placedOnSurface(assertInstanceOf(EntityLunarSpiderTitan.class, placed.get(0)));
            // Probability 0 adds nothing, so the count stays at the one spider from the call
            // above.
            assertEquals(1, generate(level, 0).size());

            ServerLevel netherLevel = Main.flatWorld(Level.NETHER);
            // Netherrack at y 100 covers the same 16 by 16 box, yet the skeleton is still expected
            // at y 64. Flag 3 updates neighbours and sends the change to clients.
            for (int x = 24; x <= 39; x++) {
                for (int z = -24; z <= -9; z++) {
                    netherLevel.setBlock(new BlockPos(x, 100, z), Blocks.NETHERRACK.defaultBlockState(), 3);
                }
            }
            placed = generate(netherLevel, 100);
            assertEquals(1, placed.size());
            placedOnSurface(assertInstanceOf(EntitySolarSkeletonTitan.class, placed.get(0)));
            assertEquals(1, generate(netherLevel, 0).size());

            assertEquals(List.of(), generate(Main.flatWorld(Level.END), 100));
        } finally {
            ModConfigCurrent.overworldTitanSpawnProbability.set(overworld);
            ModConfigCurrent.netherTitanSpawnProbability.set(nether);
        }
    }
}
