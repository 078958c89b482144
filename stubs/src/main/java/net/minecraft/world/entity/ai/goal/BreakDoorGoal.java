// Stand-in for Minecraft 1.21.4 (host, not rebuilt): breaks a wooden door in front of the mob (doors only break where mob griefing is on).
package net.minecraft.world.entity.ai.goal;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.GameRules;

public class BreakDoorGoal extends Goal {
    private final Mob mob;
    private final Predicate<Difficulty> validDifficulties;
    private BlockPos doorPos;
    private int breakTime;

    public BreakDoorGoal(Mob mob, Predicate<Difficulty> validDifficulties) {
        this.mob = mob;
        this.validDifficulties = validDifficulties;
    }

    @Override
    public boolean canUse() {
        // Looks only at the block ahead, while the real goal finds doors on a blocked mob's path,
        // shows crack progress and plays sounds.
        doorPos = mob.blockPosition().relative(Direction.fromYRot(mob.getYRot()));
        return mob.level() instanceof ServerLevel level && level.getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING)
                && validDifficulties.test(level.getDifficulty()) && level.getBlockState(doorPos).is(BlockTags.WOODEN_DOORS);
    }

    @Override
    public boolean canContinueToUse() {
        return breakTime <= 240 && mob.level().getBlockState(doorPos).is(BlockTags.WOODEN_DOORS);
    }

    @Override
    public void start() {
        breakTime = 0;
    }

    @Override
    public void tick() {
        if (++breakTime == 240) {
            mob.level().destroyBlock(doorPos, false);
        }
    }
}
