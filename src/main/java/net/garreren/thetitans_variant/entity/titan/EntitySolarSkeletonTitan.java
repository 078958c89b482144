/*
 * A boss titan whose strength follows the day cycle: a sun-intensity factor from 1.0 to 2.5,
 * highest at day time 6000, scales its max health, its attack damage and its healing per tick. The
 * constructor registers attack goals keyed by numbers 2 to 12. onSyncedDataUpdated maps the synced
 * animation ID to AnimationStates. onEventTrigged and serverSideHandle act on set ticks of IDs 13,
 * 14 and 16 to throw blocks and spawn suns and small suns. baseTick gates the AI on saved world
 * data, summons minions, heals, and switches to ID 15 at zero health. Boss-bar colours come from a
 * flare state that getBarColor advances, tick fades and loading resets.
 */
package net.garreren.thetitans_variant.entity.titan;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.thetitans.entity.event.EventAntiTitanAttack;
import net.minecraft.thetitans.entity.event.EventGroundboxing;
import net.minecraft.thetitans.entity.event.EventSwept;
import net.minecraft.thetitans.entity.event.EventSwing;
import net.minecraft.thetitans.entity.event.EventTreadling;
import net.minecraft.thetitans.entity.event.titan.EventFly;
import net.minecraft.thetitans.entity.event.titan.skeleton.EventSkeletonSpawn;
import net.minecraft.thetitans.entity.event.titan.witherskeleton.EventWitherSkeletonDeath;
import net.minecraft.thetitans.entity.event.titan.witherskeleton.EventWitherSkeletonSlash;
import net.minecraft.thetitans.entity.event.titan.witherskeleton.EventWitherSkeletonStun;
import net.minecraft.thetitans.entity.minion.MinionProfession;
import net.minecraft.thetitans.entity.titan.BaseBossTitanEntity;
import net.minecraft.thetitans.entity.titan.EntityTitanSpirit;
import net.minecraft.thetitans.entity.titan.EntityWitherSkeletonTitan;
import net.minecraft.thetitans.init.ModConfigCurrent;
import net.minecraft.thetitans.init.ModSound;
import net.minecraft.thetitans.util.NewEntityUtil;
import net.minecraft.thetitans.util.ParticleEffects;
import net.minecraft.thetitans.world.TitanSavedData;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.garreren.thetitans_variant.entity.EntitySmallSun;
import net.garreren.thetitans_variant.entity.EntitySun;
import net.garreren.thetitans_variant.entity.event.solarskeleton.EventSolarChop;
import net.garreren.thetitans_variant.entity.event.solarskeleton.EventSolarSkeletonMain;
import net.garreren.thetitans_variant.entity.minion.EntitySolarSkeletonMinion;
import net.garreren.thetitans_variant.init.ModEntity;
import net.garreren.thetitans_variant.init.ModItem;
import net.garreren.thetitans_variant.util.BloodMoonUtil;
import net.garreren.unknown5473lib.entity.ai.UGoal;
import net.garreren.unknown5473lib.util.FallingBlockUil;

import org.jetbrains.annotations.Nullable;

/**
 * Inherits the wither skeleton titan and reuses its AnimationState fields (Spawn, Attack1 through
 * Slash2, Death), adding one more for ID 16.
 */
public class EntitySolarSkeletonTitan extends EntityWitherSkeletonTitan {
    /**
     * Plays while the animation ID is 16; setAnimatedID turns a requested 13 into 16 whenever this
     * titan is riding another entity.
     */
    public final AnimationState SolarDescendant = new AnimationState();

    public EntitySolarSkeletonTitan(EntityType<? extends EntitySolarSkeletonTitan> type, Level world) {
        super(type, world);
        // Health is filled from getNewMaxHealth at construction, so it reflects the sun intensity
        // of the day time at that moment.
        this.setNewHealth(this.getNewMaxHealth());
        // On one calendar day the offhand gets a random sword from NewEntityUtil instead of the
        // solar sword; the check reads the host's system clock, not the game's day time.
        if (Calendar.getInstance().get(Calendar.MONTH) == Calendar.APRIL && Calendar.getInstance().get(Calendar.DATE) == 1) {
            this.setItemSlot(EquipmentSlot.OFFHAND, NewEntityUtil.getRandomSword());
        } else {
            this.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(ModItem.SolarSword.get()));
        }
        // The second argument of these goals runs from 2 to 12, the same values
        // onSyncedDataUpdated maps to Attack1 through Lightningbolt, so a change on one side needs
        // the matching change on the other.
        this.addUGoal(new EventAntiTitanAttack(this, 2, 20, 30, 0.8F, getTrackingRange(), false, 0));
        this.addUGoal(new EventAntiTitanAttack(this, 3, 20, 30, 0.8F, getTrackingRange(), false, 0));
        this.addUGoal(new EventAntiTitanAttack(this, 4, 20, 30, 0.8F, getTrackingRange(), false, 0));
        this.addUGoal(new EventAntiTitanAttack(this, 5, 20, 30, 4.0F, getTrackingRange(), false, 0));
        this.addUGoal(new EventSwing(this, 6, 32, 65, 3.0F, getTrackingRange(), false, 0));
        this.addUGoal(new EventSwing(this, 7, 32, 65, 3.0F, getTrackingRange(), false, 0));
        this.addUGoal(new EventGroundboxing(this, 8, 65, 95, 4.0F, getTrackingRange(), false, 0));
        this.addUGoal(new EventTreadling(this, 9, 72, 120, 150, 2.0F, getTrackingRange(), false, 0));
        this.addUGoal(new EventWitherSkeletonSlash(this, 10, 135, 240, 14.0F, this.getTrackingRange() * 2F, false, 0));
        this.addUGoal(new EventSwept(this, 11, 128, 137, 170, 3.0F, getTrackingRange(), false, 0));
        this.addUGoal(new EventSolarChop(this, 12, 80, 160, 28.0F, this.getTrackingRange() * 10, false, 0));
        this.addUGoal(new EventWitherSkeletonStun(this));
        this.addUGoal(new EventSolarSkeletonMain(this));
        this.addUGoal(new EventSkeletonSpawn(this));
        this.addUGoal(new EventWitherSkeletonDeath(this));
        // Flight cannot start while the animation ID is 14, in addition to whatever the base
        // EventFly start check requires.
        this.addUGoal(new EventFly(this) {
            @Override
            public boolean isStart(@Nullable final BaseBossTitanEntity entity) {
                return super.isStart(entity) && EntitySolarSkeletonTitan.this.sendPacketID() != 14;
            }
        });
    }

    /**
     * ATTACK_DAMAGE here is only a starting value; baseTick rewrites its base value every tick to
     * 5495 × sun intensity, for example 13737.5 at noon.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.KNOCKBACK_RESISTANCE, 1000D)
                .add(Attributes.FOLLOW_RANGE, 512.0D)
                .add(Attributes.MAX_HEALTH, 900.0D)
                .add(Attributes.ATTACK_KNOCKBACK, 0.0D)
                .add(Attributes.ARMOR, 24)
                .add(Attributes.STEP_HEIGHT, 200)
                .add(Attributes.ATTACK_DAMAGE, 5495);
    }

    @Override
    public void setTarget(@Nullable LivingEntity target) {
        super.setTarget(target);
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
        // Acts only on animation-ID updates with a non-zero ID, so an ID of 0 leaves the current
        // states as they are. Each branch starts its state at the current tickCount when the ID
        // matches and stops it otherwise, so one state plays at a time, except ID 1, which starts
        // both Spawn and Grow.
        if(key.equals(DATA_animationID) && this.sendPacketID() != 0 ){
            if (this.sendPacketID() == 1) {
                this.Spawn.start(this.tickCount);
            } else {
                this.Spawn.stop();
            }
            if (this.sendPacketID() == 1) {
                this.Grow.start(this.tickCount);
            } else {
                this.Grow.stop();
            }
            if (this.sendPacketID() == 2) {
                this.Attack1.start(this.tickCount);
            } else {
                this.Attack1.stop();
            }
            if (this.sendPacketID() == 3) {
                this.Attack2.start(this.tickCount);
            } else {
                this.Attack2.stop();
            }
            if (this.sendPacketID() == 4) {
                this.Attack3.start(this.tickCount);
            } else {
                this.Attack3.stop();
            }
            if (this.sendPacketID() == 5) {
                this.Attack4.start(this.tickCount);
            } else {
                this.Attack4.stop();
            }
            if (this.sendPacketID() == 6) {
                this.Swing.start(this.tickCount);
            } else {
                this.Swing.stop();
            }
            if (this.sendPacketID() == 7) {
                this.Swing2.start(this.tickCount);
            } else {
                this.Swing2.stop();
            }
            if (this.sendPacketID() == 8) {
                this.Groundboxing.start(this.tickCount);
            } else {
                this.Groundboxing.stop();
            }
            if (this.sendPacketID() == 9) {
                this.Treadling.start(this.tickCount);
            } else {
                this.Treadling.stop();
            }
            if (this.sendPacketID() == 10) {
                this.Slash.start(this.tickCount);
            } else {
                this.Slash.stop();
            }
            if (this.sendPacketID() == 11) {
                this.Swept.start(this.tickCount);
            } else {
                this.Swept.stop();
            }
            if (this.sendPacketID() == 12) {
                this.Lightningbolt.start(this.tickCount);
            } else {
                this.Lightningbolt.stop();
            }
            if (this.sendPacketID() == 13) {
                this.Lightningsword.start(this.tickCount);
            } else {
                this.Lightningsword.stop();
            }
            if (this.sendPacketID() == 14) {
                this.Slash2.start(this.tickCount);
            } else {
                this.Slash2.stop();
            }
            if (this.sendPacketID() == 15) {
                this.Death.start(this.tickCount);
            } else {
                this.Death.stop();
            }
            if (this.sendPacketID() == 16) {
                this.SolarDescendant.start(this.tickCount);
            } else {
                this.SolarDescendant.stop();
            }
        }
        // The parent handler runs for every key after the states above are set.
        super.onSyncedDataUpdated(key);
    }

    /**
     * Acts on the current animation ID and its tick counter, and does nothing while isNoTickAI is
     * true; each tick threshold below passes through getAttackAnimationSpeed before it is
     * compared.
     */
    public void onEventTrigged() {
        if (!this.isNoTickAI()) {
            if (this.sendPacketID() == 13) {
                // Riding ends ID 13 at once; setAnimatedID already turns a new 13 into 16 while
                // riding, so this catches a 13 that began before mounting.
                if (this.isPassenger()) {
                    this.setAnimatedID(0);
                }
                // Otherwise ID 13 returns to idle (0) once its counter reaches the scaled 100.
                if (this.catchPacketTick() >= this.getAttackAnimationSpeed(100)) {
                    this.setAnimatedID(0);
                }
            }
            if (this.sendPacketID() == 14) {
                // The == test means the landing sound, block throw and ring fire on the single
                // tick equal to the scaled 80; if the counter never holds that value, none of them
                // happen.
                if (this.catchPacketTick() == this.getAttackAnimationSpeed(80)) {
                    this.playSound(ModSound.get("titan.land"), 50.0F, 1.0F);
                    // Throws blocks at each whole radius from a quarter to a half of getSizeD; for
                    // example, size 40 gives radii 10 through 20.
                    for (int i = (int) (this.getSizeD() / 4F); i <= this.getSizeD() / 2F; ++i) {
                        FallingBlockUil.FlyAwayBlock(this, i, 3.0F, 2D, 4D, true);
                    }
                    // Particles are created only on the client side, as a ring whose radius is
                    // half the bounding-box width.
                    if (this.level.isClientSide) {
                        ParticleEffects.createExpandingRingWithHeight(this.level(), this.getX(), this.getY(), this.getZ(),
                                this.getBbWidth() / 2F, 240, 0.5f);
                    }
                }
            }
            if (this.sendPacketID() == 16) {
                // From the scaled tick 25 through 50 inclusive, each call adds one small sun, so
                // the number of suns depends on how many calls fall in that window.
                if (this.catchPacketTick() >= this.getAttackAnimationSpeed(25) && this.catchPacketTick() <= this.getAttackAnimationSpeed(50)) {
                    // Half-width of the square drop area is five bounding-box widths; for example,
                    // width 4 gives a 40 by 40 area centred on the titan.
                    float box = this.getBbWidth() * 5;
                    EntitySmallSun smallSun = new EntitySmallSun(ModEntity.SmallSun.get(), this.level);
                    // x - box + random × 2·box gives a uniform X in [x - box, x + box). Z is drawn
                    // the same way but rounded to a whole number, and Y is 20 blocks above the
                    // eyes.
                    smallSun.setPos(this.getX() - box + Math.random() * (this.getX() + box - (this.getX() - box)),
                            (this.getEyeY() + 20),
                            Math.round(this.getZ() - box + Math.random()
                                    * (this.getZ() + box - (this.getZ() - box))));
                    smallSun.setOwner(this);
                    this.level.addFreshEntity(smallSun);
                }
                // ID 16 returns to idle at the scaled tick 75, 25 scaled ticks after the last sun
                // can drop.
                if (this.catchPacketTick() >= this.getAttackAnimationSpeed(75)) {
                    this.setAnimatedID(0);
                }
            }
        }
    }

    /**
     * Fires one EntitySun at a set tick of a given skeleton titan's ID 13 animation; partOffset is
     * relative to that skeleton, and its target gives the aim, so nothing is fired while it has no
     * target.
     */
    public void serverSideHandle(Entity entity, Vec3 partOffset) {
        if (entity instanceof EntityWitherSkeletonTitan skeletonTitan) {
            if (skeletonTitan.sendPacketID() == 13) {
                // The skeleton's own tick counter is compared with this titan's scaled 52, using
                // ==, so only that one tick fires.
                if (skeletonTitan.catchPacketTick() == this.getAttackAnimationSpeed(52)) {
                    // partOffset is an offset from the skeleton's position, not a world coordinate.
                    Vec3 vec3 = new Vec3(partOffset.x + skeletonTitan.getX(),
                            partOffset.y + skeletonTitan.getY(),
                            partOffset.z + skeletonTitan.getZ());
                    if (skeletonTitan.getTarget() != null) {
                        EntitySun entityToSpawn = new EntitySun(ModEntity.Sun.get(), this.level);
                        Vec3 targetPos = skeletonTitan.getTarget().position();

                        // 计算基础方向向量
                        Vec3 baseDirection = targetPos.subtract(vec3).normalize();

                        // 添加随机扰动使投射物速度方向多变
                        float baseSpeed = 1.5F;
                        // Speed becomes 1.5 × (1 ± 0.5), so between 0.75 and 2.25 blocks per tick.
                        float speedVariation = 0.5F;  // 速度变化范围
                        // Each axis of the unit direction is shifted by up to ±0.15 and then
                        // renormalised, which tilts the shot by a small random angle; a fresh
                        // RandomSource is created for every draw.
                        float spread = 0.15F;          // 方向扰动范围

                        // 添加随机扰动
                        Vec3 randomDirection = new Vec3(
                                baseDirection.x + Mth.nextFloat(RandomSource.create(), -spread, spread),
                                baseDirection.y + Mth.nextFloat(RandomSource.create(), -spread, spread),
                                baseDirection.z + Mth.nextFloat(RandomSource.create(), -spread, spread)
                        ).normalize();

                        // 添加速度随机变化
                        float speedRandom = baseSpeed * (1.0F + Mth.nextFloat(RandomSource.create(), -speedVariation, speedVariation));

                        // 设置运动速度和方向
                        entityToSpawn.setDeltaMovement(randomDirection.scale(speedRandom));

                        // 添加飞行轨迹变化的关键：设置实体的初始位置略有偏移，使轨迹略有不同
                        entityToSpawn.setPos(vec3.x + Mth.nextFloat(RandomSource.create(), -1.5F, 1.5F),
                                vec3.y + Mth.nextFloat(RandomSource.create(), -0.5F, 0.5F),
                                vec3.z + Mth.nextFloat(RandomSource.create(), -1.5F, 1.5F));

                        // 重新计算朝向目标的向量用于设置旋转
                        Vec3 lookVec = targetPos.subtract(entityToSpawn.position()).normalize();

                        // 计算 Y 轴旋转角度
                        float yaw = (float) Math.toDegrees(Math.atan2(lookVec.z, lookVec.x)) - 90.0F;
                        // 计算 X 轴旋转角度
                        float pitch = -(float) Math.toDegrees(Math.atan2(lookVec.y, Math.sqrt(lookVec.x * lookVec.x + lookVec.z * lookVec.z)));

                        // 设置实体的旋转角度
                        entityToSpawn.setYRot(yaw);
                        // Rotation is computed from the jittered spawn point, not from the
                        // velocity, so the sun faces the target even when its path is deflected. A
                        // target straight along +Z gives atan2(1, 0) = 90°, so yaw 0, and a target
                        // above gives a negative pitch.
                        entityToSpawn.setXRot(pitch);

                        // The owner is the skeleton passed in, which need not be this titan.
                        entityToSpawn.setOwner(entity);
                        this.level.addFreshEntity(entityToSpawn);
                    }
                }
            }
        }
    }

    /**
     * Damage is cut twice, independently: × 0.2 when the direct entity is a player, and × 0.2
     * again when the responsible entity is a player. A 100 melee hit thus becomes 4 and a player's
     * arrow 20, and neither cut applies while the animation ID is 14.
     */
    @Override
    public boolean hurtServer(ServerLevel serverLevel, DamageSource source, float damage) {
        if (source.getDirectEntity() != null && source.getDirectEntity() instanceof Player && this.sendPacketID() != 14) {
            damage *= 0.2F;
        }

        if (source.getEntity() != null && source.getEntity() instanceof Player && this.sendPacketID() != 14) {
            damage *= 0.2F;
        }
        // On a hit from a living attacker outside hurt time, every solar minion in the bounding
        // box grown by 150 targets that attacker; the hurtTime check keeps repeat hits within one
        // hurt window from retargeting them again.
        if (source.getDirectEntity() != null && source.getDirectEntity() instanceof LivingEntity livingEntity) {
            if (this.getHealth() > 0 && this.sendPacketID() != 14 && this.hurtTime == 0) {
                List<EntitySolarSkeletonMinion> list = this.level().getEntitiesOfClass(EntitySolarSkeletonMinion.class, this.getBoundingBox().inflate(150)); // 寻找周围150格内的所有随从

                for (EntitySolarSkeletonMinion allies : list) {
                    // 获取实体的目标，如果目标不是我们指定的，则修改目标
                    if (allies.getTarget() != livingEntity) {
                        allies.setTarget(livingEntity);  // 将实体的目标设为livingEntity
                    }
                }
            }
        }
        // The parent receives the already reduced damage.
        return super.hurtServer(serverLevel, source, damage);
    }

    /**
     * After the parent's step: repulsion runs only while alive, updateWitherConnections runs on
     * ticks where tickCount is a multiple of 10, and removeBlocksAroundEntity runs on every call,
     * even after death.
     */
    public void aiStep() {
        super.aiStep();
        if (this.isAlive()) {
            NewEntityUtil.repulsion(this, 1, new EntityType[]{ModEntity.SolarSkeletonMinion.get()});
        }
        // 每10 ticks更新一次
        if (this.tickCount % 10 == 0) {
            this.updateWitherConnections();
        }
        NewEntityUtil.removeBlocksAroundEntity(this);
    }

    /**
     * Resource paths for the two boss-bar layers.
     */
    public String getBarTexture() {
        return "textures/entity/bossbars/skeleton_titan/solar_skeleton_titan/solar_skeleton_titan_bar.png";
    }

    public String getBar2Texture() {
        return "textures/entity/bossbars/skeleton_titan/solar_skeleton_titan/solar_skeleton_titan_bar_1.png";
    }

    // 能量系统变量
    private transient float flareEnergy = 0.0F; // 能量值 (0.0-1.0)
    /**
     * With flareEnergy above, these fields hold the flare state behind the bar colours. None of
     * them is written to NBT, and readAdditionalSaveData sets them to zero. flareEnergy stays
     * within 0 to 1, and lastFlareTime is counted in world day-time ticks.
     */
    private transient long lastFlareTime = 0L;  // 上次爆发时间
    private transient float lastFlareIntensity = 0.0F; // 上次爆发强度

    public String getNameColour() {
        // §c is the game's formatting code for red text.
        return "§c"; // 红色
    }

    /**
     * Outer bar colour, recomputed on each call from day time and the flare state. Each call also
     * advances flareEnergy and may set off a flare, so the energy grows with how often this is
     * called, not with game ticks.
     */
    public int getBarColor() {
        if (isRemoved()) {
            return 0xFFFF3000; // 默认橙红色
        }

        try {
            // 基础色调：现在主导是红色
            long totalTime = level().getDayTime();
            // Day fraction from 0 to 1; TICKS_PER_DAY is 24000, so day time 6000 gives 0.25.
            long dayTime = totalTime % Level.TICKS_PER_DAY;
            float dayProgress = (float) dayTime / Level.TICKS_PER_DAY;

            // 计算基础颜色
            float[] sunColor = getRedDominantSunColor(dayProgress);

            // 更新能量系统
            updateFlareEnergy(totalTime);
            // A new flare returns its intensity and replaces lastFlareIntensity; otherwise the
            // stored value fades by 5% per call here, on top of the 2% per tick in tick().
            float flareIntensity = checkFlareTrigger(totalTime);
            if (flareIntensity > 0) lastFlareIntensity = flareIntensity;

            // 计算渐弱的爆发效果
            if (flareIntensity == 0 && lastFlareIntensity > 0) {
                // 如果超新星刚爆发，强度渐弱
                flareIntensity = lastFlareIntensity * 0.95f;
                lastFlareIntensity = flareIntensity;
            }

            // 能量渐变
            float pulse = (float) (0.85f + 0.15f * Math.sin(totalTime * 0.04f));

            // The pulse swings between 0.7 and 1.0, with a period of about 157 day-time ticks (2π
            // / 0.04).
            float baseR = sunColor[0];
            float baseG = sunColor[1];
            float baseB = sunColor[2];

            // 渐弱的白光爆发效果
            float whiteness = flareIntensity * 0.7f;
            // whiteness reaches 0.7 at full intensity, adding up to 178.5 red, 140 green and 105
            // blue before the 255 cap.
            float r = Math.min(255, baseR * pulse + 255 * whiteness);
            float g = Math.min(255, baseG * pulse + 200 * whiteness);
            float b = Math.min(255, baseB * pulse + 150 * whiteness);

            // 红色主导：确保红色最高，绿色次之，蓝色最低
            if (r < 220) r = 220; // 最低红色值
            // Red is held at 220 or more, green at no more than 70% of red, and blue at no more
            // than 40% of red; for example, red 255 caps green at 178.5 and blue at 102.
            if (g > r * 0.7f) g = r * 0.7f; // 绿色不能超过红色的70%
            if (b > r * 0.4f) b = r * 0.4f; // 蓝色不能超过红色的40%

            // 确保白光效果时更亮
            if (whiteness > 0.3f) {
                // For whiteness above 0.3 (flare intensity above about 0.43), red is raised to at
                // least 200 + 55 × whiteness, which is at most 238.5; since red is already 220 or
                // more, this only matters when that value is higher.
                r = Math.max(r, 200 + 55 * whiteness);
            }

            // Color needs channels from 0 to 255, and getRGB includes opaque alpha; any exception
            // returns the fixed colour below instead.
            return new Color((int)r, (int)g, (int)b).getRGB();
        } catch (Exception e) {
            return 0xFFFF4000; // 备用颜色
        }
    }

    /**
     * Inner bar colour, brighter than the outer one. It reads lastFlareIntensity but does not
     * advance the energy, so any flare shown here was set off by getBarColor.
     */
    public int getBarColor2() {
        if (isRemoved()) {
            return 0xFFFFE000; // 默认内层颜色（亮黄色）
        }

        try {
            // 基础色调：与外层相同但更亮
            long totalTime = level().getDayTime();

            // 获取与外层相同的基础颜色
            Color outer = getOuterColorForInner();

            // 快速脉动（更剧烈）
            float fastPulse = (float) (0.8f + 0.4f * Math.sin(totalTime * 0.12f));
            // fastPulse ranges from 0.4 to 1.2 and slowPulse from 0.55 to 1.15, so their mean,
            // corePulse, stays between 0.475 and 1.175.
            float slowPulse = (float) (0.85f + 0.3f * Math.cos(totalTime * 0.05f));
            float corePulse = (fastPulse + slowPulse) / 2.0f;

            // 内层比外层更亮
            float brightnessBoost = 1.3f;
            float whitenessBoost = 0.4f; // 核心总是更白一些

            // 基础颜色增强
            int baseR = outer.getRed();
            int baseG = outer.getGreen();
            int baseB = outer.getBlue();

            // 应用增强
            int r = (int) Math.min(255, baseR * brightnessBoost * corePulse + 255 * whitenessBoost);
            // With boost 1.3 and a fixed white share of 0.4, base red 255 at corePulse 1.0 gives
            // 331.5 + 102, which is capped to 255.
            int g = (int) Math.min(255, baseG * brightnessBoost * corePulse + 230 * whitenessBoost);
            int b = (int) Math.min(255, baseB * brightnessBoost * corePulse + 180 * whitenessBoost);

            // 超新星爆发时特殊处理 - 面积更大的亮
            if (lastFlareIntensity > 0.1f) {
                // 爆发时，整个内层几乎成全白，只有边缘保留一点颜色
                float flareEffect = lastFlareIntensity * 1.5f;
                // Above intensity 0.1 the colour is replaced: whiteFactor is 1.5 × intensity
                // capped at 1. Intensity 0.4 gives whiteFactor 0.6 and redFactor 0.82, so red and
                // green cap at 255 and blue is about 245.
                float max = Math.min(1.0f, flareEffect);

                // 核心几乎全白
                float whiteFactor = max;
                float redFactor = 1.0f - whiteFactor * 0.3f; // 只保留30%颜色

                r = (int) Math.min(255, 255 * (0.2f + 0.8f * whiteFactor) + 200 * redFactor);
                g = (int) Math.min(255, 255 * (0.15f + 0.85f * whiteFactor) + 160 * redFactor);
                b = (int) Math.min(255, 255 * (0.1f + 0.9f * whiteFactor) + 100 * redFactor);
            }

            // 确保内层比外层更亮
            if (r < 240) r = 240;
            // The floors apply in order: red at least 240, then green at least 85% of red, then
            // blue at least half of green; with red 240, green is at least 204 and blue at least
            // 102.
            if (g < r * 0.85f) g = (int)(r * 0.85f);
            if (b < g * 0.5f) b = (int)(g * 0.5f);

            // 极端超新星时接近纯白
            if (lastFlareIntensity > 0.5f) {
                // Above intensity 0.5 the inner bar is pure white, whatever the steps before
                // produced.
                r = 255;
                g = 255;
                b = 255;
            }

            return new Color(r, g, b).getRGB();
        } catch (Exception e) {
            return 0xFFFFF0A0; // 备用颜色（白黄色）
        }
    }

    // 获取与外层相同的基础颜色（用于内层增强）- 现在返回红色主导的颜色
    private Color getOuterColorForInner() {
        // The same base colour getBarColor starts from, without pulse or flare, truncated to whole
        // channel values.
        long totalTime = level().getDayTime();
        long dayTime = totalTime % Level.TICKS_PER_DAY;
        float dayProgress = (float) dayTime / Level.TICKS_PER_DAY;

        // 获取颜色 - 现在是红色主导的版本
        float[] sunColor = getRedDominantSunColor(dayProgress);

        return new Color((int)sunColor[0], (int)sunColor[1], (int)sunColor[2]);
    }

    // 获取红色主导的太阳颜色（用于外层条）
    private float[] getRedDominantSunColor(float progress) {
        // Colour runs linearly across four quarters of the day, and neighbouring quarters meet at
        // equal values: (255,180,20) at 0.25, (255,150,30) at 0.5 and (255,100,10) at 0.75.
        float[] color = new float[3];

        // 红色主导的颜色过渡
        if (progress < 0.25f) {
            // 日出：深红到亮橙红色 (R主导)
            float factor = progress / 0.25f;
            // Early in the first quarter red is below 220 and is raised by the floor further down;
            // 200 + 55 × factor reaches 220 only at a factor of about 0.36, a day fraction of
            // about 0.09.
            color[0] = 200 + 55 * factor;   // R: 200->255 (高)
            color[1] = 80 + 100 * factor;   // G: 80->180  (中低)
            color[2] = 20 * factor;         // B: 0->20    (低)
        } else if (progress < 0.5f) {
            // 正午：热烈的亮红色 (R主导)
            float factor = (progress - 0.25f) / 0.25f;
            color[0] = 255;                 // R: 255 (最大)
            color[1] = 180 - 30 * factor;   // G: 180->150 (中高)
            color[2] = 20 + 10 * factor;    // B: 20->30   (低)
        } else if (progress < 0.75f) {
            // 日落：鲜艳的橙红色 (R主导)
            float factor = (progress - 0.5f) / 0.25f;
            color[0] = 255;                 // R: 255 (最大)
            color[1] = 150 - 50 * factor;   // G: 150->100 (中)
            color[2] = 30 - 20 * factor;    // B: 30->10   (低)
        } else {
            // 夜晚：暗红色 (R主导)
            float factor = (progress - 0.75f) / 0.25f;
            color[0] = 255 - 35 * factor;   // R: 255->220 (高)
            color[1] = 100 - 50 * factor;   // G: 100->50  (中)
            color[2] = 10 + 5 * factor;     // B: 10->15   (低)
        }

        // 确保红色始终最高
        if (color[0] < 220) color[0] = 220; // 最低红色值
        // Green is capped at 80% of red and blue at 20%, looser than getBarColor's 70% and 40%
        // limits; with red 220, blue is at most 44.
        if (color[1] > color[0] * 0.8f) color[1] = color[0] * 0.8f; // 绿色不能超过红色的80%
        if (color[2] > color[0] * 0.2f) color[2] = color[0] * 0.2f; // 蓝色不能超过红色的20%

        return color;
    }

    // 更新能量系统
    private void updateFlareEnergy(long currentTime) {
        // 能量持续积累
        if (flareEnergy < 1.0f) {
            // 基础积累速度
            long dayTime = currentTime % Level.TICKS_PER_DAY;
            // Adds 0.0004 per call, doubled to 0.0008 strictly between day fractions 0.25 and
            // 0.75. From zero, the 0.4 threshold takes 1000 calls at the base rate or 500 at the
            // double rate, and full energy takes 2500 or 1250.
            float dayProgress = (float) dayTime / Level.TICKS_PER_DAY;

            // 一天中段积累更快
            float rate = 0.0004f; // 基础速度

            if (dayProgress > 0.25f && dayProgress < 0.75f) {
                rate = 0.0008f; // 加速（升高一倍）
            }

            flareEnergy += rate;

            // 确保不超过1.0
            if (flareEnergy > 1.0f) {
                // Capping at 1 keeps the trigger chance within 0 to 0.006 and the intensity within
                // 0.52 to 1.
                flareEnergy = 1.0f;
            }
        }
    }

    // 检查超新星触发
    private float checkFlareTrigger(long currentTime) {
        // 触发条件：
        // 1. 能量达到40%以上
        // 2. 距离上次超新星至少6秒（120 ticks）
        // 3. 随机触发（概率为 0.006 × 能量²）

        if (flareEnergy > 0.4f &&
                currentTime - lastFlareTime > 120) {

            // Reached only with energy above 0.4 and more than 120 day-time ticks since the last
            // flare. If day time moves back below lastFlareTime, the difference is negative, and
            // no flare fires until it passes that point again. The chance per call is 0.006 ×
            // energy², which is 0.006 at full energy and 0.00096 at 0.4.
            float triggerChance = 0.006f * flareEnergy * flareEnergy; // 能量越高越容易触发
            // On success the intensity is 0.8 × energy + 0.2 and energy drops to 40%; a flare from
            // full energy leaves exactly 0.4, which must grow past the threshold again before the
            // next flare.
            if (random.nextFloat() < triggerChance) {
                // 触发超新星！强度与能量成正比
                float intensity = flareEnergy * 0.8f + 0.2f; // 约52%-100%

                // 重置能量（保留一部分）
                flareEnergy *= 0.4f; // 爆发后保留40%能量

                // Stored in day-time ticks, the same unit the 120-tick gap above measures.
                lastFlareTime = currentTime;

                return intensity;
            }
        }
        return 0.0f;
    }

    @Override
    public void readAdditionalSaveData(CompoundTag nbt) {
        // The parent reads the saved data first, then the flare state starts again from zero,
        // since it is never written.
        super.readAdditionalSaveData(nbt);
        // 重置超新星系统
        flareEnergy = 0.0f;
        lastFlareTime = 0L;
        lastFlareIntensity = 0.0f;
    }

    @Override
    public void setAnimatedID(int id) {
        // While riding, a request for ID 13 becomes ID 16, so the small-sun attack plays instead;
        // every other ID passes through unchanged.
        if (isPassenger() && id == 13) {
            super.setAnimatedID(16);
        } else {
            super.setAnimatedID(id);
        }
    }

    public float getMidnightIntensityLinear() {
        // Rises linearly from 1.0 at day time 6000 to 2.5 at 18000, the point furthest from it.
        // Time 0 gives diff 6000 and 1.75; time 23000 gives diff 17000, folded to 7000, and 1.875.
        long time = level().getDayTime() % Level.TICKS_PER_DAY; // 获取当前游戏时间
        long diff = Math.abs(time - 6000L); // 计算与中午的时间差
        if (diff > 12000L) {
            diff = Level.TICKS_PER_DAY - diff; // 确保取最小时间差
        }
        double value = 1.0 + 1.5 * diff / 12000.0;
        // Once folded, diff is at most 12000, so the formula already stays between 1.0 and 2.5 and
        // the clamps only restate that range.
        if (value < 1.0) value = 1.0; // 限制最小值为 1.0
        if (value > 2.5) value = 2.5; // 限制最大值为 2.5
        return (float) value;
    }

    /**
     * Mirror of getMidnightIntensityLinear: 2.5 at day time 6000, falling to 1.0 at 18000, so
     * before the riding case the two values sum to 3.5.
     */
    public float getSunIntensityLinear() {
        long time = level().getDayTime() % Level.TICKS_PER_DAY; // 获取当前游戏时间
        long diff = Math.abs(time - 6000L); // 计算与中午的时间差
        if (diff > 12000L) {
            diff = Level.TICKS_PER_DAY - diff; // 确保取最小时间差
        }
        double value = 2.5 - 1.5 * diff / 12000.0;
        if (value < 1.0) value = 1.0; // 限制最小值为 1.0
        if (value > 2.5) value = 2.5; // 限制最大值为 2.5
        // When riding an EntityLunarSpiderTitan, the midnight value is used whenever it is higher,
        // which holds for day times 12001 to 23999; during a blood moon that value is tripled, up
        // to 7.5.
        if (this.getVehicle() != null && this.getVehicle() instanceof EntityLunarSpiderTitan && this.getMidnightIntensityLinear() > value) {
            if (BloodMoonUtil.isBloodMoon(this)) {
                return this.getMidnightIntensityLinear() * 3F;
            }else {
                return this.getMidnightIntensityLinear();
            }
        } else {
            return (float) value;
        }
    }

    @Override
    public float getNewMaxHealth() {
        // The base pool is 220000 (440000 on hard), or 140000 (280000 on hard) when getBabyD is
        // true, times sun intensity and the config multiplier. Normal difficulty at noon gives
        // 550000 × valueAmountPower. The value changes with day time, so the healing limit in
        // baseTick moves with it.
        if (this.getBabyD())
            return this.level.getDifficulty() == Difficulty.HARD ? 280000 * this.getSunIntensityLinear() * ModConfigCurrent.valueAmountPower : 140000 * this.getSunIntensityLinear() * ModConfigCurrent.valueAmountPower;
        return this.level.getDifficulty() == Difficulty.HARD ? 440000 * this.getSunIntensityLinear() * ModConfigCurrent.valueAmountPower : 220000 * this.getSunIntensityLinear() * ModConfigCurrent.valueAmountPower;
    }

    public void tick() {
        super.tick();
        // 更新超新星渐弱效果
        if (lastFlareIntensity > 0) {
            // Fades a flare by 2% per tick and sets it to zero below 0.01; starting from 1.0, that
            // takes about 228 ticks.
            lastFlareIntensity *= 0.98f; // 每tick减弱2%
            if (lastFlareIntensity < 0.01f) {
                lastFlareIntensity = 0.0f;
            }
        }
    }
    @Override
    public boolean isVariant() {
        return true;
    }

    /**
     * True for day times 5900 to 6100 inclusive within each day.
     */
    public boolean isNoon(Level world) {
        // 获取游戏时间（世界时间）
        long time = world.getDayTime();

        // 设置中午时间范围，中午为 5900 到 6100 ticks 之间
        long noonStart = 5900L; // 中午开始时刻
        long noonEnd = 6100L;   // 中午结束时刻

        // 计算当前时间（去除天数部分）
        long dayTime = time % Level.TICKS_PER_DAY;

        // 判断是否在中午时间范围内
        return dayTime >= noonStart && dayTime <= noonEnd;
    }


    public void baseTick() {
        // On the server, TitanSavedData gates the AI: while areBothBossesKilled is false, NoAi is
        // set to 1 on each call. On the first call that reads true while NoAi is still set, the
        // animation is cleared, spawning is reset, and ID 15 starts from tick 0; only then does
        // NoAi go to 0.
        if (this.level instanceof ServerLevel serverLevel) {
            TitanSavedData data = TitanSavedData.get(serverLevel);
            if (!data.areBothBossesKilled()) {this.setNoAi(1);}else {
                if (this.getNoAi() != 0) {
                    this.setAnimatedID(0);
                    this.sendPacketTick(0);
                    this.AnimatedStop();
                    this.setSpawn(false);
                    this.setAnimatedID(15);
                    this.sendPacketTick(0);
                } this.setNoAi(0);
            }
        }
        // Attack damage follows sun intensity on every call, for example 5495 at day time 18000
        // and 13737.5 at noon.
        this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(5495F * this.getSunIntensityLinear());
        // Until getSpawn is true, the titan is held at ID 1, which plays Spawn and Grow. After
        // that it turns to face its target only while idle, and it may summon minions outside ID
        // 14.
        if (this.getSpawn()) {
            if (this.getTarget() != null && this.sendPacketID() == 0) {
                this.look();
            }
            if (this.sendPacketID() != 14 && this.getHealth() > 0) {
                this.summonMinion();
            }
        } else {
            this.setAnimatedID(1);
        }
        // At zero health ID 15 is set once, with flight off and the counter reset; later calls see
        // ID 15 already set and leave it running.
        if (this.getHealth() <= 0) {
            if (this.sendPacketID() != 15) {
                this.setFly(false);
                this.sendPacketTick(0);
                this.setAnimatedID(15);
            }
        } else if (!this.isNoTickAI()) {
            // Heals by 5 to 15 × sun intensity × config multiplier on each call while below the
            // current max and outside ID 14; a roll of 10 at noon adds 25 × valueAmountPower.
            if (this.getNewHealth() < this.getNewMaxHealth() && this.sendPacketID() != 14) {
                this.setNewHealth(this.getNewHealth()
                        + (Mth.nextInt(RandomSource.create(), 5, 15) * this.getSunIntensityLinear() * ModConfigCurrent.valueAmountPower));
            }
        } else {
            // With tick AI off, the spawn size goes back to 0.0625, and the titan restarts ID 15
            // from tick 0.
            TitanSpawnSize = 0.0625F;
            this.AnimatedStop();
            this.setSpawn(false);
            this.setAnimatedID(15);
            this.sendPacketTick(0);
        }
        // The parent's baseTick runs after all of the above, so it sees the updated ID, health and
        // damage.
        super.baseTick();
    }

    public void summonMinion() {
        // Each call has a 1 in 50 chance, and only when not on peaceful and with minion summoning
        // enabled in the config. A profession is eligible while fewer than 5 of it are within 70
        // blocks; with 5 Loyalists nearby, one of Priest, Zealot or Bishop is picked at random.
        if (this.random.nextInt(50) == 0 && this.level.getDifficulty() != Difficulty.PEACEFUL && ModConfigCurrent.TitanSummonMinion) {
            // 构建可用的职业列表
            List<MinionProfession> availableProfessions = new ArrayList<>();

            // 判断每种职业的数量，低于5将其加入可选列表
            if (getSkeletonMinionQuantity(70.0F, MinionProfession.Loyalist) < 5) {
                availableProfessions.add(MinionProfession.Loyalist);
            }
            if (getSkeletonMinionQuantity(70.0F, MinionProfession.Priest) < 5) {
                availableProfessions.add(MinionProfession.Priest);
            }
            if (getSkeletonMinionQuantity(70.0F, MinionProfession.Zealot) < 5) {
                availableProfessions.add(MinionProfession.Zealot);
            }
            if (getSkeletonMinionQuantity(70.0F, MinionProfession.Bishop) < 5) {
                availableProfessions.add(MinionProfession.Bishop);
            }

            // 如果没有可用的职业，放弃召唤
            if (availableProfessions.isEmpty()) {return;}

            // 随机选择一个可用职业
            MinionProfession selectedProfession = availableProfessions.get(random.nextInt(availableProfessions.size()));

            // 根据职业生成不同数量的实体
            int summonCount = 0;
            // Priest brings 30 minions and any other profession 15; the limit of 5 is checked only
            // before spawning, so one summon can bring 4 Priests up to 34.
            switch (selectedProfession) {
                case Priest: summonCount = 30; break;
                default: summonCount = 15; break; // 其他职业默认生成15个
            }

            // 播放音效
            this.playSound(ModSound.get("titan.summon.minion"), 50.0F, 1.0F);

            // 生成实体
            for (int k = 0; k < summonCount; ++k) {
                EntitySolarSkeletonMinion skeletonMinion = new EntitySolarSkeletonMinion(ModEntity.SolarSkeletonMinion.get(), this.level());
                // 在周围随机分散生成
                double spreadDistance = this.getBbHeight() * 2F;
                double angle = this.random.nextDouble() * 2 * Math.PI; // 随机角度
                double distance = this.random.nextDouble() * spreadDistance; // 随机距离

                // 计算新的X, Y, Z坐标
                double spawnX = this.getX() + Math.cos(angle) * distance;
                double spawnZ = this.getZ() + Math.sin(angle) * distance;
                double spawnY = this.getY() + 1; // 比自身高1格

                // 找到一个安全的生成位置
                BlockPos spawnPos = findSafeSpawnPosition(spawnX, spawnY, spawnZ);

                // 设置生成位置
                skeletonMinion.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
                skeletonMinion.setYRot(this.random.nextFloat() * 360.0F);
                skeletonMinion.setBaby(this.isBaby());
                skeletonMinion.setProfession(selectedProfession); // 设置职业
                // Minion health is taken from this titan's getMaxHealth, whereas the ritual summon
                // below uses each minion's own max.
                skeletonMinion.setHealth(this.getMaxHealth());
                skeletonMinion.setMaster(this);
                this.level().addFreshEntity(skeletonMinion);
            }
        }
    }

    /**
     * Counts minions of one profession inside a cube reaching r blocks from this titan's position
     * along each axis (140 blocks wide for r = 70), so its corners reach farther than r. The
     * distance sort leaves the count unchanged.
     */
    public int getSkeletonMinionQuantity(float r, MinionProfession minionProfession) {
        Vec3 center = new Vec3(this.getX(), this.getY(), this.getZ());

        List<EntitySolarSkeletonMinion> entfound = this.level.getEntitiesOfClass(
                        EntitySolarSkeletonMinion.class,
                        new AABB(center, center).inflate(r),
                        e -> true
                ).stream()
                .sorted(Comparator.comparingDouble(entcnd -> entcnd.distanceToSqr(center)))
                .toList();

        int count = 0;
        for (EntitySolarSkeletonMinion entity : entfound) {
            if (entity.getProfession() == minionProfession) {count++;}
        }

        return count;
    }

    /**
     * The same search without the profession filter; the count equals the size of the list.
     */
    public int getSkeletonMinionQuantity(float r) {
        Vec3 center = new Vec3(this.getX(), this.getY(), this.getZ());

        List<EntitySolarSkeletonMinion> entfound = this.level.getEntitiesOfClass(
                        EntitySolarSkeletonMinion.class,
                        new AABB(center, center).inflate(r),
                        e -> true
                ).stream()
                .sorted(Comparator.comparingDouble(entcnd -> entcnd.distanceToSqr(center)))
                .toList();

        int count = 0;
        for (EntitySolarSkeletonMinion entity : entfound) {
            count++;
        }

        return count;
    }


    /**
     * Ritual summon: on the call where catchPacketTick is exactly 1, it plays two sounds and
     * spawns 17 minions: 3 Templar, 6 Arbitrator, 6 Guardian, 1 Grandmaster and 1 Lord. Each one
     * is placed through setRandomSpawnPosition with 12 × this titan's height and added to the
     * given world. Nothing happens on peaceful or with minion summoning off in the config.
     */
    public void summonMinion(BaseBossTitanEntity entity, Level world) {
        if (this.level.getDifficulty() != Difficulty.PEACEFUL && ModConfigCurrent.TitanSummonMinion) {
            if (this.catchPacketTick() == 1) {
                this.playSound(ModSound.get("titan.summon.minion"), 50.0F, 1.0F);
                this.playSound(ModSound.get("titan.birth"), 50.0F, 1.5F);
                for (int k = 0; k < 3; ++k) {
                    EntitySolarSkeletonMinion skeletonMinion = new EntitySolarSkeletonMinion(ModEntity.SolarSkeletonMinion.get(), world);
                    this.setRandomSpawnPosition(skeletonMinion, this.getBbHeight() * 12.0F);
                    skeletonMinion.setYRot(this.random.nextFloat() * 360.0F);
                    skeletonMinion.setBaby(this.isBaby());
                    skeletonMinion.setProfession(MinionProfession.Templar);
                    skeletonMinion.setHealth(skeletonMinion.getMaxHealth());
                    skeletonMinion.setMaster(this);
                    world.addFreshEntity(skeletonMinion);
                }
                for (int k = 0; k < 6; ++k) {
                    EntitySolarSkeletonMinion skeletonMinion = new EntitySolarSkeletonMinion(ModEntity.SolarSkeletonMinion.get(), world);
                    this.setRandomSpawnPosition(skeletonMinion, this.getBbHeight() * 12.0F);
                    skeletonMinion.setYRot(this.random.nextFloat() * 360.0F);
                    skeletonMinion.setBaby(this.isBaby());
                    skeletonMinion.setProfession(MinionProfession.Arbitrator);
                    skeletonMinion.setHealth(skeletonMinion.getMaxHealth());
                    skeletonMinion.setMaster(this);
                    world.addFreshEntity(skeletonMinion);
                }
                for (int k = 0; k < 6; ++k) {
                    EntitySolarSkeletonMinion skeletonMinion = new EntitySolarSkeletonMinion(ModEntity.SolarSkeletonMinion.get(), world);
                    this.setRandomSpawnPosition(skeletonMinion, this.getBbHeight() * 12.0F);
                    skeletonMinion.setYRot(this.random.nextFloat() * 360.0F);
                    skeletonMinion.setBaby(this.isBaby());
                    skeletonMinion.setProfession(MinionProfession.Guardian);
                    skeletonMinion.setHealth(skeletonMinion.getMaxHealth());
                    skeletonMinion.setMaster(this);
                    world.addFreshEntity(skeletonMinion);
                }
                for (int k = 0; k < 1; ++k) {
                    EntitySolarSkeletonMinion skeletonMinion = new EntitySolarSkeletonMinion(ModEntity.SolarSkeletonMinion.get(), world);
                    this.setRandomSpawnPosition(skeletonMinion, this.getBbHeight() * 12.0F);
                    skeletonMinion.setYRot(this.random.nextFloat() * 360.0F);
                    skeletonMinion.setBaby(this.isBaby());
                    skeletonMinion.setProfession(MinionProfession.Grandmaster);
                    skeletonMinion.setHealth(skeletonMinion.getMaxHealth());
                    skeletonMinion.setMaster(this);
                    world.addFreshEntity(skeletonMinion);
                }
                for (int k = 0; k < 1; ++k) {
                    EntitySolarSkeletonMinion skeletonMinion = new EntitySolarSkeletonMinion(ModEntity.SolarSkeletonMinion.get(), world);
                    this.setRandomSpawnPosition(skeletonMinion, this.getBbHeight() * 12.0F);
                    skeletonMinion.setYRot(this.random.nextFloat() * 360.0F);
                    skeletonMinion.setBaby(this.isBaby());
                    skeletonMinion.setProfession(MinionProfession.Lord);
                    skeletonMinion.setHealth(skeletonMinion.getMaxHealth());
                    skeletonMinion.setMaster(this);
                    world.addFreshEntity(skeletonMinion);
                }
            }
        }
    }

    /**
     * Drops a titan spirit at this titan's position. The name argument is overwritten, so the key
     * is thetitans_variant.solar_skeleton_titan on every call.
     */
    public void spirit(String name) {
        name = "solar_skeleton_titan";
        EntityTitanSpirit spirit = new EntityTitanSpirit(net.minecraft.thetitans.init.ModEntity.TitanSpirit.get(), this.level());
        spirit.setPos(this.position());
        spirit.setSpiritName("thetitans_variant." + name);
        this.level().addFreshEntity(spirit);
    }
}
