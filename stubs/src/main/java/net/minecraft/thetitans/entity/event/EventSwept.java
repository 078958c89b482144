// Stand-in for the parent mod (net.minecraft.thetitans): a sweep that hits twice (see EventAttack).
package net.minecraft.thetitans.entity.event;

import net.minecraft.thetitans.entity.titan.BaseBossTitanEntity;

public class EventSwept extends EventAttack {
    public EventSwept(BaseBossTitanEntity entity, int id, int attackTick, int secondAttackTick, int stopTick, float magnification, float range, boolean isAir, int airRange) {
        super(entity, id, attackTick, secondAttackTick, stopTick, magnification, range);
    }
}
