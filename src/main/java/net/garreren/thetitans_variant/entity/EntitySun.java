/*
 * A thrown projectile that, on landing or on a hit, damages nearby living entities once and, where
 * mob griefing is allowed, arms a growing sphere of block removal around a centre block.
 * startSunExplosion sets that centre, sends each player within 500 blocks a SunFlashPacket
 * carrying their distance, and arms the removal. From then on tick drives processExplosionTick,
 * which widens the radius by one every second tick and fills a queue with the new shell through
 * calculateNextLayer. It then drains the queue up to a per-tick cap and ends in finishExplosion.
 * The queue, the set of queued positions and the two counters are the state these steps share.
 */
package net.garreren.thetitans_variant.entity;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.thetitans.api.ITitanProjectile;
import net.minecraft.thetitans.init.ModConfigCurrent;
import net.minecraft.thetitans.util.ActuallyHurtUtill;
import net.minecraft.thetitans.util.WorldUtil;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.garreren.thetitans_variant.entity.titan.EntityLunarSpiderTitan;
import net.garreren.thetitans_variant.util.BloodMoonUtil;
import net.garreren.unknown5473lib.client.screen.ScreenEffectHandler;

public class EntitySun extends ThrowableProjectile implements ITitanProjectile {
    public double prevDeltaMovementX;
    public double prevDeltaMovementY;
    public double prevDeltaMovementZ;

    // Explosion constants
    private static final int EXPLOSION_RADIUS = 256;
    /**
     * With the radius growing one block per two ticks, this limit ends the explosion at tick 300
     * with the radius at 150, before EXPLOSION_RADIUS is reached.
     */
    private static final int MAX_EXPLOSION_TICKS = 300; // 15 seconds
    /**
     * Cap on removals per tick; positions beyond it wait in the queue for later ticks.
     */
    private static final int BLOCKS_PER_TICK = 150000;
    /**
     * Runs each layer task at once on the calling server thread, because the tasks read the level,
     * which only that thread may touch.
     */
    private static final Executor EXPLOSION_EXECUTOR = Runnable::run;

    // Explosion state
    private final Queue<BlockPos> blocksToRemove = new ConcurrentLinkedQueue<>();
    /**
     * The queue and counters here are filled by the layer tasks and drained by the block removal,
     * all on the server thread.
     */
    private final AtomicInteger processedBlocks = new AtomicInteger(0);
    /**
     * Counts positions ever queued, while processedBlocks counts positions actually set to air.
     */
    private final AtomicInteger totalBlocks = new AtomicInteger(0);
    /**
     * Set only on a server level with mob griefing allowed, and not synced; while true, tick runs
     * one explosion step per tick.
     */
    private boolean explosionStarted = false;
    private int explosionTickCount = 0;
    /**
     * Block the shells are measured from: the block below for a landing, the struck block, or the
     * entity's own block for a hit.
     */
    private BlockPos explosionCenter;
    /**
     * Outer radius of the latest shell; that shell covers squared distances from (currentRadius -
     * 1)^2 to currentRadius^2.
     */
    private int currentRadius = 0;
    private boolean screenEffectTriggered = false;
    /**
     * Holds every queued position, so a block on the boundary shared by two consecutive shells is
     * queued once; positions that were not removable are not stored and are tested again by the
     * next shell.
     */
    private final Set<BlockPos> processedPositions = Collections.synchronizedSet(new HashSet<>());

    private static final double SCREEN_EFFECT_RANGE = 500.0; // blocks

    public EntitySun(EntityType<? extends EntitySun> entityType, Level level) {
        super(entityType, level);
    }

    @Override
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
        // Velocity left after super.tick() moved the entity.
        this.prevDeltaMovementX = this.getDeltaMovement().x;
        this.prevDeltaMovementY = this.getDeltaMovement().y;
        this.prevDeltaMovementZ = this.getDeltaMovement().z;

        this.setYRot(-(float) Mth.atan2(this.getDeltaMovement().x, this.getDeltaMovement().z) * (180F / (float) Math.PI));

        // explosionStarted is set only on the server and is not synced, so on a client this branch
        // does not run.
        if (explosionStarted) {
            processExplosionTick();
        }

        // Activate explosion when resting on a solid block
        if (!level().isClientSide && !explosionStarted) {
            BlockPos below = blockPosition().below();
            // Landing on a solid block starts the explosion one block below, and gravity is turned
            // off so the entity stays put; the flag, or the discard inside startSunExplosion,
            // keeps this from firing again.
            if (level().getBlockState(below).isSolid()) {
                startSunExplosion(below);
                this.setNoGravity(true);
            }
        }
    }
    public boolean isExplosionStarted(){
        return this.explosionStarted;
    }
    @Override
    protected void onHitBlock(BlockHitResult result) {
        // Starts the explosion at the struck block on the server if none is running, then discards
        // the entity in every case.
        if (!level().isClientSide && !explosionStarted) {
            startSunExplosion(result.getBlockPos());
        }
        discard();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        // Centres on the entity's own block, then discards the entity in every case.
        if (!level().isClientSide && !explosionStarted) {
            startSunExplosion(blockPosition());
        }
        discard();
    }
    @Override
    protected void onHit(HitResult result) {
        // Unlike the two handlers above, this one does not discard, so an armed explosion keeps
        // the entity alive; an unarmed one is discarded inside startSunExplosion.
        if (!level().isClientSide && !explosionStarted) {
            startSunExplosion(blockPosition());
        }
    }
    private void startSunExplosion(BlockPos center) {
        // Removal is armed only here; without a server level or with mob griefing off, the entity
        // only damages and sends flashes, then is discarded below.
        if(this.level instanceof ServerLevel world && WorldUtil.mobGriefingAllowed(world)) {
            explosionStarted = true;
            currentRadius = 0;
        }
        // The centre must be set before the screen effect, which measures player distances from
        // it.
        explosionCenter = center;

        // Trigger screen effect
        triggerSunExplosionScreenEffect();
        playInitialExplosionEffects(center);

        System.out.println("Sun explosion started at " + center + ", radius: " + EXPLOSION_RADIUS);
        Vec3 center1 = new Vec3(this.getX(),this.getY(),this.getZ());
        // Targets are living entities in a cube reaching 20 bounding-box widths from the entity's
        // exact position, nearest first.
        List<LivingEntity> foundEntities = this.level.getEntitiesOfClass(LivingEntity.class, new AABB(center1,center1).inflate(this.getBbWidth() * 20), e -> true).stream().sorted(Comparator.comparingDouble(s -> s.distanceToSqr(center1)))
                .toList();
        for(LivingEntity entityselected : foundEntities) {
            // Without an owner every target is skipped, and the owner is never hit.
            if(this.getOwner() == null || entityselected == this.getOwner())
                continue;
            // Damage is 10000 times the time-of-day multiplier times max(valueAmountPower / 16,
            // 1); at midnight with no titan vehicle and valueAmountPower up to 16 that is 10000 *
            // 1.0 * 1 = 10000.
            ActuallyHurtUtill.hurt(new DamageSource(this.level.holderOrThrow(DamageTypes.GENERIC), this.getOwner()), (float)(10000f * this.getSunIntensityLinear() * Math.max((float)ModConfigCurrent.valueAmountPower / 16f, 1)), entityselected);
        }
        // An armed block removal keeps the entity ticking until finishExplosion removes it.
        if (!explosionStarted) {
            discard();
        }
    }
    public float getMidnightIntensityLinear(){
        long time = this.level().getDayTime() % Level.TICKS_PER_DAY;

        // Distance in ticks from noon (6000), folded into 0 to 12000
        long normalizedTime = Math.abs(time - 6000);

        // Time 23000 gives a raw distance of 17000, folded to 24000 - 17000 = 7000 and a
        // multiplier of 1.875.
        if (normalizedTime > 12000) {
            normalizedTime = Level.TICKS_PER_DAY - normalizedTime;
        }

        // 1.0 at noon, rising linearly to 2.5 at midnight
        double intensityMultiplier = 1.0 + (+1.5 * normalizedTime / 12000);

        // Ensure intensity stays within the range of 1.0 to 2.5
        if (intensityMultiplier < 1.0) {
            intensityMultiplier = 1.0;
        }
        if (intensityMultiplier > 2.5) {
            intensityMultiplier = 2.5;
        }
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
        double intensityMultiplier = 2.5 - (1.5 * normalizedTime / 12000);
        // Ensure intensity stays within the range of 1.0 to 2.5
        if (intensityMultiplier < 1.0) {
            intensityMultiplier = 1.0;
        }
        if (intensityMultiplier > 2.5) {
            intensityMultiplier = 2.5;
        }
        // While riding an EntityLunarSpiderTitan, the higher night curve takes over for day times
        // 12001 to 23999; a blood moon triples it, up to 7.5 at midnight.
        if((getVehicle() != null && getVehicle() instanceof EntityLunarSpiderTitan) && getMidnightIntensityLinear() > intensityMultiplier) {
            if (BloodMoonUtil.isBloodMoon(this))
                return getMidnightIntensityLinear()*3;
            else
                return getMidnightIntensityLinear();
        }
        return (float) intensityMultiplier;
    }
    private void triggerSunExplosionScreenEffect() {
        // A client plays the full flash at once; the server sends each nearby player a packet so
        // that player's client can scale the flash.
        if (level().isClientSide) {
            // Pure white explosion effect
            triggerPureWhiteSunFlash();
        } else {
            // Flash for each player in range, scaled by distance
            ServerLevel serverLevel = (ServerLevel)level();
            // Distances are measured from the centre block's minimum corner, not its middle.
            Vec3 explosionPos = new Vec3(explosionCenter.getX(), explosionCenter.getY(), explosionCenter.getZ());

            // Each player within SCREEN_EFFECT_RANGE is sent its own distance, and its client
            // shows a flash sized by it.
            serverLevel.players().forEach(player -> {
                double distance = player.position().distanceTo(explosionPos);
                if (distance <= SCREEN_EFFECT_RANGE) {
                    PacketDistributor.sendToPlayer(player, new SunFlashPacket(distance));
                }
            });
        }
        screenEffectTriggered = true;
    }
    private void triggerPureWhiteSunFlash() {
        // Primary explosion - instant, intense pure white flash
        int mainFadeIn = 3;   // Extremely fast fade in
        int mainSustain = 35; // Very long sustain (1.75 seconds)
        int mainFadeOut = 40; // Extended fade out (2 seconds)
        int mainBrightness = 255; // Maximum white

        // All colour channels are equal, so each flash is white, here at the full 255.
        ScreenEffectHandler.triggerCustomFlash(mainFadeIn, mainSustain, mainFadeOut,
                mainBrightness, mainBrightness, mainBrightness);

        // Secondary white aftershocks - rapid succession
        ScreenEffectHandler.scheduleDelayedFlash(15, 8, 20, 25,
                255, 255, 255);

        ScreenEffectHandler.scheduleDelayedFlash(30, 10, 25, 35,
                255, 255, 255);

        ScreenEffectHandler.scheduleDelayedFlash(50, 15, 30, 45,
                255, 255, 255);

        System.out.println("Pure white sun explosion flash triggered!");
    }
    private static void triggerPureWhiteSunFlashForPlayer(double distance) {
        // Calculate intensity based on distance - closer = more intense
        double intensity = calculateSunExplosionIntensity(distance);

        // Intensity above 0.1 needs a distance below about 489 blocks (500 * (1 - 0.1^(1/0.6)));
        // farther players within 500 are sent a packet but see nothing.
        if (intensity > 0.1) { // Only trigger if noticeable
            // Scale effect values based on intensity
            int mainFadeIn = Math.max(2, (int)(5 * (1 - intensity * 0.3)));
            int mainSustain = (int)(40 * intensity);
            int mainFadeOut = (int)(50 * intensity);
            // Brightness reaches the full 255 once intensity is 1 / 1.3, about 0.77, or more.
            int mainBrightness = (int)(255 * Math.min(intensity * 1.3, 1.0));

            // Primary flash - pure white
            ScreenEffectHandler.triggerCustomFlash(mainFadeIn, mainSustain, mainFadeOut,
                    mainBrightness, mainBrightness, mainBrightness);

            // Secondary white flashes for very close explosions
            if (intensity > 0.3) {
                // The aftershocks need intensity above 0.3, 0.6 and 0.8, which means distances
                // under about 433, 287 and 155 blocks.
                int aftershock1Delay = (int)(20 * intensity);
                int aftershock1Sustain = (int)(25 * intensity);
                int aftershock1Brightness = 255; // Always pure white (255)

                ScreenEffectHandler.scheduleDelayedFlash(aftershock1Delay, (int)(10 * intensity),
                        aftershock1Sustain, (int)(30 * intensity),
                        aftershock1Brightness, aftershock1Brightness, aftershock1Brightness);
            }

            if (intensity > 0.6) {
                int aftershock2Delay = (int)(35 * intensity);
                int aftershock2Sustain = (int)(30 * intensity);
                int aftershock2Brightness = 255; // Always pure white

                ScreenEffectHandler.scheduleDelayedFlash(aftershock2Delay, (int)(12 * intensity),
                        aftershock2Sustain, (int)(40 * intensity),
                        aftershock2Brightness, aftershock2Brightness, aftershock2Brightness);
            }

            // Extra intense flash for very close proximity
            if (intensity > 0.8) {
                int aftershock3Delay = (int)(55 * intensity);
                int aftershock3Sustain = (int)(35 * intensity);
                int aftershock3Brightness = 255; // Pure white

                ScreenEffectHandler.scheduleDelayedFlash(aftershock3Delay, (int)(15 * intensity),
                        aftershock3Sustain, (int)(50 * intensity),
                        aftershock3Brightness, aftershock3Brightness, aftershock3Brightness);
            }

            System.out.println("Pure white sun explosion screen effect for player: distance=" + distance +
                    ", intensity=" + intensity);
        }
    }
    private static double calculateSunExplosionIntensity(double distance) {
        double maxRange = SCREEN_EFFECT_RANGE;
        // The factor falls linearly from 1 at the centre to 0 at 500 blocks and stays 0 beyond.
        double distanceFactor = 1.0 - Math.min(distance / maxRange, 1.0);

        // Non-linear scaling so close explosions are much more dramatic
        double intensity = Math.pow(distanceFactor, 0.6);

        // The power of 0.6 lifts middle values, so a factor of 0.5 becomes about 0.66; the 0.05
        // floor is below the 0.1 trigger, so players at or past 500 blocks get no flash.
        return Math.max(intensity, 0.05); // Minimum visibility threshold
    }
    private void calculateNextLayer() {
        // Reads blocks from the level, so it does nothing off the server.
        if (!(level() instanceof ServerLevel serverLevel)) return;

        // The shell from the previous radius out to the current one, so the first layer (radius 1)
        // takes the centre block too.
        int radius = currentRadius - 1;
        // Copied into locals so the tasks below see this layer's bounds.
        int nextRadius = currentRadius;

        // Compute the next layer
        EXPLOSION_EXECUTOR.execute(() -> {
            // Because the executor runs tasks inline, every Y-level task finishes before execute
            // returns, and an exception in any of them ends the rest of this layer and is printed
            // by the catch here.
            try {
                int radiusSquared = nextRadius * nextRadius;

                // Process each Y level
                for (int y = -nextRadius; y <= nextRadius; y++) {
                    // Each Y level is its own task; the loops visit every position inside the ball
                    // of nextRadius and keep only the shell, so at radius 100 roughly 4.2 million
                    // positions are tested for about 124,000 in the shell.
                    final int currentY = y;
                    EXPLOSION_EXECUTOR.execute(() -> {
                        int ySquared = currentY * currentY;
                        if (ySquared > radiusSquared) return;

                        // Half-width in X of this slice: with nextRadius 5 and y = 3, sqrt(25 - 9)
                        // = 4, so x runs -4 to 4.
                        int layerRadius = (int)Math.sqrt(radiusSquared - ySquared);

                        for (int x = -layerRadius; x <= layerRadius; x++) {
                            int xSquared = x * x;
                            if (xSquared + ySquared > radiusSquared) continue;

                            // Z limit for this column: with nextRadius 5, y = 3 and x = 2, sqrt(25
                            // - 9 - 4) = sqrt(12) truncates to 3.
                            int maxZ = (int)Math.sqrt(radiusSquared - ySquared - xSquared);
                            for (int z = -maxZ; z <= maxZ; z++) {
                                // Both bounds are inclusive, so a point exactly at the previous
                                // radius falls in two shells; the first shell (currentRadius 1)
                                // spans 0 to 1 and takes the centre and its six neighbours.
                                int distanceSquared = x*x + currentY*currentY + z*z;

                                // Only process blocks in the new ring
                                if (distanceSquared >= radius * radius &&
                                        distanceSquared <= nextRadius * nextRadius) {

                                    // Positions are offsets from explosionCenter, so
                                    // startSunExplosion must have set it before the first layer.
                                    BlockPos pos = explosionCenter.offset(x, currentY, z);

                                    // Skip if already processed
                                    if (processedPositions.contains(pos)) continue;

                                    // Quick check if block should be removed
                                    if (shouldRemoveBlockFast(serverLevel, pos)) {
                                        // A position is queued, marked and counted together, and
                                        // only when its block is removable at scan time; the block
                                        // may change before the queue reaches it.
                                        blocksToRemove.offer(pos);
                                        processedPositions.add(pos);
                                        totalBlocks.incrementAndGet();
                                    }
                                }
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    private boolean shouldRemoveBlockFast(ServerLevel level, BlockPos pos) {
        // Positions outside the level's bounds are skipped before any block is read.
        if (!level.isInWorldBounds(pos)) return false;

        BlockState state = level.getBlockState(pos);
        // Air is neither queued nor counted; bedrock, End portal frames, End and Nether portals
        // and the three command blocks are kept.
        return !state.isAir() &&
                state.getBlock() != Blocks.BEDROCK &&
                state.getBlock() != Blocks.END_PORTAL_FRAME &&
                state.getBlock() != Blocks.END_PORTAL &&
                state.getBlock() != Blocks.NETHER_PORTAL &&
                state.getBlock() != Blocks.COMMAND_BLOCK &&
                state.getBlock() != Blocks.REPEATING_COMMAND_BLOCK &&
                state.getBlock() != Blocks.CHAIN_COMMAND_BLOCK;
    }
    private void processExplosionTick() {
        explosionTickCount++;

        // The client returns here; everything below changes the level.
        if (level().isClientSide || !(level() instanceof ServerLevel serverLevel)) return;

        // The radius grows on even counts only: count 2 builds shell 1, count 200 builds shell
        // 100.
        if (explosionTickCount % 2 == 0 && currentRadius < EXPLOSION_RADIUS) {
            currentRadius++;
            calculateNextLayer();

            // Add expanding sun effect
            if (explosionTickCount % 8 == 0 && currentRadius > 30) { // Every 8 ticks once radius exceeds 30
                triggerExpandingSunEffect();
            }
        }

        // Process block removal
        processBlockRemovalFast(serverLevel);

        // Check if explosion is complete
        if (currentRadius >= EXPLOSION_RADIUS && blocksToRemove.isEmpty()) {
            // Completion needs both the full radius and an empty queue, so the last shell's blocks
            // are removed first.
            finishExplosion();
        }

        // Safety timeout (15 seconds)
        if (explosionTickCount >= MAX_EXPLOSION_TICKS) {
            finishExplosion();
        }
    }
    private void triggerExpandingSunEffect() {
        if (level().isClientSide) {
            // Short white pulse
            int pulseFadeIn = 2;
            int pulseSustain = 5;       // Short sustain
            int pulseFadeOut = 8;
            int pulseBrightness = 255;
            ScreenEffectHandler.triggerCustomFlash(pulseFadeIn, pulseSustain, pulseFadeOut,
                    pulseBrightness, pulseBrightness, pulseBrightness);
        }
    }
    private void processBlockRemovalFast(ServerLevel level) {
        int processedThisTick = 0;

        // Stops at BLOCKS_PER_TICK removals or an empty queue; a null poll is not counted.
        while (!blocksToRemove.isEmpty() && processedThisTick < BLOCKS_PER_TICK) {
            BlockPos pos = blocksToRemove.poll();
            if (pos != null) {
                // setBlockAndUpdate notifies neighbours and clients for each removed block.
                level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
                processedBlocks.incrementAndGet();
                processedThisTick++;
            }
        }

        // Progress updates
        if (explosionTickCount % 20 == 0) { // Every second
            // At count 200 the radius is 100, printed as 39.1% of 256 after 10 seconds.
            float radiusProgress = (currentRadius / (float)EXPLOSION_RADIUS) * 100;
            int secondsElapsed = explosionTickCount / 20;
            System.out.printf("Sun Explosion Progress: Radius %d/%d (%.1f%%) - %d blocks removed - %ds elapsed%n",
                    currentRadius, EXPLOSION_RADIUS, radiusProgress, processedBlocks.get(), secondsElapsed);
        }
    }
    private void playInitialExplosionEffects(BlockPos center) {
    }
    private void finishExplosion() {
        // The null player means no nearby player is left out of the thunder, played at volume 5
        // and pitch 0.5.
        if (level() instanceof ServerLevel serverLevel) {
            // Final thunder
            serverLevel.playSound(null, explosionCenter, SoundEvents.LIGHTNING_BOLT_THUNDER,
                    SoundSource.BLOCKS, 5.0F, 0.5F);
        }

        // Clean up
        processedPositions.clear();
        // Clearing the queue drops any positions not yet removed, as when the timeout ends the
        // explosion early.
        blocksToRemove.clear();

        // Schedule entity removal
        discard();

        // processedBlocks is not reset, so the log reports the total removed over the whole
        // explosion.
        float duration = explosionTickCount / 20.0F; // Convert ticks to seconds
        System.out.println("Sun explosion completed in " + duration + " seconds. Removed " + processedBlocks.get() + " blocks.");
    }

    /**
     * Sent by the server to one player in range of an explosion; that player's client flashes for
     * the distance it carries.
     */
    public record SunFlashPacket(double distance) implements CustomPacketPayload {
        /**
         * Payload id thetitans_variant:sun_flash; the codec writes the one distance as a double.
         */
        public static final Type<SunFlashPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("thetitans_variant", "sun_flash"));
        public static final StreamCodec<ByteBuf, SunFlashPacket> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.DOUBLE, SunFlashPacket::distance, SunFlashPacket::new);

        @Override
        public Type<SunFlashPacket> type() {
            return TYPE;
        }

        /**
         * Flashes the receiving client's screen for the carried distance; nothing is drawn when
         * that distance gives an intensity of 0.1 or less.
         */
        public static void handle(SunFlashPacket packet, IPayloadContext context) {
            triggerPureWhiteSunFlashForPlayer(packet.distance());
        }
    }
}
