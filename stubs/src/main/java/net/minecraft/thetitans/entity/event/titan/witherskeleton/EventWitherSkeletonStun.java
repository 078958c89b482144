// Stand-in for the parent mod (net.minecraft.thetitans): ends the wither skeleton titan's stun (id 14) at tick 200.
package net.minecraft.thetitans.entity.event.titan.witherskeleton;

import javax.annotation.Nullable;

import net.garreren.unknown5473lib.entity.ai.UGoal;
import net.minecraft.thetitans.entity.titan.EntityWitherSkeletonTitan;

public class EventWitherSkeletonStun extends UGoal<EntityWitherSkeletonTitan> {
    public EventWitherSkeletonStun(EntityWitherSkeletonTitan entity) {
        super(entity);
    }

    public boolean isStart(@Nullable EntityWitherSkeletonTitan entity) {
        return entity != null && entity.sendPacketID() == 14;
    }

    public void tick(EntityWitherSkeletonTitan entity) {
        if (entity.catchPacketTick() >= entity.getAttackAnimationSpeed(200)) {
            entity.setAnimatedID(0);
        }
    }
}
