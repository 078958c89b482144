// Stand-in for the parent mod (net.minecraft.thetitans): the spider titan's poison spray (id 8; see EventAttack).
package net.minecraft.thetitans.entity.event.titan.spider;

import net.minecraft.thetitans.entity.event.EventAttack;
import net.minecraft.thetitans.entity.titan.EntitySpiderTitan;

public class EventSprayingPoison extends EventAttack {
    public EventSprayingPoison(EntitySpiderTitan entity) {
        super(entity, 8, 40, 40, 80, 1.0F, entity.getTrackingRange() * 2.0F);
    }
}
