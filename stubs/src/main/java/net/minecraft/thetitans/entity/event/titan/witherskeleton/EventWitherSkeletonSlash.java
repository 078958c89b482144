// Stand-in for the parent mod (net.minecraft.thetitans): the wither skeleton titan's slash (see EventAttack).
package net.minecraft.thetitans.entity.event.titan.witherskeleton;

import net.minecraft.thetitans.entity.event.EventAttack;
import net.minecraft.thetitans.entity.titan.BaseBossTitanEntity;

public class EventWitherSkeletonSlash extends EventAttack {
    public EventWitherSkeletonSlash(BaseBossTitanEntity entity, int id, int attackTick, int stopTick, float magnification, float range, boolean isAir, int airRange) {
        super(entity, id, attackTick, attackTick, stopTick, magnification, range);
    }
}
