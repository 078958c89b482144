// Stand-in for the parent mod (net.minecraft.thetitans): the titans' attack goals: while its id plays it hurts what is in range at its hit ticks, then sets id 0.
package net.minecraft.thetitans.entity.event;

import javax.annotation.Nullable;

import net.garreren.unknown5473lib.entity.ai.UGoal;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.thetitans.entity.titan.BaseBossTitanEntity;
import net.minecraft.thetitans.util.NewEntityUtil;
import net.minecraft.world.entity.LivingEntity;

public class EventAttack extends UGoal<BaseBossTitanEntity> {
    private final int id;
    private final int hitTick;
    private final int secondHitTick;
    private final int stopTick;
    private final float magnification;
    private final float range;

    public EventAttack(BaseBossTitanEntity entity, int id, int hitTick, int secondHitTick, int stopTick, float magnification, float range) {
        super(entity);
        this.id = id;
        this.hitTick = hitTick;
        this.secondHitTick = secondHitTick;
        this.stopTick = stopTick;
        this.magnification = magnification;
        this.range = range;
    }

    public boolean isStart(@Nullable BaseBossTitanEntity entity) {
        return entity != null && entity.sendPacketID() == id && entity.getHealth() > 0.0F;
    }

    public void tick(BaseBossTitanEntity entity) {
        int tick = entity.catchPacketTick();
        if (tick < entity.getAttackAnimationSpeed(secondHitTick)) {
            entity.look();
        }
        if (tick == entity.getAttackAnimationSpeed(hitTick) || tick == entity.getAttackAnimationSpeed(secondHitTick)) {
            hit(entity);
        }
        if (tick >= entity.getAttackAnimationSpeed(stopTick)) {
            entity.setAnimatedID(0);
        }
    }

    // The titan never hurts itself nor what rides with it.
    private void hit(BaseBossTitanEntity entity) {
        if (entity.level() instanceof ServerLevel level) {
            float damage = NewEntityUtil.getAttackDamage(entity) * magnification;
            for (LivingEntity victim : level.getEntitiesOfClass(LivingEntity.class, entity.getBoundingBox().inflate(range),
                    victim -> victim.getRootVehicle() != entity.getRootVehicle())) {
                victim.hurtServer(level, entity.damageSources().mobAttack(entity), damage);
            }
        }
    }
}
