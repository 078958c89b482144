/*
 * Defines a spider-type minion whose tier, held as a profession, sets its stats, name colour,
 * loot, sounds and special behaviour. The profession id lives in a synced data slot: setProfession
 * writes it, saves store it under "profession", and baseTick compares it with the plain field each
 * tick so both sides reapply the stats after a change. Templar and higher ids gain fire and fall
 * immunity, periodic self-healing and a hovering chase that toggles a ranged-attack goal. Templar
 * and Lord also spawn reinforcements, and Templar and higher ids die through a long sequence in
 * tickDeath that calls dropAllDeathLoot many times before removing the entity. Blood moons double
 * healing, maximum health and attack damage through the overridden heal and getAttributeValue.
 */
package net.garreren.thetitans_variant.entity.minion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.thetitans.api.IMinion;
import net.minecraft.thetitans.api.ITitanMinion;
import net.minecraft.thetitans.entity.ai.EntityAIMeleeAttack;
import net.minecraft.thetitans.entity.ai.EntityAINearestTargetTitan;
import net.minecraft.thetitans.entity.ai.EntityAIRangedAttackGoal;
import net.minecraft.thetitans.entity.minion.MinionProfession;
import net.minecraft.thetitans.entity.titan.EntitySpiderTitan;
import net.minecraft.thetitans.init.ModConfigCurrent;
import net.minecraft.thetitans.init.ModItem;
import net.minecraft.thetitans.init.ModSound;
import net.minecraft.thetitans.util.WorldUtil;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.SwellGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.CommonHooks;
import net.garreren.thetitans_variant.entity.titan.EntityLunarSpiderTitan;
import net.garreren.thetitans_variant.init.ModEntity;
import net.garreren.thetitans_variant.util.BloodMoonUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EntityLunarSpiderMinion extends Spider implements ITitanMinion, IMinion, RangedAttackMob {
    /**
     * Ranged goal that only the attack-pattern switch in baseTick adds to the goal selector, so
     * tiers outside that branch never use it. Keeping one instance lets removeGoal find and drop
     * the same object later.
     */
    public final EntityAIRangedAttackGoal rangedAttackGoal= new EntityAIRangedAttackGoal(this, 1.0D, 10, 64.0F);
    /**
     * Local copy of the profession, not synced itself; MINION_TYPE carries the id to clients, and
     * baseTick rebuilds this field whenever the two differ.
     */
    public MinionProfession profession = MinionProfession.Loyalist;

    /**
     * Synced integer holding the profession id; it starts at 0 in defineSynchedData and is written
     * through setMinionType.
     */
    private final static EntityDataAccessor<Integer> MINION_TYPE;
    /**
     * 0 means hover-and-chase, with the ranged goal re-added on the next switch; 1 means stay
     * grounded. baseTick sets it from whether the minion is airborne and resets it to 0 on each
     * jump cycle.
     */
    private int attackPattern;
    static {
        MINION_TYPE = SynchedEntityData.defineId(EntityLunarSpiderMinion.class, EntityDataSerializers.INT);
    }

    /**
     * Optional owning titan. When set, getTarget follows the master's target and baseTick stops
     * this minion from spawning reinforcements; within this class only setMaster assigns it.
     */
    public EntitySpiderTitan master;
    public EntitySpiderTitan getMaster() {
        return master;
    }
    public void setMaster(EntitySpiderTitan titan) {
        this.master=titan;
    }
    public EntityLunarSpiderMinion(EntityType<? extends EntityLunarSpiderMinion> type, Level world) {
        super(type, world);
        // Lets the path finder plan routes through doors and over fences, which pairs with the
        // always-allowed BreakDoorGoal added in registerGoals.
        this.getNavigation().getNodeEvaluator().setCanOpenDoors(true);
        this.getNavigation().getNodeEvaluator().setCanPassDoors(true);
        this.getNavigation().getNodeEvaluator().setCanWalkOverFences(true);
        if (this.getProfession() == MinionProfession.Templar) {
            EntityLunarSpiderMinion SpiderMinion = new EntityLunarSpiderMinion(ModEntity.LunarSpiderMinion.get(), this.level());
            SpiderMinion.setPos(this.getX(), this.getY(), this.getZ());
            SpiderMinion.setYRot(this.getYRot());
            SpiderMinion.setBaby(this.isBaby());
            SpiderMinion.setProfession(MinionProfession.Guardian);
            SpiderMinion.setHealth(this.getMaxHealth());
            this.level().addFreshEntity(SpiderMinion);
        }

        if (this.getProfession() == MinionProfession.Lord) {
            for (int k = 0; k < 3; k++) {
                EntityLunarSpiderMinion SpiderMinion = new EntityLunarSpiderMinion(ModEntity.LunarSpiderMinion.get(), this.level());
                SpiderMinion.setPos(this.getX(), this.getY(), this.getZ());
                SpiderMinion.setYRot(this.getYRot());
                SpiderMinion.setBaby(this.isBaby());
                SpiderMinion.setProfession(MinionProfession.Guardian);
                SpiderMinion.setHealth(this.getMaxHealth());
                this.level().addFreshEntity(SpiderMinion);
            }
        }
    }

    //Spawner egg
    @Override
    public @Nullable SpawnGroupData finalizeSpawn(@NotNull ServerLevelAccessor serverLevelAccessor, @NotNull DifficultyInstance difficultyInstance, @NotNull EntitySpawnReason entitySpawnReason, @Nullable SpawnGroupData spawnGroupData) {
        // nextInt is exclusive, so Templar's own id is never drawn here. The profession is set
        // before setHealth because maximum health only changes inside setProfession, and setHealth
        // clamps to the maximum in force at that moment.
        int randomType = new Random().nextInt(MinionProfession.Templar.getId());
        this.setProfession(MinionProfession.byId(randomType));
        this.setHealth(this.getMaxHealth());
        // Ids above Loyalist's and not above Templar's bring 0 to 2 companions (nextInt(3)) of the
        // same profession at the same spot. They are added straight through addFreshEntity, so
        // they do not run finalizeSpawn and cannot bring companions of their own.
        if (this.getProfession().getId() <= MinionProfession.Templar.getId() && this.getProfession().getId() > MinionProfession.Loyalist.getId()) {
            int random = new Random().nextInt(3);
            for (int k = 0; k < random; k++) {
                EntityLunarSpiderMinion SpiderMinion = new EntityLunarSpiderMinion(ModEntity.LunarSpiderMinion.get(), this.level());
                SpiderMinion.setPos(this.getX(), this.getY(), this.getZ());
                SpiderMinion.setYRot(this.getYRot());
                SpiderMinion.setBaby(this.isBaby());
                SpiderMinion.setProfession(this.getProfession());
                SpiderMinion.setHealth(this.getMaxHealth());
                this.level().addFreshEntity(SpiderMinion);
            }
        }
        // The profession and its attributes are already in place when the parent's spawn handling
        // runs.
        return super.finalizeSpawn(serverLevelAccessor, difficultyInstance, entitySpawnReason, spawnGroupData);
    }

    @Override
    public void setBaby(boolean baby) {super.setBaby(baby);}
    @Override
    public boolean isOnFire() {
        // Templar and every higher id report never burning, matching the fire, burning and lava
        // damage that hurtServer ignores for the same tiers.
        if (this.getProfession().getId() >= MinionProfession.Templar.getId()) {
            return false;
        } else {
            return super.isOnFire();
        }
    }

    @Override
    protected void registerGoals(){
        // The parent spider goals are kept except the three removed goal types, so this class
        // supplies its own melee goal at priority 4 in place of the spider's.
        super.registerGoals();
        this.goalSelector.removeAllGoals((goal) -> goal instanceof AvoidEntityGoal);
        this.goalSelector.removeAllGoals((goal) -> goal instanceof MeleeAttackGoal);
        this.goalSelector.removeAllGoals((goal) -> goal instanceof SwellGoal);
        // The difficulty predicate always returns true, so door breaking is allowed on every
        // difficulty.
        this.goalSelector.addGoal(0, new BreakDoorGoal(this, (difficulty) -> true));
        this.goalSelector.addGoal(4, new EntityAIMeleeAttack(this, 1.0, false));
        // Two hurt-by-target goals share priority 1: one calls other lunar minions to help, the
        // other calls any Spider, which also covers lunar minions since they extend Spider.
        this.targetSelector.addGoal(1, (new HurtByTargetGoal(this)).setAlertOthers(EntityLunarSpiderMinion.class));
        this.targetSelector.addGoal(1, (new HurtByTargetGoal(this)).setAlertOthers(Spider.class));
        // At priority 0 it hunts any living entity within range 20 except its own class, spider
        // titans, spiders, dead entities and players that player() rejects.
        this.targetSelector.addGoal(0,new EntityAINearestTargetTitan<>(this, LivingEntity.class, 20, false, false, (entity, level) -> {
            return !entity.getClass().equals(this.getClass()) && !(entity instanceof EntitySpiderTitan) && !(entity instanceof Spider) && entity.getHealth() > 0.0F && this.player(entity);
        }));
    }

    /**
     * Returns false only for creative or spectator players; every other entity, player or not,
     * passes.
     */
    public boolean player(Entity pEntity) {
        if (pEntity instanceof Player player) {
            if (player.isCreative() || player.isSpectator()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setTarget(@Nullable LivingEntity pTarget) {
        // Spider titans and any Spider, this class included, are refused. null is not an instance
        // of either, so clearing the target still reaches the parent.
        if (!(pTarget instanceof EntitySpiderTitan) && !(pTarget instanceof Spider)) {
            super.setTarget(pTarget);
        }
    }

    @Override
    public @Nullable LivingEntity getTarget() {
        // A master's live target overrides this minion's own, so goals and the hover logic in
        // baseTick chase whatever the master chases; the stored target is used only when there is
        // no master or the master has none.
        if (this.getMaster()!=null && this.getMaster().getTarget()!=null) {
            return this.getMaster().getTarget();
        }
        return super.getTarget();
    }

    //Set fire resistance for templars
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource damageSource, float amount) {
        // Fire, burning and lava damage are dropped for Templar and higher ids; other tiers fall
        // through to the checks below.
        if (this.getProfession().getId() >= MinionProfession.Templar.getId() && (damageSource.is(DamageTypes.IN_FIRE) || damageSource.is(DamageTypes.ON_FIRE) || damageSource.is(DamageTypes.LAVA))) {
            return false;
        } else {
            // Hits whose direct entity or owner is a spider titan or any Spider are ignored, so
            // titans, spiders and these minions cannot damage each other here.
            if (damageSource.getDirectEntity() != null && damageSource.getDirectEntity() instanceof EntitySpiderTitan) {
                return false;
            }

            if (damageSource.getEntity() != null && damageSource.getEntity() instanceof EntitySpiderTitan) {
                return false;
            }
            if (damageSource.getDirectEntity() != null && damageSource.getDirectEntity() instanceof Spider) {
                return false;
            }

            if (damageSource.getEntity() != null && damageSource.getEntity() instanceof Spider) {
                return false;
            }

            // Profession id 3 dodges a hit that has a direct entity while xxa is zero. It plays
            // the swing sound, picks a sidestep right, a sidestep left or a hop back, jumps and
            // takes no damage. Every branch leaves xxa nonzero (the hop back sets 0.01 for that
            // reason), so a second hit before xxa returns to zero goes through to the parent.
            if (damageSource.getDirectEntity() != null && this.xxa == 0.0F && this.getProfession().getId() == 3) {
                this.playSound(ModSound.get("titan.swing"), 1.0f, 2.0f);

                switch (this.getRandom().nextInt(3)) {
                    case 1:
                        this.xxa = 1.0F;
                        this.moveRelative(0.25F, new Vec3(1, 0, 0));
                        break;
                    case 2:
                        this.xxa = -1.0F;
                        this.moveRelative(0.25F, new Vec3(-1, 0, 0));
                        break;
                    default:
                        this.zza = -2.0F;
                        this.moveRelative(0.99F, new Vec3(0, 0, -2));
                        this.xxa = 0.01F;
                }

                this.jumpFromGround();
                return false;
            } else {
                return super.hurtServer(level, damageSource, amount);
            }
        }
    }
    public void setMinionType(int minionType){
        this.entityData.set(MINION_TYPE,minionType);
    }
    public int getMinionType() {
        return this.entityData.get(MINION_TYPE);
    }

    //set minion profession
    public void setRandomMinionProfession() {
        // Picks uniformly over every profession, Lord included, unlike the capped draw in
        // finalizeSpawn, then fills health to the new maximum.
        var professions = MinionProfession.values();
        MinionProfession randomProfession = professions[random.nextInt(professions.length)];
        this.setProfession(randomProfession);
        this.setHealth(this.getMaxHealth());
    }
    /**
     * Writes the synced id first, then the local field, then reapplies the tier's attributes. It
     * does not refill health; callers that want full health call setHealth(getMaxHealth())
     * afterwards.
     */
    public void setProfession(MinionProfession profession) {
        this.setMinionType(profession.getId());
        this.profession = profession;
        updateProfessionEquipment();
    }
    /**
     * Extra height above its own eyes that the target's eyes must exceed before the hover logic
     * pushes the minion upward; it is rerolled between 0.5 and 3.5 on each jump cycle.
     */
    private float heightOffset = 0.5F;
    /**
     * Countdown in ticks to the next forced jump. It starts at 0, so the first Templar or Lord
     * tick jumps at once, and then it resets to 100.
     */
    private int heightOffsetUpdateTime;
    public MinionProfession getProfession() {
        return this.profession;
    }
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Registers the profession slot with 0 as its starting value; baseTick then aligns the
        // field with whatever id arrives.
        builder.define(MINION_TYPE, 0);
    }
    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Saves the synced id rather than the field, so the stored value is the one clients were
        // sent.
        tag.putInt("profession", this.entityData.get(MINION_TYPE));
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Tags without the key keep the default profession. Either way, updateProfessionEquipment
        // below reapplies the tier's stats, overwriting the attribute base values the parent just
        // loaded.
        if (tag.contains("profession")) {
            this.entityData.set(MINION_TYPE, tag.getInt("profession"));
            this.profession = MinionProfession.byId(tag.getInt("profession"));
            this.setProfession(MinionProfession.byId(tag.getInt("profession")));
        }
        updateProfessionEquipment();
    }

    @Override
    public @Nullable Component getCustomName() {
        // Always returns a name, built on each call from translation keys: an optional baby
        // prefix, the profession word, then the entity name, coloured by tier. A baby Bishop, for
        // example, shows the baby text, the Bishop text and the name in green.
        String name = Component.translatable("entity.thetitans_variant.lunar_spider_minion").getString();
        String nameb = Component.translatable("thetitans.name_b.baby").getString();
        String professionKey = Component.translatable("thetitans.minion_profession." + this.profession.getName()).getString();
        if (this.isBaby()) {
            return Component.literal(nameb + professionKey +name).withStyle(Style.EMPTY.withColor(getProfessionColor(this.profession)));
        }
        return Component.literal(professionKey +name).withStyle(Style.EMPTY.withColor(getProfessionColor(this.profession)));
    }
    private int getProfessionColor(MinionProfession profession) {
        // Guardian and Templar share red; Loyalist and any other profession not listed fall to
        // gray.
        return switch (profession) {
            case Bishop -> ChatFormatting.GREEN.getColor();
            case Zealot -> ChatFormatting.AQUA.getColor();
            case Priest -> ChatFormatting.DARK_PURPLE.getColor();
            case Guardian -> ChatFormatting.RED.getColor();
            case Templar -> ChatFormatting.RED.getColor();
            case Arbitrator -> ChatFormatting.YELLOW.getColor();
            case Grandmaster -> ChatFormatting.BLUE.getColor();
            case Lord -> ChatFormatting.BLACK.getColor();
            default -> ChatFormatting.GRAY.getColor();
        };
    }
    public void updateProfessionEquipment() {
        // Sets base speed, maximum health, armour and attack damage per tier, scaling health and
        // damage by ModConfigCurrent.valueAmountPower, and sets the experience reward. With power
        // 2, a Zealot gets 252 health and 14 damage; armour and speed are not scaled. Current
        // health is left as it was.
        switch (this.profession) {
            case Priest:
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.23000000417232513D);
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(28.0F * ModConfigCurrent.valueAmountPower);
                this.getAttribute(Attributes.ARMOR).setBaseValue(2.7999999523162842D);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(2.8F * ModConfigCurrent.valueAmountPower);
                xpReward = 15;
                break;
            case Zealot:
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.23000000417232513D);
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(126.0F * ModConfigCurrent.valueAmountPower);
                this.getAttribute(Attributes.ARMOR).setBaseValue(9.800000190734863D);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(7.0F * ModConfigCurrent.valueAmountPower);
                xpReward = 100;
                break;
            case Bishop:
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.23000000417232513D);
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(280.0F * ModConfigCurrent.valueAmountPower);
                this.getAttribute(Attributes.ARMOR).setBaseValue(14.0D);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(10.5F * ModConfigCurrent.valueAmountPower);
                xpReward = 200;
                break;
            case Guardian:
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.35D);
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(560.0F * ModConfigCurrent.valueAmountPower);
                this.getAttribute(Attributes.ARMOR).setBaseValue(21.0D);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(10.5F * ModConfigCurrent.valueAmountPower);
                xpReward = 2000;
                break;
            case Templar:
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.35D);
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1260.0F * ModConfigCurrent.valueAmountPower);
                this.getAttribute(Attributes.ARMOR).setBaseValue(17.5D);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(21.0F * ModConfigCurrent.valueAmountPower);
                xpReward = 1000;
                break;
            case Arbitrator:
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.35D);
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1750.0F * ModConfigCurrent.valueAmountPower);
                this.getAttribute(Attributes.ARMOR).setBaseValue(21.0D);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(28.0F * ModConfigCurrent.valueAmountPower);
                xpReward = 2000;
                break;
            case Grandmaster:
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.35D);
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(2590.0F * ModConfigCurrent.valueAmountPower);
                this.getAttribute(Attributes.ARMOR).setBaseValue(28.0D);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(42.0F * ModConfigCurrent.valueAmountPower);
                xpReward = 10000;
                break;
            case Lord:
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.35D);
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(5250.0F * ModConfigCurrent.valueAmountPower);
                this.getAttribute(Attributes.ARMOR).setBaseValue(35.0D);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(70.0F * ModConfigCurrent.valueAmountPower);
                xpReward = 100000;
                break;
            // Loyalist and any profession without its own case land here.
            default:
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.23000000417232513D);
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(18.199999F * ModConfigCurrent.valueAmountPower);
                this.getAttribute(Attributes.ARMOR).setBaseValue(1.3999999761581421D);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(2.1F * ModConfigCurrent.valueAmountPower);
                xpReward = 7;
                break;
        }
    }

    @Override
    public void heal(float pHealAmount) {
        // During a blood moon every heal counts double, including the Priest's ally heals and the
        // periodic self-heals in baseTick: a heal of 2 restores 4.
        if (BloodMoonUtil.isBloodMoon(this)) {
            pHealAmount *= 2.0F;
        }
        super.heal(pHealAmount);
    }

    @Override
    public double getAttributeValue(Holder<Attribute> attribute) {
        var attr = super.getAttributeValue(attribute);
        // Only maximum health and attack damage are doubled, and only when read; base values stay
        // as set, so the boost ends as soon as isBloodMoon turns false. getMaxHealth reads this
        // attribute, so at power 1 a Priest shows 28 normally and 56 during a blood moon.
        return BloodMoonUtil.isBloodMoon(this) && (attribute == Attributes.MAX_HEALTH || attribute == Attributes.ATTACK_DAMAGE) ? attr * 2 : attr;
    }

    @Override
    public AttributeMap getAttributes() {
        return super.getAttributes();
    }

    /**
     * Besides aiming the look control, it turns the entity's own rotation straight to the target's
     * eye point in the same tick.
     */
    public void look() {
        if (this.getTarget()!= null) {
            this.getLookControl().setLookAt(this.getTarget(),30.0F, 30.0F);
            this.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(this.getTarget().getX(), this.getTarget().getEyeY(), this.getTarget().getZ()));
        }
    }
    @Override
    public void baseTick(){
        // Reconciles the local field with the synced id, so a client picks up a profession set on
        // the server and reapplies that tier's attributes.
        if (this.getProfession().getId() != this.getMinionType()) {
            this.profession = MinionProfession.byId(this.getMinionType());
            this.setProfession(MinionProfession.byId(this.getMinionType()));
        }
        if (this.getHealth() > 0) {
            // Every 30 ticks a Priest heals itself by the power value. It also heals each other
            // lunar minion within 50 blocks that is below maximum by 4 times power, with ten heart
            // particles on each. At power 1 an ally gains 4, or 8 when the ally's own heal doubles
            // it in a blood moon.
            if (this.getProfession() == MinionProfession.Priest) {
                if (this.tickCount % 30 == 0) {
                    this.heal(ModConfigCurrent.valueAmountPower);
                    List<EntityLunarSpiderMinion> allies = this.level().getEntitiesOfClass(EntityLunarSpiderMinion.class, this.getBoundingBox().inflate(50.0D), (entity) -> entity != this);
                    for(EntityLunarSpiderMinion ally : allies) {
                        if (ally.getHealth() < ally.getMaxHealth()) {
                            for(int i = 0; i < 10; ++i) {
                                double d0 = this.getRandom().nextGaussian() * 0.02D;
                                double d1 = this.getRandom().nextGaussian() * 0.02D;
                                double d2 = this.getRandom().nextGaussian() * 0.02D;
                                this.level().addParticle(ParticleTypes.HEART, ally.getX() + (double) this.getRandom().nextFloat() * (double) ally.getBbWidth() * 2.0D - (double) ally.getBbWidth(), ally.getY() + 0.5D + (double) this.getRandom().nextFloat() * (double) ally.getBbHeight(), ally.getZ() + (double) this.getRandom().nextFloat() * (double) ally.getBbWidth() * 2.0D - (double) ally.getBbWidth(), d0, d1, d2);
                            }
                            ally.heal(4.0F * ModConfigCurrent.valueAmountPower);
                        }
                    }
                }
            }
            if (this.getProfession() == MinionProfession.Templar || this.getProfession() == MinionProfession.Lord) {
                // randomRate lies in [0, 100), so the roll passes on 0.2% of ticks. Reinforcements
                // also need at most 40 minions within the 50-block cube and no master. The new
                // minion's id is drawn below this minion's own, so it always has a lower id.
                float randomRate = this.getRandom().nextFloat() * 100;
                if (randomRate < 0.2 && getSpiderMinionQuantity(50) <= 40) {
                    if (this.getMaster() == null) {
                        EntityLunarSpiderMinion SpiderMinion = new EntityLunarSpiderMinion(ModEntity.LunarSpiderMinion.get(), this.level());
                        SpiderMinion.setPos(this.getX(), this.getY(), this.getZ());
                        SpiderMinion.setYRot(this.getYRot());
                        SpiderMinion.setBaby(this.isBaby());
                        int randomType = new Random().nextInt(this.getProfession().getId());
                        SpiderMinion.setProfession(MinionProfession.byId(randomType));
                        SpiderMinion.setHealth(this.getMaxHealth());
                        this.level().addFreshEntity(SpiderMinion);
                    }
                }
                if (this.tickCount % 40 == 0) {
                    // Every 40 ticks it heals itself by power times id / 4; for instance, an id of
                    // 6 at power 2 gives 2 * 1.5 = 3.
                    this.heal(ModConfigCurrent.valueAmountPower * (getProfession().getId() / 4f));
                }
                // Poof particles trail the minion while it is airborne.
                if (!this.onGround()) {
                    for(int i = 0; i < 3; ++i) {
                        this.level().addParticle(ParticleTypes.POOF, this.getX() + (this.getRandom().nextDouble() - (double)0.5F) * (double)this.getBbWidth(), this.getY(), this.getZ() + (this.getRandom().nextDouble() - (double)0.5F) * (double)this.getBbWidth(), 0.0D, 0.0D, 0.0D);
                    }
                } else {
                    // hasImpulse is set when pushed upward below and cleared once grounded.
                    this.hasImpulse = false;
                }
                // About once per 60 ticks with a target, the ranged goal is removed and then
                // re-added only if the pattern was 0, so it is never registered twice. The new
                // pattern follows the current state: airborne gives 0, grounded gives 1.
                if (this.getTarget() != null && this.getRandom().nextInt(60) == 0) {
                    this.goalSelector.removeGoal(this.rangedAttackGoal);
                    if(this.attackPattern == 0){
                        this.goalSelector.addGoal(0,this.rangedAttackGoal);
                    }
                    if(!this.onGround()){
                        this.attackPattern = 0;
                    }else {
                        this.attackPattern = 1;
                    }
                }
                // Each time the countdown runs out, the minion jumps, rerolls heightOffset and
                // returns to pattern 0, which restarts the hover chase; the countdown then runs
                // for 100 ticks.
                --this.heightOffsetUpdateTime;
                if (this.heightOffsetUpdateTime <= 0) {
                    this.jumpFromGround();
                    this.heightOffsetUpdateTime = 100;
                    this.heightOffset = 0.5F + this.getRandom().nextFloat() * 3.0F;
                    this.attackPattern=0;
                }
                if (this.attackPattern==0 && this.getTarget() != null) {
                    // push adds to the velocity, so adding 0.4 minus the current vertical speed
                    // leaves the vertical speed at exactly 0.4. This happens whenever the target's
                    // eyes sit higher than its own eyes plus heightOffset.
                    if (this.getTarget().getY() + (double) this.getTarget().getEyeHeight() > this.getY() + (double) this.getEyeHeight() + (double) this.heightOffset) {
                        this.push(0, 0.4D - this.getDeltaMovement().y, 0);
                        this.hasImpulse = true;
                    }
                    this.getLookControl().setLookAt(this.getTarget(),180.0F, 40.0F);
                    double d0 = this.getTarget().getX() - this.getX();
                    double d1 = this.getTarget().getZ() - this.getZ();
                    double d3 = d0 * d0 + d1 * d1;
                    // The horizontal chase starts only beyond a squared distance of both widths
                    // squared plus 16. With both widths at 1 the threshold is 18, so a target 10
                    // blocks east (squared 100) triggers a push that sets the horizontal velocity
                    // to 0.6 toward it, again by subtracting the current x and z speed.
                    if (d3 > (double) this.getTarget().getBbWidth() * (double) this.getTarget().getBbWidth() + (double) this.getBbWidth() * (double) this.getBbWidth() + 16) {
                        double d5 = Math.sqrt(d3);
                        this.push( d0 / d5 * 0.6D - this.getDeltaMovement().x, 0,d1 / d5 * 0.6D - this.getDeltaMovement().z);
                    }
                }
                if (this.getTarget() != null) {
                    // look() runs every tick with a target, on top of the look control set above,
                    // so the minion keeps facing the target while it hovers.
                    this.look();
                }
            }
        }
        // The parent tick runs after all tier logic; for dead minions the health check above skips
        // that logic.
        super.baseTick();
    }


    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource damageSource) {
        // Templar and higher ids take no fall damage. Landing also zeroes the strafe and forward
        // inputs, which clears the xxa that hurtServer checks before a dodge.
        if (this.getProfession().getId() >= MinionProfession.Templar.getId()) {
            this.xxa = 0.0F;
            this.zza = 0.0F;
            return false;
        } else {
            return super.causeFallDamage(fallDistance, multiplier, damageSource);
        }
    }

    //Loot
    protected void dropFewItems(boolean attackedRecently, int dropTier, ServerLevel serverLevel) {
        // The melon seed count is nextInt(3 + looting level): 0 to 2 with no looting and up to 5
        // with looting III.
        int j = this.getRandom().nextInt(3 + dropTier);
        int k;
        for(k = 0; k < j; ++k) {
            this.spawnAtLocation(serverLevel, Items.MELON_SEEDS, 1);
        }
        // With looting 0 the second test is nextInt(1), which is always 0, so cobweb drops only on
        // the 1-in-60 roll; looting 1 adds a 1-in-2 chance.
        if(this.getRandom().nextInt(60) == 0 || this.getRandom().nextInt(1 + dropTier) > 0) {
            spawnAtLocation(serverLevel, new ItemStack(Blocks.COBWEB), 0F);
        }
        // Each tier block sits inside the previous one, so a higher profession id also gets every
        // lower id's drops: experience bottles from id 1, golden apples from 2, valuables from 3.
        // Each of these counts is 0 or 1, plus 0 up to the looting level.
        if (this.getProfession().getId() >= 1) {
            j = this.getRandom().nextInt(2);
            if (dropTier > 0) {
                j += this.getRandom().nextInt(dropTier + 1);
            }
            for(k = 0; k < j; ++k) {
                this.spawnAtLocation(serverLevel, Items.EXPERIENCE_BOTTLE, 1);
            }
            if (this.getProfession().getId() >= 2) {
                j = this.getRandom().nextInt(2);
                if (dropTier > 0) {
                    j += this.getRandom().nextInt(dropTier + 1);
                }
                for(k = 0; k < j; ++k) {
                    this.spawnAtLocation(serverLevel, Items.GOLDEN_APPLE, 1);
                }
                if (this.getProfession().getId() >= 3) {
                    j = this.getRandom().nextInt(2);
                    if (dropTier > 0) {
                        j += this.getRandom().nextInt(dropTier + 1);
                    }
                    for(k = 0; k < j; ++k) {
                        // Gold holds three of the five cases, so each pick is 60% gold, 20%
                        // emerald and 20% diamond.
                        switch(this.getRandom().nextInt(5)) {
                            case 0:
                                this.spawnAtLocation(serverLevel, Items.EMERALD, 1);
                                break;
                            case 1:
                                this.spawnAtLocation(serverLevel, Items.DIAMOND, 1);
                                break;
                            case 2:
                                this.spawnAtLocation(serverLevel, Items.GOLD_INGOT, 1);
                                break;
                            case 3:
                                this.spawnAtLocation(serverLevel, Items.GOLD_INGOT, 1);
                                break;
                            case 4:
                                this.spawnAtLocation(serverLevel, Items.GOLD_INGOT, 1);
                                break;
                        }
                    }
                    if (this.getProfession().getId() >= 4) {
                        // Id 4 and up add a 1-in-5 Pleasant_Blade_Seed roll and a 1-in-100
                        // Malgrum_seeds roll.
                        if (this.getRandom().nextInt(5) == 0) {
                            spawnAtLocation(serverLevel, new ItemStack(ModItem.Pleasant_Blade_Seed.get()), 0F);
                        }
                        if (this.getRandom().nextInt(100) == 0) {
                            spawnAtLocation(serverLevel, new ItemStack(ModItem.Malgrum_seeds.get()), 0F);
                        }
                        // They also drop 2 to 6 items, plus 0 up to the looting level, each an
                        // equal third emerald, diamond or gold.
                        j = 2 + this.getRandom().nextInt(5);
                        if (dropTier > 0) {
                            j += this.getRandom().nextInt(dropTier + 1);
                        }
                        for (k = 0; k < j; ++k) {
                            switch (this.getRandom().nextInt(3)) {
                                case 0:
                                    this.spawnAtLocation(serverLevel, Items.EMERALD, 1);
                                    break;
                                case 1:
                                    this.spawnAtLocation(serverLevel, Items.DIAMOND, 1);
                                    break;
                                case 2:
                                    this.spawnAtLocation(serverLevel, Items.GOLD_INGOT, 1);
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }
    @Override
    protected void dropAllDeathLoot(ServerLevel serverLevel, DamageSource pDamageSource) {
        // For Templar and higher ids, the call made when health first reaches zero comes before
        // tickDeath has counted a tick, so it is skipped; loot for these tiers comes from
        // tickDeath's repeated calls instead.
        if (getProfession().getId() >= MinionProfession.Templar.getId() && deathTicks <= 0) {
            return;
        }

        // When WorldUtil.dombLoot returns false, nothing drops at all, not even equipment or
        // experience.
        if (this.level() instanceof ServerLevel level && !net.minecraft.thetitans.util.WorldUtil.dombLoot(level)) {
            return;
        }

        // Capturing collects the spawned item entities so the NeoForge drops event can edit or
        // cancel them. captureDrops(null) below ends the capture and returns the list.
        this.captureDrops(new ArrayList<>());
        // Counts as player-caused while the player-hit timer is still running; the flag feeds the
        // loot table, custom loot and dropFewItems.
        boolean flag = this.lastHurtByPlayerTime > 0;
        // Only the loot table and custom death loot sit behind shouldDropLoot and the doMobLoot
        // game rule; the calls after this block are not gated by it.
        if (this.shouldDropLoot() && serverLevel.getGameRules().getBoolean(GameRules.RULE_DOMOBLOOT)) {
            this.dropFromLootTable(serverLevel, pDamageSource, flag);
            this.dropCustomDeathLoot(serverLevel, pDamageSource, flag);
        }

        this.dropEquipment(serverLevel);
        this.dropExperience(serverLevel, pDamageSource.getEntity());

        int lootTier = 0;
        Entity entity = pDamageSource.getEntity();
        // The looting level comes from the killer's main-hand item, and only when the damage's
        // owner is a player; otherwise the tier stays 0.
        if (entity instanceof Player player) {
            lootTier = EnchantmentHelper.getItemEnchantmentLevel(this.level.registryAccess().holderOrThrow(Enchantments.LOOTING), player.getMainHandItem());
        }

        if (this.level() instanceof ServerLevel dropLevel && net.minecraft.thetitans.util.WorldUtil.dombLoot(dropLevel)) {
            dropFewItems(flag, lootTier, dropLevel);
        }

        Collection<ItemEntity> drops = captureDrops(null);
        // When the drops event is cancelled, the captured items are discarded; otherwise each one
        // is added to the world.
        if (!CommonHooks.onLivingDrops(this, pDamageSource, drops, this.lastHurtByPlayerTime > 0)) {
            drops.forEach(e -> level().addFreshEntity(e));
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // Lord uses the titan spider sounds for ambient, hurt and death sounds; other tiers keep
        // the spider's.
        if (this.getProfession() == MinionProfession.Lord) {
            return ModSound.get("titan.spider.living");
        }
        return super.getAmbientSound();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        if (this.getProfession() == MinionProfession.Lord) {
            return ModSound.get("titan.spider.grunt");
        }
        return super.getHurtSound(damageSource);
    }

    @Override
    protected SoundEvent getDeathSound() {
        if (this.getProfession() == MinionProfession.Lord) {
            return ModSound.get("titan.spider.death");
        }
        return super.getDeathSound();
    }

    /**
     * Ticks spent in the long death sequence; dropAllDeathLoot also reads it to tell the first
     * death call from later ones.
     */
    private int deathTicks;
    //Lunar Death
    @Override
    protected void tickDeath() {
        // Templar and higher ids replace the standard death with a 200-tick sequence; lower ids
        // die normally through the parent.
        if (this.getProfession().getId() >= MinionProfession.Templar.getId()) {
            // deathTime is held at 0 and tickCount is pulled back by one each tick, so the
            // standard death counter does not advance and tickCount stays where it was at death.
            // Other movement is cancelled while the entity rises 0.1 per tick.
            this.deathTime = 0;
            --this.tickCount;
            ++this.deathTicks;
            this.setDeltaMovement(0, 0, 0);
            this.move(MoverType.SELF, new Vec3(0,0.1,0));
            // Global level event 1028 fires once, on the first death tick, unless the minion is
            // silent or WorldUtil.dombLoot returns false.
            if (this.deathTicks == 1 && !this.isSilent() && this.level() instanceof ServerLevel level && net.minecraft.thetitans.util.WorldUtil.dombLoot(level)) {
                this.level().globalLevelEvent(1028, this.blockPosition(), 0);
            }
            // From tick 151 a full loot roll fires every fifth tick, at 155, 160 and so on up to
            // 200, which is 10 rolls. Tick 200 then adds one more below.
            if(this.deathTicks>150 && deathTicks%5==0) {
                if (!this.level().isClientSide() && this.level() instanceof ServerLevel level && net.minecraft.thetitans.util.WorldUtil.dombLoot(level)) {
                    this.dropAllDeathLoot(level, this.damageSources().generic());
                }
            }
            // Ticks 180 to 200 each add a large explosion particle.
            if (this.deathTicks>=180 && this.deathTicks<=200) {
                float f3 = (this.getRandom().nextFloat() - 0.5F) * this.getBbWidth();
                float f4 = (this.getRandom().nextFloat() - 0.5F) * this.getBbHeight();
                float f5 = (this.getRandom().nextFloat() - 0.5F) * this.getBbWidth();
                this.level().addParticle(ParticleTypes.EXPLOSION_EMITTER, this.getX() + f3, this.getY() + this.getEyeHeight() + f4, this.getZ() + f5, 0.0D, 0.0D, 0.0D);
            }
            // Every death tick shows an explosion and a lava particle at one shared random offset
            // around eye height.
            float f = (this.getRandom().nextFloat() - 0.5F) * this.getBbWidth();
            float f1 = (this.getRandom().nextFloat() - 0.5F) * this.getBbHeight();
            float f2 = (this.getRandom().nextFloat() - 0.5F) * this.getBbWidth();
            this.level().addParticle(ParticleTypes.EXPLOSION, this.getX() + f, this.getY() + this.getEyeHeight() + f1, this.getZ() + f2, 0.0D, 0.0D, 0.0D);
            this.level().addParticle(ParticleTypes.LAVA, this.getX() + f, this.getY() + this.getEyeHeight() + f1, this.getZ() + f2, this.getRandom().nextGaussian(), this.getRandom().nextGaussian(), this.getRandom().nextGaussian());
            if (this.deathTicks == 200) {
                // At tick 200 a Lord has a 1% chance to leave a lunar spider titan in its place.
                if (this.getProfession() == MinionProfession.Lord && random.nextFloat() < .01f) {
                    EntityLunarSpiderTitan SpiderTitan = new EntityLunarSpiderTitan(ModEntity.LunarSpiderTitan.get(), this.level());
                    SpiderTitan.setPos(this.getX(), this.getY(), this.getZ());
                    SpiderTitan.setYRot(this.getYRot());
                    SpiderTitan.setBaby(this.isBaby());
                    this.level().addFreshEntity(SpiderTitan);
                }
                // Every lunar spider titan within 200 blocks that is below maximum gains a quarter
                // of this minion's maximum health. A Lord at power 1 gives 5250 / 4 = 1312.5, and
                // the amount doubles during a blood moon because getMaxHealth is doubled.
                List<EntityLunarSpiderTitan> allies = this.level().getEntitiesOfClass(EntityLunarSpiderTitan.class, this.getBoundingBox().inflate(200.0D));
                for(EntityLunarSpiderTitan ally : allies) {
                    if (ally.getHealth() < ally.getMaxHealth()) {
                        ally.heal(this.getMaxHealth() / 4F);
                    }
                }

                // The final loot roll and entity event 60 happen only when dombLoot allows, but
                // removal with KILLED happens on the server either way, which ends the sequence.
                if (!this.level().isClientSide() && !this.isRemoved()) {
                    if (this.level() instanceof ServerLevel dropLevel && net.minecraft.thetitans.util.WorldUtil.dombLoot(dropLevel)) {
                        this.dropAllDeathLoot(dropLevel, this.damageSources().generic());
                        this.level().broadcastEntityEvent(this, (byte)60);
                    }
                    this.remove(RemovalReason.KILLED);
                }
            }
        } else {
            super.tickDeath();
        }
    }

    public void performRangedAttack(LivingEntity target, float velocity) {
        // The minion always swings. Inside the reach check it strikes directly; otherwise it picks
        // one of five ranged actions with equal chance.
        this.swing(InteractionHand.MAIN_HAND);
        // The reach test is a squared distance under the target's width squared plus 36: a
        // 0.6-wide target gives 36.36, about 6.03 blocks.
        if (this.distanceToSqr(target) < ((double)target.getBbWidth() * (double)target.getBbWidth()) + 36.0D) {
            if (this.level() instanceof ServerLevel level) {
                this.doHurtTarget(level, target);
            }
        } else {
            int random = this.getRandom().nextInt(5);
            if (random == 0) {
                this.playSound(SoundEvents.SKELETON_SHOOT, 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
                // The arrow discards itself on any block hit, so it never stays stuck in terrain.
                Arrow entityarrow = new Arrow(this.level(), this, new ItemStack(Items.ARROW), null) {
                    @Override
                    protected void onHit(HitResult pResult) {
                        super.onHit(pResult);
                        if (pResult.getType() == HitResult.Type.BLOCK) {
                            this.discard();
                        }
                    }

                    @Override
                    protected void onHitBlock(BlockHitResult hitResult) {
                        super.onHitBlock(hitResult);
                        this.discard();
                    }
                };
                double d0 = target.getX() - this.getX();
                double d1 = target.getY(0.3333333333333333D) - this.getY() - this.getEyeHeight();
                double d2 = target.getZ() - this.getZ();
                double d3 = Math.sqrt(d0 * d0 + d2 * d2);
                entityarrow.setOwner(this);
                entityarrow.setPos(this.getX(), this.getY() + this.getEyeHeight(), this.getZ());
                // The vertical aim adds 0.2 of the horizontal distance to offset the arrow's drop:
                // a target 20 blocks away lifts the aim by 4.
                entityarrow.shoot(d0, d1 + d3 * (double)0.2F, d2, 1.6F, 1.0F);
                entityarrow.setCritArrow(true);
                // Damage is velocity * 2, plus small Gaussian noise, plus 0.11 per difficulty id,
                // all scaled by power; velocity 1 on Hard (id 3) at power 1 gives about 2.33.
                entityarrow.setBaseDamage((double)(velocity * 2.0F + this.getRandom().nextGaussian() * 0.25D + (double)((float)this.level().getDifficulty().getId() * 0.11F)) * ModConfigCurrent.valueAmountPower);
                if (!this.level().isClientSide()) {
                    this.level().addFreshEntity(entityarrow);
                }
            } else if (random == 1) {
                ItemStack potion = PotionContents.createItemStack(Items.SPLASH_POTION, Potions.HARMING);
                ThrownPotion entitypotion = new ThrownPotion(this.level(), this, potion);
                entitypotion.setItem(potion);
                // Undead targets get a healing potion instead, because healing hurts undead.
                if (target.getType().is(EntityTypeTags.UNDEAD)) {
                    potion = PotionContents.createItemStack(Items.SPLASH_POTION, Potions.HEALING);
                    entitypotion.setItem(potion);
                }
                entitypotion.setXRot(entitypotion.getXRot() + 20.0F);
                // The aim leads the target by one tick of its horizontal motion. The spread passed
                // to shoot is the distance / 20, so a target 20 blocks away gets 1.
                double d0 = target.getX() + target.getDeltaMovement().x - this.getX();
                double d1 = target.getY() + 0.5D - this.getY();
                double d2 = target.getZ() + target.getDeltaMovement().z - this.getZ();
                double d3 = Math.sqrt(d0 * d0 + d2 * d2);
                entitypotion.setPos(this.getX(), this.getY() + this.getEyeHeight(), this.getZ());
                entitypotion.shoot(d0, d1 + d3 * (double)0.2F, d2, 1.6F, (float)(d3 / 20));
                if (!this.level().isClientSide()) {
                    this.level().addFreshEntity(entitypotion);
                }
            } else if (random == 2) {
                double d0 = target.getX() - this.getX();
                // The two half-height terms make the aim height the target's top edge relative to
                // the minion's own feet.
                double d1 = target.getBoundingBox().minY + (double)(target.getBbHeight() / 2.0F) - this.getY() + (double)(target.getBbHeight() / 2.0F);
                double d2 = target.getZ() - this.getZ();
                // The spread is a tenth of the square root of the distance, so 16 blocks gives
                // 0.4; it is applied as Gaussian noise on x and z.
                double d3 = Math.sqrt(Math.sqrt(this.distanceToSqr(target))) * 0.1D;
                if (!this.isSilent()) {
                    this.level().levelEvent(null, 1018, this.blockPosition(), 0);
                }
                SmallFireball fireball = new SmallFireball(this.level(), this, new Vec3(d0 + this.getRandom().nextGaussian() * d3, d1, d2 + this.getRandom().nextGaussian() * d3));
                fireball.setPos(this.getX(), this.getY() + 1.6D, this.getZ());
                if (!this.level().isClientSide()) {
                    this.level().addFreshEntity(fireball);
                }
            } else if (random == 3) {
                this.playSound(SoundEvents.WITHER_SHOOT, 1.0F, 3f);
                // Each axis is offset by 0 to 2 blocks in the positive direction before flooring,
                // so the web lands at or just past the target.
                int x = Mth.floor(target.getX() + (this.getRandom().nextDouble() * 2.0D));
                int y = Mth.floor(target.getY() + (this.getRandom().nextDouble() * 2.0D));
                int z = Mth.floor(target.getZ() + (this.getRandom().nextDouble() * 2.0D));
                BlockPos pos = new BlockPos(x, y, z);
                BlockState block = this.level().getBlockState(pos);
                // The web is placed only into air and only when mob griefing is allowed; the
                // slowness (100 ticks, amplifier 2) applies regardless.
                if (block.isAir() && this.level() instanceof ServerLevel level && WorldUtil.mobGriefingAllowed(level)) {
                    this.level().setBlockAndUpdate(pos, Blocks.COBWEB.defaultBlockState());
                }
                if (!this.level().isClientSide()) {
                    target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 2));
                }
            } else if (random == 4) {
                // It makes itself and every lunar minion within 32 blocks on each axis invisible
                // for 200 ticks.
                this.playSound(SoundEvents.LIGHTNING_BOLT_THUNDER, 10000f, 0.8F + this.getRandom().nextFloat() * 0.2F);
                this.playSound(SoundEvents.GENERIC_EXPLODE.value(), 2.0F, 0.5F + this.getRandom().nextFloat() * 0.2F);
                if (!this.level().isClientSide()) {
                    this.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 200));
                }
                for (Entity entity : this.level().getEntities(this, this.getBoundingBox().inflate(32, 32, 32))) {
                    if (entity instanceof EntityLunarSpiderMinion minion) {
                        if (!this.level().isClientSide()) {
                            minion.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 200));
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts every lunar minion, this one included, inside a cube reaching r blocks each way from
     * its position. The sort does not change the count, which equals the list size; baseTick uses
     * r = 50 with a cap of 40.
     */
    public int getSpiderMinionQuantity(float r) {
        Vec3 center = new Vec3(this.getX(), this.getY(), this.getZ());
        List<EntityLunarSpiderMinion> entfound = level.getEntitiesOfClass(EntityLunarSpiderMinion.class,
                new AABB(center, center).inflate(r), e -> true).stream()
                .sorted(Comparator.comparingDouble(entcnd -> entcnd.distanceToSqr(center))).toList();

        int count = 0;
        for (EntityLunarSpiderMinion entity : entfound) {
            ++count;
        }

        return count;
    }
}
