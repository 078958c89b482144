// Stand-in for the parent mod (net.minecraft.thetitans): target goal that picks the nearest matching entity within follow range.
package net.minecraft.thetitans.entity.ai;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class EntityAINearestTargetTitan<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetClass;
    private final int randomInterval;
    private final TargetingConditions.Selector selector;
    private LivingEntity found;

    public EntityAINearestTargetTitan(Mob mob, Class<T> targetClass, int randomInterval, boolean mustSee, boolean mustReach, TargetingConditions.Selector selector) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.randomInterval = randomInterval;
        this.selector = selector;
        this.setFlags(EnumSet.of(Goal.Flag.TARGET));
    }

    private double range() {
        return mob.getAttributeValue(Attributes.FOLLOW_RANGE);
    }

    @Override
    public boolean canUse() {
        if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0 || !(mob.level() instanceof ServerLevel level)) {
            return false;
        }
        double range = range();
        found = level.getEntitiesOfClass(targetClass, mob.getBoundingBox().inflate(range),
                        e -> e != mob && e.isAlive() && mob.distanceToSqr(e) <= range * range && selector.test(e, level))
                .stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return found != null;
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive() && mob.distanceToSqr(target) <= range() * range();
    }

    @Override
    public void start() {
        mob.setTarget(found);
    }

    // Clears the target only if it is still the one this goal picked.
    @Override
    public void stop() {
        if (mob.getTarget() == found) {
            mob.setTarget(null);
        }
    }
}
