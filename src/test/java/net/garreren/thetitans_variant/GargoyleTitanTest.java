/*
 * Drives a gargoyle titan through its dormant state, rising, meteorite shower, death and laser.
 * Each test steps the world tick by tick and checks health, target, sounds, meteorites, broken
 * blocks and dropped items. The at helper ticks until the titan's packet tick reaches the world
 * tick that getAttackAnimationSpeed maps an animation step to. The risen helper gets a titan past
 * its rise before starting the animation with a chosen id. Laser checks pose a client renderer's
 * model to find the beam's ends, then place entities in and beside it.
 */
package net.garreren.thetitans_variant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.garreren.thetitans_variant.client.render.titan.RenderGargoyleTitan;
import net.garreren.thetitans_variant.entity.EntityMeteorite;
import net.garreren.thetitans_variant.entity.titan.EntityGargoyleTitan;
import net.garreren.thetitans_variant.init.ModEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.thetitans.entity.extra.EntityItem;
import net.minecraft.thetitans.init.ModConfigCurrent;
import net.minecraft.thetitans.util.ModelUil;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import start.Main;

/** Jobs 7, 10 and 18: the gargoyle titan, its meteorites, laser and sounds. */
class GargoyleTitanTest extends ModTest {
    /**
     * Part paths from the model root to the laser's start and its end, passed to
     * ModelUil.getPartPosition to place the beam in world space.
     */
    private static final String[] LASER = {"Titan", "Torso", "Torso0", "Body", "Head", "Laser"};
    private static final String[] LASER_END = {"Titan", "Torso", "Torso0", "Body", "Head", "Laser", "LaserEnd"};

    /**
     * The 2000-tick cap keeps an animation that never reaches the step from hanging the test; the
     * assert then fails instead.
     */
    private void at(EntityGargoyleTitan titan, int tick) {
        for (int i = 0; i < 2000 && titan.catchPacketTick() < titan.getAttackAnimationSpeed(tick); i++) {
            tick(1);
        }
        assertEquals(titan.getAttackAnimationSpeed(tick), titan.catchPacketTick());
    }

    /**
     * Spawns, unlocks and waits for step 180 of the rise. It then resets the packet tick to zero
     * and sets the animation id, so later at calls count from the start of that animation.
     */
    private EntityGargoyleTitan risen(int id) {
        EntityGargoyleTitan titan = spawn(ModEntity.GargoyleTitan.get(), 0, 64, 0);
        unlockTitans();
        at(titan, 180);
        titan.sendPacketTick(0);
        titan.setAnimatedID(id);
        return titan;
    }

    private LivingEntity golem(double x, double y, double z) {
        return spawn(net.minecraft.thetitans.init.ModEntity.StrengthenIronGolem.get(), x, y, z);
    }

    /**
     * Melee damage credited to the given mob, used to test which attackers the titan refuses.
     */
    private DamageSource by(LivingEntity mob) {
        return level.damageSources().mobAttack(mob);
    }

    private List<String> sounds() {
        return level.playedSounds.stream().map(sound -> sound.location().toString()).toList();
    }

    @Test
    void sleepsUntilBothBossesAreKilledThenRisesWithItsSounds() {
        EntityGargoyleTitan titan = spawn(ModEntity.GargoyleTitan.get(), 0, 64, 0);
        tick(20);
        // Before unlock the titan holds id 9 and its packet tick stays at zero.
        assertEquals(9, titan.sendPacketID());
        assertEquals(0, titan.catchPacketTick());
        unlockTitans();
        at(titan, 180);
        assertEquals(0, titan.sendPacketID());
        // A long wait and then a hit give the ambient and hurt sounds a chance to play after the
        // birth sound.
        tick(1100);
        titan.hurtServer(level, level.damageSources().generic(), 10.0F);
        assertTrue(sounds().containsAll(List.of("thetitans:titan.birth", "thetitans_variant:titan.gargoyle.living", "thetitans_variant:titan.gargoyle.grunt")));
    }

    @Test
    void dormantGateImmunityAndStoneRepair() {
        // A minion with no AI stays 20 blocks away as a target for once the titan wakes.
        var monster = spawn(ModEntity.LunarSpiderMinion.get(), 20, 64, 0);
        monster.setNoAi(true);
        EntityGargoyleTitan titan = spawn(ModEntity.GargoyleTitan.get(), 0, 64, 0);
        tick(20);
        assertNull(titan.getTarget());
        assertEquals(9, titan.sendPacketID());
        // While dormant, even a generic hit of 1000 is refused.
        assertFalse(titan.hurtServer(level, level.damageSources().generic(), 1000.0F));
        unlockTitans();
        // Within 183 ticks of unlock the titan has the minion as its target and an attack id from
        // 1 to 8.
        tick(183);
        assertSame(monster, titan.getTarget());
        assertTrue(titan.sendPacketID() >= 1 && titan.sendPacketID() <= 8);

        float health = titan.getHealth();
        // Hits from a strengthened iron golem and from another gargoyle titan are refused; a
        // generic hit lands in full, taking exactly 1000.
        assertFalse(titan.hurtServer(level, by(golem(0, 64, 30)), 1000.0F));
        assertFalse(titan.hurtServer(level, by(spawn(ModEntity.GargoyleTitan.get(), 0, 64, -30)), 1000.0F));
        assertTrue(titan.hurtServer(level, level.damageSources().generic(), 1000.0F));
        assertEquals(health - 1000.0F, titan.getHealth());

        // A player hitting with blackstone in hand repairs the titan instead. With
        // valueAmountPower at 2 the hit is refused and health goes from health - 1000 to health -
        // 900, using one stone. In creative the next hit adds another 100 and the count stays at
        // one. The finally block puts the config back to 1 for other tests.
        ItemStack stone = new ItemStack(Blocks.BLACKSTONE.asItem(), 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, stone);
        ModConfigCurrent.valueAmountPower = 2.0F;
        try {
            assertFalse(titan.hurtServer(level, by(player), 1000.0F));
            assertEquals(health - 900.0F, titan.getHealth());
            assertEquals(1, stone.getCount());
            player.setCreative(true);
            titan.hurtServer(level, by(player), 1000.0F);
            assertEquals(health - 800.0F, titan.getHealth());
            assertEquals(1, stone.getCount());
        } finally {
            ModConfigCurrent.valueAmountPower = 1.0F;
        }
    }

    @Test
    void meteoriteShowerFallsBreaksBlocksAndHurtsAllButItsTitan() {
        // Id 7 starts the shower; by step 30 ten meteorites exist, each 20 blocks above the
        // titan's eye.
        EntityGargoyleTitan titan = risen(7);
        at(titan, 30);
        List<EntityMeteorite> meteorites = level.getEntitiesOfClass(EntityMeteorite.class, Main.ALL, e -> true);
        assertEquals(10, meteorites.size());
        for (EntityMeteorite meteorite : meteorites) {
            assertEquals(titan.getEyeY() + 20.0, meteorite.getY(), 1.0E-6);
        }
        // All but one meteorite are removed, and the last is moved over x 16 with a golem at x 21,
        // so one impact can be checked on its own.
        meteorites.stream().skip(1).forEach(EntityMeteorite::discard);
        EntityMeteorite meteorite = meteorites.get(0);
        meteorite.setPos(16, meteorite.getY(), 0);
        LivingEntity golem = golem(21, 64, 0);
        at(titan, 90);
        assertEquals(0, titan.sendPacketID());
        // Up to 300 ticks for the meteorite to land. It must break the block below it, hurt the
        // golem and leave the titan at full health.
        for (int i = 0; i < 300 && !meteorite.isRemoved(); i++) {
            tick(1);
        }
        assertTrue(meteorite.isRemoved());
        assertTrue(level.getBlockState(new BlockPos(16, 63, 0)).isAir());
        assertTrue(golem.getHealth() < golem.getMaxHealth());
        assertEquals(titan.getMaxHealth(), titan.getHealth());
    }

    @Test
    void deathFlingsWhatIsNearAtS200AndDropsLootAtS800() {
        // Id 0 leaves no attack running. The huge hit kills the titan, and one tick later id 10
        // and the death sound start.
        EntityGargoyleTitan titan = risen(0);
        // Golems at x 30 and x 60: after step 200 the near one has moved outward and up, while the
        // far one stays at x 60.
        LivingEntity near = golem(30, 64, 0);
        LivingEntity far = golem(60, 64, 0);
        titan.hurtServer(level, level.damageSources().generic(), 1.0E9F);
        tick(1);
        assertEquals(10, titan.sendPacketID());
        assertTrue(sounds().contains("thetitans_variant:titan.gargoyle.death"));
        at(titan, 200);
        tick(1);
        assertTrue(near.getX() > 30 && near.getY() > 64);
        assertEquals(60.0, far.getX());
        // No item entities exist at step 799; on the next tick the loot includes poppy, stone,
        // diamond and emerald.
        at(titan, 799);
        assertTrue(level.getEntitiesOfClass(EntityItem.class, Main.ALL, e -> true).isEmpty());
        tick(1);
        assertTrue(level.getEntitiesOfClass(EntityItem.class, Main.ALL, e -> true).stream().map(e -> e.getItem().getItem()).toList()
                .containsAll(List.of(Items.POPPY, Items.STONE, Items.DIAMOND, Items.EMERALD)));
    }

    /**
     * Poses a fresh renderer's model from the titan's current state. It then finds the laser start
     * and the vector to its end, puts one entity halfway along the beam and the other 10 blocks to
     * the side, and checks that a laser layer is drawn.
     */
    private void fire(EntityGargoyleTitan titan, LivingEntity inBeam, LivingEntity beside) {
        RenderGargoyleTitan renderer = new RenderGargoyleTitan(new EntityRendererProvider.Context());
        renderer.getModel().setupAnim(renderer.createRenderState(titan, 1.0F));
        Vec3 start = ModelUil.getPartPosition(titan, renderer.getModel(), LASER, titan.getSizeD(), 1.5F);
        Vec3 beam = ModelUil.getPartPosition(titan, renderer.getModel(), LASER_END, titan.getSizeD(), 1.5F).subtract(start);
        inBeam.setPos(start.add(beam.scale(0.5)));
        // (beam.z, 0, -beam.x) turns the beam a quarter turn about the vertical axis; for example,
        // a beam along +x gives a side offset along -z.
        beside.setPos(start.add(beam.scale(0.5)).add(new Vec3(beam.z, 0, -beam.x).normalize().scale(10)));
        assertTrue(Main.render(List.of(titan)).keySet().stream().anyMatch(type -> type.contains("guardian_titan_laser")));
    }

    @Test
    void laserRenderedAtId8HurtsWhatStandsInTheBeamFromS20ToS95() {
        EntityGargoyleTitan titan = risen(8);
        LivingEntity first = golem(0, 64, 30);
        LivingEntity second = golem(0, 64, 30);
        // At step 19 the beam has not hurt the golem in it. By step 40 that golem is hurt and
        // flung more than 100 blocks, while the one beside it is untouched.
        at(titan, 19);
        fire(titan, first, second);
        assertEquals(first.getMaxHealth(), first.getHealth());
        at(titan, 40);
        fire(titan, first, second);
        assertTrue(first.getHealth() < first.getMaxHealth() && first.distanceTo(titan) > 100.0F);
        assertEquals(second.getMaxHealth(), second.getHealth());
        // With roles swapped at step 96, the golem now in the beam stays unhurt, so the damage
        // window has closed.
        at(titan, 96);
        fire(titan, second, first);
        assertEquals(second.getMaxHealth(), second.getHealth());
    }
}
