/*
 * Chooses the gargoyle titan's next attack animation while it is idle, based on the distance to
 * its target. isStart lets tick run only for a living titan whose packet ID is 0. tick then writes
 * a new animated ID, resetting the packet tick first so the new animation starts from tick 0.
 */
package net.garreren.thetitans_variant.entity.event.gargoyle;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.garreren.thetitans_variant.entity.titan.EntityGargoyleTitan;
import net.garreren.unknown5473lib.entity.ai.UGoal;

public class EventGargoyleTitanMain extends UGoal<EntityGargoyleTitan> {
    public EventGargoyleTitanMain(EntityGargoyleTitan entity) {
        super(entity);
    }

    @Override
    public boolean isStart(@Nullable EntityGargoyleTitan entity) {
        return entity != null && entity.getHealth() > 0 && entity.sendPacketID() == 0;
    }

    @Override
    public void tick(EntityGargoyleTitan entity) {
        if (entity.getTarget() != null) {
            // This is the band between tracking range and run range. At or beyond run range, or
            // with no target, nothing changes.
            if (entity.distanceTo(entity.getTarget()) > entity.getTrackingRange() && entity.distanceTo(entity.getTarget()) < entity.getRunRange()) {
                // Run range
                if (Mth.nextInt(RandomSource.create(), 1, 50) == 25) {
                    entity.sendPacketTick(0);
                    entity.setAnimatedID(Mth.nextInt(RandomSource.create(), 7, 8));
                }
            } else {
                if (entity.distanceTo(entity.getTarget()) <= entity.getTrackingRange()) {
                    // Tracking range
                    entity.sendPacketTick(0);
                    // Mth.nextInt bounds are inclusive, so this is a 1 in 10 roll. It picks 7 or
                    // 8, the same IDs used at run range; otherwise the result is 1 to 6.
                    if (Mth.nextInt(RandomSource.create(), 1, 10) == 5) {
                        entity.setAnimatedID(Mth.nextInt(RandomSource.create(), 7, 8));
                    } else {
                        entity.setAnimatedID(Mth.nextInt(RandomSource.create(), 1, 6));
                    }
                }
            }
        }
    }
}
