// Stand-in for the parent mod (net.minecraft.thetitans): ranged goal calling performRangedAttack at its interval while the target is in range.
package net.minecraft.thetitans.entity.ai;

import java.util.EnumSet;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class EntityAIRangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob shooter;
    private final double speed;
    private final int interval;
    private final float range;
    private int attackTime;

    public EntityAIRangedAttackGoal(RangedAttackMob shooter, double speed, int interval, float range) {
        this.mob = (Mob) shooter;
        this.shooter = shooter;
        this.speed = speed;
        this.interval = interval;
        this.range = range;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        if (target == null) {
            return;
        }
        mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
        double distance = Math.sqrt(mob.distanceToSqr(target));
        if (distance > range) {
            mob.getNavigation().moveTo(target, speed);
        } else if (--attackTime <= 0) {
            attackTime = interval;
            shooter.performRangedAttack(target, Mth.clamp((float) distance / range, 0.1F, 1.0F));
        }
    }
}
