// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a living entity with attributes, health, damage, death and drops, effects, equipment and plain walking physics.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.CommonHooks;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final ItemStack[] equipment = new ItemStack[EquipmentSlot.values().length];
    private float health;
    private float speed;
    private float lastHurt;
    protected boolean dead;
    public float xxa, yya, zza;
    public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    public int hurtTime, deathTime;
    public boolean swinging;
    public int swingTime;
    protected int lastHurtByPlayerTime;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        java.util.Arrays.fill(equipment, ItemStack.EMPTY);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.setHealth(this.getMaxHealth());
        this.refreshDimensions();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.STEP_HEIGHT)
                .add(Attributes.SCALE);
    }

    public AttributeMap getAttributes() {
        return attributes;
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return getAttributes().getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return getAttributes().getValue(attribute);
    }

    public int getArmorValue() {
        return (int) getAttributeValue(Attributes.ARMOR);
    }

    public float getScale() {
        return (float) getAttributeValue(Attributes.SCALE);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void heal(float amount) {
        if (getHealth() > 0.0F) {
            setHealth(getHealth() + amount);
        }
    }

    public boolean isDeadOrDying() {
        return getHealth() <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && getHealth() > 0.0F;
    }

    @Override
    public boolean isPickable() {
        return !isRemoved();
    }

    public boolean isBaby() {
        return false;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public void setYHeadRot(float yHeadRot) {
        this.yHeadRot = yHeadRot;
    }

    @Override
    protected double getDefaultGravity() {
        return 0.08;
    }

    // The body faces the way the entity is turned; the limbs swing with the distance moved this tick.
    @Override
    public void tick() {
        super.tick();
        if (!isRemoved()) {
            aiStep();
        }
        yBodyRot = getYRot();
        double dx = getX() - xo, dz = getZ() - zo;
        walkAnimation.update(Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0F, 1.0F), 0.4F);
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (invulnerableTime > 0) {
            invulnerableTime--;
        }
        if (isDeadOrDying()) {
            tickDeath();
        }
        if (lastHurtByPlayerTime > 0) {
            lastHurtByPlayerTime--;
        }
        if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTimestamp > 100)) {
            lastHurtByMob = null;
        }
        tickEffects();
        yBodyRotO = yBodyRot;
        yHeadRotO = yHeadRot;
    }

    // A dead entity does no thinking; a passenger is carried by its vehicle instead of walking.
    public void aiStep() {
        if (isDeadOrDying()) {
            xxa = 0.0F;
            zza = 0.0F;
        } else if (!level.isClientSide()) {
            serverAiStep();
        }
        xxa *= 0.98F;
        zza *= 0.98F;
        if (!isPassenger()) {
            travel(new Vec3(xxa, yya, zza));
        }
    }

    protected void serverAiStep() {
    }

    // Walking with ground friction or air drag, then gravity.
    public void travel(Vec3 input) {
        // In this stub every block acts as friction 0.6 (0.6 × 0.91 ≈ 0.546), and water, lava and
        // step-up are not handled, while Minecraft uses the friction of the block below.
        float friction = onGround() ? 0.54600006F : 0.91F;
        moveRelative(onGround() ? getSpeed() : 0.02F, input);
        move(MoverType.SELF, getDeltaMovement());
        Vec3 d = getDeltaMovement();
        setDeltaMovement(d.x * friction, (d.y - getGravity()) * 0.98F, d.z * friction);
    }

    public void jumpFromGround() {
        Vec3 d = getDeltaMovement();
        // This stub uses a fixed 0.42, while Minecraft takes the jump-strength attribute and the
        // block's jump factor, and adds a forward boost when sprinting.
        setDeltaMovement(d.x, Math.max(0.42, d.y), d.z);
        hasImpulse = true;
    }

    public void swing(InteractionHand hand) {
        // The swing length is fixed at 6 ticks in this stub, while Minecraft changes it with haste
        // and mining fatigue.
        if (!swinging || swingTime >= 3 || swingTime < 0) {
            swingTime = -1;
            swinging = true;
        }
    }

    protected void updateSwingTime() {
        if (swinging) {
            if (++swingTime >= 6) {
                swingTime = 0;
                swinging = false;
            }
        } else {
            swingTime = 0;
        }
    }

    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    public void setLastHurtByMob(LivingEntity entity) {
        this.lastHurtByMob = entity;
        this.lastHurtByMobTimestamp = tickCount;
    }

    // Cooldown after a hit: within it only a stronger hit lands, for the difference.
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isRemoved() || isDeadOrDying()) {
            return false;
        }
        amount = Math.max(0.0F, amount);
        boolean fresh = true;
        // Unlike Minecraft, no damage type bypasses this cooldown here, and nothing knocks the
        // entity back or blocks the hit.
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            actuallyHurt(level, source, amount - lastHurt);
            lastHurt = amount;
            fresh = false;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            actuallyHurt(level, source, amount);
            hurtTime = 10;
        }
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity living) {
            setLastHurtByMob(living);
        }
        if (attacker instanceof Player) {
            lastHurtByPlayerTime = 100;
        }
        if (isDeadOrDying()) {
            SoundEvent sound = getDeathSound();
            if (fresh && sound != null) {
                playSound(sound, getSoundVolume(), getVoicePitch());
            }
            die(source);
        } else if (fresh) {
            playHurtSound(source);
        }
        return amount > 0.0F;
    }

    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        // Health drops by the whole amount in this stub, while Minecraft first reduces damage by
        // armor, enchantments, effects and absorption.
        setHealth(getHealth() - amount);
    }

    public void die(DamageSource source) {
        // Unlike Minecraft, no death event is posted here, no kill credit is given and the pose is
        // not set to dying.
        if (!isRemoved() && !dead) {
            dead = true;
            if (level instanceof ServerLevel serverLevel) {
                dropAllDeathLoot(serverLevel, source);
            }
        }
    }

    protected void tickDeath() {
        deathTime++;
        if (deathTime >= 20 && !level.isClientSide() && !isRemoved()) {
            level.broadcastEntityEvent(this, (byte) 60);
            remove(RemovalReason.KILLED);
        }
    }

    // Drops are captured and handed to the drops hook, which may cancel them.
    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        captureDrops(new ArrayList<>());
        boolean recentlyHit = lastHurtByPlayerTime > 0;
        if (shouldDropLoot() && level.getGameRules().getBoolean(GameRules.RULE_DOMOBLOOT)) {
            dropFromLootTable(level, source, recentlyHit);
            dropCustomDeathLoot(level, source, recentlyHit);
        }
        dropEquipment(level);
        dropExperience(level, source.getEntity());
        Collection<ItemEntity> drops = captureDrops(null);
        if (!CommonHooks.onLivingDrops(this, source, drops, recentlyHit)) {
            drops.forEach(level::addFreshEntity);
        }
    }

    protected boolean shouldDropLoot() {
        return !isBaby();
    }

    // No loot tables are loaded in this host.
    protected void dropFromLootTable(ServerLevel level, DamageSource source, boolean recentlyHit) {
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
    }

    protected void dropEquipment(ServerLevel level) {
    }

    // No experience orbs in this host.
    protected void dropExperience(ServerLevel level, Entity killer) {
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        return null;
    }

    protected SoundEvent getDeathSound() {
        return null;
    }

    protected void playHurtSound(DamageSource source) {
        SoundEvent sound = getHurtSound(source);
        if (sound != null) {
            playSound(sound, getSoundVolume(), getVoicePitch());
        }
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    public float getVoicePitch() {
        // This stub gives adult pitch even when isBaby is true, while Minecraft pitches babies
        // around 1.5.
        return (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F;
    }

    // Whether the entity's view points at one of the heights over this entity (no line-of-sight check here).
    public boolean isLookingAtMe(LivingEntity entity, double tolerance, boolean scaleByDistance, boolean visual, double... yValues) {
        Vec3 view = entity.getViewVector(1.0F).normalize();
        for (double y : yValues) {
            Vec3 to = new Vec3(getX() - entity.getX(), y - entity.getEyeY(), getZ() - entity.getZ());
            double dist = to.length();
            Vec3 dir = to.normalize();
            if (view.x * dir.x + view.y * dir.y + view.z * dir.z > 1.0 - tolerance / (scaleByDistance ? dist : 1.0)) {
                return true;
            }
        }
        return false;
    }

    public boolean isInvertedHealAndHarm() {
        return getType().is(EntityTypeTags.UNDEAD);
    }

    public boolean addEffect(MobEffectInstance effect) {
        return addEffect(effect, null);
    }

    // A new instance replaces one of the same effect only if it is stronger or lasts longer.
    public boolean addEffect(MobEffectInstance effect, Entity source) {
        // The old instance is replaced whole in this stub, while Minecraft merges into the old
        // instance, keeps a weaker but longer one hidden underneath, and checks canBeAffected and
        // the effect events first.
        MobEffectInstance old = activeEffects.get(effect.getEffect());
        if (old != null && old.getAmplifier() > effect.getAmplifier()) {
            return false;
        }
        if (old != null && old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration()) {
            return false;
        }
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect);
    }

    protected void tickEffects() {
        for (Iterator<MobEffectInstance> it = activeEffects.values().iterator(); it.hasNext(); ) {
            // Effects only count down in this stub and never act while active, so wither does no
            // damage, while Minecraft applies each effect's tick first.
            if (!it.next().tick()) {
                it.remove();
            }
        }
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment[slot.ordinal()];
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment[slot.ordinal()] = stack;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public boolean isHolding(Item item) {
        return getMainHandItem().is(item) || getOffhandItem().is(item);
    }
}
