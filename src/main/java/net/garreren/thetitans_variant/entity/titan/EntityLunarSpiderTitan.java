/*
 * Defines a lunar spider titan boss whose power follows the time of day and which turns "blood
 * moon" during a short midnight window. The constructor registers its attack goals, and
 * onSyncedDataUpdated maps the synced animation ID to the matching AnimationState. The per-tick
 * baseTick scales damage and regeneration by getMidnightIntensityLinear, runs the stun (11), spawn
 * (12) and death (13) sequences, and summons minions. The setAnimatedID override and
 * onEventTrigged work together: a non-idle request at midnight becomes ID 110, which heals to full
 * and sets IS_BLOOD_MOON. baseTick clears that flag once the window ends.
 */
package net.garreren.thetitans_variant.entity.titan;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.thetitans.entity.event.EventAntiTitanAttack;
import net.minecraft.thetitans.entity.event.EventGrab;
import net.minecraft.thetitans.entity.event.EventGroundboxing;
import net.minecraft.thetitans.entity.event.EventStrike;
import net.minecraft.thetitans.entity.event.EventSwing;
import net.minecraft.thetitans.entity.event.titan.EventFly;
import net.minecraft.thetitans.entity.event.titan.spider.EventSpiderTitanMain;
import net.minecraft.thetitans.entity.event.titan.spider.EventSpiderTitanSpawn;
import net.minecraft.thetitans.entity.event.titan.spider.EventSprayingPoison;
import net.minecraft.thetitans.entity.event.titan.spider.EventWeb;
import net.minecraft.thetitans.entity.minion.MinionProfession;
import net.minecraft.thetitans.entity.titan.BaseBossTitanEntity;
import net.minecraft.thetitans.entity.titan.EntitySpiderTitan;
import net.minecraft.thetitans.entity.titan.EntityTitanSpirit;
import net.minecraft.thetitans.init.ModConfigCurrent;
import net.minecraft.thetitans.init.ModSound;
import net.minecraft.thetitans.util.NewEntityUtil;
import net.minecraft.thetitans.util.PlayerUtil;
import net.minecraft.thetitans.world.TitanSavedData;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.garreren.thetitans_variant.entity.minion.EntityLunarSpiderMinion;
import net.garreren.thetitans_variant.init.ModEntity;
import net.garreren.thetitans_variant.util.BloodMoonUtil;

import org.jetbrains.annotations.Nullable;

public class EntityLunarSpiderTitan extends EntitySpiderTitan {

	/**
	 * Synced boolean for the blood moon state; it drives the boss bar texture and colours and
	 * blocks a second 110 transform while set.
	 */
	public static final EntityDataAccessor<Boolean> IS_BLOOD_MOON = SynchedEntityData.defineId(EntityLunarSpiderTitan.class, EntityDataSerializers.BOOLEAN);
	/**
	 * Played only while the animation ID is 110, the blood moon transform.
	 */
	public final AnimationState BloodMoon = new AnimationState();

	public EntityLunarSpiderTitan(EntityType<? extends EntityLunarSpiderTitan> type, Level world) {
		super(type, world);

		// The leading numbers 1 to 7 and 10 passed to these goals match the animation IDs that
		// onSyncedDataUpdated maps to Attack1–4, Swing, Press, Strike and Lightningthunder.
		addUGoal(new EventSpiderTitanSpawn(this));
        addUGoal(new EventAntiTitanAttack(this, 1, 20, 30, .8F, this.getTrackingRange(), false, 0));
        addUGoal(new EventAntiTitanAttack(this, 2, 20, 30, .8F, this.getTrackingRange(), false, 0));
        addUGoal(new EventAntiTitanAttack(this, 3, 20, 30, .8F, this.getTrackingRange(), false, 0));
        addUGoal(new EventAntiTitanAttack(this, 4, 20, 30, .8F, this.getTrackingRange(), false, 0));
        addUGoal(new EventSwing(this, 5, 25, 60, 3f, this.getTrackingRange(), false, 0));
        addUGoal(new EventGroundboxing(this,  6, 70, 95, 6f, this.getTrackingRange() * 2, false, 0));
        addUGoal(new EventStrike(this, 7, 45, 65, 3.5f, this.getTrackingRange() * 2, false, 0));
        addUGoal(new EventSprayingPoison(this));
        addUGoal(new EventWeb(this));
        addUGoal(new EventGrab(this, 10, 45, 80, .3f, this.getTrackingRange() * 10, false, 0));
        addUGoal(new EventSpiderTitanMain(this));
		// The fly goal is wrapped so it never starts while the animation ID is 16, on top of the
		// parent's own start test.
		addUGoal(new EventFly(this){
			@Override
			public boolean isStart(@Nullable BaseBossTitanEntity entity) {
				return super.isStart(entity) && EntityLunarSpiderTitan.this.sendPacketID() != 16;
			}
		});
	}

	/**
	 * ATTACK_DAMAGE here is only the initial value, because baseTick overwrites the base each tick
	 * with 915 times the midnight intensity. Health shown on the bar comes from getNewMaxHealth,
	 * not MAX_HEALTH.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes()
				.add(Attributes.KNOCKBACK_RESISTANCE, 1000)
				.add(Attributes.FOLLOW_RANGE, 512)
				.add(Attributes.MAX_HEALTH, 900)
				.add(Attributes.ATTACK_KNOCKBACK, 0)
				.add(Attributes.ARMOR, 20)
				.add(Attributes.STEP_HEIGHT, 200.0D)
				.add(Attributes.ATTACK_DAMAGE, 900+15);
	}

    @Override
    public void aiStep() {
        super.aiStep();
		// The repulsion against lunar spider minions runs only while the titan is alive.
		if (this.isAlive()) {
			NewEntityUtil.repulsion(this, 1, ModEntity.LunarSpiderMinion.get());
		}
    }

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(IS_BLOOD_MOON, false);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putBoolean("isBloodMoon", this.entityData.get(IS_BLOOD_MOON));
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Older saves without the key keep the false default set in defineSynchedData.
		if (compound.contains("isBloodMoon")) {
			this.entityData.set(IS_BLOOD_MOON, compound.getBoolean("isBloodMoon"));
		}
	}

	@Override
	public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
		// Only animation ID changes are handled here. For any non-zero ID, the state whose number
		// matches is started and every other one listed is stopped. ID 0 skips the whole block and
		// leaves stopping to the parent.
		if (key.equals(DATA_animationID)) {
			if (this.sendPacketID() != 0) {
				if (this.sendPacketID() == 1) {
					Attack1.start(this.tickCount);
				} else {
					Attack1.stop();
				}
				if (this.sendPacketID() == 2) {
					Attack2.start(this.tickCount);
				} else {
					Attack2.stop();
				}
				if (this.sendPacketID() == 3) {
					Attack3.start(this.tickCount);
				} else {
					Attack3.stop();
				}
				if (this.sendPacketID() == 4) {
					Attack4.start(this.tickCount);
				} else {
					Attack4.stop();
				}
				if (this.sendPacketID() == 5) {
					Swing.start(this.tickCount);
				} else {
					Swing.stop();
				}
				if (this.sendPacketID() == 6) {
					Press.start(this.tickCount);
				} else {
					Press.stop();
				}
				if (this.sendPacketID() == 7) {
					Strike.start(this.tickCount);
				} else {
					Strike.stop();
				}
				if (this.sendPacketID() == 8) {
					SprayingPoison.start(this.tickCount);
				} else {
					SprayingPoison.stop();
				}
				if (this.sendPacketID() == 9) {
					Web.start(this.tickCount);
				} else {
					Web.stop();
				}
				if (this.sendPacketID() == 10) {
					Lightningthunder.start(this.tickCount);
				} else {
					Lightningthunder.stop();
				}
				if (this.sendPacketID() == 11) {
					Stun.start(this.tickCount);
				} else {
					Stun.stop();
				}
				if (this.sendPacketID() == 12) {
					Titanization.start(this.tickCount);
				} else {
					Titanization.stop();
				}
				if (this.sendPacketID() == 12){
					Spawn.start(this.tickCount);
				} else {
					Spawn.stop();
				}
				if (this.sendPacketID() == 13){
					Death.start(this.tickCount);
				} else {
					Death.stop();
				}
				// 110 is the blood moon ID that setAnimatedID substitutes at midnight.
				if (this.sendPacketID() == 110){
					BloodMoon.start(this.tickCount);
				} else {
					BloodMoon.stop();
				}
			}
		}
		super.onSyncedDataUpdated(key);
	}

	@Override
	public boolean hurtServer(ServerLevel serverLevel, DamageSource damageSource, float amount) {
		// Player damage is cut to 20% unless the titan is stunned (ID 11). The two checks stack: a
		// melee hit where the player is both the direct and causing entity gives 100 × 0.2 × 0.2 =
		// 4.
		if (damageSource.getDirectEntity() != null && damageSource.getDirectEntity() instanceof Player && this.sendPacketID() != 11) {
			amount *= 0.2F;
		}
		if (damageSource.getEntity() != null && damageSource.getEntity() instanceof Player && this.sendPacketID() != 11) {
			amount *= 0.2F;
		}
		// hurtTime == 0 limits the rally to a hit landing outside the hurt cooldown. Every lunar
		// spider minion within 150 blocks of the bounding box is then pointed at the direct living
		// attacker.
		if (damageSource.getDirectEntity() != null && damageSource.getDirectEntity() instanceof LivingEntity livingEntity && (this.getHealth() > 0 && this.sendPacketID() != 16 && hurtTime == 0)) {
			List<EntityLunarSpiderMinion> allies = this.level().getEntitiesOfClass(EntityLunarSpiderMinion.class, this.getBoundingBox().inflate(150.0D));
			for (EntityLunarSpiderMinion ally : allies) {
				if (ally.getTarget() != livingEntity) {
					ally.setTarget(livingEntity);
				}
			}
		}
		return super.hurtServer(serverLevel, damageSource, amount);
	}

	@Override
	public boolean isVariant() {
		return true;
	}

	@Override
	public void onEventTrigged() {
		// Blood moon sequence. At the scaled tick for 60 the titan, and any boss titan riding it
		// as controlling passenger, heal to full new max health. The flag is set first, so
		// setAnimatedID stops redirecting to 110. From the scaled tick 120 onward the animation
		// returns to idle.
		if (this.sendPacketID() == 110) {
			if (this.catchPacketTick() == this.getAttackAnimationSpeed(60)) {
				this.setBloodMoon(true);
				if (this.getControllingPassenger() != null && this.getControllingPassenger() instanceof BaseBossTitanEntity bossTitan) {
					bossTitan.setNewHealth(bossTitan.getNewMaxHealth());
				}
				this.setNewHealth(this.getNewMaxHealth());
			}

			if (this.catchPacketTick() >= this.getAttackAnimationSpeed(120)) {
				this.setAnimatedID(0);
			}
		}
		super.onEventTrigged();
	}

	@Override
	public void setAnimatedID(int id) {
		// While spawned, alive and inside the midnight window without blood moon yet, every
		// request other than idle (0) or stun (11) is replaced by 110. So the first attack chosen
		// at midnight becomes the transform instead.
		if (this.getSpawn() && this.getHealth() > 0 && isMidnight(this.level()) && !this.isBloodMoon() && id != 0 && id != 11) {
			super.setAnimatedID(110);
		} else {
            super.setAnimatedID(id);
		}
	}

	@Override
	public void onRemoval(Entity.RemovalReason reason) {
		// Clears the synced flag before the parent removal runs.
		this.setBloodMoon(false);
		super.onRemoval(reason);
	}

	@Override
	public void baseTick() {

		// Example: at midnight the intensity is 2.5, so the base damage is 915 × 2.5 = 2287.5; at
		// noon it is 915.
		this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((900 + 15) * this.getMidnightIntensityLinear());
		// Blood moon lasts only while the day time is inside the 18000–18200 window.
		if (this.isBloodMoon() && !isMidnight(this.level)) {
			this.setBloodMoon(false);
		}

		// Stun sequence: AI is frozen on its first tick, the screen shakes with impact sounds at
		// the scaled tick 50, and AI returns with the animation reset to idle at the scaled tick
		// 550.
		if (this.sendPacketID() == 11) {
			if (this.catchPacketTick() == 1) {
				this.setNoAi(true);
			}

			if (this.catchPacketTick() == this.getAttackAnimationSpeed(50)) {
				PlayerUtil.screenShake(this);
				this.playSound(ModSound.get("groundsmash"), 8f, 0.9f);
				this.playSound(ModSound.get("titan.fall"), 10f, 1f);
			}

			if (this.catchPacketTick() >= this.getAttackAnimationSpeed(550)) {
				this.setNoAi(false);
				this.setAnimatedID(0);
			}
		}

		if (level instanceof ServerLevel serverLevel) {
			TitanSavedData data = TitanSavedData.get(serverLevel);
			// Until the saved data reports both bosses killed, the titan stays in its no-AI state.
			// On the first tick after that, a non-zero no-AI value triggers a reset that unmarks
			// spawn and starts the spawn animation (12) from tick 0.
			if (!data.areBothBossesKilled()) {
				this.setNoAi(1f);
			} else {
				if (this.getNoAi() != 0) {
					this.setAnimatedID(0);
					this.sendPacketTick(0);
					this.AnimatedStop();
					this.setSpawn(false);
					this.setAnimatedID(12);
					this.sendPacketTick(0);
				}
				this.setNoAi(0);
			}
		}

		if (this.getSpawn()) {
			// The titan only turns toward its target while idle, so running attacks keep their
			// facing.
			if (this.getTarget() != null && this.sendPacketID() == 0) {
                this.look();
			}
	        // Minion summoning is skipped during Attack1 and the stun.
	        if (this.sendPacketID() != 1 && this.sendPacketID() != 11) {
				if (this.getHealth() > 0) {
                    this.summonMinion();
				}
	        }
		} else {
			if (!this.isNoTickAI()) {
				this.addDayTime(14000L, 50);
			}
			// While not spawned, setAnimatedID does not redirect, so 12 is always applied here.
			this.setAnimatedID(12);
		}

		if (getHealth() <= 0) {
			// The death animation is set once; later ticks with ID 13 leave it running.
			if (this.sendPacketID() != 13) {
				this.setFly(false);
				this.sendPacketTick(0);
				this.setAnimatedID(13);
			}
		} else {
			if (!this.isNoTickAI()) {
				// Per-tick regeneration is a random 1–10 scaled by intensity and the power config,
				// and it pauses while stunned. For example, a roll of 4 at midnight intensity 2.5
				// with power 1 heals 10.
				if (this.getNewHealth() < this.getNewMaxHealth() && this.sendPacketID() != 11) {
					this.setNewHealth(this.getNewHealth() + (Mth.nextInt(RandomSource.create(), 1, 10) * this.getMidnightIntensityLinear() * ModConfigCurrent.valueAmountPower));
				}
			} else {
				this.AnimatedStop();
				this.setSpawn(false);
				this.setAnimatedID(13);
				this.sendPacketTick(0);
			}
		}

		super.baseTick();
	}

	public float getSizeD() {
		return ModConfigCurrent.scalePower * 1.5f;
	}

	public String getBarTexture() {
		if (this.isBloodMoon()) {
			return "textures/entity/bossbars/spider_titan/bloody_lunar_spider_titan_bar.png";
		} else {
			return "textures/entity/bossbars/spider_titan/lunar_spider_titan_bar.png";
		}
	}

	/**
	 * Integer layout values for the boss bar, returned as a new array on each call.
	 */
	public int[] getBar() {
		return new int[]{
				0,
				-2,
				6,
				2,
				33,
				183,
				39
		};
	}

	public int[] getBarFrame() {
		return new int[]{
				0,
				0,
				2,
				0,
				0,
				185,
				33
		};
	}


	@Override
	public float getNewMaxHealth() {
		// Example: on hard at midnight with power 1, the result is 40000 × 2.5 = 100000; on other
		// difficulties it is 20000 × 2.5 = 50000.
		return this.level.getDifficulty() == Difficulty.HARD ? 40000 * this.getMidnightIntensityLinear() * ModConfigCurrent.valueAmountPower : 20000 * this.getMidnightIntensityLinear() * ModConfigCurrent.valueAmountPower;
	}

	public int getBarColor() {
		// Bar and name colours switch to the red pair while blood moon is set.
		if (this.isBloodMoon()) {
			return new Color(129, 46, 45, 255).getRGB();
		} else {
			return new Color(47, 51, 65, 255).getRGB();
		}
	}

	public int getBarColor2() {
		if (this.isBloodMoon()) {
			return new Color(92, 35, 52, 255).getRGB();
		} else {
			return new Color(36, 39, 51, 255).getRGB();
		}
	}

	public boolean isBloodMoon() {
		return this.entityData.get(IS_BLOOD_MOON);
	}

	public void setBloodMoon(boolean bloodMoon) {
		this.entityData.set(IS_BLOOD_MOON, bloodMoon);
	}

    public boolean isMidnight(Level level) {
        //Minecraft commonly has Midnight as 18000; and we'll check between 18000 and 18200
        long time = level.getDayTime();
        long midnightStart = 18000L;
        long midnightEnd = 18200L;
        // Level.TICKS_PER_DAY is 24000, so the test repeats each day. The window spans 201 ticks,
        // both ends included.
        long dayTime = time % Level.TICKS_PER_DAY;
        return dayTime >= midnightStart && dayTime <= midnightEnd;
    }

    public float getSunIntensityLinear() {
        // Peaks at noon (tick 6000). The fold keeps diff in 0..12000: tick 0 gives diff 6000 and
        // value 1.75, and tick 18000 gives diff 12000 and value 1.0.
        long time = this.level().getDayTime() % Level.TICKS_PER_DAY;
        long diff = Math.abs(time - 6000);
        if (diff > 12000) diff = Level.TICKS_PER_DAY - diff;
        double value = 2.5 - (1.5 * diff / 12000);
        if (value < 1.0) value = 1.0;
        if (value > 2.5) value = 2.5;

        // A blood moon reported by BloodMoonUtil triples the result, up to 7.5.
        if (BloodMoonUtil.isBloodMoon(this)) {
            value = value * 3;
        }

        return (float) value;
    }

    public float getMidnightIntensityLinear() {
        // The mirror of getSunIntensityLinear: 1.0 at noon rising to 2.5 at tick 18000. Ticks 0
        // and 12000 both give 1.75.
        long time = this.level().getDayTime() % Level.TICKS_PER_DAY;
        long diff = Math.abs(time - 6000);
        if (diff > 12000) diff = Level.TICKS_PER_DAY - diff;
        double value = 1.0 + (1.5 * diff / 12000);
        if (value < 1.0) value = 1.0;
        if (value > 2.5) value = 2.5;

        // When a solar skeleton titan controls this titan and its sun value is higher, that value
        // is returned as is. The blood moon tripling below is then skipped, since the sun value
        // already includes its own.
        if (this.getControllingPassenger() != null && this.getControllingPassenger() instanceof EntitySolarSkeletonTitan && this.getSunIntensityLinear() > value) {
            return this.getSunIntensityLinear();
        }

        if (BloodMoonUtil.isBloodMoon(this)) {
            value = value * 3;
        }

        return (float) value;
    }

	public int getNameColor() {
		return getBarColor();
	}

	public void spirit(String name) {
		// The spirit always gets the fixed name below, with the "thetitans_variant." prefix.
		name = "lunar_spider_titan";
		EntityTitanSpirit spirit = new EntityTitanSpirit(net.minecraft.thetitans.init.ModEntity.TitanSpirit.get(), this.level());
		spirit.setPos(this.position());
		spirit.setSpiritName("thetitans_variant." + name);
		this.level().addFreshEntity(spirit);
	}

	public void summonMinion() {
		// Called every spawned tick from baseTick, so the 1-in-50 roll gives about one summon
		// attempt per 50 ticks. It needs a non-peaceful difficulty and the summon config enabled.
		if (this.random.nextInt(50) == 0 && level.getDifficulty() != Difficulty.PEACEFUL && ModConfigCurrent.TitanSummonMinion) {
			List<MinionProfession> availableProfessions = new ArrayList<MinionProfession>();
			// Each profession with fewer than 5 nearby minions is eligible. The cap is checked
			// before a batch, so 4 Loyalists plus a batch of 15 leaves 19.
			if (this.getCaveSpiderMinionQuantity(70.0F, MinionProfession.Loyalist) < 5) {
				availableProfessions.add(MinionProfession.Loyalist);
			}
			if (this.getCaveSpiderMinionQuantity(70.0F, MinionProfession.Priest) < 5) {
				availableProfessions.add(MinionProfession.Priest);
			}
			if (this.getCaveSpiderMinionQuantity(70.0F, MinionProfession.Zealot) < 5) {
				availableProfessions.add(MinionProfession.Zealot);
			}
			if (this.getCaveSpiderMinionQuantity(70.0F, MinionProfession.Bishop) < 5) {
				availableProfessions.add(MinionProfession.Bishop);
			}

			if (!availableProfessions.isEmpty()) {
				MinionProfession selectedProfession = availableProfessions.get(this.random.nextInt(availableProfessions.size()));
				int summonCount = 0;
				switch (selectedProfession) {
					// Priests come in batches of 30; the other three professions in batches of 15.
					case Priest -> summonCount = 30;
					default -> summonCount = 15;
				}
				this.playSound(ModSound.get("titan.summon.minion"), 50.0F, 1.0F);
				for (int k = 0; k < summonCount; k++) {
					EntityLunarSpiderMinion spiderMinion = new EntityLunarSpiderMinion(ModEntity.LunarSpiderMinion.get(), this.level());
					// Positions are uniform in angle and distance up to twice the titan's width,
					// one block above its feet. They are then adjusted by findSafeSpawnPosition
					// and centred on the block.
					double spreadDistance = this.getBbWidth() * 2;
					double angle = this.random.nextDouble() * Math.PI * 2;
					double distance = this.random.nextDouble() * spreadDistance;
					double spawnX = this.getX() + Math.cos(angle) * distance;
					double spawnZ = this.getZ() + Math.sin(angle) * distance;
					double spawnY = this.getY() + 1;

					BlockPos spawnPos = findSafeSpawnPosition(spawnX, spawnY, spawnZ);
					spiderMinion.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
					spiderMinion.setYRot(this.random.nextFloat() * 360.0F);
					spiderMinion.setBaby(this.isBaby());
					spiderMinion.setProfession(selectedProfession);
					spiderMinion.setHealth(this.getMaxHealth());
					spiderMinion.setMaster(this);

					this.level().addFreshEntity(spiderMinion);
				}
			}
		}
	}


	public int getCaveSpiderMinionQuantity(float r, MinionProfession minionProfession) {
		Vec3 center = new Vec3(this.getX(), this.getY(), this.getZ());
		// The search box is a cube extending r blocks from the titan's position on each axis. Only
		// the profession count is used from the sorted list.
		List<EntityLunarSpiderMinion> entfound = level.getEntitiesOfClass(EntityLunarSpiderMinion.class, new AABB(center, center).inflate(r), e -> true).stream().sorted(Comparator.comparingDouble(entcnd -> entcnd.distanceToSqr(center))).toList();
		int i = 0;
		for (EntityLunarSpiderMinion entity : entfound) {
			if (entity.getProfession() == minionProfession) {
				i++;
			}
		}
		return i;
	}

	public void summonMinion(BaseBossTitanEntity entity, Level world) {
		if (level.getDifficulty() != Difficulty.PEACEFUL && ModConfigCurrent.TitanSummonMinion) {
			// Spawns only on tick 1 of the running animation, so one call sequence yields a single
			// wave. The wave is 3 Templars, 6 Arbitrators, 6 Guardians, 1 Grandmaster and 1 Lord,
			// 17 minions in all.
			if (this.catchPacketTick() == 1) {
				this.playSound(ModSound.get("titan.summon.minion"), 50.0f, 1f);
				this.playSound(ModSound.get("titan.birth"), 50.0f, 1.5f);
				for (int k = 0; k < 3; k++) {
					EntityLunarSpiderMinion spiderMinion = new EntityLunarSpiderMinion(ModEntity.LunarSpiderMinion.get(), world);
					// Spread is four times the titan's width, wider than the random summon's two.
					this.setRandomSpawnPosition(spiderMinion, this.getBbWidth() * 4);
					spiderMinion.setYRot(this.random.nextFloat() * 360.0F);
					spiderMinion.setBaby(this.isBaby());
					spiderMinion.setProfession(MinionProfession.Templar);
					spiderMinion.setHealth(spiderMinion.getMaxHealth());
					spiderMinion.setMaster(this);
					world.addFreshEntity(spiderMinion);
				}

				for (int k = 0; k < 6; k++) {
					EntityLunarSpiderMinion spiderMinion = new EntityLunarSpiderMinion(ModEntity.LunarSpiderMinion.get(), world);
					this.setRandomSpawnPosition(spiderMinion, this.getBbWidth() * 4);
					spiderMinion.setYRot(this.random.nextFloat() * 360.0F);
					spiderMinion.setBaby(this.isBaby());
					spiderMinion.setProfession(MinionProfession.Arbitrator);
					spiderMinion.setHealth(spiderMinion.getMaxHealth());
					spiderMinion.setMaster(this);
					world.addFreshEntity(spiderMinion);
				}

				for (int k = 0; k < 6; k++) {
					EntityLunarSpiderMinion spiderMinion = new EntityLunarSpiderMinion(ModEntity.LunarSpiderMinion.get(), world);
					this.setRandomSpawnPosition(spiderMinion, this.getBbWidth() * 4);
					spiderMinion.setYRot(this.random.nextFloat() * 360.0F);
					spiderMinion.setBaby(this.isBaby());
					spiderMinion.setProfession(MinionProfession.Guardian);
					spiderMinion.setHealth(spiderMinion.getMaxHealth());
					spiderMinion.setMaster(this);
					world.addFreshEntity(spiderMinion);
				}

				for (int k = 0; k < 1; k++) {
					EntityLunarSpiderMinion spiderMinion = new EntityLunarSpiderMinion(ModEntity.LunarSpiderMinion.get(), world);
					this.setRandomSpawnPosition(spiderMinion, this.getBbWidth() * 4);
					spiderMinion.setYRot(this.random.nextFloat() * 360.0F);
					spiderMinion.setBaby(this.isBaby());
					spiderMinion.setProfession(MinionProfession.Grandmaster);
					spiderMinion.setHealth(spiderMinion.getMaxHealth());
					spiderMinion.setMaster(this);
					world.addFreshEntity(spiderMinion);
				}

				for (int k = 0; k < 1; k++) {
					EntityLunarSpiderMinion spiderMinion = new EntityLunarSpiderMinion(ModEntity.LunarSpiderMinion.get(), world);
					this.setRandomSpawnPosition(spiderMinion, this.getBbWidth() * 4);
					spiderMinion.setYRot(this.random.nextFloat() * 360.0F);
					spiderMinion.setBaby(this.isBaby());
					spiderMinion.setProfession(MinionProfession.Lord);
					spiderMinion.setHealth(spiderMinion.getMaxHealth());
					spiderMinion.setMaster(this);
					world.addFreshEntity(spiderMinion);
				}
			}
		}
	}
}
