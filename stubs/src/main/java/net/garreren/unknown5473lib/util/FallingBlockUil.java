// Stand-in for the helper library (net.garreren.unknown5473lib): blocks thrown up around an entity.
package net.garreren.unknown5473lib.util;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;

public class FallingBlockUil {
    // Removes the ground blocks on a ring of the given radius under the entity when mobGriefing allows.
    public static void FlyAwayBlock(Entity entity, int radius, float power, double minUp, double maxUp, boolean server) {
        if (!(entity.level() instanceof ServerLevel level) || !level.getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING)) {
            return;
        }
        BlockPos ground = entity.blockPosition().below();
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                BlockPos pos = ground.offset(x, 0, z);
                if (Math.round(Math.sqrt(x * x + z * z)) == radius && !level.getBlockState(pos).isAir()) {
                    level.destroyBlock(pos, false);
                }
            }
        }
    }
}
