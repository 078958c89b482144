/*
 * Exercises both minion kinds in a live flat level. The helpers spawn a minion at y 64, set its
 * profession and then refill its health. The tests then tick the level, or call the minions'
 * attack and hurt methods directly, and check targets, stats, gear, healing, flight, volleys,
 * loot, names and rolled spawns. Minions within a test are spread tens of blocks apart, and each
 * test starts from the fresh level and player set up by the shared base.
 */
package net.garreren.thetitans_variant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import net.garreren.thetitans_variant.entity.minion.EntityLunarSpiderMinion;
import net.garreren.thetitans_variant.entity.minion.EntitySolarSkeletonMinion;
import net.garreren.thetitans_variant.entity.titan.EntityLunarSpiderTitan;
import net.garreren.thetitans_variant.entity.titan.EntitySolarSkeletonTitan;
import net.garreren.thetitans_variant.init.ModEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.thetitans.entity.minion.MinionProfession;
import net.minecraft.thetitans.init.ModItem;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import start.Main;

/** Jobs 12-13: the solar skeleton and lunar spider minions, with issue 6's rolled spawn and issue 7's volley. */
class MinionTest extends ModTest {
    /**
     * Health is refilled only after the profession is set, because the profession changes the
     * maximum; the stats test checks that health equals the new maximum.
     */
    private EntitySolarSkeletonMinion solar(MinionProfession profession, double x, double z) {
        EntitySolarSkeletonMinion minion = spawn(ModEntity.SolarSkeletonMinion.get(), x, 64, z);
        minion.setProfession(profession);
        minion.setHealth(minion.getMaxHealth());
        return minion;
    }

    /**
     * Same order as the solar helper: profession first, then health refilled to the maximum that
     * profession gives.
     */
    private EntityLunarSpiderMinion lunar(MinionProfession profession, double x, double z) {
        EntityLunarSpiderMinion minion = spawn(ModEntity.LunarSpiderMinion.get(), x, 64, z);
        minion.setProfession(profession);
        minion.setHealth(minion.getMaxHealth());
        return minion;
    }

    /**
     * Any entity that is not a solar minion is cast to the lunar class, so passing another mob
     * type throws ClassCastException; the rolled-spawn test therefore needs every mob near a spawn
     * to be a minion.
     */
    static MinionProfession professionOf(Entity minion) {
        return minion instanceof EntitySolarSkeletonMinion solar ? solar.getProfession() : ((EntityLunarSpiderMinion) minion).getProfession();
    }

    /**
     * Returns every entity of the given class inside the Main.ALL box, with no further filter.
     */
    private <T extends Entity> List<T> all(Class<T> type) {
        return level.getEntitiesOfClass(type, Main.ALL, e -> true);
    }

    /**
     * Checks the condition before each single tick and stops at the first tick where it holds;
     * after 400 ticks without it, the final assertion fails the test instead of looping on.
     */
    private void tickUntil(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            tick(1);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    void solarMinionFindsHitsAndIgnitesAPlayer() {
        EntitySolarSkeletonMinion minion = solar(MinionProfession.Loyalist, 5, 0);
        tickUntil(() -> player.getHealth() < 20.0F);
        assertEquals(player, minion.getTarget());
        // The player starts at 20 health, so 15.5 is one hit of 4.5, the Loyalist solar attack
        // damage listed in the stats test; that hit also sets the player on fire.
        assertEquals(15.5F, player.getHealth(), 1.0E-3);
        assertTrue(player.isOnFire());
    }

    @Test
    void lunarMinionFindsAndHitsAPlayer() {
        EntityLunarSpiderMinion minion = lunar(MinionProfession.Priest, 5, 0);
        tickUntil(() -> player.getHealth() < 20.0F);
        assertEquals(player, minion.getTarget());
        // 20 minus 17.2 is one hit of 2.8, and unlike the solar minion's hit this one leaves no
        // fire.
        assertEquals(17.2F, player.getHealth(), 1.0E-3);
        assertFalse(player.isOnFire());
    }

    @Test
    void professionsSetHealthArmourAttackAndSpeed() {
        MinionProfession[] professions = {MinionProfession.Loyalist, MinionProfession.Bishop, MinionProfession.Lord};
        // Rows 0 to 2 are solar and rows 3 to 5 are lunar for the same three professions; columns
        // are max health, armour, attack damage and movement speed. Every lunar figure except
        // speed is the solar one times 14/30, e.g. 39 × 14/30 = 18.2 and 11250 × 14/30 = 5250.
        double[][] expected = {{39, 3, 4.5, 0.23}, {600, 30, 22.5, 0.23}, {11250, 75, 150, 0.35},
                {18.2, 1.4, 2.1, 0.23}, {280, 14, 10.5, 0.23}, {5250, 35, 70, 0.35}};
        for (int i = 0; i < expected.length; i++) {
            // Solar minions stand at x 10 and lunar ones at x -10, each on its own z row i; index
            // i - 3 picks the lunar row's profession.
            LivingEntity minion = i < 3 ? solar(professions[i], 10, i) : lunar(professions[i - 3], -10, i);
            double[] stats = {minion.getMaxHealth(), minion.getAttributeValue(Attributes.ARMOR),
                    minion.getAttributeValue(Attributes.ATTACK_DAMAGE), minion.getAttributeValue(Attributes.MOVEMENT_SPEED)};
            for (int j = 0; j < 4; j++) {
                assertEquals(expected[i][j], stats[j], 1.0E-3, professions[i % 3] + " " + j);
            }
            // Holds only because the helper sets health after the profession has raised the
            // maximum.
            assertEquals(minion.getMaxHealth(), minion.getHealth());
        }
    }

    @Test
    void solarGearFollowsProfessionAndHardAddsArmour() {
        EntitySolarSkeletonMinion lord = solar(MinionProfession.Lord, 10, 0);
        // At the level's starting difficulty a Lord holds one of two swords but wears no helmet;
        // armour is checked only after the switch to hard.
        assertTrue(lord.getMainHandItem().is(ModItem.VoidSword.get()) || lord.getMainHandItem().is(ModItem.WithireniumSword.get()));
        assertTrue(lord.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
        level.setDifficulty(Difficulty.HARD);
        EntitySolarSkeletonMinion hardLord = solar(MinionProfession.Lord, 12, 0);
        EntitySolarSkeletonMinion loyalist = solar(MinionProfession.Loyalist, 14, 0);
        // On hard, every armour slot of a Lord holds a netherite or diamond piece, matched by its
        // registry path, while a Loyalist stays bare in every slot and in its main hand.
        for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)) {
            String armour = BuiltInRegistries.ITEM.getKey(hardLord.getItemBySlot(slot).getItem()).getPath();
            assertTrue(armour.matches("(netherite|diamond)_(helmet|chestplate|leggings|boots)"), armour);
            assertTrue(loyalist.getItemBySlot(slot).isEmpty());
        }
        assertTrue(loyalist.getMainHandItem().isEmpty());
    }

    @Test
    void priestsHealWoundedAlliesEvery30Ticks() {
        // In creative mode the player is not taken as a target, so the 30 ticks go to healing:
        // each wounded ally rises from 10 to 14 health.
        player.setCreative(true);
        solar(MinionProfession.Priest, 20, 20);
        lunar(MinionProfession.Priest, -20, -20);
        LivingEntity solarAlly = solar(MinionProfession.Loyalist, 22, 20);
        LivingEntity lunarAlly = lunar(MinionProfession.Loyalist, -22, -20);
        solarAlly.setHealth(10.0F);
        lunarAlly.setHealth(10.0F);
        tick(30);
        assertEquals(14.0F, solarAlly.getHealth());
        assertEquals(14.0F, lunarAlly.getHealth());
    }

    @Test
    void templarsAndLordsFlyAtARaisedTargetOthersWalk() {
        player.setCreative(true);
        // The stone block at y 71 puts the player at y 72, eight blocks above the minions' spawn
        // height of 64.
        level.setBlock(new BlockPos(0, 71, 0), Blocks.STONE.defaultBlockState(), 3);
        player.setPos(0.5, 72, 0.5);
        List<Mob> minions = List.of(solar(MinionProfession.Templar, 20, 0), lunar(MinionProfession.Lord, -20, 0), solar(MinionProfession.Guardian, 0, 20));
        minions.forEach(minion -> minion.setTarget(player));
        tick(10);
        for (Mob minion : minions) {
            boolean flies = professionOf(minion) != MinionProfession.Guardian;
            // After 10 ticks a flier must be above y 66 and within a Manhattan distance of 16 of
            // the origin column; the Guardian, starting 20 blocks away, must fail at least one of
            // the two.
            assertEquals(flies, minion.getY() > 66.0 && Math.abs(minion.getX()) + Math.abs(minion.getZ()) < 16.0, minion.position().toString());
        }
    }

    @Test
    void solarVolleysLeaveArrowsPotionsFireballsBonesAndLightning() {
        // The target sits 20 blocks toward negative z from the shooter, so the summed horizontal
        // heading of the arrows must point almost entirely along -z.
        LivingEntity target = lunar(MinionProfession.Lord, 40, 20);
        EntitySolarSkeletonMinion shooter = solar(MinionProfession.Lord, 40, 40);
        shooter.setTarget(target);
        shooter.look();
        // Fires up to 500 volleys and stops as soon as arrows, potions, fireballs, dropped items
        // and lightning all exist together.
        for (int i = 0; i < 500 && (all(Arrow.class).isEmpty() || all(ThrownPotion.class).isEmpty() || all(SmallFireball.class).isEmpty()
                || all(ItemEntity.class).isEmpty() || all(LightningBolt.class).isEmpty()); i++) {
            shooter.performRangedAttack(target, 1.0F);
        }
        Vec3 flight = all(Arrow.class).stream().map(Entity::getDeltaMovement).reduce(Vec3.ZERO, Vec3::add);
        assertTrue(new Vec3(flight.x, 0, flight.z).normalize().z < -0.9, flight.toString());
        // Arrows, potions and fireballs each come in whole volleys of 25, so each count must be a
        // positive multiple of 25.
        for (int volley : new int[] {all(Arrow.class).size(), all(ThrownPotion.class).size(), all(SmallFireball.class).size()}) {
            assertTrue(volley > 0 && volley % 25 == 0, String.valueOf(volley));
        }
        List<ItemEntity> bones = all(ItemEntity.class);
        assertFalse(bones.isEmpty());
        // Every dropped item must be a bone with a lifespan under 60 ticks.
        assertTrue(bones.stream().allMatch(item -> item.getItem().is(Items.BONE) && item.lifespan < 60));
        assertTrue(target.hasEffect(MobEffects.WITHER));
        int lightning = all(LightningBolt.class).size();
        // Lightning comes in groups of four, and the block under the target must end up as air.
        assertTrue(lightning > 0 && lightning % 4 == 0, String.valueOf(lightning));
        assertTrue(level.getBlockState(target.blockPosition().below()).isAir());
        assertTrue(target.getHealth() < target.getMaxHealth());
    }

    @Test
    void lunarVolleysLeaveArrowPotionFireballCobwebAndInvisibility() {
        LivingEntity target = solar(MinionProfession.Lord, 40, 20);
        EntityLunarSpiderMinion shooter = lunar(MinionProfession.Lord, 40, 40);
        LivingEntity ally = lunar(MinionProfession.Loyalist, 45, 40);
        shooter.setTarget(target);
        // Loops until arrows, potions and fireballs exist, the target is slowed and the shooter
        // itself is invisible; the assertions below then show the invisibility also reached the
        // Loyalist ally 5 blocks away.
        for (int i = 0; i < 500 && (all(Arrow.class).isEmpty() || all(ThrownPotion.class).isEmpty() || all(SmallFireball.class).isEmpty()
                || !target.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) || !shooter.hasEffect(MobEffects.INVISIBILITY)); i++) {
            shooter.performRangedAttack(target, 1.0F);
        }
        assertFalse(all(Arrow.class).isEmpty());
        // The target is at a smaller z than the shooter, so every arrow, not just their sum, must
        // be moving toward -z.
        assertTrue(all(Arrow.class).stream().allMatch(arrow -> arrow.getDeltaMovement().z < 0.0));
        assertFalse(all(ThrownPotion.class).isEmpty());
        assertFalse(all(SmallFireball.class).isEmpty());
        assertTrue(target.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        assertTrue(ally.hasEffect(MobEffects.INVISIBILITY));
        boolean web = false;
        // Corner bits map to offsets: bit 0 adds to x, bit 1 to y and bit 2 to z, covering the
        // 2×2×2 cube from (40, 64, 20). A cobweb in any of the eight blocks passes.
        for (int corner = 0; corner < 8; corner++) {
            web |= level.getBlockState(new BlockPos(40 + (corner & 1), 64 + (corner >> 1 & 1), 20 + (corner >> 2))).is(Blocks.COBWEB);
        }
        assertTrue(web);
    }

    @Test
    void templarsDieOver200TicksWithRepeatedLootAndHealTheirTitan() {
        EntitySolarSkeletonTitan titan = spawn(ModEntity.SolarSkeletonTitan.get(), 30, 64, -50);
        // Removing 50000 health leaves room for the 675 a dying templar restores, so the heal is
        // not clipped by the titan's maximum.
        titan.setHealth(titan.getMaxHealth() - 50000.0F);
        EntitySolarSkeletonMinion templar = solar(MinionProfession.Templar, 30, -30);
        // The huge hit starts the templar's death, but it stays in the level through 199 ticks and
        // is removed on the 200th.
        templar.hurt(level.damageSources().generic(), 1.0E9F);
        tick(199);
        float before = titan.getHealth();
        assertFalse(templar.isRemoved());
        // Obsidian keeps dropping during the death: 9 pieces lie on the ground one tick before
        // removal and 11 after it, so the final tick adds 2.
        assertEquals(9, all(ItemEntity.class).stream().filter(item -> item.getItem().is(Blocks.OBSIDIAN.asItem())).count());
        tick(1);
        assertTrue(templar.isRemoved());
        assertEquals(11, all(ItemEntity.class).stream().filter(item -> item.getItem().is(Blocks.OBSIDIAN.asItem())).count());
        assertEquals(before + 675.0F, titan.getHealth());

        // With mob loot off, the lunar templar's entire 200-tick death adds no item entities at
        // all.
        level.getGameRules().getRule(GameRules.RULE_DOMOBLOOT).set(false, null);
        int items = all(ItemEntity.class).size();
        EntityLunarSpiderMinion lunarTemplar = lunar(MinionProfession.Templar, -30, -30);
        lunarTemplar.hurt(level.damageSources().generic(), 1.0E9F);
        tick(199);
        assertFalse(lunarTemplar.isRemoved());
        tick(1);
        assertTrue(lunarTemplar.isRemoved());
        assertEquals(items, all(ItemEntity.class).size());
    }

    @Test
    void dropsGrowWithTheProfessionsTier() {
        // Top-tier loot is four blocks for solar minions and three items for lunar ones. A
        // Loyalist drops none of it, while a Guardian drops at least three solar or two lunar
        // pieces.
        Set<Item> solarTop = Set.of(Blocks.OBSIDIAN.asItem(), Blocks.EMERALD_BLOCK.asItem(), Blocks.DIAMOND_BLOCK.asItem(), Blocks.GOLD_BLOCK.asItem());
        Set<Item> lunarTop = Set.of(Items.EMERALD, Items.DIAMOND, Items.GOLD_INGOT);
        assertEquals(0, drops(solar(MinionProfession.Loyalist, 10, 10), solarTop));
        assertTrue(drops(solar(MinionProfession.Guardian, 20, 10), solarTop) >= 3);
        assertEquals(0, drops(lunar(MinionProfession.Loyalist, 10, -10), lunarTop));
        assertTrue(drops(lunar(MinionProfession.Guardian, 20, -10), lunarTop) >= 2);
    }

    private long drops(LivingEntity minion, Set<Item> top) {
        minion.hurt(level.damageSources().generic(), 1.0E9F);
        // Counts only matching item entities within two blocks of the minion. They are read
        // straight after the fatal hit without a tick, so these drops must appear during the hurt
        // call.
        return level.getEntitiesOfClass(ItemEntity.class, minion.getBoundingBox().inflate(2.0), item -> top.contains(item.getItem().getItem())).size();
    }

    @Test
    void nameCarriesTheProfession() {
        // The name string must begin with the profession's lowercase key, for both kinds.
        assertTrue(solar(MinionProfession.Lord, 10, 0).getName().getString().startsWith("thetitans.minion_profession.lord"));
        assertTrue(lunar(MinionProfession.Priest, 12, 0).getName().getString().startsWith("thetitans.minion_profession.priest"));
    }

    @Test
    void bloodMoonDoublesLunarHealMaxHealthAndAttack() throws InterruptedException {
        EntityLunarSpiderMinion minion = lunar(MinionProfession.Lord, 20, 20);
        // A blood-moon lunar titan plus night at day time 18000 double the Lord's figures: max
        // health goes from 5250 to 10500 and attack from 70 to 140.
        spawn(ModEntity.LunarSpiderTitan.get(), 40, 64, 40).setBloodMoon(true);
        level.setDayTime(18000);
        Thread.sleep(600);
        assertEquals(10500.0F, minion.getMaxHealth());
        assertEquals(140.0, minion.getAttributeValue(Attributes.ATTACK_DAMAGE));
        minion.setHealth(100.0F);
        // Healing is doubled too: 10 becomes 20, so 100 health becomes 120, well under the doubled
        // maximum.
        minion.heal(10.0F);
        assertEquals(120.0F, minion.getHealth());
    }

    @Test
    void rolledSpawnsHaveTheirProfessionsFullHealthAndSomeBringCompanions() {
        List<Mob> spawned = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            // Even i gives a solar minion at z 30 and odd i a lunar one at z -30. i / 2 gives each
            // pair the same x, stepping by 6 from -60 to 54, so groups stay apart.
            BlockPos pos = new BlockPos(-60 + 6 * (i / 2), 64, i % 2 == 0 ? 30 : -30);
            spawned.add((i % 2 == 0 ? ModEntity.SolarSkeletonMinion.get() : ModEntity.LunarSpiderMinion.get())
                    .spawn(level, null, null, pos, EntitySpawnReason.SPAWN_ITEM_USE, true, true));
        }
        tick(1);
        int[] raised = new int[2], companions = new int[2];
        for (int i = 0; i < spawned.size(); i++) {
            // A spawn's group is every mob within one block of its box, itself included, so group
            // size minus one counts its companions.
            List<Mob> group = level.getEntitiesOfClass(Mob.class, spawned.get(i).getBoundingBox().inflate(1.0), e -> true);
            MinionProfession profession = professionOf(spawned.get(i));
            for (Mob member : group) {
                assertEquals(profession, professionOf(member));
                assertEquals(member.getMaxHealth(), member.getHealth());
            }
            // Rolled professions stay below Templar; a Loyalist comes alone, and any other
            // profession brings at most two companions.
            assertTrue(profession.getId() < MinionProfession.Templar.getId() && group.size() <= (profession == MinionProfession.Loyalist ? 1 : 3));
            raised[i % 2] += profession.getId() > 0 ? 1 : 0;
            companions[i % 2] += group.size() - 1;
        }
        // The product is positive only if all four counters are nonzero: both kinds must roll some
        // profession with an id above zero, and both must bring at least one companion.
        assertTrue(raised[0] * raised[1] * companions[0] * companions[1] > 0);
    }
}
