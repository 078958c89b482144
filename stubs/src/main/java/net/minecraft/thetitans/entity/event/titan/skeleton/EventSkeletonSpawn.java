// Stand-in for the parent mod (net.minecraft.thetitans): the skeleton titan's spawn (id 1): summonMinion at tick 1, ends at 100.
package net.minecraft.thetitans.entity.event.titan.skeleton;

import javax.annotation.Nullable;

import net.garreren.unknown5473lib.entity.ai.UGoal;
import net.minecraft.thetitans.entity.titan.AbstractSkeletonTitan;

public class EventSkeletonSpawn extends UGoal<AbstractSkeletonTitan> {
    public EventSkeletonSpawn(AbstractSkeletonTitan entity) {
        super(entity);
    }

    public boolean isStart(@Nullable AbstractSkeletonTitan entity) {
        return entity != null && entity.sendPacketID() == 1 && entity.getHealth() > 0.0F;
    }

    public void tick(AbstractSkeletonTitan entity) {
        if (entity.catchPacketTick() == 1) {
            entity.summonMinion(entity, entity.level());
        }
        if (entity.catchPacketTick() >= entity.getAttackAnimationSpeed(100)) {
            entity.setSpawn(true);
            entity.setAnimatedID(0);
        }
    }
}
