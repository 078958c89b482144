// Stand-in for the parent mod (net.minecraft.thetitans): a trampling that hits twice (see EventAttack).
package net.minecraft.thetitans.entity.event;

import net.minecraft.thetitans.entity.titan.BaseBossTitanEntity;

public class EventTreadling extends EventAttack {
    public EventTreadling(BaseBossTitanEntity entity, int id, int attackTick, int secondAttackTick, int stopTick, float magnification, float range, boolean isAir, int airRange) {
        super(entity, id, attackTick, secondAttackTick, stopTick, magnification, range);
    }
}
