// Stand-in for the parent mod (net.minecraft.thetitans): the spider titan's web (id 9; see EventAttack).
package net.minecraft.thetitans.entity.event.titan.spider;

import net.minecraft.thetitans.entity.event.EventAttack;
import net.minecraft.thetitans.entity.titan.EntitySpiderTitan;

public class EventWeb extends EventAttack {
    public EventWeb(EntitySpiderTitan entity) {
        super(entity, 9, 40, 40, 80, 1.0F, entity.getTrackingRange() * 2.0F);
    }
}
