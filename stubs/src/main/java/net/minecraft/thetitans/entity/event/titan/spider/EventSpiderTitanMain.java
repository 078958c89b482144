// Stand-in for the parent mod (net.minecraft.thetitans): the spider titan's choice of attack while idle (id 0).
package net.minecraft.thetitans.entity.event.titan.spider;

import javax.annotation.Nullable;

import net.garreren.unknown5473lib.entity.ai.UGoal;
import net.minecraft.thetitans.entity.titan.EntitySpiderTitan;

public class EventSpiderTitanMain extends UGoal<EntitySpiderTitan> {
    public EventSpiderTitanMain(EntitySpiderTitan entity) {
        super(entity);
    }

    public boolean isStart(@Nullable EntitySpiderTitan entity) {
        return entity != null && entity.sendPacketID() == 0 && entity.getHealth() > 0.0F && entity.getTarget() != null;
    }

    public void tick(EntitySpiderTitan entity) {
        float distance = entity.distanceTo(entity.getTarget());
        if (distance <= entity.getTrackingRange()) {
            entity.sendPacketTick(0);
            entity.setAnimatedID(1 + entity.getRandom().nextInt(10));
        } else if (distance < entity.getRunRange() && entity.getRandom().nextInt(50) == 0) {
            entity.sendPacketTick(0);
            entity.setAnimatedID(8 + entity.getRandom().nextInt(3));
        }
    }
}
