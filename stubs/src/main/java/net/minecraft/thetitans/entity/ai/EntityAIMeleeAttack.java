// Stand-in for the parent mod (net.minecraft.thetitans): melee goal that closes in on the target and hits it in reach.
package net.minecraft.thetitans.entity.ai;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class EntityAIMeleeAttack extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private int cooldown;

    public EntityAIMeleeAttack(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speed;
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
        mob.getNavigation().moveTo(target, speed);
        if (cooldown > 0) {
            cooldown--;
        }
        // Reach: twice the attacker's width, squared, plus the target's width.
        double reach = mob.getBbWidth() * 2.0F * mob.getBbWidth() * 2.0F + target.getBbWidth();
        if (cooldown == 0 && mob.distanceToSqr(target) <= reach && mob.level() instanceof ServerLevel level) {
            cooldown = 20;
            mob.swing(InteractionHand.MAIN_HAND);
            mob.doHurtTarget(level, target);
        }
    }
}
