/*
 * Exercises the lunar spider titan: dormancy until the bosses are killed, spawning with minions,
 * and max health by time of day. It covers the blood moon (id 5, reported as 110 at midnight) with
 * what it heals, saves and flags. It also covers the cut to player damage and turning minions on
 * the attacker, and the death animation and spirit. It ends with the bloody textures, the posed
 * model and the blood-moon sky. Tests set the day time directly, step through
 * getAttackAnimationSpeed, and sleep 501 ms before some reads.
 */
package net.garreren.thetitans_variant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.garreren.thetitans_variant.client.model.state.titan.RenderStateLunarSpiderTitan;
import net.garreren.thetitans_variant.client.model.titan.ModelLunarSpiderTitan;
import net.garreren.thetitans_variant.entity.minion.EntityLunarSpiderMinion;
import net.garreren.thetitans_variant.entity.titan.EntityLunarSpiderTitan;
import net.garreren.thetitans_variant.entity.titan.EntitySolarSkeletonTitan;
import net.garreren.thetitans_variant.init.ModEntity;
import net.garreren.thetitans_variant.util.BloodMoonUtil;
import net.garreren.unknown5473lib.util.SkyRenderUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.thetitans.entity.titan.EntityTitanSpirit;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntitySpawnReason;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import start.Main;

/** Job 11 (lunar spider titan and its blood moon), its blood-moon pose, and job 14 (the blood-moon sky). */
class LunarSpiderTitanTest extends ModTest {
    /**
     * Set by each test that uses the helpers below.
     */
    private EntityLunarSpiderTitan titan;

    /**
     * Peaceful difficulty, unlocked titans, and a titan already marked as spawned, so it starts
     * awake without its spawn animation.
     */
    private void awake() {
        level.setDifficulty(Difficulty.PEACEFUL);
        unlockTitans();
        titan = spawn(ModEntity.LunarSpiderTitan.get(), 8, 64, 8);
        titan.setSpawn(true);
    }

    /**
     * At day time 18000, setting id 5 makes sendPacketID report 110; the wait then runs to step 60
     * of that animation.
     */
    private void bloodMoonToS60() {
        level.setDayTime(18000);
        titan.sendPacketTick(0);
        titan.setAnimatedID(5);
        assertEquals(110, titan.sendPacketID());
        tick(titan.getAttackAnimationSpeed(60));
    }

    private EntityLunarSpiderMinion minion(double x) {
        return spawn(ModEntity.LunarSpiderMinion.get(), x, 64, 8);
    }

    /**
     * The drawn render types as one string, so tests can look for texture file names with
     * contains.
     */
    private String drawn() {
        return Main.render(List.of(titan)).keySet().toString();
    }

    /**
     * Posts the after-sky render stage, then reads which texture the moon texture is mapped to.
     */
    private String sky() {
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY));
        return SkyRenderUtil.textureFor(SkyRenderUtil.MOON_TEXTURE).getPath();
    }

    @Test
    void dormantUntilBothBossesAreKilledThenSpawnsWithItsMinions() {
        titan = spawn(ModEntity.LunarSpiderTitan.get(), 8, 64, 8);
        tick(5);
        // Before unlock the titan does not tick its AI and no minions exist.
        assertTrue(titan.isNoTickAI());
        assertEquals(0, level.getEntitiesOfClass(EntityLunarSpiderMinion.class, Main.ALL, e -> true).size());
        unlockTitans();
        // Two ticks after unlock it plays id 12, draws its normal texture and has 17 minions
        // around it.
        tick(2);
        assertEquals(12, titan.sendPacketID());
        assertTrue(titan.Spawn.isStarted() && drawn().contains("/lunar_spider_titan.png"));
        assertEquals(17, level.getEntitiesOfClass(EntityLunarSpiderMinion.class, Main.ALL, e -> true).size());
        // After step 100 of the spawn animation the spawn flag is set and the id is back to 0.
        tick(titan.getAttackAnimationSpeed(100));
        assertTrue(titan.getSpawn());
        assertEquals(0, titan.sendPacketID());
    }

    @Test
    void maxHealthAtMidnightIsTwoAndAHalfTimesNoon() throws Exception {
        awake();
        // Noon at 6000, midnight at 18000. For example, a max health of 1000 at noon must read
        // 2500 at midnight, within 0.01.
        level.setDayTime(6000);
        float noon = titan.getNewMaxHealth();
        level.setDayTime(18000);
        Thread.sleep(501);
        assertEquals(2.5F * noon, titan.getNewMaxHealth(), 0.01F);
    }

    @Test
    void bloodMoonHealsFlagsNearbyMinionsAndEndsAfterMidnight() throws Exception {
        awake();
        // The rider is mounted and both are dropped to 1000 health, so full health after step 60
        // shows the blood moon healed both.
        EntitySolarSkeletonTitan rider = spawn(ModEntity.SolarSkeletonTitan.get(), 8, 64, 8);
        rider.setSpawn(true);
        rider.startRiding(titan);
        rider.setNewHealth(1000);
        titan.setNewHealth(1000);
        bloodMoonToS60();
        assertTrue(titan.isBloodMoon());
        assertEquals(titan.getNewMaxHealth(), titan.getHealth());
        assertEquals(rider.getNewMaxHealth(), rider.getHealth());

        // The flag is saved under "isBloodMoon" and restored when a fresh entity loads the tag.
        CompoundTag tag = titan.saveWithoutId(new CompoundTag());
        assertTrue(tag.getBoolean("isBloodMoon"));
        EntityLunarSpiderTitan loaded = ModEntity.LunarSpiderTitan.get().create(level, EntitySpawnReason.SPAWN_ITEM_USE);
        loaded.load(tag);
        assertTrue(loaded.isBloodMoon());

        // Minions 32 and 292 blocks from the titan: after the waits, only the near one is flagged.
        EntityLunarSpiderMinion near = minion(40);
        EntityLunarSpiderMinion far = minion(300);
        Thread.sleep(501);
        assertTrue(BloodMoonUtil.isBloodMoon(near));
        Thread.sleep(501);
        assertFalse(BloodMoonUtil.isBloodMoon(far));

        // At step 120 the id is back to 0; setting id 5 again now reports 5, not 110. At 18201 the
        // flag clears on the next tick.
        tick(titan.getAttackAnimationSpeed(120) - titan.getAttackAnimationSpeed(60));
        assertEquals(0, titan.sendPacketID());
        titan.setAnimatedID(5);
        assertEquals(5, titan.sendPacketID());
        level.setDayTime(18201);
        tick(1);
        assertFalse(titan.isBloodMoon());
    }

    @Test
    void playerHitsAreCutAndTurnMinionsWithin150OnTheAttacker() {
        // Without awake, a player's hit of 1000 takes only 40. The minion 92 blocks away targets
        // the player, while the one 292 away has no target.
        titan = spawn(ModEntity.LunarSpiderTitan.get(), 8, 64, 8);
        EntityLunarSpiderMinion near = minion(100);
        EntityLunarSpiderMinion far = minion(300);
        float health = titan.getHealth();
        titan.hurtServer(level, level.damageSources().mobAttack(player), 1000);
        assertEquals(health - 40, titan.getHealth(), 0.01F);
        assertSame(player, near.getTarget());
        assertNull(far.getTarget());
    }

    @Test
    void deathPlaysId13AndLeavesItsSpirit() {
        // A lethal hit starts id 13 a tick later. By step 200 the titan is removed, leaving one
        // spirit with the lunar spider titan's name.
        awake();
        titan.hurtServer(level, level.damageSources().generic(), titan.getHealth() + 1);
        tick(1);
        assertEquals(13, titan.sendPacketID());
        assertTrue(titan.Death.isStarted() && drawn().contains("/lunar_spider_titan.png"));
        tick(titan.getAttackAnimationSpeed(200));
        assertTrue(titan.isRemoved());
        List<EntityTitanSpirit> spirits = level.getEntitiesOfClass(EntityTitanSpirit.class, Main.ALL, e -> true);
        assertEquals(1, spirits.size());
        assertEquals("thetitans_variant.lunar_spider_titan", spirits.get(0).getSpiritName());
    }

    @Test
    void deathAtMidnightBeforeTheBloodMoonStillPlaysId13() {
        awake();
        // At midnight, when id 5 would report 110, death still reports 13.
        level.setDayTime(18000);
        titan.hurtServer(level, level.damageSources().generic(), titan.getHealth() + 1);
        tick(1);
        assertEquals(13, titan.sendPacketID());
    }

    @Test
    void bloodMoonRendersBloodyTexturesAndPosesTheModel() {
        awake();
        // Before the blood moon the normal body and eyes textures are drawn with no bloody one;
        // after step 60 both bloody textures are drawn.
        String normal = drawn();
        assertTrue(normal.contains("/lunar_spider_titan.png") && normal.contains("/lunar_spider_titan_eyes.png") && !normal.contains("bloody"), normal);
        bloodMoonToS60();
        String bloody = drawn();
        assertTrue(bloody.contains("/bloody_lunar_spider_titan.png") && bloody.contains("/bloody_lunar_spider_titan_eyes.png"), bloody);

        RenderStateLunarSpiderTitan state = new RenderStateLunarSpiderTitan();
        state.spiderTitan = titan;
        state.ageInTicks = titan.tickCount;
        var models = Minecraft.getInstance().getEntityModels();
        ModelLunarSpiderTitan model = new ModelLunarSpiderTitan(models.bakeLayer(ModelLunarSpiderTitan.LAYER_LOCATION));
        model.setupAnim(state);
        // The rest angle comes from a separately baked layer, so setupAnim on the model cannot
        // change it; a different xRot shows the pose was applied.
        float rest = models.bakeLayer(ModelLunarSpiderTitan.LAYER_LOCATION).getChild("Thorax").getChild("Abdoman").xRot;
        assertNotEquals(rest, model.getAnyDescendantWithName("Abdoman").orElseThrow().xRot);
    }

    @Test
    void bloodMoonSwapsTheMoonNearThePlayerOnlyAtMidnight() throws Exception {
        awake();
        bloodMoonToS60();
        Thread.sleep(501);
        // During the blood moon at midnight the moon maps to the blood-moon texture; at 6000 it
        // maps back to its own path.
        assertEquals("textures/environment/blood_moon_phases.png", sky());
        level.setDayTime(6000);
        assertEquals(SkyRenderUtil.MOON_TEXTURE.getPath(), sky());
    }
}
