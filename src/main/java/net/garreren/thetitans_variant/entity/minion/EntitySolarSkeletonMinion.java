/*
 * Defines a Wither-skeleton-based minion whose rank drives its stats, gear, immunities, drops and
 * behaviour. The rank is kept twice: as a synced integer in MINION_TYPE and as the plain
 * profession field. setProfession writes both and then rerolls attributes and equipment, and
 * baseTick rebuilds the field from the synced integer whenever the two disagree. Each tick,
 * priests heal nearby minions, while Templar and Lord ranks summon lower-ranked minions, heal
 * themselves and fly at their target using attackPattern, heightOffset and heightOffsetUpdateTime.
 * Ranks from Templar upward replace the normal death with a 200-tick sequence in tickDeath that
 * calls dropAllDeathLoot repeatedly before removing the entity.
 */
package net.garreren.thetitans_variant.entity.minion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.thetitans.api.IMinion;
import net.minecraft.thetitans.entity.ai.EntityAINearestTargetTitan;
import net.minecraft.thetitans.entity.ai.EntityAIRangedAttackGoal;
import net.minecraft.thetitans.entity.minion.MinionProfession;
import net.minecraft.thetitans.entity.titan.AbstractSkeletonTitan;
import net.minecraft.thetitans.entity.titan.BaseBossTitanEntity;
import net.minecraft.thetitans.init.ModConfigCurrent;
import net.minecraft.thetitans.init.ModItem;
import net.minecraft.thetitans.init.ModSound;
import net.minecraft.thetitans.util.WorldUtil;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.CommonHooks;
import net.garreren.thetitans_variant.entity.titan.EntitySolarSkeletonTitan;
import net.garreren.thetitans_variant.init.ModEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements IMinion so skeleton titans can act as master, and reads the profession at every
 * decision point instead of caching behaviour.
 */
public class EntitySolarSkeletonMinion
        extends WitherSkeleton
        implements IMinion {
    /**
     * Synced profession id and the authoritative rank value: save data stores it, and baseTick
     * rebuilds the profession field from it on both sides.
     */
    private static final EntityDataAccessor<Integer> MINION_TYPE = SynchedEntityData.defineId(EntitySolarSkeletonMinion.class, EntityDataSerializers.INT);
    /**
     * Synced flag written by setVillager and by loading; isVillager does not read it.
     */
    private static final EntityDataAccessor<Boolean> VILLAGER = SynchedEntityData.defineId(EntitySolarSkeletonMinion.class, EntityDataSerializers.BOOLEAN);
    /**
     * Goal instance kept in a field so baseTick can remove it and add the same object again when
     * Templar and Lord ranks switch attack pattern.
     */
    public final EntityAIRangedAttackGoal rangedAttackGoal = new EntityAIRangedAttackGoal(this, 1.0D, 5, 64.0F);
    public final RangedBowAttackGoal rangedBowAttackGoal = new RangedBowAttackGoal<>(this, 1.0D, 20, 15.0F);

    public final MeleeAttackGoal meleeAttackGoal = new MeleeAttackGoal(this, 1.2000000476837158, true);

    /**
     * Plain field, not synced, so a client learns the rank only through MINION_TYPE and the check
     * at the top of baseTick.
     */
    public MinionProfession profession = MinionProfession.Loyalist;

    /**
     * Skeleton titan leading this minion; while it has a target, getTarget returns that target,
     * and Templar or Lord ranks only summon helpers while it is null.
     */
    public AbstractSkeletonTitan master = null;

    /**
     * Counts ticks of the extended death sequence for Templar-and-above ranks; it stays at 0 until
     * tickDeath first runs, which is what lets dropAllDeathLoot skip the ordinary death-time drop.
     */
    private int deathTicks;
    /**
     * Ticks left until the next hop and heightOffset reroll; it starts at 0, so the first Templar
     * or Lord tick hops at once.
     */
    private int heightOffsetUpdateTime;
    /**
     * 0 means chase and fly toward the target, 1 means leave the ranged goal out; baseTick
     * switches between them.
     */
    private int attackPattern;
    /**
     * Extra height, in blocks, the target's eyes must be above this minion's eyes before baseTick
     * pushes it upward; rerolled to between 0.5 and 3.5.
     */
    private float heightOffset = 0.5F;

    /**
     * Lets path finding plan through doors and over fences so minions can follow targets into
     * buildings.
     */
    public EntitySolarSkeletonMinion(EntityType<? extends EntitySolarSkeletonMinion> entityType, Level level) {
        super(entityType, level);
        this.getNavigation().getNodeEvaluator().setCanOpenDoors(true);
        this.getNavigation().getNodeEvaluator().setCanPassDoors(true);
        this.getNavigation().getNodeEvaluator().setCanWalkOverFences(true);
        if (this.getProfession() == MinionProfession.Templar) {
            EntitySolarSkeletonMinion skeletonMinion = new EntitySolarSkeletonMinion(ModEntity.SolarSkeletonMinion.get(), level());
            skeletonMinion.setPos(this.getX(), this.getY(), this.getZ());
            skeletonMinion.setYRot(this.getYRot());
            skeletonMinion.setBaby(this.isBaby());
            skeletonMinion.setVillager(this.isVillager());
            skeletonMinion.setProfession(MinionProfession.Guardian);
            skeletonMinion.setHealth(this.getMaxHealth());
            level().addFreshEntity(skeletonMinion);
        }
        if (this.getProfession() == MinionProfession.Lord) {
            for (int k = 0; k < 3; k++) {
                EntitySolarSkeletonMinion skeletonMinion = new EntitySolarSkeletonMinion(ModEntity.SolarSkeletonMinion.get(), level());
                skeletonMinion.setPos(this.getX(), this.getY(), this.getZ());
                skeletonMinion.setYRot(this.getYRot());
                skeletonMinion.setBaby(this.isBaby());
                skeletonMinion.setVillager(this.isVillager());
                skeletonMinion.setProfession(MinionProfession.Guardian);
                skeletonMinion.setHealth(this.getMaxHealth());
                level().addFreshEntity(skeletonMinion);
            }
        }
    }

    /**
     * Rolls a random rank below Templar on natural spawn, refills health to the new maximum and
     * may add same-rank helpers before the inherited spawn setup runs.
     */
    @Nullable
    public SpawnGroupData finalizeSpawn(@NotNull ServerLevelAccessor serverLevelAccessor, @NotNull DifficultyInstance difficultyInstance, @NotNull EntitySpawnReason entitySpawnReason, @Nullable SpawnGroupData spawnGroupData) {
        // nextInt with the Templar id as bound yields an index from 0 up to one less than that id,
        // so this path never picks Templar or anything above it.
        int random = new Random().nextInt(MinionProfession.Templar.getId());
        this.setProfession(MinionProfession.byId(random));
        this.setHealth(this.getMaxHealth());

        // Помощники появляются только у профессий выше Loyalist и не выше Templar
        if (this.getProfession().getId() <= MinionProfession.Templar.getId() && this.getProfession().getId() > MinionProfession.Loyalist.getId()) {
            int random2 = new Random().nextInt(3); // 0-2 помощника
            for (int k = 0; k < random2; k++) {
                EntitySolarSkeletonMinion skeletonMinion = new EntitySolarSkeletonMinion(ModEntity.SolarSkeletonMinion.get(), this.level());
                skeletonMinion.setPos(this.getX(), this.getY(), this.getZ());
                skeletonMinion.setYRot(this.getYRot());
                skeletonMinion.setBaby(this.isBaby());
                skeletonMinion.setVillager(this.isVillager());

                // Помощник получает тот же тип, что и этот миньон
                skeletonMinion.setProfession(this.getProfession());
                // Helpers take this minion's maximum health, which matches their own because they
                // share its profession.
                skeletonMinion.setHealth(this.getMaxHealth());
                this.level().addFreshEntity(skeletonMinion);
            }
        }
        // Returns whatever group data the inherited spawn setup produces.
        return super.finalizeSpawn(serverLevelAccessor, difficultyInstance, entitySpawnReason, spawnGroupData);
    }

    public AbstractSkeletonTitan getMaster() {
        return this.master;
    }

    /**
     * Nothing here links back to the titan; the caller sets the master for each minion.
     */
    public void setMaster(AbstractSkeletonTitan abstractSkeletonTitan) {
        this.master = abstractSkeletonTitan;
    }

    /**
     * Returns true without reading VILLAGER, so saving, the name and the helpers spawned in this
     * file all see true.
     */
    public boolean isVillager() {
        return true;
    }


    public void setBaby(boolean baby) {
        super.setBaby(baby);
    }

    /**
     * Stored in synced data and written to save data as IsVillager.
     */
    public void setVillager(boolean villager) {
        this.entityData.set(VILLAGER, villager);
    }


    /**
     * Templar and higher ranks report that they are not burning, whatever the inherited fire state
     * says.
     */
    @Override
    public boolean isOnFire() {

        if (this.getProfession().getId() >= MinionProfession.Templar.getId()) {
            return false;
        }

        return super.isOnFire();
    }

    /**
     * Sets the target alight for 10 ticks before the normal melee hit, so the fire is applied even
     * when the hit itself does no damage.
     */
    @Override
    public boolean doHurtTarget(ServerLevel serverLevel, Entity target) {
        target.igniteForTicks(10);
        return super.doHurtTarget(serverLevel, target);
    }


    /**
     * Adds floating, door breaking and retaliation on top of the inherited goals; HurtByTargetGoal
     * alerts both other minions of this class and nearby skeletons when something hits this one.
     */
    @Override
    protected void registerGoals() {
        super.registerGoals();
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // The difficulty predicate always returns true, so doors can be broken on every
        // difficulty.
        this.goalSelector.addGoal(0, new BreakDoorGoal(this, difficulty -> true));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers(EntitySolarSkeletonMinion.class));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers(AbstractSkeleton.class));
        // Highest target priority: any living entity that is not this class, not a skeleton titan
        // and not a skeleton, is alive, and is not a creative or spectator player.
        this.targetSelector.addGoal(0, new EntityAINearestTargetTitan(this, LivingEntity.class, 20, false, false, ((entity, level) ->
                !entity.getClass().equals(this.getClass()) && !(entity instanceof AbstractSkeletonTitan) && !(entity instanceof AbstractSkeleton) && entity.getHealth() > 0.0F && player(entity))));
    }


    /**
     * Returns false only for players in creative or spectator mode; every other entity, players
     * included, passes.
     */
    public boolean player(Entity entity) {
        if (entity instanceof Player player) {
            if (player.isCreative() || player.isSpectator()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Requests to target a skeleton titan or skeleton are ignored and the current target is kept,
     * so allies cannot be set as targets from any caller.
     */
    public void setTarget(@Nullable LivingEntity target) {
        if (!(target instanceof AbstractSkeletonTitan) && !(target instanceof AbstractSkeleton)) {
            super.setTarget(target);
        }
    }


    /**
     * A master with a target overrides this minion's own target, so every method here that calls
     * getTarget chases the titan's choice first.
     */
    @Nullable
    public LivingEntity getTarget() {
        return (getMaster() != null && getMaster().getTarget() != null) ? getMaster().getTarget() : super.getTarget();
    }


    /**
     * Filters damage before the inherited handling: fire for high ranks, all damage from skeleton
     * allies, and a dodge for one rank; returning false means no damage was taken.
     */
    @Override
    public boolean hurtServer(ServerLevel serverLevel, DamageSource damageSource, float amount) {
        // Templar and higher ranks ignore standing in fire, burning and lava.
        if (this.getProfession().getId() >= MinionProfession.Templar.getId() && (damageSource.is(DamageTypes.IN_FIRE) || damageSource.is(DamageTypes.ON_FIRE) || damageSource.is(DamageTypes.LAVA))) {
            return false;
        }

        // Damage caused by a skeleton titan or a skeleton, either as the projectile or as its
        // owner, is dropped, so allies cannot hurt minions.
        if (damageSource.getDirectEntity() != null && damageSource.getDirectEntity() instanceof AbstractSkeletonTitan) {
            return false;
        }
        if (damageSource.getEntity() != null && damageSource.getEntity() instanceof AbstractSkeletonTitan) {
            return false;
        }

        if (damageSource.getDirectEntity() != null && damageSource.getDirectEntity() instanceof AbstractSkeleton) {
            return false;
        }
        if (damageSource.getEntity() != null && damageSource.getEntity() instanceof AbstractSkeleton) {
            return false;
        }

        // The profession with id 3 dodges any hit that has a direct entity while its strafe input
        // is zero; each dodge leaves strafe nonzero, so a second hit before strafe returns to zero
        // lands.
        if (damageSource.getDirectEntity() != null && this.xxa == 0.0F && this.getProfession().getId() == 3) {
            this.playSound(ModSound.get("titan.swing"), 1.0F, 2.0F);
            // Picks one of three moves with equal chance: back off with a slight strafe, sidestep
            // right or sidestep left, then jump.
            switch (this.getRandom().nextInt(3)) {
                case 0:
                    this.zza = -2.0F;
                    this.moveRelative(0.99F, new Vec3(0.0D, 0.0D, -2.0D));
                    this.xxa = 0.01F;
                    break;
                case 1:
                    this.xxa = 1.0F;
                    this.moveRelative(0.25F, new Vec3(1.0D, 0.0D, 0.0D));
                    break;
                case 2:
                    this.xxa = -1.0F;
                    this.moveRelative(0.25F, new Vec3(-1.0D, 0.0D, 0.0D));
                    break;
            }
            jumpFromGround();
            return false;
        }
        return super.hurtServer(serverLevel, damageSource, amount);
    }

    public void setMinionType(int minionType) {
        this.entityData.set(MINION_TYPE, minionType);
    }

    public int getMinionType() {
        return this.entityData.get(MINION_TYPE);
    }

    /**
     * Unlike finalizeSpawn, this draws from every profession value, including Templar and above,
     * then refills health to the new maximum.
     */
    public void setRandomMinionProfession() {
        MinionProfession[] professions = MinionProfession.values();
        MinionProfession randomProfession = professions[this.random.nextInt(professions.length)];
        setProfession(randomProfession);
        setHealth(getMaxHealth());
    }

    /**
     * Writes the synced id first, then the field, then rerolls stats and gear; health is not
     * refilled here, so callers set it when they want a full bar.
     */
    public void setProfession(MinionProfession profession) {
        setMinionType(profession.getId());
        this.profession = profession;
        updateProfessionEquipment();
    }

    public MinionProfession getProfession() {
        return this.profession;
    }


    /**
     * Both defaults are read before any profession is set; an id of 0 is what baseTick maps back
     * when nothing else was stored.
     */
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(MINION_TYPE, 0);
        builder.define(VILLAGER, false);

    }


    /**
     * Saves the synced profession id rather than the field, plus the result of isVillager.
     */
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("profession", this.entityData.get(MINION_TYPE));
        tag.putBoolean("IsVillager", this.isVillager());
    }

    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Without a saved profession the defaults stay, and baseTick reconciles the field with the
        // synced id later.
        if (tag.contains("profession")) {
            this.entityData.set(MINION_TYPE, tag.getInt("profession"));
            this.profession = MinionProfession.byId(tag.getInt("profession"));
            setProfession(MinionProfession.byId(tag.getInt("profession")));
        }
        // A missing IsVillager key reads as false.
        setVillager(tag.getBoolean("IsVillager"));
        // Runs the stat and gear roll again after setProfession has already done so, so gear
        // loaded by the inherited read is replaced wherever a roll yields an item.
        updateProfessionEquipment();

    }

    /**
     * Builds a name on each call from translation keys: optional baby prefix, then the profession
     * text, then the minion name, coloured by profession.
     */
    @Nullable
    public Component getCustomName() {
        String name = Component.translatable("entity.thetitans_variant.wither_skeleton_minion").getString();
        String nameb = Component.translatable("thetitans.name_b.baby").getString();

        if (this.isVillager()) {
            name = Component.translatable("entity.thetitans_variant.wither_skeleton_minion").getString();
        }

        // The profession key is formed from its name, for example thetitans.minion_profession.
        // followed by that name.
        String professionKey = Component.translatable("thetitans.minion_profession." + this.profession.getName()).getString();

        // Baby minions get the baby translation placed before the profession text.
        if (this.isBaby()) {
            return Component.literal(nameb + professionKey + name)
                    .withStyle(Style.EMPTY.withColor(getProfessionColor(this.profession)));
        }

        return Component.literal(professionKey + name)
                .withStyle(Style.EMPTY.withColor(getProfessionColor(this.profession)));
    }

    // Вспомогательный метод для цвета профессии
    private int getProfessionColor(MinionProfession profession) {
        // Guardian and Templar share red; Loyalist and any profession without a case fall back to
        // gray.
        switch (profession) {
            case Zealot:
                return ChatFormatting.AQUA.getColor();
            case Bishop:
                return ChatFormatting.GREEN.getColor();
            case Guardian:
                return ChatFormatting.RED.getColor();
            case Templar:
                return ChatFormatting.RED.getColor();
            case Arbitrator:
                return ChatFormatting.YELLOW.getColor();
            case Grandmaster:
                return ChatFormatting.BLUE.getColor();
            case Lord:
                return ChatFormatting.BLACK.getColor();
            case Priest:
                return ChatFormatting.DARK_PURPLE.getColor();
            default:
                return ChatFormatting.GRAY.getColor();
        }
    }

    /**
     * Sets base speed, maximum health, armour, attack damage and experience reward per profession,
     * then rolls a weapon and, on Hard only, four armour pieces; health and attack scale with
     * ModConfigCurrent.valueAmountPower.
     */
    public void updateProfessionEquipment() {

        // Example: a Zealot with a power of 2.0 gets 540 maximum health and 30 attack damage,
        // while armour stays at 21 because it is not scaled.
        switch (this.profession) {
            case Priest:
                // Базовые статы слабого жреца
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.23000000417232513);
                // Only base values change; current health is not raised to the new maximum here.
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue((60.0F * ModConfigCurrent.valueAmountPower));
                this.getAttribute(Attributes.ARMOR).setBaseValue(6.0D);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((6.0F * ModConfigCurrent.valueAmountPower));
                xpReward = 15;
                break;

            case Zealot:
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.23000000417232513);
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue((270.0F * ModConfigCurrent.valueAmountPower));
                this.getAttribute(Attributes.ARMOR).setBaseValue(21.0D);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((15.0F * ModConfigCurrent.valueAmountPower));
                xpReward = 100;
                break;

            case Bishop:
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.23000000417232513);
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue((600.0F * ModConfigCurrent.valueAmountPower));
                this.getAttribute(Attributes.ARMOR).setBaseValue(30.0D);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((22.5F * ModConfigCurrent.valueAmountPower));
                xpReward = 200;
                break;

            case Guardian:
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.35D);
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue((1200.0F * ModConfigCurrent.valueAmountPower));
                this.getAttribute(Attributes.ARMOR).setBaseValue(45.0D);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((22.5F * ModConfigCurrent.valueAmountPower));
                xpReward = 2000;
                break;

            case Templar:
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.35D);
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue((2700.0F * ModConfigCurrent.valueAmountPower));
                this.getAttribute(Attributes.ARMOR).setBaseValue(37.5D);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((45.0F * ModConfigCurrent.valueAmountPower));
                xpReward = 1000;
                break;

            case Arbitrator:
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.35D);
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue((3750.0F * ModConfigCurrent.valueAmountPower));
                this.getAttribute(Attributes.ARMOR).setBaseValue(45.0D);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((60.0F * ModConfigCurrent.valueAmountPower));
                xpReward = 2000;
                break;

            case Grandmaster:
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.35D);
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue((5550.0F * ModConfigCurrent.valueAmountPower));
                this.getAttribute(Attributes.ARMOR).setBaseValue(60.0D);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((90.0F * ModConfigCurrent.valueAmountPower));
                xpReward = 10000;
                break;
            case Lord:
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.35D);
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue((11250.0F * ModConfigCurrent.valueAmountPower));
                this.getAttribute(Attributes.ARMOR).setBaseValue(75.0D);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((150.0F * ModConfigCurrent.valueAmountPower));
                xpReward = 100000;
                break;

            case Loyalist:
            // Loyalist and any profession without its own case share these weakest stats.
            default:
                // Базовые статы бывшего жителя
                this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.23000000417232513);
                this.getAttribute(Attributes.MAX_HEALTH).setBaseValue((39.0F * ModConfigCurrent.valueAmountPower));
                this.getAttribute(Attributes.ARMOR).setBaseValue(3.0D);
                this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((4.5F * ModConfigCurrent.valueAmountPower));
                xpReward = 7;
                break;
        }

        // Экипировка
        RandomSource random = this.random;

        // Шанс получить оружие зависит от профессии
        ItemStack weapon = getRandomWeaponForProfession(this.profession, random);
        // A null roll leaves the main hand as it was; Guardian and Loyalist have no weapon case,
        // so they always keep the current item.
        if (weapon != null) {
            this.setItemInHand(InteractionHand.MAIN_HAND, weapon);
        }

        // Armour is rolled only on Hard difficulty; on other difficulties the armour slots keep
        // whatever they hold.
        if (level.getDifficulty() == Difficulty.HARD) {

            // Каждая часть брони выбирается отдельно по шансам профессии
            ItemStack helmet = getRandomArmorForProfession(ArmorType.HELMET, this.profession, random);
            // Each slot makes its own roll, so one minion can mix materials or leave some slots
            // empty.
            ItemStack chestplate = getRandomArmorForProfession(ArmorType.CHESTPLATE, this.profession, random);
            ItemStack leggings = getRandomArmorForProfession(ArmorType.LEGGINGS, this.profession, random);
            ItemStack boots = getRandomArmorForProfession(ArmorType.BOOTS, this.profession, random);

            // A null piece keeps the existing item in that slot.
            if (helmet != null) {
                this.setItemSlot(EquipmentSlot.HEAD, helmet);
            }
            if (chestplate != null) {
                this.setItemSlot(EquipmentSlot.CHEST, chestplate);
            }
            if (leggings != null) {
                this.setItemSlot(EquipmentSlot.LEGS, leggings);
            }
            if (boots != null) {
                this.setItemSlot(EquipmentSlot.FEET, boots);
            }
        }
    }

    /**
     * Makes one float roll in [0, 1) and maps it by cumulative thresholds to a material; armour
     * from this path is never enchanted.
     */
    private ItemStack getRandomArmorForProfession(ArmorType slot, MinionProfession profession, RandomSource random) {
        float roll = random.nextFloat();

        switch (profession) {
            case Priest:
                // Priests: 20% leather, otherwise nothing.
                if (roll < 0.2)
                    return getLeatherArmor(slot);
                return null;

            // Zealot and Bishop: roll below 0.3 gives iron (30%), 0.3 to 0.7 gives chainmail
            // (40%), the remaining 30% gives nothing.
            case Zealot:
            case Bishop:
                if (roll < 0.3)
                    return getIronArmor(slot);
                if (roll < 0.7)
                    return getChainmailArmor(slot);
                return null;

            // Guardian, Templar and Arbitrator: 40% diamond, 40% iron, 20% nothing.
            case Guardian:
            case Templar:
            case Arbitrator:
                if (roll < 0.4)
                    return getDiamondArmor(slot);
                if (roll < 0.8)
                    return getIronArmor(slot);
                return null;

            // Grandmaster and Lord always get a piece: 60% netherite, otherwise diamond.
            case Grandmaster:
            case Lord:
                if (roll < 0.6)
                    return getNetheriteArmor(slot);
                return getDiamondArmor(slot);

            // Loyalist and any profession without a case get no armour.
            default:
                return null;
        }
    }

    // Вспомогательные методы для получения конкретных предметов брони
    private ItemStack getNetheriteArmor(ArmorType slot) {
        // Any ArmorType without a case yields null, which the caller treats as no item; the other
        // material helpers below follow the same rule.
        switch (slot) {
            case HELMET:
                return new ItemStack(Items.NETHERITE_HELMET);
            case CHESTPLATE:
                return new ItemStack(Items.NETHERITE_CHESTPLATE);
            case LEGGINGS:
                return new ItemStack(Items.NETHERITE_LEGGINGS);
            case BOOTS:
                return new ItemStack(Items.NETHERITE_BOOTS);
            default:
                return null;
        }
    }

    private ItemStack getDiamondArmor(ArmorType slot) {
        switch (slot) {
            case HELMET:
                return new ItemStack(Items.DIAMOND_HELMET);
            case CHESTPLATE:
                return new ItemStack(Items.DIAMOND_CHESTPLATE);
            case LEGGINGS:
                return new ItemStack(Items.DIAMOND_LEGGINGS);
            case BOOTS:
                return new ItemStack(Items.DIAMOND_BOOTS);
            default:
                return null;
        }
    }

    private ItemStack getIronArmor(ArmorType slot) {
        switch (slot) {
            case HELMET:
                return new ItemStack(Items.IRON_HELMET);
            case CHESTPLATE:
                return new ItemStack(Items.IRON_CHESTPLATE);
            case LEGGINGS:
                return new ItemStack(Items.IRON_LEGGINGS);
            case BOOTS:
                return new ItemStack(Items.IRON_BOOTS);
            default:
                return null;
        }
    }

    private ItemStack getChainmailArmor(ArmorType slot) {
        switch (slot) {
            case HELMET:
                return new ItemStack(Items.CHAINMAIL_HELMET);
            case CHESTPLATE:
                return new ItemStack(Items.CHAINMAIL_CHESTPLATE);
            case LEGGINGS:
                return new ItemStack(Items.CHAINMAIL_LEGGINGS);
            case BOOTS:
                return new ItemStack(Items.CHAINMAIL_BOOTS);
            default:
                return null;
        }
    }

    private ItemStack getLeatherArmor(ArmorType slot) {
        switch (slot) {
            case HELMET:
                return new ItemStack(Items.LEATHER_HELMET);
            case CHESTPLATE:
                return new ItemStack(Items.LEATHER_CHESTPLATE);
            case LEGGINGS:
                return new ItemStack(Items.LEATHER_LEGGINGS);
            case BOOTS:
                return new ItemStack(Items.LEATHER_BOOTS);
            default:
                return null;
        }
    }

    /**
     * Uses one float roll against cumulative thresholds and enchants the chosen sword within a
     * profession-specific level range; returns null when no weapon is rolled.
     */
    private ItemStack getRandomWeaponForProfession(MinionProfession profession, RandomSource random) {
        ItemStack weapon = null;

        float roll = random.nextFloat(); // 0.0 - 1.0

        // Example for Zealot or Bishop: a roll of 0.5 misses the 0.3 iron threshold and hits the
        // stone sword below 0.8, enchanted at levels 1 to 5.
        switch (profession) {
            case Priest:
                if (roll < 0.2) {  // 20% шанс
                    weapon = new ItemStack(Items.STONE_SWORD);
                    addHighLevelEnchantments(weapon, random, 1, 3);
                }
                break;

            case Zealot:
            case Bishop:
                if (roll < 0.3) {  // 30% на железный меч
                    weapon = new ItemStack(Items.IRON_SWORD);
                    addHighLevelEnchantments(weapon, random, 3, 10);
                } else if (roll < 0.8) {  // 50% на каменный меч
                    weapon = new ItemStack(Items.STONE_SWORD);
                    addHighLevelEnchantments(weapon, random, 1, 5);
                }
                break;

            // Templar and Arbitrator: 50% harcadium, 40% obsidian, 10% nothing.
            case Templar:
            case Arbitrator:
                if (roll < 0.5) {  // 50% на харкадиевый меч
                    weapon = new ItemStack(ModItem.HarcadiumSword.get());
                    addHighLevelEnchantments(weapon, random, 10, 20);
                } else if (roll < 0.9) {  // 40% на обсидиановый меч
                    weapon = new ItemStack(ModItem.Obsidian_Sword.get());
                    addHighLevelEnchantments(weapon, random, 5, 15);
                }
                break;

            // Grandmaster and Lord always receive a sword.
            case Grandmaster:
            case Lord:
                if (roll < 0.7) {  // 70% на меч пустоты
                    weapon = new ItemStack(ModItem.VoidSword.get());
                    addHighLevelEnchantments(weapon, random, 20, 30);
                } else {  // 30% на вайтерниевый меч
                    weapon = new ItemStack(ModItem.WithireniumSword.get());
                    addHighLevelEnchantments(weapon, random, 15, 25);
                }
                break;
        }

        return weapon;
    }

    // Упрощенный метод добавления чар
    private void addHighLevelEnchantments(ItemStack item, RandomSource random,
                                          int minLevel, int maxLevel) {
        // Guards against a null item so callers can pass a missing weapon.
        if (item == null) return;

        // Добавляем 1-3 случайных чара
        int enchantCount = random.nextInt(3) + 1;

        // The one to three picks are independent, so the same enchantment can be picked more than
        // once.
        for (int i = 0; i < enchantCount; i++) {
            // Выбираем случайное зачарование для предмета
            ResourceKey<Enchantment> enchantment = getRandomEnchantmentForItem(item, random);
            // Enchantment holders come from the server registry, so on a client level the item
            // stays unenchanted.
            if (enchantment != null && this.level instanceof ServerLevel serverLevel) {
                // Uniform level in the inclusive range; for example 10 to 20 gives nextInt(11) +
                // 10, so any level from 10 to 20.
                int level = random.nextInt(maxLevel - minLevel + 1) + minLevel;
                item.enchant(serverLevel.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT)
                        .getOrThrow(enchantment), level);
            }
        }
    }

    // Метод выбора случайного зачарования
    private ResourceKey<Enchantment> getRandomEnchantmentForItem(ItemStack item, RandomSource random) {
        // Only SwordItem instances get sword enchantments; an item that is neither a sword nor
        // armour gets null and stays unenchanted.
        if (item.getItem() instanceof SwordItem) {
            ResourceKey<Enchantment>[] swordEnchants = new ResourceKey[]{
                    Enchantments.SHARPNESS,
                    Enchantments.KNOCKBACK,
                    Enchantments.FIRE_ASPECT,
                    Enchantments.LOOTING,
                    Enchantments.SWEEPING_EDGE
            };
            // Each of the five sword enchantments is equally likely.
            return swordEnchants[random.nextInt(swordEnchants.length)];
        }

        // Armour pieces are not passed here by the code in this class, but armour would draw from
        // these seven options.
        if (item.getItem() instanceof ArmorItem) {
            ResourceKey<Enchantment>[] armorEnchants = new ResourceKey[]{
                    Enchantments.PROTECTION,
                    Enchantments.FIRE_PROTECTION,
                    Enchantments.BLAST_PROTECTION,
                    Enchantments.PROJECTILE_PROTECTION,
                    Enchantments.THORNS,
                    Enchantments.UNBREAKING,
                    Enchantments.MENDING
            };
            return armorEnchants[random.nextInt(armorEnchants.length)];
        }

        return null;
    }


    /**
     * Speed factor used by walk: 0.7 for babies and 0.5 for adults.
     */
    public float getSpeedD() {
        if (this.isBaby())
            return 0.7F;
        return 0.5F;
    }

    /**
     * Direct chase step: when the squared distance to the target exceeds this minion's height, it
     * spawns an explosion-emitter particle, may launch upward, turns to its head yaw and adds a
     * horizontal push toward the target.
     */
    public void walk() {
        // Compares a squared distance with a plain height, so with a height of 2 the chase starts
        // beyond about 1.41 blocks.
        if (getTarget() != null && distanceToSqr(getTarget()) > getBbHeight()) {
            float f3 = (getRandom().nextFloat() - 0.5F) * getBbWidth();
            float f4 = (getRandom().nextFloat() - 0.5F) * getBbHeight();
            float f5 = (getRandom().nextFloat() - 0.5F) * getBbWidth();
            level().addParticle(ParticleTypes.EXPLOSION_EMITTER, getX() + f3, getY() + getEyeHeight() + f4, getZ() + f5, 0.0D, 0.0D, 0.0D);
            // When the target is at least a full body height above, vertical speed is set to
            // exactly 0.9, unless the target is a boss titan.
            if (getY() + getBbHeight() <= getTarget().getY() && !(getTarget() instanceof BaseBossTitanEntity))
                setDeltaMovement(getDeltaMovement().x, getDeltaMovement().y + 0.9D - getDeltaMovement().y, getDeltaMovement().z);
            // d0 and d1 with f2 form the horizontal unit vector toward the target; the added
            // velocity is that unit vector times getSpeedD times the movement speed attribute.
            double d0 = getTarget().getX() - getX();
            double d1 = getTarget().getZ() - getZ();
            float f2 = (float) Math.sqrt(d0 * d0 + d1 * d1);
            // Body yaw and its previous value are set to the head yaw so the body does not lag
            // behind where the head faces.
            setYRot(this.yHeadRot);
            this.yRotO = this.yHeadRot;
            setDeltaMovement(d0 / f2 * getSpeedD() * getSpeed() + getDeltaMovement().x, getDeltaMovement().y, d1 / f2 * getSpeedD() * getSpeed() + getDeltaMovement().z);
        }
    }

    /**
     * Turns both the look control and the entity's facing toward the target's eyes, so the ranged
     * view vector in performRangedAttack points at the target.
     */
    public void look() {
        if (getTarget() != null) {
            getLookControl().setLookAt(getTarget(), 30.0F, 30.0F);
            lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(getTarget().getX(), getTarget().getEyeY(), getTarget().getZ()));
        }
    }


    /**
     * Runs rank behaviour before the inherited base tick; the profession field is reconciled with
     * the synced id first so every later check uses the current rank on both sides.
     */
    public void baseTick() {
        // The field is not synced, so on a client this check is how a rank change from the server
        // arrives; setProfession then reapplies stats and gear.
        if (this.getProfession().getId() != this.getMinionType()) {
            this.profession = MinionProfession.byId(this.getMinionType());
            setProfession(MinionProfession.byId(this.getMinionType()));
        }

        // Dead minions skip all rank behaviour.
        if (this.getHealth() > 0.0F) {
            // Жрецы лечат других миньонов
            if (this.getProfession() == MinionProfession.Priest && this.tickCount % 30 == 0) {
                // Самолечение жреца
                this.heal(ModConfigCurrent.valueAmountPower);

                // Searches a box reaching 50 blocks in every direction for other minions of this
                // class; the priest is excluded because it healed itself just before.
                List<EntitySolarSkeletonMinion> allies = this.level().getEntitiesOfClass(EntitySolarSkeletonMinion.class, this.getBoundingBox().inflate(50.0D),
                        entity -> entity != this);

                for (EntitySolarSkeletonMinion ally : allies) {
                    // Only hurt allies get hearts and healing, so a full-health group costs just
                    // the search.
                    if (ally.getHealth() < ally.getMaxHealth()) {
                        // Эффект лечения
                        for (int i = 0; i < 10; i++) {
                            double d0 = this.getRandom().nextGaussian() * 0.02D;
                            double d1 = this.getRandom().nextGaussian() * 0.02D;
                            double d2 = this.getRandom().nextGaussian() * 0.02D;
                            this.level().addParticle(ParticleTypes.HEART,
                                    ally.getX() + this.getRandom().nextFloat() * ally.getBbWidth() * 2.0F - ally.getBbWidth(),
                                    ally.getY() + 0.5D + this.getRandom().nextFloat() * ally.getBbHeight(),
                                    ally.getZ() + this.getRandom().nextFloat() * ally.getBbWidth() * 2.0F - ally.getBbWidth(),
                                    d0, d1, d2);
                        }
                        // Each hurt ally gains four times the power value; with power 1.0 that is
                        // 4 health every 30 ticks, against 1 for the priest itself.
                        ally.heal(4.0F * ModConfigCurrent.valueAmountPower);
                    }
                }
            }

            // Templar and Lord ranks run summoning, self-healing, hovering and the two-pattern air
            // chase below.
            if (this.getProfession() == MinionProfession.Templar || this.getProfession() == MinionProfession.Lord) {
                // randomRate is in [0, 100), so the below-0.2 test succeeds on about 0.2% of
                // ticks, roughly once every 500 ticks.
                float randomRate = this.getRandom().nextFloat() * 100.0F;
                if (randomRate < 0.2D) { // Храмовник и лорд могут призывать помощников
                    // The count includes this minion, and summoning stops above 40 minions within
                    // 50 blocks or while a master leads this one.
                    if (getskeletonMinionQuantity(50.0F) <= 40 && this.getMaster() == null) {
                        EntitySolarSkeletonMinion skeletonMinion = new EntitySolarSkeletonMinion(ModEntity.SolarSkeletonMinion.get(), level());
                        skeletonMinion.setPos(this.getX(), this.getY(), this.getZ());
                        skeletonMinion.setYRot(this.getYRot());
                        skeletonMinion.setBaby(this.isBaby());
                        skeletonMinion.setVillager(this.isVillager());

                        // Назначаем случайную профессию ниже собственной
                        int randomType = new Random().nextInt(this.getProfession().getId());
                        // nextInt with this rank's id as bound picks an id from 0 to one less, so
                        // helpers always rank below their summoner.
                        skeletonMinion.setProfession(MinionProfession.byId(randomType));
                        // The helper starts at the summoner's maximum health, which can exceed its
                        // own lower-rank maximum.
                        skeletonMinion.setHealth(this.getMaxHealth());
                        level().addFreshEntity(skeletonMinion);
                    }
                }

                // Самолечение
                if (this.tickCount % 40 == 0) { // каждые 2 секунды
                    // Heals power times id divided by four every 40 ticks; for example an id of 6
                    // with power 1.0 restores 1.5 health.
                    this.heal((ModConfigCurrent.valueAmountPower * ((float) this.getProfession().getId() / 4)));
                }

                // In the air, three poof particles are spawned at foot level each tick; on the
                // ground the impulse flag set by the upward push is cleared.
                if (!this.onGround()) {
                    for (int i = 0; i < 3; i++) {
                        this.level().addParticle(ParticleTypes.POOF,
                                this.getX() + (this.getRandom().nextDouble() - 0.5D) * this.getBbWidth(),
                                this.getY(),
                                this.getZ() + (this.getRandom().nextDouble() - 0.5D) * this.getBbWidth(),
                                0.0, 0.0, 0.0);
                    }
                } else {
                    this.hasImpulse = false;
                }

                // With a target, about one tick in 60 re-evaluates the pattern: the ranged goal is
                // removed and added back only when the previous pattern was 0.
                if (this.getTarget() != null && this.getRandom().nextInt(60) == 0) {
                    this.goalSelector.removeGoal(this.rangedAttackGoal);
                    // attackPattern still holds the old value here, so the goal list reflects the
                    // pattern before this tick's update.
                    if (this.attackPattern == 0) {
                        this.goalSelector.addGoal(0, this.rangedAttackGoal);
                    }
                    // Airborne minions choose pattern 0 (fly and chase), grounded ones pattern 1.
                    if (!onGround()) {
                        this.attackPattern = 0;
                    } else this.attackPattern = 1;
                }

                // Every 100 ticks the minion hops, draws a new heightOffset and returns to pattern
                // 0.
                this.heightOffsetUpdateTime--;
                if (this.heightOffsetUpdateTime <= 0) {
                    this.jumpFromGround();
                    this.heightOffsetUpdateTime = 100;
                    // Example: a float of 0.5 gives a heightOffset of 2.0, so the minion climbs
                    // until its eyes are within 2 blocks below the target's eyes.
                    this.heightOffset = 0.5F + this.getRandom().nextFloat() * 3.0F;
                    this.attackPattern = 0;
                }

                // Pattern 0 flies toward the target whatever the ground path looks like.
                if (this.attackPattern == 0 && this.getTarget() != null) {

                    // Compares eye heights plus heightOffset; only when the target is higher does
                    // the minion get lifted.
                    if (this.getTarget().getY() + this.getTarget().getEyeHeight() > this.getY() + this.getEyeHeight() + heightOffset) {
                        // push adds to the current velocity, so subtracting the current vertical
                        // speed leaves it at exactly 0.4 upward.
                        this.push(0.0D, 0.4D - this.getDeltaMovement().y, 0.0D);
                        this.hasImpulse = true;
                    }

                    this.getLookControl().setLookAt(this.getTarget(), 180.0F, 40.0F);

                    // d3 is the squared horizontal distance to the target; height is ignored for
                    // the chase.
                    double d0 = this.getTarget().getX() - this.getX();
                    double d1 = this.getTarget().getZ() - this.getZ();
                    double d3 = d0 * d0 + d1 * d1;

                    // Example: with both widths 1.0 the threshold is 1 + 1 + 16 = 18, so the push
                    // starts beyond about 4.24 blocks.
                    if (d3 > (this.getTarget().getBbWidth() * this.getTarget().getBbWidth()) + (this
                            .getBbWidth() * this.getBbWidth()) + 16.0D) {
                        double d5 = Math.sqrt(d3);
                        // Sets horizontal velocity to 0.6 toward the target; for d0 = 3 and d1 =
                        // 4, d5 is 5 and the new velocity is 0.36 on x and 0.48 on z.
                        this.push(d0 / d5 * 0.6D - this.getDeltaMovement().x, 0.0D, d1 / d5 * 0.6D - this.getDeltaMovement().z);
                    }
                }
                // Looks at the target every tick for these ranks, keeping the ranged view vector
                // aimed.
                if (this.getTarget() != null) look();
            }
        }
        // The inherited base tick runs after the rank logic.
        super.baseTick();
    }


    /**
     * Templar and higher ranks take no fall damage and lose forward and strafe input on landing.
     */
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource damageSource) {
        if (this.getProfession().getId() >= MinionProfession.Templar.getId()) {
            this.xxa = 0.0f;
            this.zza = 0.0f;
            return false;
        }
        return super.causeFallDamage(fallDistance, multiplier, damageSource);
    }

    /**
     * Extra loot rolled on top of the loot table, tiered by profession id: each threshold from 1
     * to 4 unlocks another layer.
     */
    protected void dropFewItems(boolean attackedRecently, int lootingLevel, ServerLevel serverLevel) {

        // nextInt(3 + looting) gives 0 to 2 + looting bones; with looting 2 that is 0 to 4.
        int j = this.getRandom().nextInt(3 + lootingLevel);
        int k;
        for (k = 0; k < j; k++)
            spawnAtLocation(serverLevel, Items.BONE, 1);
        j = this.getRandom().nextInt(5 + lootingLevel);
        for (k = 0; k < j; k++)
            spawnAtLocation(serverLevel, Items.BONE_MEAL, 1);
        // The minus one lets j be -1, which skips the loop; with looting 0 the outcomes -1, 0 and
        // 1 give no coal two times in three.
        j = this.getRandom().nextInt(3 + lootingLevel) - 1;
        for (k = 0; k < j; k++)
            spawnAtLocation(serverLevel, Items.COAL, 1);

        // Ids of 1 and above add 0 to 3 bottles o' enchanting, plus 0 to looting more.
        if (this.getProfession().getId() >= 1) {

            // Looting widens only the upper end, so looting 3 adds between 0 and 3 extra.
            j = this.getRandom().nextInt(4);
            if (lootingLevel > 0) {
                j += this.getRandom().nextInt(lootingLevel + 1);
            }
            for (k = 0; k < j; k++)
                spawnAtLocation(serverLevel, Items.EXPERIENCE_BOTTLE, 1);


            // Ids of 2 and above add golden apples.
            if (this.getProfession().getId() >= 2) {

                j = this.getRandom().nextInt(2);
                if (lootingLevel > 0) {
                    j += this.getRandom().nextInt(lootingLevel + 1);
                }
                for (k = 0; k < j; k++) {
                    // Each apple has a one in ten chance of being enchanted.
                    if (this.getRandom().nextInt(10) == 0) {
                        spawnAtLocation(serverLevel, Items.ENCHANTED_GOLDEN_APPLE, 1);
                    } else {
                        spawnAtLocation(serverLevel, Items.GOLDEN_APPLE, 1);
                    }
                }

                // Ids of 3 and above add 0 to 1 + looting blocks.
                if (this.getProfession().getId() >= 3) {

                    j = this.getRandom().nextInt(2);
                    if (lootingLevel > 0) {
                        j += this.getRandom().nextInt(lootingLevel + 1);
                    }
                    for (k = 0; k < j; k++) {
                        // Five-way roll: emerald one in five, diamond one in five, gold three in
                        // five.
                        switch (this.getRandom().nextInt(5)) {
                            case 0:
                                spawnAtLocation(serverLevel, new ItemStack(Blocks.EMERALD_BLOCK), 0.0F);
                                break;
                            case 1:
                                spawnAtLocation(serverLevel, new ItemStack(Blocks.DIAMOND_BLOCK), 0.0F);
                                break;
                            case 2:
                            case 3:
                            case 4:
                                spawnAtLocation(serverLevel, new ItemStack(Blocks.GOLD_BLOCK), 0.0F);
                                break;
                        }
                    }
                    // Ids of 4 and above add rare seeds, a larger block pile and one obsidian.
                    if (this.getProfession().getId() >= 4) {


                        // Pleasant blade seed drops one time in five, malgrum seeds one time in
                        // 100.
                        if (this.getRandom().nextInt(5) == 0)
                            spawnAtLocation(serverLevel, new ItemStack(ModItem.Pleasant_Blade_Seed.get()), 0.0F);

                        if (this.getRandom().nextInt(100) == 0) {
                            spawnAtLocation(serverLevel, new ItemStack(ModItem.Malgrum_seeds.get()), 0.0F);
                        }

                        // Between 2 and 6 blocks, plus 0 to looting more, split evenly among
                        // emerald, diamond and gold.
                        j = 2 + this.getRandom().nextInt(5);
                        if (lootingLevel > 0)
                            j += this.getRandom().nextInt(lootingLevel + 1);
                        for (k = 0; k < j; k++) {
                            switch (this.getRandom().nextInt(3)) {
                                case 0:
                                    spawnAtLocation(serverLevel, new ItemStack(Blocks.EMERALD_BLOCK), 0.0F);
                                    break;

                                case 1:
                                    spawnAtLocation(serverLevel, new ItemStack(Blocks.DIAMOND_BLOCK), 0.0F);
                                    break;
                                case 2:
                                    spawnAtLocation(serverLevel, new ItemStack(Blocks.GOLD_BLOCK), 0.0F);
                                    break;
                            }
                        }
                        // One obsidian is always added at this tier.
                        spawnAtLocation(serverLevel, new ItemStack(Blocks.OBSIDIAN), 0.0F);

                    }

                }
            }
        }
    }


    /**
     * Replaces the inherited death drop: loot table, custom loot, equipment, experience and the
     * tiered extras from dropFewItems are gathered and passed through the NeoForge drops event.
     */
    protected void dropAllDeathLoot(ServerLevel dropLevel, DamageSource damageSource) {

        // Templar and higher ranks drop nothing when death first occurs; their drops come from
        // tickDeath once deathTicks is above zero.
        if (this.getProfession().getId() >= MinionProfession.Templar.getId() && deathTicks <= 0)
            return;

        if (level() instanceof ServerLevel serverLevel) {
            // When WorldUtil.dombLoot reports false for the server level, no loot, equipment or
            // experience is produced.
            if (!WorldUtil.dombLoot(serverLevel)) {
                return;
            }
        }

        // Starts capturing spawned item entities so they can be handed to the drops event instead
        // of entering the world at once.
        captureDrops(new ArrayList<>());
        // Counts as killed by a player when a player hurt it recently; this flag feeds the loot
        // table, custom loot and the extras.
        boolean flag = this.lastHurtByPlayerTime > 0;
        // The loot table and custom loot also need the mob loot game rule, while equipment,
        // experience and the extras do not check it.
        if (shouldDropLoot() && dropLevel.getGameRules().getBoolean(GameRules.RULE_DOMOBLOOT)) {
            dropFromLootTable(dropLevel, damageSource, flag);
            dropCustomDeathLoot(dropLevel, damageSource, flag);
        }
        dropEquipment(dropLevel);
        dropExperience(dropLevel, damageSource.getEntity());
        int i = 0;
        Entity entity = damageSource.getEntity();
        if (entity instanceof Player player) {
            // Looting level comes from the killing player's main-hand item; other killers give 0.
            i = EnchantmentHelper.getItemEnchantmentLevel(this.level.registryAccess().holderOrThrow(Enchantments.LOOTING), player.getMainHandItem());
        }

        if (level() instanceof ServerLevel serverLevel) {
            // WorldUtil.dombLoot is checked again before the extras.
            if (WorldUtil.dombLoot(serverLevel)) {
                dropFewItems(flag, i, serverLevel);
            }
        }

        // Passing null ends capture and returns every captured item.
        Collection<ItemEntity> drops = captureDrops(null);
        // When no event handler cancels the drops, each captured item is added to the world.
        if (!CommonHooks.onLivingDrops(this, damageSource, drops, this.lastHurtByPlayerTime > 0)) {
            drops.forEach(e -> level().addFreshEntity(e));
        }
    }

    /**
     * Only the Lord rank uses the titan's living, hurt and death sounds; every other rank keeps
     * the inherited wither skeleton sounds.
     */
    @Override
    protected SoundEvent getAmbientSound() {
        if (getProfession() == MinionProfession.Lord)
            return ModSound.get("titan.witherskeleton.living");
        return super.getAmbientSound();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {

        if (getProfession() == MinionProfession.Lord)
            return ModSound.get("titan.witherskeleton.grunt");

        return super.getHurtSound(damageSource);
    }

    @Override
    protected SoundEvent getDeathSound() {
        if (getProfession() == MinionProfession.Lord)
            return ModSound.get("titan.witherskeleton.death");
        return super.getDeathSound();
    }

    /**
     * Templar and higher ranks rise, spray particles and drop loot over 200 ticks before removal;
     * lower ranks use the normal death.
     */
    @Override
    protected void tickDeath() {

        // deathTime is held at 0 on each tick of this sequence, so the inherited death counter
        // does not advance.
        if (this.getProfession().getId() >= MinionProfession.Templar.getId()) {
            this.deathTime = 0;
            this.tickCount--;
            deathTicks++;
            // Clears momentum and lifts 0.1 blocks per tick, so an unobstructed body rises about
            // 20 blocks over 200 ticks.
            setDeltaMovement(0.0D, 0.0D, 0.0D);
            move(MoverType.SELF, new Vec3(0.0D, 0.1D, 0.0D));
            // The global level event fires once, on the first death tick, unless the minion is
            // silent or WorldUtil.dombLoot reports false.
            if (deathTicks == 1) {
                if (!isSilent()) {
                    if (level() instanceof ServerLevel serverLevel) {
                        if (WorldUtil.dombLoot(serverLevel)) {
                            this.level().globalLevelEvent(1028, this.blockPosition(), 0);
                        }
                    }
                }
            }

            // From tick 155 to 200, every fifth tick calls dropAllDeathLoot; that is ten calls,
            // and the call at tick 200 below makes eleven loot rounds, each also dropping
            // equipment and experience.
            if (deathTicks > 150) {
                if (deathTicks % 5 == 0) {
                    if (!this.level().isClientSide()) {

                        if (level() instanceof ServerLevel serverLevel) {
                            if (WorldUtil.dombLoot(serverLevel)) {
                                dropAllDeathLoot(serverLevel, damageSources().generic());
                            }
                        }


                    }
                }
            }


            // Adds one explosion-emitter particle per tick from tick 180 through 200.
            if (deathTicks >= 180 && deathTicks <= 200) {
                float f3 = (getRandom().nextFloat() - 0.5F) * getBbWidth();
                float f4 = (getRandom().nextFloat() - 0.5F) * getBbHeight();
                float f5 = (getRandom().nextFloat() - 0.5F) * getBbWidth();
                this.level().addParticle(ParticleTypes.EXPLOSION_EMITTER, getX() + f3, getY() + getEyeHeight() + f4, getZ() + f5, 0.0D, 0.0D, 0.0D);
            }
            // One explosion particle and one lava particle spawn every death tick at the same
            // random point around the eyes.
            float f = (getRandom().nextFloat() - 0.5F) * getBbWidth();
            float f1 = (getRandom().nextFloat() - 0.5F) * getBbHeight();
            float f2 = (getRandom().nextFloat() - 0.5F) * getBbWidth();
            this.level().addParticle(ParticleTypes.EXPLOSION, getX() + f, getY() + getEyeHeight() + f1, getZ() + f2, 0.0D, 0.0D, 0.0D);
            this.level().addParticle(ParticleTypes.LAVA, getX() + f, getY() + getEyeHeight() + f1, getZ() + f2, getRandom().nextGaussian(), getRandom().nextGaussian(), getRandom().nextGaussian());
            // Tick 200 ends the sequence: possible titan spawn, titan healing, a last loot round
            // and removal.
            if (deathTicks == 200) {

                // A dying Lord has a 1% chance to spawn a solar skeleton titan at its position
                // with its yaw and baby flag.
                if (getProfession() == MinionProfession.Lord && random.nextFloat() < 0.01F) {
                    if (this.isVillager()) {
                        EntitySolarSkeletonTitan skeletonTitan = new EntitySolarSkeletonTitan(ModEntity.SolarSkeletonTitan.get(), this.level());
                        skeletonTitan.setPos(this.getX(), this.getY(), this.getZ());
                        skeletonTitan.setYRot(this.getYRot());
                        skeletonTitan.setBaby(this.isBaby());
                        level().addFreshEntity(skeletonTitan);
                    } else {
                        EntitySolarSkeletonTitan skeletonTitan = new EntitySolarSkeletonTitan(ModEntity.SolarSkeletonTitan.get(), this.level());
                        skeletonTitan.setPos(this.getX(), this.getY(), this.getZ());
                        skeletonTitan.setYRot(this.getYRot());
                        skeletonTitan.setBaby(this.isBaby());
                        level().addFreshEntity(skeletonTitan);
                    }
                }


                // Every skeleton titan within 200 blocks that is hurt is healed by a quarter of
                // this minion's maximum health.
                List<AbstractSkeletonTitan> allies = this.level().getEntitiesOfClass(AbstractSkeletonTitan.class, this.getBoundingBox().inflate(200.0D));
                for (AbstractSkeletonTitan ally : allies) {
                    if (ally.getHealth() < ally.getMaxHealth()) {
                        // Example: a maximum health of 11250 heals each hurt titan by 2812.5.
                        ally.heal(this.getMaxHealth() / 4);
                    }
                }

                // Removal runs on the server only and is skipped if the entity is already removed.
                if (!this.level().isClientSide() && !this.isRemoved()) {


                    if (level() instanceof ServerLevel serverLevel) {
                        if (WorldUtil.dombLoot(serverLevel)) {
                            dropAllDeathLoot(serverLevel, damageSources().generic());
                            this.level().broadcastEntityEvent(this, (byte) 60);
                        }
                    }

                    // Removal happens even when WorldUtil.dombLoot is false; then only the loot
                    // and the entity event are skipped.
                    this.remove(Entity.RemovalReason.KILLED);
                }
            }
        } else {
            super.tickDeath();
        }
    }


    /**
     * Close targets get a melee hit; farther ones get one of five volleys with equal chance, each
     * volley except the last two sending 25 projectiles or items.
     */
    public void performRangedAttack(LivingEntity target, float velocity) {
        this.swing(InteractionHand.MAIN_HAND);

        // Melee range grows with target width; a width of 0.6 gives 36.36, so targets within about
        // 6.03 blocks are hit directly.
        if (this.distanceToSqr(target) < (target.getBbWidth() * target.getBbWidth()) + 36.0D) {

            if (level() instanceof ServerLevel serverLevel) {
                doHurtTarget(serverLevel, target);
            }

        } else {

            // 0 arrows, 1 potions, 2 small fireballs, 3 bones with wither, 4 explosion with
            // lightning.
            int randomInt = this.getRandom().nextInt(5);

            if (randomInt == 0) { // Arrows
                this.playSound(SoundEvents.SKELETON_SHOOT, 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));

                for (int i = 0; i < 25; i++) {
                    // Each arrow removes itself when it hits a block, so volleys do not leave
                    // arrows lying around.
                    Arrow arrow = new Arrow(this.level(), this, new ItemStack(Items.ARROW), null) {
                        protected void onHit(HitResult result) {
                            super.onHit(result);
                            if (result.getType() == HitResult.Type.BLOCK) {
                                discard();
                            }
                        }

                        protected void onHitBlock(BlockHitResult hitResult) {
                            super.onHitBlock(hitResult);
                            discard();
                        }
                    };

                    // Arrows fly along the view direction scaled by 4 with an extra 1 upward, at
                    // speed 4 and a wide 45-degree spread, so they fan out across the area faced.
                    double d8 = 4.0D;
                    Vec3 vec3 = getViewVector(1.0F);
                    double d0 = vec3.x * d8;
                    double d1 = vec3.y * d8 + 1.0D;
                    double d2 = vec3.z * d8;
                    arrow.setOwner(this);
                    arrow.setPos(this.getX(), getY() + getEyeHeight(), this.getZ());
                    arrow.shoot(d0, d1, d2, 4.0F, 45.0F);
                    arrow.setCritArrow(true);
                    // Example: velocity 1.0 on Hard (id 3) with zero noise and power 1.0 gives (2
                    // + 0.33) × 1 = 2.33 base damage.
                    arrow.setBaseDamage(
                            (velocity * 2.0F + this.getRandom().nextGaussian() * 0.25D + (this.level().getDifficulty().getId() * 0.11F)) * ModConfigCurrent.valueAmountPower);

                    if (!this.level().isClientSide())
                        this.level().addFreshEntity(arrow);
                }
            } else if (randomInt == 1) { // Potions

                for (int i = 0; i < 25; i++) {
                    // Harming is the default; for undead targets the item is swapped to healing,
                    // which hurts undead in the game.
                    ItemStack itemStack = PotionContents.createItemStack(Items.SPLASH_POTION, Potions.HARMING);
                    ThrownPotion thrownPotion = new ThrownPotion(this.level(), this, itemStack);
                    thrownPotion.setItem(itemStack);

                    if (target.getType().is(EntityTypeTags.UNDEAD)) {
                        itemStack = PotionContents.createItemStack(Items.SPLASH_POTION, Potions.HEALING);
                        thrownPotion.setItem(itemStack);
                    }


                    thrownPotion.setXRot(thrownPotion.getXRot() + 20.0F);
                    // Aims at where the target will be one tick later by adding its current
                    // horizontal velocity.
                    double d0 = target.getX() + target.getDeltaMovement().x - this.getX();
                    double d1 = target.getY() + 0.5D - this.getY();
                    double d2 = target.getZ() + target.getDeltaMovement().z - this.getZ();
                    double d3 = Math.sqrt(d0 * d0 + d2 * d2);
                    thrownPotion.setPos(this.getX(), this.getY() + this.getEyeHeight(), this.getZ());
                    // Adds 0.2 × horizontal distance to the vertical aim for an arc; at 10 blocks
                    // away the aim rises by 2.0.
                    thrownPotion.shoot(d0, d1 + d3 * (double) 0.2F, d2, 2.0F, 25.0F);

                    if (!this.level().isClientSide()) {
                        this.level().addFreshEntity(thrownPotion);
                    }
                }
            } else if (randomInt == 2) { // Blaze
                for (int i = 0; i < 25; i++) {
                    double d0 = target.getX() - getX();
                    // minY plus half the height minus own Y plus half the height again equals the
                    // target's top minus own feet; for a 2-block target on the same floor d1 is 2.
                    double d1 = target.getBoundingBox().minY + (target.getBbHeight() / 2.0F) - getY() + (target.getBbHeight() / 2.0F);
                    double d2 = target.getZ() - getZ();

                    double d3 = 9.0D;

                    if (!isSilent()) {

                        level().levelEvent(null, 1018,
                                blockPosition(), 0);
                    }

                    // Gaussian noise with a scale of 9 is added to the x and z direction,
                    // scattering the 25 fireballs around the target.
                    SmallFireball smallFireball = new SmallFireball(this.level(), this, new Vec3(d0 + this.getRandom().nextGaussian() * d3, d1, d2 + this.getRandom().nextGaussian() * d3));
                    // Fireballs start 2 blocks above the feet rather than at eye height.
                    smallFireball.setPos(this.getX(), this.getY() + 2.0D, this.getZ());

                    if (!this.level().isClientSide()) {
                        this.level().addFreshEntity(smallFireball);
                    }
                }
            } else if (randomInt == 3) { // Wither Skel

                this.playSound(SoundEvents.SKELETON_DEATH, 1.0F, 0.5F);
                this.playSound(SoundEvents.GENERIC_EXPLODE.value(), 4.0F, (1.0F
                        + (this.level().getRandom().nextFloat() - this.level().getRandom().nextFloat()) * 0.2F)
                        * 0.7F);


                for (int i = 0; i < 25; i++) {
                    // Bones appear at the target, cannot be picked up for 6000 ticks and vanish
                    // after a lifespan of 40 to 59 ticks, so they act as a short visual burst.
                    ItemEntity itemEntity = new ItemEntity(this.level(), target.getX(), target.getY(), target.getZ(), new ItemStack(Items.BONE));
                    itemEntity.setPickUpDelay(6000);

                    itemEntity.lifespan = 40 + this.getRandom().nextInt(20);

                    itemEntity.push(0.0D, 1.0D, 0.0D);

                    if (!this.level().isClientSide())
                        this.level().addFreshEntity(itemEntity);
                }

                if (!this.level().isClientSide()) {
                    // Wither amplifier 2 is level III for 100 ticks, applied on the server only.
                    target.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 2));
                }
                // The wither damage is applied on both sides, then invulnerableTime of 1 shortens
                // the post-hit protection so later hits can land sooner.
                target.hurt(damageSources().wither(), 5.0F * ModConfigCurrent.valueAmountPower);
                target.invulnerableTime = 1;
            } else if (randomInt == 4) { // Lightning

                // Explosion radius is twice the target's width, without fire, with mob-type
                // interaction; the 100 × power lightning damage follows regardless.
                if (!this.level().isClientSide())
                    this.level().explode(this, target.getX(), target.getY(), target.getZ(), 2.0F * target.getBbWidth(), false, Level.ExplosionInteraction.MOB);
                target.hurt(damageSources().lightningBolt(), 100.0F * ModConfigCurrent.valueAmountPower);
                // Four bolts strike at the target's position, added on the server only.
                for (int i = 0; i < 4; i++) {
                    LightningBolt lightningBolt = new LightningBolt(EntityType.LIGHTNING_BOLT, level());
                    lightningBolt.setPos(target.getX(), target.getY(), target.getZ());
                    if (!this.level().isClientSide())
                        this.level().addFreshEntity(lightningBolt);
                }
            }
        }
    }


    /**
     * Counts every minion of this class inside a cube reaching r blocks from this position in
     * every direction, this minion included; the sort by distance does not change the count.
     */
    public int getskeletonMinionQuantity(float r) {
        Vec3 center = new Vec3(this.getX(), this.getY(), this.getZ());
        List<EntitySolarSkeletonMinion> entfound = this.level.getEntitiesOfClass(EntitySolarSkeletonMinion.class, new AABB(center, center).inflate(r),
                e -> true).stream().sorted(Comparator.comparingDouble(entcnd -> entcnd.distanceToSqr(center))).toList();
        int count = 0;
        for (EntitySolarSkeletonMinion entity : entfound) {
            count++;
        }
        return count;
    }

}
