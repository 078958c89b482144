// Stand-in for the parent mod (net.minecraft.thetitans): the spider titan's spawn (id 12): summonMinion at tick 1, ends at 100.
package net.minecraft.thetitans.entity.event.titan.spider;

import javax.annotation.Nullable;

import net.garreren.unknown5473lib.entity.ai.UGoal;
import net.minecraft.thetitans.entity.titan.EntitySpiderTitan;

public class EventSpiderTitanSpawn extends UGoal<EntitySpiderTitan> {
    public EventSpiderTitanSpawn(EntitySpiderTitan entity) {
        super(entity);
    }

    public boolean isStart(@Nullable EntitySpiderTitan entity) {
        return entity != null && entity.sendPacketID() == 12 && entity.getHealth() > 0.0F;
    }

    public void tick(EntitySpiderTitan entity) {
        if (entity.catchPacketTick() == 1) {
            entity.summonMinion(entity, entity.level());
        }
        if (entity.catchPacketTick() >= entity.getAttackAnimationSpeed(100)) {
            entity.setSpawn(true);
            entity.setAnimatedID(0);
        }
    }
}
