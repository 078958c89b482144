/*
 * Performs the same slam as the chop attack but entirely inside the constructor, so each
 * construction is a single check of the titan's packet ID and tick. On a matching ID, the titan
 * faces its target before the attack tick, stun fires on the attack tick, and the animated ID is
 * cleared at the stop tick. When isAir is set, air below cancels the attack in the same way. stun
 * only damages and kills entities; no blocks are broken.
 */
package net.garreren.thetitans_variant.entity.event.solarskeleton;

import java.util.Comparator;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.thetitans.api.ITitanProjectile;
import net.minecraft.thetitans.entity.titan.AbstractSkeletonTitan;
import net.minecraft.thetitans.init.ModMobEffect;
import net.minecraft.thetitans.init.ModSound;
import net.minecraft.thetitans.util.NewEntityUtil;
import net.minecraft.thetitans.util.PlayerUtil;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EventSolarDescendant {
    private AbstractSkeletonTitan entity;
    public int getAnimatedID;
    public int attackTick;
    public int stopTick;
    public float HurtMagnification;
    public float Range;
    public boolean isAir;
    public int AirRange;

    public EventSolarDescendant(AbstractSkeletonTitan entity, int getAnimatedID, int attackTick, int stopTick,
                                float HurtMagnification, float Range, boolean isAir, int AirRange) {
        this.entity = entity;
        this.getAnimatedID = getAnimatedID;
        this.attackTick = attackTick;
        this.stopTick = stopTick;
        this.HurtMagnification = HurtMagnification;
        this.Range = Range;
        this.isAir = isAir;
        this.AirRange = AirRange;
        Level world = entity.level();
        double x = entity.getX();
        double y = entity.getY();
        double z = entity.getZ();
        Vec3 center = new Vec3(x, y, z);

        // Вычисляем скорректированные tick значения
        this.attackTick = entity.getAttackAnimationSpeed(this.attackTick);
        attackTick = entity.getAttackAnimationSpeed(attackTick);
        this.stopTick = entity.getAttackAnimationSpeed(this.stopTick);
        stopTick = entity.getAttackAnimationSpeed(stopTick);
        if (entity.sendPacketID() == (getAnimatedID)) {
            if (entity.catchPacketTick() < attackTick && entity.getTarget() != null) {
                entity.look();
            }
            if (isAir) {
                if (NewEntityUtil.checkAirBelow(entity, AirRange)) {
                    entity.sendPacketTick(0);
                    entity.setAnimatedID(0);
                } else {
                    if (entity.catchPacketTick() == attackTick) {
                        stun();
                    }
                    if (entity.catchPacketTick() >= stopTick) {
                        entity.setAnimatedID(0);
                    }
                }
            } else {
                if (entity.catchPacketTick() == attackTick) {
                    stun();
                }
                if (entity.catchPacketTick() >= stopTick) {
                    entity.setAnimatedID(0);
                }
            }
        }
    }

    /**
     * Here r is used as given, so the cube's size comes straight from Range.
     */
    public void TitanAttack(LivingEntity entity, float damage, float r) {
        Level world = entity.level();
        double x = entity.getX();
        double y = entity.getY();
        double z = entity.getZ();
        Vec3 center = new Vec3(x, y, z);
        PlayerUtil.screenShake(this.entity);
        List<Entity> entfound = world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(r), _entcnd -> true).stream()
                .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(center))).toList();
        for (Entity entityiterator : entfound) {
            if (entity != entityiterator) {
                this.entity.playSound(
                        ModSound.get("titan." + "strike"), 100f, 1.0F);
                if (entityiterator instanceof LivingEntity livingEntity) {
                    if (livingEntity.isLookingAtMe(entity, 0.5D, false, true,
                            entity.getEyeY(), entity.getY()+0.5*entity.getScale(),(entity.getEyeY()+entity.getY())/2D)) {
                        livingEntity.addEffect(new MobEffectInstance(ModMobEffect.ENTROPY_EXTINCTION, 100, 4, false, false));
                        // Zeroing invulnerableTime keeps the hit from being dropped by the
                        // target's damage cooldown after a recent hit.
                        entityiterator.invulnerableTime = 0;
                        entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC), entity), damage);
                    }
                } else if (!(entityiterator instanceof ITitanProjectile)) {
                    if (world instanceof ServerLevel serverLevel) {
                        entityiterator.kill(serverLevel);
                    }
                }
            }
        }
    }

    public void stun() {
        // For example, attack damage 40 with HurtMagnification 1.5 deals 60.
        TitanAttack(entity, NewEntityUtil.getAttackDamage(entity) * HurtMagnification, Range);
    }
}
