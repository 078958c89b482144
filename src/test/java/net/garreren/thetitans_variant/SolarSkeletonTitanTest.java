/*
 * Drives the solar skeleton titan through a live level. The titan stays inert until both bosses
 * are marked killed, and awake() then forces one animation id so each attack can be timed tick by
 * tick against block and health changes. Minion summoning is turned off for those runs through a
 * static config flag that awake() sets back afterwards. Other tests place a Sun directly and check
 * who it hurts and the flash list, or render the titan every tick so the Solar Projection can
 * launch its Sun.
 */
package net.garreren.thetitans_variant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.garreren.thetitans_variant.entity.EntitySmallSun;
import net.garreren.thetitans_variant.entity.EntitySun;
import net.garreren.thetitans_variant.entity.minion.EntitySolarSkeletonMinion;
import net.garreren.thetitans_variant.entity.titan.EntitySolarSkeletonTitan;
import net.garreren.thetitans_variant.init.ModEntity;
import net.garreren.unknown5473lib.client.screen.ScreenEffectHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.thetitans.entity.minion.MinionProfession;
import net.minecraft.thetitans.entity.titan.EntityTitanSpirit;
import net.minecraft.thetitans.init.ModConfigCurrent;
import net.minecraft.thetitans.init.ModMobEffect;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import start.Main;

/** Jobs 8 and 9: the solar skeleton titan, its Sun and Small Suns, and its Solar Projection through the renderer. */
class SolarSkeletonTitanTest extends ModTest {
    private <T extends Entity> List<T> all(Class<T> type) {
        return level.getEntitiesOfClass(type, Main.ALL, e -> true);
    }

    /**
     * Counts solar minions per profession; a level without any gives an empty map, which the
     * dormant and peaceful tests compare with Map.of().
     */
    private Map<MinionProfession, Long> minions() {
        return all(EntitySolarSkeletonMinion.class).stream().collect(Collectors.groupingBy(EntitySolarSkeletonMinion::getProfession, Collectors.counting()));
    }

    private Player victim(double x, double z) {
        Player victim = new ServerPlayer(level, "victim");
        victim.setPos(x, 64, z);
        level.addFreshEntity(victim);
        return victim;
    }

    /**
     * The static summon flag is turned off before spawning and set to true in finally, so later
     * tests see summoning on even when an assertion inside run fails. It is set to true, not to
     * its earlier value.
     */
    private void awake(int id, Consumer<EntitySolarSkeletonTitan> run) {
        ModConfigCurrent.TitanSummonMinion = false;
        try {
            unlockTitans();
            EntitySolarSkeletonTitan titan = spawn(ModEntity.SolarSkeletonTitan.get(), 0, 64, 0);
            // Waits 100 ticks so the titan has finished spawning, which getSpawn must confirm,
            // before the animation id is forced.
            tick(100);
            assertTrue(titan.getSpawn());
            titan.setAnimatedID(id);
            titan.sendPacketTick(0);
            run.accept(titan);
        } finally {
            ModConfigCurrent.TitanSummonMinion = true;
        }
    }

    private void stone(BlockPos... positions) {
        for (BlockPos pos : positions) {
            // Flag 3 both updates neighbouring blocks and sends the change to clients.
            level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
        }
    }

    @Test
    void dormantUntilBothBossesAreKilledThenSpawnSummonsSeventeenMinions() {
        // With no bosses killed, the titan runs no AI for 20 ticks and brings no minions.
        EntitySolarSkeletonTitan titan = spawn(ModEntity.SolarSkeletonTitan.get(), 0, 64, 0);
        tick(20);
        assertTrue(titan.isNoTickAI());
        assertEquals(Map.of(), minions());
        unlockTitans();
        tick(2);
        assertEquals(1, titan.sendPacketID());
        // Two ticks after unlocking, packet id 1 is running and 3 + 6 + 6 + 1 + 1 = 17 minions
        // have been summoned.
        assertEquals(Map.of(MinionProfession.Templar, 3L, MinionProfession.Arbitrator, 6L, MinionProfession.Guardian, 6L,
                MinionProfession.Grandmaster, 1L, MinionProfession.Lord, 1L), minions());
    }

    @Test
    void noMinionsOnPeacefulAndMaxHealthFollowsTimeOfDayAndDifficulty() {
        level.setDifficulty(Difficulty.PEACEFUL);
        unlockTitans();
        EntitySolarSkeletonTitan titan = spawn(ModEntity.SolarSkeletonTitan.get(), 0, 64, 0);
        tick(100);
        assertTrue(titan.getSpawn());
        assertEquals(Map.of(), minions());
        level.setDayTime(6000);
        // With noon health N, night on peaceful gives N / 2.5 and night on hard gives N / 1.25,
        // twice the peaceful night value; N = 1000 gives 400 and then 800.
        float noon = titan.getNewMaxHealth();
        level.setDayTime(18000);
        assertEquals(noon / 2.5F, titan.getNewMaxHealth(), 0.01F);
        level.setDifficulty(Difficulty.HARD);
        assertEquals(noon / 1.25F, titan.getNewMaxHealth(), 0.01F);
    }

    @Test
    void solarChopCarvesItsBeamWithMobGriefingAndHurtsOnlyWhatItFaces() {
        // The test expects the titan at the origin to face +z. The stones sit at y 69, ahead at z
        // 10 and behind at z -10, with the front victim at z 20 and the test player behind at z
        // -20.
        BlockPos ahead = new BlockPos(0, 69, 10), behind = new BlockPos(0, 69, -10);
        stone(ahead, behind);
        player.setPos(0, 64, -20);
        Player front = victim(0, 20);
        awake(12, titan -> {
            // The chop of animation 12 lands on tick 80. After 79 ticks nothing is hurt; one tick
            // later the block ahead is air, and only the front victim is damaged and given the
            // effect.
            tick(79);
            assertEquals(20.0F, front.getHealth());
            tick(1);
            assertTrue(level.getBlockState(ahead).isAir());
            assertFalse(level.getBlockState(behind).isAir());
            assertTrue(front.getHealth() < 20.0F);
            assertTrue(front.hasEffect(ModMobEffect.ENTROPY_EXTINCTION));
            assertEquals(20.0F, player.getHealth());
            assertFalse(player.hasEffect(ModMobEffect.ENTROPY_EXTINCTION));
            // Another 80 ticks end the animation, returning packet id to 0.
            tick(80);
            assertEquals(0, titan.sendPacketID());

            stone(ahead);
            // The same chop, rerun with mob griefing off, must leave the replaced stone in place.
            level.getGameRules().getRule(GameRules.RULE_MOBGRIEFING).set(false, null);
            titan.setAnimatedID(12);
            titan.sendPacketTick(0);
            tick(80);
            assertFalse(level.getBlockState(ahead).isAir());
        });
    }

    @Test
    void solarDescendantDropsSmallSunsThatBreakAndHurtAroundButSpareTheTitan() {
        Player under = victim(0, 0);
        awake(16, titan -> {
            tick(24);
            assertEquals(0, all(EntitySmallSun.class).size());
            // From tick 25 to tick 50, exactly one small sun appears per tick, 26 in all.
            for (int t = 25; t <= 50; t++) {
                tick(1);
                assertEquals(t - 24, all(EntitySmallSun.class).size());
            }
            // Another 25 ticks end animation 16 at tick 75.
            tick(25);
            assertEquals(0, titan.sendPacketID());
            float health = titan.getHealth();
            tick(150);
            // After 150 more ticks some suns are gone and the victim under the titan is hurt,
            // while the titan has lost no health. At least one block of the 129 by 129 floor at y
            // 63 around the origin has also been broken.
            assertTrue(all(EntitySmallSun.class).size() < 26);
            assertTrue(under.getHealth() < 20.0F);
            assertTrue(titan.getHealth() >= health);
            long floor = 0;
            for (int x = -64; x <= 64; x++) {
                for (int z = -64; z <= 64; z++) {
                    floor += level.getBlockState(new BlockPos(x, 63, z)).isAir() ? 0 : 1;
                }
            }
            assertTrue(floor < 129 * 129);
        });
    }

    @Test
    void sunHurtsLivingWithinTwentyWidthsButItsOwnerFlashesItsOwnClientThenCarvesShellsAndIsRemoved() {
        EntitySolarSkeletonTitan titan = spawn(ModEntity.SolarSkeletonTitan.get(), 0, 64, 30);
        float health = titan.getHealth();
        // The sun at the origin must hurt the victim 190 blocks away but not the one at 210. Its
        // owner, only 30 blocks away, keeps its health.
        Player near = victim(190, 0), far = victim(210, 0);
        EntitySun sun = spawn(ModEntity.Sun.get(), 0, 64, 0);
        sun.setOwner(titan);
        ScreenEffectHandler.FLASHES.clear();
        tick(1);
        assertTrue(player.getHealth() < 20.0F);
        assertTrue(near.getHealth() < 20.0F);
        assertEquals(20.0F, far.getHealth());
        assertEquals(health, titan.getHealth());
        // Only this client's player is here: it alone gets a main flash, at full brightness.
        assertEquals(List.of(255), ScreenEffectHandler.FLASHES.stream().filter(f -> f[0] == 0).map(f -> f[4]).toList());
        // The shell grows one block every 2 ticks: after radius r, floor blocks from x 1 - r to r
        // - 1 are air and x r + 1 is still solid. The sun must survive every step and be gone
        // within 300 ticks after radius 20.
        for (int radius = 1; radius <= 20; radius++) {
            assertFalse(sun.isRemoved());
            tick(2);
            // The shell is centred on the air block the sun hit, one above the floor.
            for (int x = 1 - radius; x < radius; x++) {
                assertTrue(level.getBlockState(new BlockPos(x, 63, 0)).isAir(), "radius " + radius + " x " + x);
            }
            assertFalse(level.getBlockState(new BlockPos(radius + 1, 63, 0)).isAir());
        }
        tick(300);
        assertTrue(sun.isRemoved());
    }

    @Test
    void playerHitsAreCutAndTurnNearbyMinionsAndDeathLeavesTheSpirit() {
        awake(0, titan -> {
            EntitySolarSkeletonMinion near = spawn(ModEntity.SolarSkeletonMinion.get(), 100, 64, 0);
            EntitySolarSkeletonMinion far = spawn(ModEntity.SolarSkeletonMinion.get(), 200, 64, 0);
            near.setNoAi(true);
            far.setNoAi(true);
            float health = titan.getHealth();
            // A 1000-point hit from the player is cut to 40. The minion 100 blocks away takes the
            // player as its target, while the one at 200 does not.
            titan.hurtServer(level, level.damageSources().mobAttack(player), 1000.0F);
            assertEquals(health - 40.0F, titan.getHealth(), 0.01F);
            assertSame(player, near.getTarget());
            assertNull(far.getTarget());

            // A maximal generic hit starts death animation 15 on the next tick. 200 ticks later
            // the titan is gone, and exactly one spirit carries its name.
            titan.hurtServer(level, level.damageSources().generic(), Float.MAX_VALUE);
            tick(1);
            assertEquals(15, titan.sendPacketID());
            tick(200);
            assertTrue(titan.isRemoved());
            List<EntityTitanSpirit> spirits = all(EntityTitanSpirit.class);
            assertEquals(1, spirits.size());
            assertEquals("thetitans_variant.solar_skeleton_titan", spirits.get(0).getSpiritName());
        });
    }

    @Test
    void solarProjectionSendsTheSwordTipFromTheRendererAndLaunchesASunAtTheTarget() {
        Player target = victim(0, 60);
        awake(13, titan -> {
            titan.setTarget(target);
            // No sun may exist before any of the 52 ticks. The renderer runs after each tick, and
            // the Solar Projection takes its sword tip from that render.
            for (int t = 1; t <= 52; t++) {
                assertEquals(0, all(EntitySun.class).size());
                tick(1);
                Main.render(List.of(titan));
            }
            List<EntitySun> suns = all(EntitySun.class);
            assertEquals(1, suns.size());
            assertSame(titan, suns.get(0).getOwner());
            Vec3 to = target.position().subtract(suns.get(0).position()), v = suns.get(0).getDeltaMovement();
            // A positive dot product between the sun's velocity and the vector to the target means
            // the sun is moving toward the target.
            assertTrue(v.x * to.x + v.y * to.y + v.z * to.z > 0);
        });
    }
}
