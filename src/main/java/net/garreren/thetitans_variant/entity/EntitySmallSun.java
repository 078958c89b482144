/*
 * A thrown projectile under light gravity that turns its yaw to face its flight. On each kind of
 * impact it removes a radius-16 sphere of blocks when mob griefing is allowed, damages nearby
 * living entities once, and discards itself. The damage scales with getSunIntensityLinear, which
 * switches to the night-peaking getMidnightIntensityLinear curve while the projectile rides an
 * EntityLunarSpiderTitan at night.
 */
package net.garreren.thetitans_variant.entity;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.thetitans.api.ITitanProjectile;
import net.minecraft.thetitans.init.ModConfigCurrent;
import net.minecraft.thetitans.util.ActuallyHurtUtill;
import net.minecraft.thetitans.util.BlockUtil;
import net.minecraft.thetitans.util.WorldUtil;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.garreren.thetitans_variant.entity.titan.EntityLunarSpiderTitan;
import net.garreren.thetitans_variant.util.BloodMoonUtil;

public class EntitySmallSun extends ThrowableProjectile implements ITitanProjectile {
    public double prevDeltaMovementX;
    public double prevDeltaMovementY;

    public double prevDeltaMovementZ;
    private static final double SCREEN_EFFECT_RANGE = 500.0;

    public EntitySmallSun(EntityType<? extends EntitySmallSun> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Adds no synced data fields of its own.
     */
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected double getDefaultGravity() {
        return 0.02;
    }

    @Override
    public void tick() {
        super.tick();
        this.refreshDimensions();
        // Velocity is read after super.tick() has moved the entity, so these fields hold the
        // motion it was left with this tick.
        this.prevDeltaMovementX = this.getDeltaMovement().x;
        this.prevDeltaMovementY = this.getDeltaMovement().y;
        this.prevDeltaMovementZ = this.getDeltaMovement().z;

        // Yaw is atan2(x, z) of the velocity in degrees, negated: for motion along +X, atan2 gives
        // 90 and the yaw becomes -90.
        this.setYRot(-(float) Mth.atan2(this.getDeltaMovement().x, this.getDeltaMovement().z) * (180F / (float) Math.PI));
    }

    @Override
    protected void onHitBlock(BlockHitResult blockHitResult) {
        // Only the block removal needs a server level and the mob-griefing rule; the damage and
        // discard that follow run either way.
        if(this.level instanceof ServerLevel world && WorldUtil.mobGriefingAllowed(world))
            BlockUtil.destroyIrregularSphericalArea(world, blockPosition(), 16F);
        startSunExplosion(blockPosition());
        discard();
    }

    @Override
    protected void onHitEntity(EntityHitResult entityHitResult) {
        if(this.level instanceof ServerLevel world && WorldUtil.mobGriefingAllowed(world))
            BlockUtil.destroyIrregularSphericalArea(world, blockPosition(), 16F);
        startSunExplosion(blockPosition());
        discard();
    }

    @Override
    protected void onHit(HitResult hitResult) {
        if(this.level instanceof ServerLevel world && WorldUtil.mobGriefingAllowed(world))
            BlockUtil.destroyIrregularSphericalArea(world, blockPosition(), 16F);
        startSunExplosion(blockPosition());
        discard();
    }
    private void startSunExplosion(BlockPos center) {
        Vec3 center1 = new Vec3(this.getX(),this.getY(),this.getZ());
        // Targets are living entities in a cube reaching 10 bounding-box widths from the
        // projectile's exact position, sorted nearest first.
        List<LivingEntity> foundEntities = this.level.getEntitiesOfClass(LivingEntity.class, new AABB(center1,center1).inflate(this.getBbWidth() * 10), e -> true).stream().sorted(Comparator.comparingDouble(s -> s.distanceToSqr(center1))).toList();
        for(LivingEntity entitySelected : foundEntities) {
            // With no owner every target is skipped, so an ownerless projectile deals no damage;
            // the owner itself is never hit.
            if(this.getOwner() == null || entitySelected == this.getOwner())
                continue;
            // Damage is 2000 times the time-of-day multiplier times max(valueAmountPower / 16, 1):
            // at noon (2.5) with valueAmountPower 32 that is 2000 * 2.5 * 2 = 10000.
            ActuallyHurtUtill.hurt(new DamageSource(this.level.holderOrThrow(DamageTypes.GENERIC), this.getOwner()), (float)(2000f * this.getSunIntensityLinear() * Math.max((float)ModConfigCurrent.valueAmountPower / 16f, 1)), entitySelected);
        }
        discard();
    }
    public float getMidnightIntensityLinear(){
        // Day time is reduced to one day, 0 to 23999, where 6000 is noon and 18000 midnight.
        long time = this.level().getDayTime() % Level.TICKS_PER_DAY;

        // Distance in ticks from noon (6000), folded into 0 to 12000
        long normalizedTime = Math.abs(time - 6000);

        // The raw distance can reach 17999; past 12000 it is measured the other way round the day,
        // so time 23000 gives 24000 - 17000 = 7000.
        if (normalizedTime > 12000) {
            normalizedTime = Level.TICKS_PER_DAY - normalizedTime;
        }

        // 1.0 at noon, rising linearly to 2.5 at midnight
        double intensityMultiplier = 1.0 + (+1.5 * normalizedTime / 12000.0);

        // Ensure intensity stays within the range of 1.0 to 2.5
        if (intensityMultiplier < 1.0) {
            intensityMultiplier = 1.0;
        }
        if (intensityMultiplier > 2.5) {
            intensityMultiplier = 2.5;
        }

        // Time 18000 gives 2.5, time 0 gives 1.75.
        return (float) intensityMultiplier;
    }
    public float getSunIntensityLinear() {
        long time = this.level().getDayTime() % Level.TICKS_PER_DAY;
        // Distance in ticks from noon (6000), folded into 0 to 12000
        long normalizedTime = Math.abs(time - 6000);
        if (normalizedTime > 12000) {
            normalizedTime = Level.TICKS_PER_DAY - normalizedTime;
        }
        // 2.5 at noon, falling linearly to 1.0 at midnight
        double intensityMultiplier = 2.5 - (1.5 * normalizedTime / 12000.0);
        // Ensure intensity stays within the range of 1.0 to 2.5
        if (intensityMultiplier < 1.0) {
            intensityMultiplier = 1.0;
        }
        if (intensityMultiplier > 2.5) {
            intensityMultiplier = 2.5;
        }
        // While riding an EntityLunarSpiderTitan, the night curve replaces the day curve once it
        // is higher, which holds for day times 12001 to 23999; at midnight that is 2.5, or 7.5
        // during a blood moon.
        if((getVehicle() != null && getVehicle() instanceof EntityLunarSpiderTitan) && getMidnightIntensityLinear() > intensityMultiplier) {
            if (BloodMoonUtil.isBloodMoon(this))
                return getMidnightIntensityLinear()*3;
            else
                return getMidnightIntensityLinear();
        }
        return (float) intensityMultiplier;
    }
}
