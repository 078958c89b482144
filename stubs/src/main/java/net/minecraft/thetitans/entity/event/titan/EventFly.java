// Stand-in for the parent mod (net.minecraft.thetitans): a spawned, living titan flies while its target is above its head.
package net.minecraft.thetitans.entity.event.titan;

import javax.annotation.Nullable;

import net.garreren.unknown5473lib.entity.ai.UGoal;
import net.minecraft.thetitans.entity.titan.BaseBossTitanEntity;

public class EventFly extends UGoal<BaseBossTitanEntity> {
    public EventFly(BaseBossTitanEntity entity) {
        super(entity);
    }

    public boolean isStart(@Nullable BaseBossTitanEntity entity) {
        return entity != null && entity.getSpawn() && entity.getHealth() > 0.0F;
    }

    public void tick(BaseBossTitanEntity entity) {
        entity.setFly(entity.getTarget() != null && entity.getTarget().getY() > entity.getY() + entity.getBbHeight());
    }
}
