// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a creeper-like mob stands still while its target is within 3 blocks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class SwellGoal extends Goal {
    private final Mob mob;

    public SwellGoal(Mob mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        return mob.getTarget() != null && mob.distanceToSqr(mob.getTarget()) < 9.0;
    }

    @Override
    public void start() {
        mob.getNavigation().stop();
    }
}
