// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a mob in water swims up.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        return mob.level().getBlockState(mob.blockPosition()).is(Blocks.WATER);
    }

    @Override
    public void tick() {
        // The real goal jumps through jump control and floats in lava too.
        if (mob.getRandom().nextFloat() < 0.8F) {
            mob.push(0.0, 0.04, 0.0);
        }
    }
}
