/*
 * Picks the solar skeleton titan's next attack animation while it is idle, alive and has a target.
 * The choice depends on distance, current health and whether it is noon. The target check in
 * isStart guarantees that tick has a target to measure. Between tracking and run range an attack
 * is chosen rarely; within tracking range one is chosen on every tick the goal runs.
 */
package net.garreren.thetitans_variant.entity.event.solarskeleton;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.garreren.thetitans_variant.entity.titan.EntitySolarSkeletonTitan;
import net.garreren.unknown5473lib.entity.ai.UGoal;

public class EventSolarSkeletonMain extends UGoal<EntitySolarSkeletonTitan> {

    public EventSolarSkeletonMain(EntitySolarSkeletonTitan entity) {
        super(entity);
    }

    @Override
    public boolean isStart(@Nullable EntitySolarSkeletonTitan entity) {
        if (entity == null) return false;
        return entity.sendPacketID() == 0 && entity.getHealth() > 0 && entity.getTarget() != null;
    }

    @Override
    public void tick(EntitySolarSkeletonTitan entity) {
        double distanceToTarget = entity.distanceTo(entity.getTarget());

        if (distanceToTarget > entity.getTrackingRange() && distanceToTarget < entity.getRunRange()) {
            handleLongRangeBehavior(entity);
        } else if (distanceToTarget <= entity.getTrackingRange()) {
            handleCloseRangeBehavior(entity);
        }
    }

    // Методы для поведения на разных дистанциях
    private void handleLongRangeBehavior(EntitySolarSkeletonTitan entity) {
        // Bounds are inclusive, so matching 25 is a 1 in 50 chance per tick.
        if (Mth.nextInt(RandomSource.create(), 1, 50) == 25) {
            entity.sendPacketTick(0);
            setRandomLongRangeAttack(entity);
        }
    }

    private void handleCloseRangeBehavior(EntitySolarSkeletonTitan entity) {
        // At or below a quarter of max health (for example 250 of 1000), a 1 in 10 roll picks 11.
        // Failing that, a fresh roll (9% overall) uses the noon choice. The remaining 81% draw
        // from 2 to 11 inclusive.
        entity.sendPacketTick(0);

        // Проверка низкого здоровья
        if (entity.getHealth() <= entity.getMaxHealth() / 4 &&
                Mth.nextInt(RandomSource.create(), 1, 10) == 5) {
            entity.setAnimatedID(11);
        }
        // Проверка на особые условия атаки
        else if (Mth.nextInt(RandomSource.create(), 1, 10) == 5) {
            setTimeBasedAttack(entity);
        }
        // Обычные атаки
        else {
            entity.setAnimatedID(Mth.nextInt(RandomSource.create(), 2, 11));
        }
    }

    private void setRandomLongRangeAttack(EntitySolarSkeletonTitan entity) {
        // At noon the result is 12 or 13; otherwise it is 12 or 16, each half the time.
        // setTimeBasedAttack makes the same choice.
        if (entity.isNoon(entity.level)) {
            // В полдень - 12 или 13
            entity.setAnimatedID(Mth.nextInt(RandomSource.create(), 12, 13));
        } else {
            // Иначе - 12 или 16 с 50/50
            entity.setAnimatedID(RandomSource.create().nextBoolean() ? 12 : 16);
        }
    }

    private void setTimeBasedAttack(EntitySolarSkeletonTitan entity) {
        if (entity.isNoon(entity.level)) {
            // В полдень - 12 или 13
            entity.setAnimatedID(Mth.nextInt(RandomSource.create(), 12, 13));
        } else {
            // Иначе - 12 или 16 с 50/50
            entity.setAnimatedID(RandomSource.create().nextBoolean() ? 12 : 16);
        }
    }
}
