// Stand-in for the parent mod (net.minecraft.thetitans): the wither skeleton titan's death (id 15): at tick 200 it leaves the spirit and removes the titan.
package net.minecraft.thetitans.entity.event.titan.witherskeleton;

import javax.annotation.Nullable;

import net.garreren.unknown5473lib.entity.ai.UGoal;
import net.minecraft.thetitans.entity.titan.EntityWitherSkeletonTitan;

public class EventWitherSkeletonDeath extends UGoal<EntityWitherSkeletonTitan> {
    public EventWitherSkeletonDeath(EntityWitherSkeletonTitan entity) {
        super(entity);
    }

    public boolean isStart(@Nullable EntityWitherSkeletonTitan entity) {
        return entity != null && entity.getHealth() <= 0.0F && entity.sendPacketID() == 15;
    }

    public void tick(EntityWitherSkeletonTitan entity) {
        if (entity.catchPacketTick() >= entity.getAttackAnimationSpeed(200)) {
            entity.spirit(entity.getType().getDescriptionId().substring("entity.".length()));
            entity.discard();
        }
    }
}
