/*
 * Runs one configurable slam attack for a skeleton titan. isStart matches the titan's packet ID
 * against getAnimatedID. Each tick then scales the attack and stop ticks, keeps the titan facing
 * its target until the hit, fires stun on the attack tick and clears the animated ID at the stop
 * tick. stun breaks blocks in one of two beam shapes and then calls TitanAttack, which hits
 * entities that are looking at the titan and kills nearby entities that are neither living nor
 * projectiles.
 */
package net.garreren.thetitans_variant.entity.event.solarskeleton;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.thetitans.api.ITitanProjectile;
import net.minecraft.thetitans.entity.titan.AbstractSkeletonTitan;
import net.minecraft.thetitans.entity.titan.BaseBossTitanEntity;
import net.minecraft.thetitans.init.ModMobEffect;
import net.minecraft.thetitans.init.ModSound;
import net.minecraft.thetitans.util.ActuallyHurtUtill;
import net.minecraft.thetitans.util.NewEntityUtil;
import net.minecraft.thetitans.util.PlayerUtil;
import net.minecraft.thetitans.util.WorldUtil;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.garreren.unknown5473lib.entity.ai.UGoal;

public class EventSolarChop extends UGoal<AbstractSkeletonTitan> {

    /**
     * Packet ID that makes isStart return true for this instance.
     */
    public int getAnimatedID;
    /**
     * These two ticks are unscaled; tick passes both through getAttackAnimationSpeed before
     * comparing them.
     */
    public int attackTick;
    public int stopTick;
    /**
     * Multiplier applied to NewEntityUtil.getAttackDamage when stun calls TitanAttack.
     */
    public float HurtMagnification;
    /**
     * Passed to TitanAttack as the radius, which TitanAttack then replaces with ten times the
     * tracking range.
     */
    public float Range;
    /**
     * When true, air found below within AirRange cancels the attack on any tick, even after the
     * hit.
     */
    public boolean isAir;
    public int AirRange;

    public EventSolarChop(AbstractSkeletonTitan entity, int getAnimatedID, int attackTick, int stopTick,
                          float HurtMagnification, float Range, boolean isAir, int AirRange) {
        super(entity);
        this.getAnimatedID = getAnimatedID;
        this.attackTick = attackTick;
        this.stopTick = stopTick;
        this.HurtMagnification = HurtMagnification;
        this.Range = Range;
        this.isAir = isAir;
        this.AirRange = AirRange;
    }

    @Override
    public boolean isStart(@Nullable AbstractSkeletonTitan entity) {
        if (entity == null) return false;
        return entity.sendPacketID() == this.getAnimatedID;
    }

    @Override
    public void tick(AbstractSkeletonTitan entity) {
        Level world = entity.level();
        double x = entity.getX();
        double y = entity.getY();
        double z = entity.getZ();
        Vec3 center = new Vec3(x, y, z);

        // Вычисляем скорректированные tick значения
        int actualAttackTick = entity.getAttackAnimationSpeed(this.attackTick);
        // The hit uses == and so fires on one tick value only. The end uses >=, so it still
        // triggers if the counter has already passed the stop tick.
        int actualStopTick = entity.getAttackAnimationSpeed(this.stopTick);
        if (entity.catchPacketTick() < actualAttackTick && entity.getTarget() != null) {
            entity.look();
        }
        if (isAir) {
            // Air below resets both the packet tick and the animated ID, ending the attack before
            // stun can fire.
            if (NewEntityUtil.checkAirBelow(entity, AirRange)) {
                entity.sendPacketTick(0);
                entity.setAnimatedID(0);
            } else {
                if (entity.catchPacketTick() == actualAttackTick) {
                    stun();
                }
                if (entity.catchPacketTick() >= actualStopTick) {
                    entity.setAnimatedID(0);
                }
            }
        } else {
            if (entity.catchPacketTick() == actualAttackTick) {
                stun();
            }
            if (entity.catchPacketTick() >= actualStopTick) {
                entity.setAnimatedID(0);
            }
        }
    }

    /**
     * Entities are sorted nearest first. The strike sound plays once for each entity found other
     * than the titan, not once per call.
     */
    public void TitanAttack(BaseBossTitanEntity entity, float damage, float r) {
        // The radius argument is overwritten: a tracking range of 8 gives r = 80, so the box
        // reaches 80 blocks each way from the feet.
        r = entity.getTrackingRange() * 10;
        Level world = entity.level();
        double x = entity.getX();
        double y = entity.getY();
        double z = entity.getZ();
        Vec3 center = new Vec3(x, y, z);
        PlayerUtil.screenShake(this.entity);
        List<Entity> entfound = world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(r), e -> true).stream()
                .sorted(Comparator.comparingDouble(entcnd -> entcnd.distanceToSqr(center))).toList();
        for (Entity entityiterator : entfound) {
            if (entity != entityiterator) {
                this.entity.playSound(
                        ModSound.get("titan." + "strike"), 100f, 1.0F);
                if (entityiterator instanceof LivingEntity livingEntity) {
                    // Only living entities whose view points at the titan within a 0.5 tolerance
                    // are hit. The check is made at eye height, at half a scale unit above the
                    // feet, and midway between the two.
                    if (livingEntity.isLookingAtMe(entity, 0.5D, false, true,
                            entity.getEyeY(), entity.getY()+0.5*entity.getScale(),(entity.getEyeY()+entity.getY())/2D)) {
                        // Applies ENTROPY_EXTINCTION for 100 ticks at amplifier 4 with no
                        // particles, then deals generic damage credited to the titan.
                        livingEntity.addEffect(new MobEffectInstance(ModMobEffect.ENTROPY_EXTINCTION, 100, 4, false, false));
                        ActuallyHurtUtill.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC), entity), damage, livingEntity);
                    }
                } else if (!(entityiterator instanceof ITitanProjectile)) {
                    // Entities that are neither living nor titan projectiles are killed outright,
                    // and only on the server.
                    if (world instanceof ServerLevel serverLevel) {
                        entityiterator.kill(serverLevel);
                    }
                }
            }
        }
    }

    /**
     * A target lower than the titan gets the look-direction beam. Any other case, including no
     * target, gets the flat ground swath. Blocks break only off the client, where the cast to
     * ServerLevel holds; TitanAttack runs on both sides.
     */
    public void stun() {
        if (this.entity.getTarget() != null && this.entity.getTarget().getY() < this.entity.getY()) {
            if (!this.entity.level.isClientSide()) {
                destroyBlocksInBeam(entity, (ServerLevel) entity.level);
            }
            TitanAttack(entity, NewEntityUtil.getAttackDamage(entity) * HurtMagnification, Range);
        } else {
            if (!this.entity.level.isClientSide()) {
                destroyBlocksInBeamD(entity, (ServerLevel) entity.level);
            }
            TitanAttack(entity, NewEntityUtil.getAttackDamage(entity) * HurtMagnification, Range);
        }
    }

    private void destroyBlocksInBeamD(LivingEntity entity, ServerLevel level) {
        // Получаем направление в горизонтальной плоскости
        float yRot = entity.getYRot();
        // The yaw snaps to one of four horizontal directions, so the swath runs along a block
        // axis, with its width laid out clockwise of that direction.
        Direction facingDir = Direction.fromYRot(yRot);
        Direction perpendicularDir = facingDir.getClockWise();

        // Центр моба
        BlockPos startPos = entity.blockPosition();

        // Параметры луча
        float range = entity.getBbHeight()*4;
        // Example for a titan 8 tall and 3 wide: range is 32, h runs 0 to 8 from foot level, and
        // halfWidth is max(1, 6) = 6. That makes a 13 by 9 section repeated 32 times ahead. The
        // max keeps at least three columns.
        int height = (int) (entity.getBbHeight()); // высота главного сектора
        int halfWidth = Math.max(1, (int) ((entity.getBbWidth()*4) / 2)); // ширина главного сектора

        // Positions are collected first and broken afterwards, and the set drops duplicates. The
        // generator is seeded with entity ID plus game time, so the same titan repeats its pattern
        // within a tick.
        Set<BlockPos> blocksToDestroy = new HashSet<>();

        // Случайный генератор
        Random random = new Random(entity.getId() + level.getGameTime());

        // Проходим по всему лучу
        for (int distance = 1; distance <= range; distance++) {
            // Центральная точка на текущей дистанции
            BlockPos linePos = startPos.relative(facingDir, distance);

            // Проверяем все блоки в рамках главного сектора
            for (int w = -halfWidth; w <= halfWidth; w++) {
                for (int h = 0; h <= height; h++) { // Начинаем с 0 - пол разрушается
                    // Вычисляем расстояние до края сектора
                    // Для ширины: у краёв 0, к центру увеличивается
                    int distToHorizontalEdge = Math.min(Math.abs(w + halfWidth), Math.abs(w - halfWidth));
                    // Для высоты: у пола и у верха 0, к середине увеличивается
                    int distToVerticalEdge = Math.min(h, height - h);
                    // In the 13 by 9 example, w = 0, h = 4 gives a minimum edge distance of 4 and
                    // always breaks. h = 1 gives 1, an 80% chance. w = 6, h = 0 or h = 8 give 0, a
                    // 60% chance.
                    int minDistToEdge = Math.min(distToHorizontalEdge, distToVerticalEdge);

                    // Применяем градиент вероятности
                    boolean shouldDestroy;
                    if (minDistToEdge > 1) {
                        // Центр - 100% разрушение
                        shouldDestroy = true;
                    } else if (minDistToEdge == 1) {
                        // 1 блок от края - 80% разрушение
                        shouldDestroy = random.nextFloat() < 0.8f;
                    } else {
                        // Пограничные блоки - 60% разрушение
                        shouldDestroy = random.nextFloat() < 0.6f;
                    }

                    if (shouldDestroy) {
                        // Вычисляем позицию блока относительно линии луча
                        BlockPos offsetPos = linePos;

                        // Смещение вбок (по центру = 0 смещение)
                        if (w != 0) {
                            offsetPos = offsetPos.relative(perpendicularDir, w);
                        }

                        // Смещение по высоте (начинаем с пола)
                        offsetPos = offsetPos.above(h);

                        // Проверяем, что блок в пределах мира
                        if (level.isInWorldBounds(offsetPos)) {
                            // Positions outside the world's height limits are skipped before their
                            // state is read, and air is never queued.
                            BlockState state = level.getBlockState(offsetPos);
                            // Пропускаем воздух
                            if (!state.isAir()) {
                                blocksToDestroy.add(offsetPos.immutable());
                            }
                        }
                    }
                }
            }
        }

        // Разрушаем блоки
        for (BlockPos pos : blocksToDestroy) {
            destroyBlockAt(level, pos, entity);
        }
    }

    /**
     * Steps one block at a time along the look vector from eye height, so aiming at a lower target
     * cuts a sloped tunnel. Each step gets a square cross-section that spans sideways and straight
     * up, using the same edge odds as the flat swath.
     */
    private void destroyBlocksInBeam(LivingEntity entity, ServerLevel level) {
        // Получаем направление взгляда
        Vec3 lookVec = entity.getLookAngle().normalize();

        // Позиция глаз моба
        Vec3 startPos = entity.getEyePosition();

        // Получаем только горизонтальное направление для построения сетки луча
        Direction horizontalDir = Direction.getApproximateNearest(lookVec.x, 0, lookVec.z);
        // Only the horizontal part of the look vector chooses the sideways axis; the slope only
        // moves each section's centre.
        Direction perpendicularDir = horizontalDir.getClockWise();

        // Блоки, которые будем разрушать
        Set<BlockPos> blocksToDestroy = new HashSet<>();

        // Случайный генератор для вероятностных расчетов
        Random random = new Random(entity.getId() + level.getGameTime());

        // Проходим по всему лучу
        for (int i = 1; i <= entity.getBbHeight()*4; i++) {
            // Центр текущего сечения луча
            Vec3 currentPos = startPos.add(lookVec.scale(i));
            // Consecutive centres can round to the same block; the set merges those repeats.
            BlockPos centerPos = BlockPos.containing(currentPos);

            // Размер сечения (в блоках)
            int halfWidth = (int)((entity.getBbWidth()*3f) / 2f);

            // Проверяем все блоки в сечении
            for (int w = -halfWidth; w <= halfWidth; w++) {
                // A titan 3 wide gives halfWidth (int) 4.5 = 4, a 9 by 9 section. With no max(1,
                // ...), a titan under about 0.67 wide gets a single block at the 60% chance.
                for (int h = -halfWidth; h <= halfWidth; h++) {
                    // Вычисляем расстояния до краев сечения
                    int distToLeftEdge = Math.abs(w + halfWidth);
                    int distToRightEdge = Math.abs(w - halfWidth);
                    int distToBottomEdge = Math.abs(h + halfWidth);
                    int distToTopEdge = Math.abs(h - halfWidth);

                    // Находим минимальное расстояние до любого края
                    int minDistToEdge = Math.min(
                            Math.min(distToLeftEdge, distToRightEdge),
                            Math.min(distToBottomEdge, distToTopEdge)
                    );

                    // Применяем градиент вероятности
                    boolean shouldDestroy;
                    if (minDistToEdge > 1) {
                        // Центр - 100% разрушение
                        shouldDestroy = true;
                    } else if (minDistToEdge == 1) {
                        // 1 блок от края - 80% разрушение
                        shouldDestroy = random.nextFloat() < 0.8f;
                    } else {
                        // Пограничные блоки - 60% разрушение
                        shouldDestroy = random.nextFloat() < 0.6f;
                    }

                    if (shouldDestroy) {
                        // Вычисляем позицию блока
                        BlockPos offsetPos = centerPos;

                        // Смещение вбок
                        if (w != 0) {
                            offsetPos = offsetPos.relative(perpendicularDir, w);
                        }

                        // Смещение по высоте
                        offsetPos = offsetPos.offset(0, h, 0);

                        BlockState state = level.getBlockState(offsetPos);

                        // Пропускаем воздух
                        if (!state.isAir()) {
                            blocksToDestroy.add(offsetPos.immutable());
                        }
                    }
                }
            }
        }

        // Разрушаем все найденные блоки
        for (BlockPos pos : blocksToDestroy) {
            destroyBlockAt(level, pos, entity);
        }
    }

    // Разрушает блок, если разрешён mobGriefing
    private void destroyBlockAt(ServerLevel serverLevel, BlockPos pos, LivingEntity entity) {
        // The state is read before breaking, so the block-entity check and the client update use
        // the original block.
        BlockState state = serverLevel.getBlockState(pos);
        // Nothing happens unless WorldUtil reports that mob griefing is allowed.
        if (WorldUtil.mobGriefingAllowed(serverLevel)) {
            // Drops the block's items with the titan as breaker. Air is then written, any block
            // entity is removed, and clients are sent the change.
            serverLevel.destroyBlock(pos, true, entity);
            serverLevel.setBlock(pos, Blocks.AIR.defaultBlockState(), 50);
            if (state.hasBlockEntity()) {
                serverLevel.removeBlockEntity(pos);
            }
            serverLevel.sendBlockUpdated(pos, state, Blocks.AIR.defaultBlockState(), 2);
        }
    }
}
