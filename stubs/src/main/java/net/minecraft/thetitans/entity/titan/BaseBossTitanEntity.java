// Stand-in for the parent mod (net.minecraft.thetitans): a boss titan; animation id, its tick counter and health live in synched data.
package net.minecraft.thetitans.entity.titan;

import java.util.ArrayList;
import java.util.List;

import net.garreren.unknown5473lib.entity.ai.UGoal;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.thetitans.api.EnumTitanStatus;
import net.minecraft.thetitans.init.ModConfigCurrent;
import net.minecraft.thetitans.init.ModEntity;
import net.minecraft.thetitans.util.WorldUtil;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class BaseBossTitanEntity extends BaseTitanEntity {
    public static final EntityDataAccessor<Integer> DATA_animationID = SynchedEntityData.defineId(BaseBossTitanEntity.class, EntityDataSerializers.INT);
    public static final EntityDataAccessor<Integer> DATA_animationTick = SynchedEntityData.defineId(BaseBossTitanEntity.class, EntityDataSerializers.INT);
    public static final EntityDataAccessor<Float> DATA_newHealth = SynchedEntityData.defineId(BaseBossTitanEntity.class, EntityDataSerializers.FLOAT);
    public final AnimationState idleAnimationState = new AnimationState();
    public int deathTicks;
    @SuppressWarnings("rawtypes")
    private final List<UGoal> goals = new ArrayList<>();
    private int basicID;
    private float newMaxHealth;
    private float noAi;
    private boolean spawn;
    private boolean fly;
    private boolean friendly;

    protected BaseBossTitanEntity(EntityType<? extends BaseBossTitanEntity> type, Level level) {
        super(type, level);
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_animationID, 0);
        builder.define(DATA_animationTick, 0);
        builder.define(DATA_newHealth, 0.0F);
    }

    // The shared screen shake, which gates the titans' step effects, dies down by 0.1 a tick.
    @SuppressWarnings("unchecked")
    public void tick() {
        sendPacketTick(catchPacketTick() + 1);
        WorldUtil.setIsscreenShakeAmount(Math.max(0.0D, WorldUtil.getIsscreenShakeAmount() - 0.1D));
        super.tick();
        for (int i = 0; i < goals.size(); i++) {
            if (goals.get(i).isStart(this)) {
                goals.get(i).tick(this);
            }
        }
        onEventTrigged();
        dyingGoalTick();
    }

    // The death timelines remove the titan; here the dead titan only counts its ticks.
    protected void tickDeath() {
        ++deathTicks;
    }

    public void addUGoal(UGoal<?> goal) {
        goals.add(goal);
    }

    public void onEventTrigged() {
    }

    public void dyingGoalTick() {
    }

    public int sendPacketID() {
        return entityData.get(DATA_animationID);
    }

    public void setAnimatedID(int id) {
        entityData.set(DATA_animationID, id);
    }

    public int catchPacketTick() {
        return entityData.get(DATA_animationTick);
    }

    public void sendPacketTick(int tick) {
        entityData.set(DATA_animationTick, tick);
    }

    public int catchBasicID() {
        return basicID;
    }

    public void sendBasicID(int id) {
        basicID = id;
    }

    public float getAnimationSpeed() {
        return 1.0F;
    }

    public int getAttackAnimationSpeed(int tick) {
        return (int) (tick / getAnimationSpeed());
    }

    public void AnimatedStop() {
        idleAnimationState.stop();
    }

    public float getHealth() {
        return getNewHealth();
    }

    public void setHealth(float health) {
        setNewHealth(Mth.clamp(health, 0.0F, getNewMaxHealth()));
    }

    public float getMaxHealth() {
        return getNewMaxHealth();
    }

    public float getNewHealth() {
        return entityData.get(DATA_newHealth);
    }

    public void setNewHealth(float health) {
        entityData.set(DATA_newHealth, health);
    }

    public float getNewMaxHealth() {
        return newMaxHealth;
    }

    public void setNewMaxHealth(float health) {
        newMaxHealth = health;
    }

    public void setNewArmor(float armor) {
        getAttribute(Attributes.ARMOR).setBaseValue(armor);
    }

    public boolean getSpawn() {
        return spawn;
    }

    public void setSpawn(boolean spawn) {
        this.spawn = spawn;
    }

    public boolean getFly() {
        return fly;
    }

    public void setFly(boolean fly) {
        this.fly = fly;
    }

    public boolean getFriendly() {
        return friendly;
    }

    public float getNoAi() {
        return noAi;
    }

    public void setNoAi(float noAi) {
        this.noAi = noAi;
    }

    public Boolean isNoTickAI() {
        return noAi != 0.0F;
    }

    public boolean isVariant() {
        return false;
    }

    public boolean getBabyD() {
        return isBaby();
    }

    public EnumTitanStatus getEnumTitanStatus() {
        return EnumTitanStatus.UTILITY;
    }

    public float getSizeD() {
        return (float) ModConfigCurrent.scalePower;
    }

    public float getTrackingRange() {
        return getSizeD() * 1.5F;
    }

    public float getRunRange() {
        return getTrackingRange() * 4.0F;
    }

    // The look goals run only while no animation plays.
    public boolean isLook() {
        return sendPacketID() == 0;
    }

    // Turns body, head and pitch straight at the target.
    public void look() {
        LivingEntity target = getTarget();
        if (target != null) {
            double dx = target.getX() - getX();
            double dz = target.getZ() - getZ();
            float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
            setYRot(yaw);
            yBodyRot = yaw;
            yHeadRot = yaw;
            setXRot((float) -Math.toDegrees(Math.atan2(target.getEyeY() - getEyeY(), Math.sqrt(dx * dx + dz * dz))));
        }
    }

    // A friendly titan leaves players alone.
    public boolean player(Entity entity) {
        return !(friendly && entity instanceof Player);
    }

    // The boss bar is screen drawing, which this host does not do.
    public void removeBOSSBar(Entity entity) {
    }

    public void tickPart(Entity part, double x, double y, double z) {
        part.refreshDimensions();
        part.setPos(getX() + x, getY() + y, getZ() + z);
    }

    public void destroyBlocksInAABBWithFallDamage(AABB box, float damage) {
        for (int x = Mth.floor(box.minX); x <= Mth.floor(box.maxX); x++) {
            for (int y = Mth.floor(box.minY); y <= Mth.floor(box.maxY); y++) {
                for (int z = Mth.floor(box.minZ); z <= Mth.floor(box.maxZ); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (!level().getBlockState(pos).isAir()) {
                        level().destroyBlock(pos, false, this);
                    }
                }
            }
        }
    }

    // Moves up out of blocks, then down onto the ground, at most 16 blocks each way.
    public BlockPos findSafeSpawnPosition(double x, double y, double z) {
        BlockPos pos = BlockPos.containing(x, y, z);
        for (int i = 0; i < 16 && !level().getBlockState(pos).isAir(); i++) {
            pos = pos.above();
        }
        for (int i = 0; i < 16 && level().getBlockState(pos.below()).isAir(); i++) {
            pos = pos.below();
        }
        return pos;
    }

    public void setRandomSpawnPosition(Entity entity, float range) {
        double angle = random.nextDouble() * Math.PI * 2.0D;
        double distance = random.nextDouble() * range;
        BlockPos pos = findSafeSpawnPosition(getX() + Math.cos(angle) * distance, getY() + 1.0D, getZ() + Math.sin(angle) * distance);
        entity.setPos(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
    }

    // Moves the day time forward by step until the time of day reaches target.
    public void addDayTime(long target, int step) {
        if (level() instanceof ServerLevel serverLevel) {
            long time = serverLevel.getDayTime();
            long timeOfDay = time % 24000L;
            if (timeOfDay < target) {
                serverLevel.setDayTime(time + Math.min(step, target - timeOfDay));
            }
        }
    }

    public void summonMinion(BaseBossTitanEntity entity, Level world) {
    }

    public void spirit(String name) {
        EntityTitanSpirit spirit = new EntityTitanSpirit(ModEntity.TitanSpirit.get(), level());
        spirit.setPos(position());
        spirit.setSpiritName(name);
        level().addFreshEntity(spirit);
    }

    // Every point goes to the one-point handler unless a titan takes the whole array.
    public void serverSideHandle(Entity entity, Vec3[] points) {
        for (Vec3 point : points) {
            serverSideHandle(entity, point);
        }
    }

    public void serverSideHandle(Entity entity, Vec3 point) {
    }

    public String getBarTexture() {
        return "";
    }

    public String getBar2Texture() {
        return getBarTexture();
    }

    public int[] getBar() {
        return new int[7];
    }

    public int[] getBarFrame() {
        return new int[7];
    }

    public int getNameY() {
        return 0;
    }

    public int getHealthY() {
        return 0;
    }
}
