/*
 * Runs a boss titan whose behaviour is driven by a synced animation ID and a per-animation tick
 * counter that the base titan class provides. The constructor registers attack events, and
 * baseTick moves the titan through its lifecycle: it is held without AI until saved world data
 * reports both bosses killed, then plays spawn animation 9, regenerates and faces its target, and
 * enters death animation 10 at zero health. onEventTrigged and dyingGoalTick act on exact tick
 * counts of animations 7, 8 and 10. onSyncedDataUpdated mirrors the ID into client AnimationState
 * objects. Variant instances skip the event goals, the lifecycle, the damage filters and animation
 * syncing.
 */
package net.garreren.thetitans_variant.entity.titan;

import java.awt.Color;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.thetitans.TheTitans;
import net.minecraft.thetitans.api.EnumTitanStatus;
import net.minecraft.thetitans.entity.event.EventAntiTitanAttack;
import net.minecraft.thetitans.entity.event.EventGroundboxing;
import net.minecraft.thetitans.entity.event.EventStrike;
import net.minecraft.thetitans.entity.event.EventSwing;
import net.minecraft.thetitans.entity.event.EventTreadling;
import net.minecraft.thetitans.entity.event.titan.EventFly;
import net.minecraft.thetitans.entity.extra.EntityItem;
import net.minecraft.thetitans.entity.extra.EntityPart;
import net.minecraft.thetitans.entity.titan.BaseBossTitanEntity;
import net.minecraft.thetitans.entity.titan.BaseTitanEntity;
import net.minecraft.thetitans.init.ModConfigCurrent;
import net.minecraft.thetitans.init.ModEntity;
import net.minecraft.thetitans.init.ModItem;
import net.minecraft.thetitans.util.NewEntityUtil;
import net.minecraft.thetitans.util.PlayerUtil;
import net.minecraft.thetitans.util.RayDamageHandler;
import net.minecraft.thetitans.util.WorldUtil;
import net.minecraft.thetitans.world.TitanSavedData;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.entity.PartEntity;
import net.garreren.thetitans_variant.entity.EntityMeteorite;
import net.garreren.thetitans_variant.entity.event.gargoyle.EventGargoyleTitanMain;
import net.garreren.thetitans_variant.init.ModSound;
import net.garreren.unknown5473lib.util.FallingBlockUil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector4f;

/**
 * Variant checks recur throughout: when isVariant() is true, only the base-class behaviour, the
 * part handling, block removal and the sounds remain.
 */
public class EntityGargoyleTitan extends BaseBossTitanEntity {
    /**
     * Each state is started when the synced animation ID equals its number (Attack 1, Swing 2,
     * Slam 3, Groundboxing 4, Strike 5, Press 6, MeteoriteShower 7, Laser 8, Spawn 9, Death 10)
     * and stopped when the ID changes to any other non-zero value.
     */
    public final AnimationState Attack = new AnimationState();
    public final AnimationState Swing = new AnimationState();
    public final AnimationState Slam = new AnimationState();
    public final AnimationState Groundboxing = new AnimationState();
    public final AnimationState Strike = new AnimationState();
    public final AnimationState Press = new AnimationState();
    public final AnimationState MeteoriteShower = new AnimationState();
    public final AnimationState Laser = new AnimationState();
    public final AnimationState Spawn = new AnimationState();
    public final AnimationState Death = new AnimationState();

    @Override
    public float getNewMaxHealth() {
        // Scales the base health by the config power multiplier; a multiplier of 2 gives 700000.
        return 350000.0F * ModConfigCurrent.valueAmountPower;
    }

    @Override
    public EnumTitanStatus getEnumTitanStatus() {
        return EnumTitanStatus.UTILITY;
    }


    /**
     * The part is sized from the titan's bounding box when the field is initialised, and aiStep
     * resizes it every tick, so later size changes reach the part.
     */
    private final EntityPart Body = new EntityPart(this, "Body", this.getBbWidth(), this.getBbHeight());
    /**
     * The array length decides how many extra entity IDs the constructor reserves and how many IDs
     * setId hands out.
     */
    private final EntityPart[] subEntities = new EntityPart[]{Body };
    /**
     * The MAX_HEALTH attribute is a fixed 350000, while the custom health set in the constructor
     * is scaled by the config multiplier.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.KNOCKBACK_RESISTANCE, 1000.0D)
                .add(Attributes.FOLLOW_RANGE, 512.0D)
                .add(Attributes.MAX_HEALTH, 350000.0F)
                .add(Attributes.ATTACK_KNOCKBACK, 0.0D)
                .add(Attributes.ARMOR, 24.0F)
                .add(Attributes.STEP_HEIGHT, 200.0F)
                .add(Attributes.ATTACK_DAMAGE, 28000.0F);
    }

    public EntityGargoyleTitan(EntityType<? extends EntityGargoyleTitan> type, Level worldIn) {
        super(type,worldIn);
        // getAndAdd returns the old counter value and reserves one ID for the titan plus one per
        // part; with the counter at 100 it becomes 102, the titan gets 101 and setId gives Body
        // 102.
        this.setId(EntityGargoyleTitan.ENTITY_COUNTER.getAndAdd(this.subEntities.length + 1) + 1);
        setNewArmor(23.0F);
        this.setNewMaxHealth(350000.0F * ModConfigCurrent.valueAmountPower);
        // Custom health starts full, so the regeneration in baseTick does nothing until the titan
        // takes damage.
        this.setNewHealth(this.getNewMaxHealth());
        // Variant instances get no attack events, and without EventGargoyleTitanMain and EventFly
        // they get none of the behaviour those goals add.
        if (!isVariant()) {
            this.addUGoal(new EventAntiTitanAttack(this, 1, 20, 30, 1.6F, this.getTrackingRange(), false, 0));
            this.addUGoal(new EventSwing(this, 2, 40, 65, 3.0F, this.getTrackingRange(), false, 0));
            this.addUGoal(new EventGroundboxing(this, 3, 45, 75, 4.0F, this.getTrackingRange() * 2, false, 0));
            this.addUGoal(new EventGroundboxing(this, 4, 65, 95, 4.0F, this.getTrackingRange() * 2, false, 0));
            this.addUGoal(new EventStrike(this, 5, 37, 55, 8.0F, this.getTrackingRange() * 2, false, 0));
            this.addUGoal(new EventTreadling(this, 6, 70, 120, 150, 4.0F, this.getTrackingRange(), false, 0));
            this.addUGoal(new EventFly(this));
            this.addUGoal(new EventGargoyleTitanMain(this));
        }
    }

    @Override
    protected void registerGoals()
    {
        super.registerGoals();

        // HurtByTargetGoal sits at priority 1, so retaliation ranks below the three nearest-target
        // searches at priority 0.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Each of the three searches uses the same filter: other entities of this class, gargoyle
        // titans, iron golems, entities with no health and those rejected by player(entity) are
        // never chosen.
        this.targetSelector.addGoal(0, new net.minecraft.thetitans.entity.ai.EntityAINearestTargetTitan(this, Monster.class, 0, false, false, (entity, WorldIn) ->
                !entity.getClass().equals(this.getClass()) && !(entity instanceof net.garreren.thetitans_variant.entity.titan.EntityGargoyleTitan) && !(entity instanceof IronGolem) && entity.getHealth() > 0 && player(entity)));
        this.targetSelector.addGoal(0, new net.minecraft.thetitans.entity.ai.EntityAINearestTargetTitan(this, EnderDragon.class, 0, false, false, (entity, WorldIn) ->
                !entity.getClass().equals(this.getClass()) && !(entity instanceof net.garreren.thetitans_variant.entity.titan.EntityGargoyleTitan) && !(entity instanceof IronGolem) && entity.getHealth() > 0 && player(entity)));
        this.targetSelector.addGoal(0, new net.minecraft.thetitans.entity.ai.EntityAINearestTargetTitan(this, BaseTitanEntity.class, 0, false, false, (entity, WorldIn) ->
                !entity.getClass().equals(this.getClass()) && !(entity instanceof net.garreren.thetitans_variant.entity.titan.EntityGargoyleTitan) && !(entity instanceof IronGolem) && entity.getHealth() > 0 && player(entity)));
        this.goalSelector.addGoal(3, new FloatGoal(this));
        // Both look goals run only while isLook() is true, so the titan's idle head movement can
        // be turned off without removing the goals.
        this.goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 10.0f){
            @Override
            public boolean canUse() {
                return super.canUse() && isLook();
            }
        });
        this.goalSelector.addGoal(4, new RandomLookAroundGoal(this){
            @Override
            public boolean canUse() {
                return super.canUse() && isLook();
            }
        });
    }

    /**
     * Target changes are ignored until the titan has spawned, so a null target cannot clear it
     * before then. After spawning, null passes every check and clears the target. Gargoyle titans
     * and iron golems are always refused, and a friendly titan also refuses players.
     */
    public void setTarget(@Nullable LivingEntity LivingEntityIn) {
        if (this.getSpawn() && !(LivingEntityIn instanceof net.garreren.thetitans_variant.entity.titan.EntityGargoyleTitan) && !(LivingEntityIn instanceof IronGolem)) {
            if (this.getFriendly()) {
                if (!(LivingEntityIn instanceof Player)) {
                    super.setTarget(LivingEntityIn);
                }
            } else {
                super.setTarget(LivingEntityIn);
            }
        }
    }

    /**
     * Zeroes the custom health and restarts the tick counter on death animation 10, which
     * dyingGoalTick then plays out; the counter is reset before the ID is set.
     */
    public void killTitan() {
        this.setNewHealth(0.0F);
        this.sendPacketTick(0);
        this.setAnimatedID(10);
    }

    /**
     * Only a change to the animation ID key with a non-zero value restarts states. An ID of 0
     * leaves the running state alone, and AnimatedStop is what clears it. super is always called
     * afterwards so the base class still sees every key.
     */
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
        if (DATA_animationID.equals(key) && this.sendPacketID() != 0 && !isVariant()) {
            if (this.sendPacketID() == 1) {
                this.Attack.start(this.tickCount);
            } else {
                this.Attack.stop();
            }
            if (this.sendPacketID() == 2) {
                this.Swing.start(this.tickCount);
            } else {
                this.Swing.stop();
            }
            if (this.sendPacketID() == 3) {
                this.Slam.start(this.tickCount);
            } else {
                this.Slam.stop();
            }
            if (this.sendPacketID() == 4) {
                this.Groundboxing.start(this.tickCount);
            } else {
                this.Groundboxing.stop();
            }
            if (this.sendPacketID() == 5) {
                this.Strike.start(this.tickCount);
            } else {
                this.Strike.stop();
            }
            if (this.sendPacketID() == 6) {
                this.Press.start(this.tickCount);
            } else {
                this.Press.stop();
            }
            if (this.sendPacketID() == 7) {
                this.MeteoriteShower.start(this.tickCount);
            } else {
                this.MeteoriteShower.stop();
            }
            if (this.sendPacketID() == 8) {
                this.Laser.start(this.tickCount);
            } else {
                this.Laser.stop();
            }
            if (this.sendPacketID() == 9) {
                this.Spawn.start(this.tickCount);
            } else {
                this.Spawn.stop();
            }
            if (this.sendPacketID() == 10) {
                this.Death.start(this.tickCount);
            } else {
                this.Death.stop();
            }
        }

        super.onSyncedDataUpdated(key);
    }

    /**
     * Stops all ten states at once; baseTick calls it before restarting the spawn animation.
     */
    @Override
    public void AnimatedStop() {
        this.Attack.stop();
        this.Swing.stop();
        this.Slam.stop();
        this.Strike.stop();
        this.Press.stop();
        this.MeteoriteShower.stop();
        this.Laser.stop();
        this.Groundboxing.stop();
        this.Spawn.stop();
        this.Death.stop();
    }





    @Override
    public void aiStep() {
        super.aiStep();

        // f is the body yaw turned 90 degrees, in radians. f2 and f3 shrink with pitch: at xRot 0
        // the factor is 1, at 45 it is 0.5, and at ±90 it is 0.
        float f = (this.yBodyRot + 90.0F) * ((float)Math.PI / 180F);
        float f2 = Mth.sin(f) * (1.0F - Math.abs(this.getXRot() / 90.0F));
        float f3 = Mth.cos(f) * (1.0F - Math.abs(this.getXRot() / 90.0F));

        // Remember the part positions so they don't interpolate across the move
        Vec3[] oldPositions = new Vec3[this.subEntities.length];
        for (int i = 0; i < this.subEntities.length; i++) {
            oldPositions[i] = new Vec3(this.subEntities[i].getX(), this.subEntities[i].getY(), this.subEntities[i].getZ());
        }

        Body.size = EntityDimensions.scalable(this.getBbWidth(), this.getBbHeight());
        // Every offset term is multiplied by zero, so Body is placed at the titan's own position
        // whatever the yaw or pitch.
        this.tickPart(this.Body, f2 * -0.0F, 0.0D, -f3 * -0.0F);




        // The positions must be captured before tickPart; read afterwards, they would already hold
        // the new spot and the part would not blend from its previous place.
        for (int i = 0; i < subEntities.length; i++) {
            Vec3 vec3 = oldPositions[i];
            EntityPart part = subEntities[i];
            part.xo = vec3.x;
            part.yo = vec3.y;
            part.zo = vec3.z;
            part.xOld = vec3.x;
            part.yOld = vec3.y;
            part.zOld = vec3.z;
        }

        // Repulsion runs only for a living, non-variant titan, and it is passed the
        // StrengthenIronGolem entity type.
        if (!isVariant() && this.isAlive()) {
            NewEntityUtil.repulsion(this, 1.0, ModEntity.StrengthenIronGolem.get());
        }
        // Block clearing and swing-time updates run every tick, even for variants and during the
        // death animation.
        NewEntityUtil.removeBlocksAroundEntity(this);
        this.updateSwingTime();
    }
    public boolean isMultipartEntity() {
        return true;
    }
    /**
     * The returned array is the same one setId and aiStep use, so callers see the live Body part.
     */
    public PartEntity<?> @NotNull [] getParts() {
        return subEntities;
    }
    /**
     * Ray damage is applied only when the hurter is a gargoyle titan and exactly two vectors are
     * given. They are passed in order as the ray's two points, with 80 damage scaled by the power
     * multiplier; a multiplier of 2 deals 160. Any other array length does nothing.
     */
    public void serverSideHandle(Entity hurter, Vec3[] hitFrom) {
        if (hurter instanceof EntityGargoyleTitan giant) {
            if (hitFrom.length == 2) {
                RayDamageHandler.processRayDamage(giant, this.level, hitFrom[0], hitFrom[1], 80.0F * ModConfigCurrent.valueAmountPower, true, 4.0F);
            }
        }
    }

    /**
     * Parts get consecutive IDs after the titan's, matching the block the constructor reserved, so
     * each part keeps a unique ID.
     */
    @Override
    public void setId(int id) {
        super.setId(id);

        for (int i = 0; i < this.subEntities.length; i++) {
            this.subEntities[i].setId(id + i + 1);
        }
    }
    @Nullable
    protected SoundEvent getAmbientSound() {
        return ModSound.get("titan.gargoyle.living");
    }
    protected SoundEvent getHurtSound(final DamageSource damageSource) {
        return ModSound.get("titan.gargoyle.grunt");
    }
    protected SoundEvent getDeathSound() {
        return ModSound.get("titan.gargoyle.death");
    }
    @Override
    public int getArmorValue() { return 24;}
    /**
     * Vanilla widens the hearing range with volume, so 100 carries footsteps and cries far beyond
     * the usual range.
     */
    @Override
    protected float getSoundVolume() {
        return 100.0F;
    }
    @Override
    public void playStepSound(BlockPos pos, BlockState blockIn) {
        // Steps run only on the server, while on the ground, not flying and with the shared
        // screen-shake amount at zero or below. Setting that amount to 3 afterwards blocks further
        // step effects until something lowers it again.
        if (!isNoTickAI() && this.onGround() && !this.getFly() && WorldUtil.getIsscreenShakeAmount() <= 0.0D && this.level instanceof net.minecraft.server.level.ServerLevel serverLevel) {
            boolean mobGriefing = WorldUtil.mobGriefingAllowed(serverLevel);
            if (mobGriefing) {
                // With mob griefing on, blocks are broken in a slab 0.1 to 0.2 below the feet.
                // With a bounding-box width of 24 the radius is 18, so the slab covers 36 by 36.
                float particleRadius = this.getBbWidth() * 0.75F;
                double lowerY = this.getBoundingBox().minY - 0.2D;
                double upperY = this.getBoundingBox().minY - 0.1D;

                AABB underFeet = new AABB(
                        this.getX() - particleRadius,
                        lowerY,
                        this.getZ() - particleRadius,
                        this.getX() + particleRadius,
                        upperY,
                        this.getZ() + particleRadius
                );

                this.destroyBlocksInAABBWithFallDamage(underFeet, 5.0F);

                // The shake amount is checked again before sounding, so the step sounds and the
                // shake reset happen together.
                if (WorldUtil.getIsscreenShakeAmount() <= 0.0D) {
                    this.playSound(SoundEvents.IRON_GOLEM_STEP, 60.0F, 0.5F);
                    this.playSound(net.minecraft.thetitans.init.ModSound.get("titan.step"), 50.0F, 1.0F);
                    WorldUtil.setIsscreenShakeAmount(3.0D);
                }
            } else {
                if (WorldUtil.getIsscreenShakeAmount() <= 0.0D) {
                    this.playSound(SoundEvents.IRON_GOLEM_STEP, 60.0F, 0.5F);
                    this.playSound(net.minecraft.thetitans.init.ModSound.get("titan.step"), 50.0F, 1.0F);
                    // Without griefing, blocks are flung instead of broken. With getSizeD at 24, i
                    // runs from 6 to 12, giving seven FlyAwayBlock calls.
                    for (int i = (int) (this.getSizeD() / 4.0F); i <= this.getSizeD() / 2.0D; i++) {
                        FallingBlockUil.FlyAwayBlock(this, i, 3.0F, 2.0D, 4.0D, true);
                    }
                    WorldUtil.setIsscreenShakeAmount(3.0D);
                }
            }
        }
    }

    @Override
    public float getVoicePitch()
    {
        // Adds a random spread of up to ±0.2 around 1.0 for babies and 0.5 for adults.
        return this.isBaby() ? (this.getRandom().nextFloat() - this.getRandom().nextFloat()) * 0.2F + 1.0F : (this.getRandom().nextFloat() - this.getRandom().nextFloat()) * 0.2F + 0.5F;
    }

    @Override
    public void playAmbientSound() {
        // Both the ambient and hurt cries pass a fixed pitch, 1.0 for babies and 0.0 for adults,
        // straight to playSound, which uses it as given.
        if (!this.isNoTickAI() && this.getAmbientSound() != null) {
            if (this.isBaby()) {
                this.playSound(this.getAmbientSound(), 100.0F, 1.0F);
            } else {
                this.playSound(this.getAmbientSound(), 100.0F, 0.0F);
            }
        }
    }

    @Override
    protected void playHurtSound(DamageSource source) {
        if (!this.isNoTickAI() && this.getHurtSound(source) != null) {
            if (this.isBaby()) {
                this.playSound(this.getHurtSound(source), 100.0F, 1.0F);
            } else {
                this.playSound(this.getHurtSound(source), 100.0F, 0.0F);
            }
        }
    }

    /**
     * A sound equal by identity to getDeathSound() ignores the pitch argument and uses 1.0 for
     * babies and 0.5 for adults. Passing a null player to level().playSound lets every nearby
     * player hear it. A silent titan plays nothing.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (sound == this.getDeathSound()) {
            if (!this.isSilent()) {
                this.level().playSound(null, this.getX(), this.getY(), this.getZ(), sound, this.getSoundSource(), volume, this.isBaby() ? 1.0F : 0.5F);
            }
        } else {
            if (!this.isSilent()) {
                this.level().playSound(null, this.getX(), this.getY(), this.getZ(), sound, this.getSoundSource(), volume, pitch);
            }
        }
    }

    /**
     * For non-variants, damage is refused before the spawn animation finishes, during death
     * animation 10, at zero health, and when the direct attacker is an iron golem or a gargoyle
     * titan. Variants go straight to the base-class handling.
     */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
        if (!isVariant()) {
            if (!getSpawn() || this.sendPacketID() == 10) {
                return false;
            } else if (this.getHealth() <= 0.0F || !getSpawn()) {
                return false;
            } else if (source.getDirectEntity() != null && source.getDirectEntity() instanceof IronGolem) {
                return false;
            } else if (source.getDirectEntity() != null && source.getDirectEntity() instanceof EntityGargoyleTitan) {
                return false;
            } else if (this.getHealth() > 0.0F && source.getDirectEntity() != null && source.getDirectEntity() instanceof Player player) {
                ItemStack itemStack = player.getItemInHand(InteractionHand.MAIN_HAND);
                if (itemStack.is(ItemTags.STONE_CRAFTING_MATERIALS)) {
                    float pitch = 0.5F + (random.nextFloat() - random.nextFloat()) * 0.2F;
                    playSound(SoundEvents.STONE_PLACE, 50.0F, pitch);
                    this.heal(50.0F * ModConfigCurrent.valueAmountPower);
                    if (!player.isCreative()) {
                        itemStack.shrink(1);
                        // The emptied stack is replaced by ItemStack.EMPTY so the hand holds the
                        // shared empty stack rather than a zero-count one.
                        if (itemStack.isEmpty()) {
                            player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
                        }
                    }
                    return false;
                }
            }
        }
        return super.hurtServer(level, source, damage);
    }

    protected EntityDimensions getDefaultDimensions(Pose pose) {
        // Scales the base dimensions by getSizeD in every pose, so the hitbox and the Body part
        // grow with the config.
        return super.getDefaultDimensions(pose).scale(this.getSizeD());
    }

    public float getSizeD() {
        // The scale is scalePower/16*24: a scalePower of 16 gives 24, and 8 gives 12.
        return (float)(ModConfigCurrent.scalePower / 16.0F) * 24;
    }

    @Override
    public String getBarTexture() {
        return "textures/entity/bossbars/iron_golem_titan/gargoyle_titan_bar.png";
    }

    @Override
    public String getBar2Texture() {
        return "textures/entity/bossbars/iron_golem_titan/ultima_iron_golem_titan_bar_1.png";
    }

    @Override
    public int[] getBar() {
        return new int[]{0, 4, 7, 1, 46, 194, 60};
    }

    @Override
    public int[] getBarFrame() {
        return new int[]{0, 5, 7, 0, 0, 195, 36};
    }

    @Override
    public int getNameY() {
        // Both offsets add 45 to a base, giving 20 for the name and 9 for the health text.
        return -25 + 45;
    }

    @Override
    public int getHealthY() {
        return -36 + 45;
    }

    /**
     * Pure red at full alpha goes through transformColorRGBA and is packed as an RGB int. The
     * Color(float, float, float) constructor needs each component in 0 to 1, or it throws
     * IllegalArgumentException, and it makes the colour opaque, so the transformed alpha is
     * dropped.
     */
    public int getBarColor() {
        Vector4f color4 = new Vector4f();
        int r1 = 255;
        int g1 = 0;
        int b1 = 0;
        int alpha1 = 255;
        color4 = TheTitans.transformColorRGBA(r1, g1, b1, alpha1);
        Color color1 = new Color(color4.x, color4.y, color4.z);
        return color1.getRGB();
    }

    /**
     * Works the same as getBarColor, with orange (255, 165, 0) as the source colour.
     */
    public int getBarColor2() {
        Vector4f color4 = new Vector4f();
        int r1 = 255;
        int g1 = 165;
        int b1 = 0;
        int alpha1 = 255;
        color4 = TheTitans.transformColorRGBA(r1, g1, b1, alpha1);
        Color color1 = new Color(color4.x, color4.y, color4.z);
        return color1.getRGB();
    }



    @Override
    public float getSpeed() {
        // The speed is a fixed 0.3 and does not grow with the titan's size.
        return 0.3F;
    }


    @Override
    public float getAnimationSpeed() {
        // Babies report double speed, and getAttackAnimationSpeed presumably uses this to rescale
        // the timed ticks below.
        if (this.isBaby()) {
            return 2.0f;
        }
        return 1.0f;
    }

    /**
     * Handles the laser (ID 8) and the meteorite shower (ID 7). Each timed step uses
     * getAttackAnimationSpeed of a base tick. Exact-tick checks with == fire once, while >= checks
     * end the animation by resetting the ID to 0. The laser branch runs even when AI ticking is
     * off; the shower branch does not.
     */
    @Override
    public void onEventTrigged() {
        if (this.sendPacketID() == 8) {
            // The titan keeps facing its target for the first 95 scaled ticks of the 130-tick
            // laser.
            if (this.catchPacketTick() <= this.getAttackAnimationSpeed(95)) {
                look();
            }
            if (this.catchPacketTick() == this.getAttackAnimationSpeed(20)) {
                this.playSound(net.minecraft.thetitans.init.ModSound.get("titan.guardian.laser"), 50.0F, 1.0F);
            }
            if (this.catchPacketTick() >= this.getAttackAnimationSpeed(130)) {
                this.setAnimatedID(0);
            }
        }

        if (!this.isNoTickAI() && this.sendPacketID() == 7) {
            if (this.catchPacketTick() == this.getAttackAnimationSpeed(30)) {
                // Ten meteorites are spawned at one exact tick, each 20 blocks above eye height at
                // a random spot in a square around the titan.
                for (int j = 0; j < 10; j++) {
                    EntityMeteorite meteorite = new EntityMeteorite(net.garreren.thetitans_variant.init.ModEntity.METEORITE.get(), this.level);
                    float box = this.getBbWidth() * 3.0F;
                    // x is getX minus box plus a random share of 2*box. With a width of 24, box is
                    // 72, so meteorites land within ±72 blocks on x; z uses the same range and is
                    // then rounded to a whole number.
                    meteorite.setPos(this.getX() - (double) box + Math.random() * ((this.getX() + (double) box) - (this.getX() - (double) box)), this.getEyeY() + 20.0D, Math.round(this.getZ() - (double) box + Math.random() * ((this.getZ() + (double) box) - (this.getZ() - (double) box))));
                    if (this.getTarget() != null) {
                        // Meteorites are aimed only when a living target has more health than the
                        // titan; otherwise they keep their default motion.
                        if (this.getTarget().isAlive() && this.getHealth() < this.getTarget().getHealth()) {
                            double targetX = this.getTarget().getX();
                            double targetY = this.getTarget().getEyeY();
                            double targetZ = this.getTarget().getZ();
                            double dx = targetX - meteorite.getX();
                            double dy = targetY - meteorite.getY();
                            double dz = targetZ - meteorite.getZ();
                            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                            // The guard skips aiming when the meteorite sits exactly at the
                            // target, where dividing by a distance of zero would fail. Otherwise
                            // each component is the unit direction times 1.8.
                            if (distance > 0) {
                                double speed = 1.8;
                                meteorite.setDeltaMovement((dx / distance) * speed, (dy / distance) * speed, (dz / distance) * speed);
                            }
                        }
                    }
                    meteorite.setOwner(this);
                    this.level.addFreshEntity(meteorite);
                }
            }
            if (this.catchPacketTick() >= this.getAttackAnimationSpeed(90)) {
                this.setAnimatedID(0);
            }
        }
    }








    /**
     * Plays out death animation 10: fall sounds and shakes at 35, 80 and 280, a shockwave at 200,
     * explosion particles on the client every tick from 340, loot at 800, and boss-bar removal
     * every tick from 800 on, all at scaled ticks.
     */
    @Override
    public void dyingGoalTick() {
        double x = this.getX();
        double y = this.getY();
        double z = this.getZ();
        if (this.sendPacketID() == 10) {
            if (this.catchPacketTick() == this.getAttackAnimationSpeed(35) || this.catchPacketTick() == this.getAttackAnimationSpeed(80) || this.catchPacketTick() == this.getAttackAnimationSpeed(280)) {
                PlayerUtil.screenShake(this);
                this.playSound(net.minecraft.thetitans.init.ModSound.get("titan.fall"), 100.0F, 1.0F);
            }
            if (this.catchPacketTick() == this.getAttackAnimationSpeed(200)) {

                Vec3 center = new Vec3(x, y, z);
                // The search box is a cube reaching 50 blocks out from the titan's feet, and the
                // hits are processed nearest first.
                List<Entity> entfound = this.level.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(50), entcnd -> true).stream()
                        .sorted(Comparator.comparingDouble(entcnd -> entcnd.distanceToSqr(center)))
                        .toList();

                for(Entity entityiterator : entfound){
                    if (this == entityiterator) { continue; }

                    if (entityiterator instanceof LivingEntity entity1 && entity1.getHealth() > 0){
                        // Boss titans get a pure upward push of 1, and only once they have
                        // finished spawning; a boss that has not spawned is left alone.
                        if (entityiterator instanceof BaseBossTitanEntity bossTitan) {
                            if (bossTitan.getSpawn()) {
                                entityiterator.setDeltaMovement(new Vec3(entityiterator.getDeltaMovement().x, entityiterator.getDeltaMovement().y + 1.0d, entityiterator.getDeltaMovement().z));
                            }
                        } else {
                            // Other living entities get the unit direction away from the titan
                            // plus 1 upward. An entity 10 blocks due east at the same height gets
                            // (1, 1, 0).
                            entityiterator.setDeltaMovement(new Vec3((entityiterator.getX() - this.getX()) / distanceTo(entityiterator) * 1.0d, (entityiterator.getY() - this.getY()) / distanceTo(entityiterator) * 1.0d + 1.0d, (entityiterator.getZ() - this.getZ()) / distanceTo(entityiterator) * 1.0d));
                        }
                    }
                }
                PlayerUtil.screenShake(this);
                this.playSound(net.minecraft.thetitans.init.ModSound.get("groundsmash"), 100.0F, 1.0F);
            }
            if ( this.catchPacketTick() >= this.getAttackAnimationSpeed(340)) {
                // Each tick on the client, 80 explosion particles appear with integer offsets
                // within ±width on every axis. When ForceParticleRendering is set, the overload
                // with the two extra true flags is used.
                if (this.level.isClientSide) {
                    Level level = this.level;
                    for (int l = 0; l < 80; l++) {
                        if (ModConfigCurrent.ForceParticleRendering) {
                            level.addParticle(ParticleTypes.EXPLOSION, true, true, x + Mth.nextInt(RandomSource.create(), -(int)this.getBbWidth(), (int)this.getBbWidth()), y + Mth.nextInt(RandomSource.create(), -(int)this.getBbWidth(), (int)this.getBbWidth()), z + Mth.nextInt(RandomSource.create(), -(int)this.getBbWidth(), (int)this.getBbWidth()), 0.0D, 0.0D, 0.0D);
                        } else {
                            level.addParticle(ParticleTypes.EXPLOSION, x + Mth.nextInt(RandomSource.create(), -(int)this.getBbWidth(), (int)this.getBbWidth()), y + Mth.nextInt(RandomSource.create(), -(int)this.getBbWidth(), (int)this.getBbWidth()), z + Mth.nextInt(RandomSource.create(), -(int)this.getBbWidth(), (int)this.getBbWidth()), 0.0D, 0.0D, 0.0D);
                        }
                    }
                }
            }
            // Loot drops once, at exactly scaled tick 800, only on the server and only when
            // WorldUtil.dombLoot allows it. Each group spawns titan items at random spots within
            // three widths of the titan and 0 to 5 blocks up, with zero motion.
            if (this.catchPacketTick() == this.getAttackAnimationSpeed(800) && this.level() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
                if (WorldUtil.dombLoot(serverLevel)) {
                    float size = 3.0f;
                    for (int i = 0; i < Mth.nextInt(RandomSource.create(), 2, 4); i++) {
                        EntityItem entityTitanItem = new EntityItem(ModEntity.TitanItem.get(), this.level);
                        entityTitanItem.setPos(x - this.getBbWidth() * (double) size + Math.random() * ((x + this.getBbWidth() * (double) size) - (x - this.getBbWidth() * (double) size)), y + Mth.nextInt(RandomSource.create(), 0, 5), Math.round(z - this.getBbWidth() * (double) size + Math.random() * ((z + this.getBbWidth() * (double) size) - (z - this.getBbWidth() * (double) size))));
                        entityTitanItem.setDeltaMovement(0.0D, 0.0D, 0.0D);
                        entityTitanItem.setItem(new ItemStack(Items.POPPY));
                        // The setNumber values per item entity are 64 poppies, 128 stone, 32
                        // diamonds, 32 emeralds, 8 Harcadium and 4 bedrock.
                        entityTitanItem.setNumber(64);
                        serverLevel.addFreshEntity(entityTitanItem);
                    }
                    for (int i = 0; i < Mth.nextInt(RandomSource.create(), 4, 8); i++) {
                        EntityItem entityTitanItem = new EntityItem(ModEntity.TitanItem.get(), this.level);
                        entityTitanItem.setPos(x - this.getBbWidth() * (double) size + Math.random() * ((x + this.getBbWidth() * (double) size) - (x - this.getBbWidth() * (double) size)), y + Mth.nextInt(RandomSource.create(), 0, 5), Math.round(z - this.getBbWidth() * (double) size + Math.random() * ((z + this.getBbWidth() * (double) size) - (z - this.getBbWidth() * (double) size))));
                        entityTitanItem.setDeltaMovement(0.0D, 0.0D, 0.0D);
                        entityTitanItem.setItem(new ItemStack(Items.STONE));
                        entityTitanItem.setNumber(128);
                        serverLevel.addFreshEntity(entityTitanItem);
                    }
                    for (int i = 0; i < Mth.nextInt(RandomSource.create(), 2, 4); i++) {
                        EntityItem entityTitanItem = new EntityItem(ModEntity.TitanItem.get(), this.level);
                        entityTitanItem.setPos(x - this.getBbWidth() * (double) size + Math.random() * ((x + this.getBbWidth() * (double) size) - (x - this.getBbWidth() * (double) size)), y + Mth.nextInt(RandomSource.create(), 0, 5), Math.round(z - this.getBbWidth() * (double) size + Math.random() * ((z + this.getBbWidth() * (double) size) - (z - this.getBbWidth() * (double) size))));
                        entityTitanItem.setDeltaMovement(0.0D, 0.0D, 0.0D);
                        entityTitanItem.setItem(new ItemStack(Items.DIAMOND));
                        entityTitanItem.setNumber(32);
                        serverLevel.addFreshEntity(entityTitanItem);
                    }
                    for (int i = 0; i < Mth.nextInt(RandomSource.create(), 2, 4); i++) {
                        EntityItem entityTitanItem = new EntityItem(ModEntity.TitanItem.get(), this.level);
                        entityTitanItem.setPos(x - this.getBbWidth() * (double) size + Math.random() * ((x + this.getBbWidth() * (double) size) - (x - this.getBbWidth() * (double) size)), y + Mth.nextInt(RandomSource.create(), 0, 5), Math.round(z - this.getBbWidth() * (double) size + Math.random() * ((z + this.getBbWidth() * (double) size) - (z - this.getBbWidth() * (double) size))));
                        entityTitanItem.setDeltaMovement(0.0D, 0.0D, 0.0D);
                        entityTitanItem.setItem(new ItemStack(Items.EMERALD));
                        entityTitanItem.setNumber(32);
                        serverLevel.addFreshEntity(entityTitanItem);
                    }
                    for (int i = 0; i < Mth.nextInt(RandomSource.create(), 0, 2); i++) {
                        EntityItem entityTitanItem = new EntityItem(ModEntity.TitanItem.get(), this.level);
                        entityTitanItem.setPos(x - this.getBbWidth() * (double) size + Math.random() * ((x + this.getBbWidth() * (double) size) - (x - this.getBbWidth() * (double) size)), y + Mth.nextInt(RandomSource.create(), 0, 5), Math.round(z - this.getBbWidth() * (double) size + Math.random() * ((z + this.getBbWidth() * (double) size) - (z - this.getBbWidth() * (double) size))));
                        entityTitanItem.setDeltaMovement(0.0D, 0.0D, 0.0D);
                        entityTitanItem.setItem(new ItemStack(ModItem.Harcadium.get()));
                        entityTitanItem.setNumber(8);
                        serverLevel.addFreshEntity(entityTitanItem);
                    }
                    for (int i = 0; i < Mth.nextInt(RandomSource.create(), 0, 2); i++) {
                        EntityItem entityTitanItem = new EntityItem(ModEntity.TitanItem.get(), this.level);
                        entityTitanItem.setPos(x - this.getBbWidth() * (double) size + Math.random() * ((x + this.getBbWidth() * (double) size) - (x - this.getBbWidth() * (double) size)), y + Mth.nextInt(RandomSource.create(), 0, 5), Math.round(z - this.getBbWidth() * (double) size + Math.random() * ((z + this.getBbWidth() * (double) size) - (z - this.getBbWidth() * (double) size))));
                        entityTitanItem.setDeltaMovement(0.0D, 0.0D, 0.0D);
                        entityTitanItem.setItem(new ItemStack(Blocks.BEDROCK.asItem()));
                        entityTitanItem.setNumber(4);
                        serverLevel.addFreshEntity(entityTitanItem);
                    }
                }
            }
            // Uses >= rather than ==, so the boss bar is removed again on every tick after 800 as
            // well.
            if (this.catchPacketTick() >= this.getAttackAnimationSpeed(800)) {
                removeBOSSBar(this);
            }
        }
    }

    @Override
    public Boolean isNoTickAI() {
        return super.isNoTickAI();
    }

    /**
     * Runs the lifecycle for non-variants, then always calls super.baseTick. On the server, saved
     * data keeps AI off until both bosses are killed. The first tick after that, while noAi is
     * still non-zero, resets every animation and starts spawn animation 9 from tick 0 before AI is
     * turned on.
     */
    @Override
    public void baseTick() {
        if (!isVariant()) {
            if (this.level instanceof ServerLevel serverLevel) {
                TitanSavedData data = TitanSavedData.get(serverLevel);
                if (!data.areBothBossesKilled()) {
                    this.setNoAi(1.0F);
                } else {
                    if (this.getNoAi() != 0.0F) {
                        this.setAnimatedID(0);
                        this.sendPacketTick(0);
                        this.AnimatedStop();
                        this.setSpawn(false);
                        this.setAnimatedID(9);
                        this.sendPacketTick(0);
                    }
                    this.setNoAi(0.0F);
                }
            }

            // Death animation 10 is started only once; restarting it every tick would reset its
            // counter and it would never reach the loot tick.
            if (this.getHealth() <= 0) {
                if (this.sendPacketID() != 10) {
                    this.sendPacketTick(0);
                    this.setAnimatedID(10);
                }
            } else {
                // While AI ticking is off, the spawn animation is held at tick 0 with spawn false,
                // so it replays from the start once AI resumes.
                if (this.isNoTickAI()) {
                    AnimatedStop();
                    this.setSpawn(false);
                    this.setAnimatedID(9);
                    this.sendPacketTick(0);
                } else {
                    if (this.sendPacketID() == 9) {
                        // The birth sound plays at raw tick 1, which is not scaled, while the
                        // other steps use scaled ticks.
                        if (this.catchPacketTick() == 1) {
                            playSound(net.minecraft.thetitans.init.ModSound.get("titan.birth"), 50.0F, 0.5F);
                        }
                        // With basic ID 0 the spawn ends at scaled tick 180 after a double shake
                        // at 126. Any other basic ID waits 1200 scaled ticks. Both paths mark the
                        // titan spawned and reset both IDs to 0.
                        if (this.catchBasicID() == 0) {
                            if (this.catchPacketTick() == this.getAttackAnimationSpeed(126)) {
                                PlayerUtil.screenShake(this);
                                PlayerUtil.screenShake(this);
                                playSound(net.minecraft.thetitans.init.ModSound.get("titan.fall"), 100.0F, 1.0F);
                                playSound(net.minecraft.thetitans.init.ModSound.get("titan.fall"), 100.0F, 1.0F);
                            }

                            if (this.catchPacketTick() >= this.getAttackAnimationSpeed(180)) {
                                this.setSpawn(true);
                                this.setAnimatedID(0);
                                this.sendBasicID(0);
                            }
                        } else if (this.catchPacketTick() >= this.getAttackAnimationSpeed(1200)) {
                            this.setSpawn(true);
                            this.setAnimatedID(0);
                            this.sendBasicID(0);
                        }
                    }

                    // Custom health regenerates by the power multiplier each tick: 1 per tick, or
                    // 20 per second at the normal tick rate, with a multiplier of 1.
                    if (getNewHealth() < getNewMaxHealth()) {
                        setNewHealth(getNewHealth() + ModConfigCurrent.valueAmountPower );
                    }

                    // A titan still marked unspawned is marked spawned here and switched to
                    // animation 9, which leaves the counter as it was.
                    if (!this.getSpawn()) {
                        this.setSpawn(true);
                        this.setAnimatedID(9);
                    } else {
                        if (this.getTarget() != null) {
                            // The titan turns toward its target only while no animation is running
                            // (ID 0), so it does not turn during an attack.
                            if (this.sendPacketID() == 0) {
                                look();
                            }
                        }

                        if (this.sendPacketID() != 9) {

                        }
                    }
                }
            }
        }
        super.baseTick();
    }
}
