// Stand-in for the parent mod (net.minecraft.thetitans): a swing (see EventAttack).
package net.minecraft.thetitans.entity.event;

import net.minecraft.thetitans.entity.titan.BaseBossTitanEntity;

public class EventSwing extends EventAttack {
    public EventSwing(BaseBossTitanEntity entity, int id, int attackTick, int stopTick, float magnification, float range, boolean isAir, int airRange) {
        super(entity, id, attackTick, attackTick, stopTick, magnification, range);
    }
}
