/*
 * A fiery falling projectile that, on striking a block or a living entity, marks itself as hit,
 * breaks an uneven sphere of blocks when mob griefing is allowed, heavily damages living entities
 * around it other than its owner, and then removes itself. tick drives the lifecycle: it runs the
 * post-impact countdown, decays a synced roll angle on the server while the client copies it into
 * zRot/zRotO, and emits trail particles scaled by the current speed. onHit sets isHit, which tick
 * reads to fire the impact burst once and discard the entity, and which also switches gravity off.
 * The particle helpers share one Random and per-effect counters that throttle how often each burst
 * fires.
 */
package net.garreren.thetitans_variant.entity;

import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.thetitans.api.ITitanProjectile;
import net.minecraft.thetitans.init.ModConfigCurrent;
import net.minecraft.thetitans.init.ModParticleTypes;
import net.minecraft.thetitans.util.ActuallyHurtUtill;
import net.minecraft.thetitans.util.BlockUtil;
import net.minecraft.thetitans.util.ParticleEffects;
import net.minecraft.thetitans.util.WorldUtil;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class EntityMeteorite extends ThrowableProjectile implements ITitanProjectile {
    /**
     * Roll angle in degrees kept in synced entity data; only the server writes it (see setZRot),
     * and both sides read it through getZRot.
     */
    private static final EntityDataAccessor<Float> Z_ROT = SynchedEntityData.defineId(EntityMeteorite.class, EntityDataSerializers.FLOAT);
    /**
     * Client-side current and previous roll values, refreshed once per tick, so rendering can
     * blend between the two ticks.
     */
    public float zRot, zRotO;
    /**
     * Counts calls to spawnFlameParticles; lava droplets are added when the value before
     * incrementing is a multiple of 3.
     */
    private int flameParticleTimer = 0;
    public EntityMeteorite(EntityType<? extends EntityMeteorite> entityType, Level level) {
        super(entityType, level);
    }
    private int sparkParticleTimer = 0;
    private int smokeParticleTimer = 0;
    /**
     * All particle randomness comes from this instance, not from the entity's own random source.
     */
    private final Random particleRandom = new Random();
    /**
     * Position seen by the previous spawnTrailSparks call; it starts at the origin, so the first
     * comparison is made against 0,0,0.
     */
    private Vec3 prevPos = Vec3.ZERO;
    /**
     * Recomputed on each flame call as speed times 2, capped at 1.0.
     */
    private float flameIntensity = 1.0F;
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder pBuilder) {
        pBuilder.define(Z_ROT, 0f);
    }
    public float getZRot() {
        return this.entityData.get(Z_ROT);
    }

    /**
     * Calls on the client are ignored; clients receive the value through entity data sync instead.
     */
    public void setZRot(float v) {
        if (!this.level().isClientSide) {
            this.entityData.set(Z_ROT, v);
        }
    }
    @Override
    public boolean isOnFire() {
        // Reports burning unconditionally, whatever fire ticks the entity has.
        return true;
    }

    @Override
    public boolean isNoGravity() {
        // Gravity applies while flying and is switched off once hit, so the meteor holds still
        // while the impact plays out.
        return isHit;
    }
    @Override
    protected double getDefaultGravity(){
        // Downward acceleration per tick while gravity applies.
        return 0.02;
    }


    /**
     * isHit is set in onHit and never cleared; time counts ticks since then.
     */
    public boolean isHit;
    public int time;
    @Override
    public void tick() {
        super.tick();
        // onHit is reached inside super.tick(), so on the hit tick time is still 0 and the impact
        // effects run once; time then reads 1, 2, 3 and the entity is discarded on the third tick
        // counted here.
        if (isHit){
            if (time == 0){
                setNoGravity(true);
                spawnImpactParticles();
                ParticleEffects.createExpandingRingWithHeight(level(), getX(), getY() + 0.5, getZ(), getBbWidth() / 2, 240, 0.5f);
            }
            time += 1;
            if (time >= 3){
                discard();
            }
        }
        if (!level().isClientSide) {
            float z1 = getZRot();
            // Moves the roll 2 degrees toward zero per tick without crossing it, e.g. 5 -> 3 -> 1
            // -> 0 and -3 -> -1 -> 0.
            z1 = z1 > 0 ? Math.max(z1 - 2f, 0) : Math.min(z1 + 2f, 0);
            setZRot(z1);
        } else {
            // Shift before reading the new value so zRotO always holds last tick's roll.
            this.zRotO = this.zRot;
            this.zRot = getZRot();
        }

        spawnClientParticles();

        // Recomputes the bounding box every tick from the entity's current dimensions.
        this.refreshDimensions();
        // Yaw faces the horizontal direction of travel: the negated atan2(x, z) converted to
        // degrees, so moving along +x gives -90.
        this.setYRot(-(float) Mth.atan2(this.getDeltaMovement().x, this.getDeltaMovement().z) * (180F / (float) Math.PI));
    }

    @Override
    protected void onHitEntity(EntityHitResult pResult) {
        // Non-living entities get no damage here; onHit also returns early for them, so they do
        // not trigger the impact either.
        if (!(pResult.getEntity() instanceof LivingEntity)) return;
        // An ownerless meteor deals no direct damage. The base 1000 is scaled by the configured
        // power divided by 16 but never below 1, e.g. power 32 gives 2000 and power 8 gives 1000.
        if ((getOwner() != null)) {
            if (pResult.getEntity() != getOwner()) {
                ActuallyHurtUtill.hurt(new DamageSource(level.holderOrThrow(DamageTypes.GENERIC), getOwner()),
                        1000.0F * Math.max(ModConfigCurrent.valueAmountPower / 16.0F, 1.0F),
                        pResult.getEntity());
            }
        }
        // Runs the inherited entity-hit handling after the damage.
        super.onHitEntity(pResult);
    }

    @Override
    protected void onHit(@NotNull HitResult pResult) {
        // Hitting a non-living entity returns before any impact logic, so the meteor flies on.
        if (pResult.getType() == HitResult.Type.ENTITY
                && !(((EntityHitResult) pResult).getEntity() instanceof LivingEntity)) {
            return;
        }
        // The inherited onHit dispatches entity hits to onHitEntity, so a directly struck target
        // takes the 1000-scale hit here and the area hit below as well.
        super.onHit(pResult);
        isHit = true;
        Vec3 pos = new Vec3(getX(), getY(), getZ());
        // Block destruction runs only on the server and only when the mob griefing rule allows it,
        // with radius 12 around the meteor's block position.
        if ((this.level instanceof ServerLevel worldServer))
            if (WorldUtil.mobGriefingAllowed(worldServer)) {
                BlockUtil.destroyIrregularSphericalArea(worldServer, this.blockPosition(), 12.0f);
            }
        // A zero-size box at the meteor's position grown by 1.5 times its width on every side,
        // e.g. width 4 reaches 6 blocks each way; results are ordered nearest-first, which only
        // sets the order damage is applied in.
        List<LivingEntity> _entfound = level.getEntitiesOfClass(LivingEntity.class,
                        new AABB(pos, pos).inflate(this.getBbWidth() * (1.5)), e -> true)
                .stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(pos)))
                .toList();
        for (LivingEntity entity : _entfound) {
            if (getOwner() != null) {
                if (entity != getOwner()) {
                    // Area damage uses base 3000 with the same power scaling, and again skips the
                    // owner and applies nothing when there is no owner.
                    ActuallyHurtUtill.hurt(new DamageSource(level.holderOrThrow(DamageTypes.GENERIC), getOwner()),
                            3000.0F * Math.max(ModConfigCurrent.valueAmountPower / 16.0F, 1.0F),
                            entity);
                }
            }
        }
        // Sets screen shake to 3, then plays the explosion sound at volume 50 and pitch 0.25.
        WorldUtil.setIsscreenShakeAmount(3);
        playSound(SoundEvents.GENERIC_EXPLODE.value(), 50, 0.25f);
    }


    /**
     * Above 0.01 blocks per tick every trail effect runs; below it, a single slow smoke puff
     * appears with a 1-in-5 chance per tick.
     */
    private void spawnClientParticles() {
        double speed = this.getDeltaMovement().length();

        if (speed > 0.01) {
            spawnFlameParticles();

            spawnSparkParticles();

            spawnSmokeParticles();

            spawnTrailSparks();

            spawnShockwaveParticles();
        } else {
            if (particleRandom.nextInt(5) == 0) {
                spawnSlowSmokeParticles();
            }
        }
    }

    private void spawnFlameParticles() {
        Vec3 pos = this.position();
        Vec3 motion = this.getDeltaMovement();
        double speed = motion.length();

        // E.g. speed 0.25 gives intensity 0.5 and flameCount 3 + 2 = 5; any speed of 0.5 or more
        // gives the maximum of 8.
        this.flameIntensity = (float) Math.min(1.0, speed * 2.0);

        int flameCount = 3 + (int)(this.flameIntensity * 5);
        for (int i = 0; i < flameCount; i++) {
            double offsetX = (particleRandom.nextDouble() - 0.5) * 0.8;
            double offsetY = (particleRandom.nextDouble() - 0.5) * 0.8;
            double offsetZ = (particleRandom.nextDouble() - 0.5) * 0.8;

            // Particles drift backward along the path, at half a block per tick, opposite to the
            // motion.
            Vec3 flameDir = motion.normalize().scale(-0.5);

            // Every third particle (i = 0, 3, 6) is large smoke instead of flame; the same config
            // flag fills both boolean arguments of addParticle throughout this class.
            if (i % 3 == 0) {
                this.level().addParticle(ModParticleTypes.BIG_LARGE_SMOKE.get(),
                        ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                        pos.x + offsetX, pos.y + offsetY + this.getBbHeight() / 2,
                        pos.z + offsetZ,
                        flameDir.x + (particleRandom.nextDouble() - 0.5) * 0.2,
                        flameDir.y + (particleRandom.nextDouble() - 0.5) * 0.2,
                        flameDir.z + (particleRandom.nextDouble() - 0.5) * 0.2);
            } else {
                this.level().addParticle(ParticleTypes.FLAME,
                        ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                        pos.x + offsetX, pos.y + offsetY + this.getBbHeight() / 2,
                        pos.z + offsetZ,
                        flameDir.x + (particleRandom.nextDouble() - 0.5) * 0.2,
                        flameDir.y + (particleRandom.nextDouble() - 0.5) * 0.2,
                        flameDir.z + (particleRandom.nextDouble() - 0.5) * 0.2);
            }
        }

        // Post-increment tests the old value, so the first call emits lava and every third call
        // after it does too.
        if (this.flameParticleTimer++ % 3 == 0) {
            for (int i = 0; i < 2; i++) {
                double offsetX = (particleRandom.nextDouble() - 0.5) * 1.2;
                double offsetY = (particleRandom.nextDouble() - 0.5) * 1.2;
                double offsetZ = (particleRandom.nextDouble() - 0.5) * 1.2;

                this.level().addParticle(ParticleTypes.LAVA,
                        ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                        pos.x + offsetX, pos.y + offsetY + this.getBbHeight() / 2,
                        pos.z + offsetZ,
                        0, 0, 0);
            }
        }
    }

    private void spawnSparkParticles() {
        Vec3 pos = this.position();
        Vec3 motion = this.getDeltaMovement();
        double speed = motion.length();

        // Sparks appear on every other call; count grows with speed, e.g. speed 1.0 gives 2 + 4 =
        // 6.
        if (this.sparkParticleTimer++ % 2 == 0) {
            int sparkCount = 2 + (int)(speed * 4);
            for (int i = 0; i < sparkCount; i++) {
                double offsetX = (particleRandom.nextDouble() - 0.5) * 1.5;
                double offsetY = (particleRandom.nextDouble() - 0.5) * 1.5;
                double offsetZ = (particleRandom.nextDouble() - 0.5) * 1.5;

                this.level().addParticle(ParticleTypes.SMALL_FLAME,
                        ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                        pos.x + offsetX, pos.y + offsetY + this.getBbHeight() / 2,
                        pos.z + offsetZ,
                        (particleRandom.nextDouble() - 0.5) * 0.3,
                        (particleRandom.nextDouble() - 0.5) * 0.3,
                        (particleRandom.nextDouble() - 0.5) * 0.3);
            }
        }

        // With a 1-in-20 chance above speed 0.5, eight puffs are placed 45 degrees apart on a 0.8
        // radius ring, each moving outward.
        if (speed > 0.5 && particleRandom.nextInt(20) == 0) {
            for (int i = 0; i < 8; i++) {
                double angle = i * Math.PI / 4;
                double radius = 0.8;

                this.level().addParticle(ModParticleTypes.BIG_CAMPFIRE_COSY_SMOKE.get(),
                        ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                        pos.x + Math.cos(angle) * radius,
                        pos.y + this.getBbHeight() / 2,
                        pos.z + Math.sin(angle) * radius,
                        Math.cos(angle) * 0.2,
                        0.1,
                        Math.sin(angle) * 0.2);
            }
        }
    }

    private void spawnSmokeParticles() {
        Vec3 pos = this.position();
        double speed = this.getDeltaMovement().length();

        if (this.smokeParticleTimer++ % 3 == 0) {
            // The bound is re-evaluated each pass but speed is fixed, e.g. speed 1.5 gives 2 + 3 =
            // 5 particles; types cycle cloud, large smoke, campfire smoke by index.
            for (int i = 0; i < 2 + (int)(speed * 2); i++) {
                double offsetX = (particleRandom.nextDouble() - 0.5) * 1.2;
                double offsetY = (particleRandom.nextDouble() - 0.5) * 1.2;
                double offsetZ = (particleRandom.nextDouble() - 0.5) * 1.2;

                SimpleParticleType particle = switch (i % 3) {
                    case 0 -> ModParticleTypes.CLOUD_HARD.get();
                    case 1 -> ModParticleTypes.BIG_LARGE_SMOKE.get();
                    default -> ModParticleTypes.BIG_CAMPFIRE_COSY_SMOKE.get();
                };

                this.level().addParticle(particle,
                        ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                        pos.x + offsetX, pos.y + offsetY + this.getBbHeight() / 2,
                        pos.z + offsetZ,
                        (particleRandom.nextDouble() - 0.5) * 0.1,
                        0.1 + particleRandom.nextDouble() * 0.1,
                        (particleRandom.nextDouble() - 0.5) * 0.1);
            }
        }

        // Two extra puffs are added on every call, each of random type and rising slowly with no
        // sideways drift.
        for (int i = 0; i < 2; i++) {
            double offsetX = particleRandom.nextDouble() - 0.5;
            double offsetY = particleRandom.nextDouble() - 0.5;
            double offsetZ = particleRandom.nextDouble() - 0.5;

            SimpleParticleType particle = switch (particleRandom.nextInt(3)) {
                case 0 -> ModParticleTypes.CLOUD_HARD.get();
                case 1 -> ModParticleTypes.BIG_LARGE_SMOKE.get();
                default -> ModParticleTypes.BIG_CAMPFIRE_COSY_SMOKE.get();
            };

            this.level().addParticle(particle,
                    ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                    pos.x + offsetX, pos.y + offsetY + this.getBbHeight() / 2,
                    pos.z + offsetZ,
                    0,
                    0.05 + particleRandom.nextDouble() * 0.1,
                    0);
        }
    }

    private void spawnTrailSparks() {
        Vec3 currentPos = this.position();
        Vec3 motion = this.getDeltaMovement();
        double speed = motion.length();

        // Skips when speed is 0.1 or less, or when the entity moved no more than 0.1 blocks (0.01
        // squared) since the last call.
        if (speed > 0.1 && this.prevPos.distanceToSqr(currentPos) > 0.01) {
            // One particle per step along the path from last tick's position, e.g. speed 1.0 gives
            // 8 steps. t runs from 0 up to (steps-1)/steps, so the current position itself gets no
            // particle.
            int steps = 3 + (int)(speed * 5);
            for (int i = 0; i < steps; i++) {
                double t = i / (double)steps;
                // Interpolates from the previous tick position (xo, yo, zo), not from prevPos,
                // which serves only for the movement check above.
                Vec3 trailPos = new Vec3(this.xo, this.yo, this.zo).lerp(currentPos, t);

                // Particle type cycles cloud, large smoke, electric spark along the trail.
                if (i % 3 == 0) {
                    this.level().addParticle(ModParticleTypes.CLOUD_HARD.get(),
                            ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                            trailPos.x, trailPos.y + this.getBbHeight() / 2, trailPos.z,
                            (particleRandom.nextDouble() - 0.5) * 0.2,
                            (particleRandom.nextDouble() - 0.5) * 0.2,
                            (particleRandom.nextDouble() - 0.5) * 0.2);
                } else if (i % 3 == 1) {
                    this.level().addParticle(ModParticleTypes.BIG_LARGE_SMOKE.get(),
                            ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                            trailPos.x, trailPos.y + this.getBbHeight() / 2, trailPos.z,
                            (particleRandom.nextDouble() - 0.5) * 0.2,
                            (particleRandom.nextDouble() - 0.5) * 0.2,
                            (particleRandom.nextDouble() - 0.5) * 0.2);
                } else {
                    this.level().addParticle(ParticleTypes.ELECTRIC_SPARK,
                            ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                            trailPos.x, trailPos.y + this.getBbHeight() / 2, trailPos.z,
                            (particleRandom.nextDouble() - 0.5) * 0.2,
                            (particleRandom.nextDouble() - 0.5) * 0.2,
                            (particleRandom.nextDouble() - 0.5) * 0.2);
                }
            }
        }

        // Updated even when no trail was drawn, but only on ticks where spawnClientParticles
        // reaches this method.
        this.prevPos = currentPos;
    }

    private void spawnShockwaveParticles() {
        Vec3 motion = this.getDeltaMovement();
        double currentSpeed = motion.length();

        // With a 1-in-50 chance above speed 0.3, twelve puffs 30 degrees apart form a 1.5 radius
        // ring pushed outward at 0.5.
        if (particleRandom.nextInt(50) == 0 && currentSpeed > 0.3) {
            Vec3 pos = this.position();

            for (int i = 0; i < 12; i++) {
                double angle = i * Math.PI / 6;
                double radius = 1.5;

                SimpleParticleType particle = switch (i % 3) {
                    case 0 -> ModParticleTypes.CLOUD_HARD.get();
                    case 1 -> ModParticleTypes.BIG_LARGE_SMOKE.get();
                    default -> ModParticleTypes.BIG_CAMPFIRE_COSY_SMOKE.get();
                };

                this.level().addParticle(particle,
                        ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                        pos.x + Math.cos(angle) * radius,
                        pos.y + this.getBbHeight() / 2,
                        pos.z + Math.sin(angle) * radius,
                        Math.cos(angle) * 0.5,
                        0,
                        Math.sin(angle) * 0.5);
            }

            // Six motionless small flames mark the ring's centre.
            for (int i = 0; i < 6; i++) {
                this.level().addParticle(ParticleTypes.SMALL_FLAME,
                        ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                        pos.x,
                        pos.y + this.getBbHeight() / 2,
                        pos.z,
                        0, 0, 0);
            }
        }
    }

    private void spawnSlowSmokeParticles() {
        Vec3 pos = this.position();


        // One puff of random type at the centre, rising at 0.02 per tick.
        SimpleParticleType particle = switch (particleRandom.nextInt(3)) {
            case 0 -> ModParticleTypes.CLOUD_HARD.get();
            case 1 -> ModParticleTypes.BIG_LARGE_SMOKE.get();
            default -> ModParticleTypes.BIG_CAMPFIRE_COSY_SMOKE.get();
        };

            this.level().addParticle(particle,
                    ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                    pos.x,
                    pos.y + this.getBbHeight() / 2,
                    pos.z,
                    0, 0.02, 0);

    }


    private void spawnImpactParticles() {
        // The burst is centred half a block above the meteor's position, and most particles are
        // raised a further half of its height.
        Vec3 pos = this.position().add(0, 0.5, 0);
        // Thirty explosion emitters are scattered at random angles on radii from 1 to 3.
        for (int i = 0; i < 30; i++) {
            double angle = particleRandom.nextDouble() * Math.PI * 2;
            double radius = 1.0 + particleRandom.nextDouble() * 2.0;

            this.level().addParticle(ParticleTypes.EXPLOSION_EMITTER,
                    ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                    pos.x + Math.cos(angle) * radius,
                    pos.y + this.getBbHeight() / 2,
                    pos.z + Math.sin(angle) * radius,
                    0, 0, 0);
        }
        // Fifty particles on radii 0 to 3 flying outward and up; by i % 5 that gives 10 large
        // smoke, 10 campfire smoke and 30 flames.
        for (int i = 0; i < 50; i++) {
            double angle = particleRandom.nextDouble() * Math.PI * 2;
            double radius = particleRandom.nextDouble() * 3.0;

            if (i % 5 == 0) {
                this.level().addParticle(ModParticleTypes.BIG_LARGE_SMOKE.get(),
                        ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                        pos.x + Math.cos(angle) * radius,
                        pos.y + this.getBbHeight() / 2 + particleRandom.nextDouble() * 2.0,
                        pos.z + Math.sin(angle) * radius,
                        Math.cos(angle) * 0.5,
                        0.2 + particleRandom.nextDouble() * 0.3,
                        Math.sin(angle) * 0.5);
            } else if (i % 5 == 1) {
                this.level().addParticle(ModParticleTypes.BIG_CAMPFIRE_COSY_SMOKE.get(),
                        ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                        pos.x + Math.cos(angle) * radius,
                        pos.y + this.getBbHeight() / 2 + particleRandom.nextDouble() * 2.0,
                        pos.z + Math.sin(angle) * radius,
                        Math.cos(angle) * 0.5,
                        0.2 + particleRandom.nextDouble() * 0.3,
                        Math.sin(angle) * 0.5);
            } else {
                this.level().addParticle(ParticleTypes.FLAME,
                        ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                        pos.x + Math.cos(angle) * radius,
                        pos.y + this.getBbHeight() / 2 + particleRandom.nextDouble() * 2.0,
                        pos.z + Math.sin(angle) * radius,
                        Math.cos(angle) * 0.5,
                        0.2 + particleRandom.nextDouble() * 0.3,
                        Math.sin(angle) * 0.5);
            }
        }

        for (int i = 0; i < 40; i++) {
            // The first 15 are cloud, the next 15 large smoke, and the last 10 campfire smoke.
            SimpleParticleType particle = switch (i < 15 ? 0 : i < 30 ? 1 : 2) {
                case 0 -> ModParticleTypes.CLOUD_HARD.get();
                case 1 -> ModParticleTypes.BIG_LARGE_SMOKE.get();
                default -> ModParticleTypes.BIG_CAMPFIRE_COSY_SMOKE.get();
            };

            this.level().addParticle(particle,
                    ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                    pos.x + (particleRandom.nextDouble() - 0.5) * 4.0,
                    pos.y + particleRandom.nextDouble() * 3.0,
                    pos.z + (particleRandom.nextDouble() - 0.5) * 4.0,
                    (particleRandom.nextDouble() - 0.5) * 0.3,
                    0.1 + particleRandom.nextDouble() * 0.2,
                    (particleRandom.nextDouble() - 0.5) * 0.3);
        }

        // Twenty small flames start 2 to 4 blocks above and fall at 0.2 to 0.5 per tick.
        for (int i = 0; i < 20; i++) {
            double offsetX = (particleRandom.nextDouble() - 0.5) * 3.0;
            double offsetY = 2.0 + particleRandom.nextDouble() * 2.0;
            double offsetZ = (particleRandom.nextDouble() - 0.5) * 3.0;

            this.level().addParticle(ParticleTypes.SMALL_FLAME,
                    ModConfigCurrent.ForceParticleRendering, ModConfigCurrent.ForceParticleRendering,
                    pos.x + offsetX,
                    pos.y + offsetY,
                    pos.z + offsetZ,
                    (particleRandom.nextDouble() - 0.5) * 0.2,
                    -0.2 - particleRandom.nextDouble() * 0.3,
                    (particleRandom.nextDouble() - 0.5) * 0.2);
        }
    }

}
