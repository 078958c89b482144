/*
 * Uses the jockey egg and the six minion eggs on a block through Main.useOn. It then checks what
 * spawns just above the clicked position, how many eggs are left, and each minion's health.
 */
package net.garreren.thetitans_variant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;

import net.garreren.thetitans_variant.entity.titan.EntityLunarSpiderTitan;
import net.garreren.thetitans_variant.entity.titan.EntitySolarSkeletonTitan;
import net.garreren.thetitans_variant.init.ModItem;
import net.minecraft.core.BlockPos;
import net.minecraft.thetitans.entity.minion.MinionProfession;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.registries.DeferredItem;
import org.junit.jupiter.api.Test;
import start.Main;

/** Jobs 4-5: the jockey egg and the minion eggs. */
class EggTest extends ModTest {
    @Test
    void jockeyEggSpawnsTheSolarTitanRidingALunarSpiderTitan() {
        // A stack of two, so the drop to one shows a survival use shrinks the stack by exactly
        // one.
        ItemStack eggs = new ItemStack(ModItem.SolarLunarJockeyTitanSpawnEgg.get(), 2);
        Main.useOn(player, eggs, new BlockPos(10, 63, 10));
        // Exactly one solar titan exists, and it must ride a lunar spider titan whose only
        // passenger it is.
        List<EntitySolarSkeletonTitan> riders = level.getEntitiesOfClass(EntitySolarSkeletonTitan.class, Main.ALL, e -> true);
        assertEquals(1, riders.size());
        EntityLunarSpiderTitan spider = assertInstanceOf(EntityLunarSpiderTitan.class, riders.get(0).getVehicle());
        assertEquals(List.of(riders.get(0)), spider.getPassengers());
        // The pair stands one block above the clicked block at y 63.
        assertEquals(new BlockPos(10, 64, 10), spider.blockPosition());
        assertEquals(1, level.getEntitiesOfClass(EntityLunarSpiderTitan.class, Main.ALL, e -> true).size());
        assertEquals(1, eggs.getCount());
        // After a tick the rider still has the same vehicle, so the mount holds through the first
        // update.
        tick(1);
        assertEquals(spider, riders.get(0).getVehicle());
    }

    @Test
    void minionEggsSpawnTheirProfessionAtItsFullHealth() {
        player.setCreative(true);
        List<DeferredItem<SpawnEggItem>> eggs = List.of(ModItem.SolarSkeletonLordSpawnEgg, ModItem.SolarSkeletonPriestSpawnEgg, ModItem.SolarSkeletonLoyalistSpawnEgg,
                ModItem.LunarSpiderLordSpawnEgg, ModItem.LunarSpiderPriestSpawnEgg, ModItem.LunarSpiderLoyalistSpawnEgg);
        MinionProfession[] professions = {MinionProfession.Lord, MinionProfession.Priest, MinionProfession.Loyalist};
        // Expected health for each egg in list order. The same index picks the profession through
        // i % 3, so index 3 is the lunar spider lord at 5250.
        float[] health = {11250.0F, 60.0F, 39.0F, 5250.0F, 28.0F, 18.2F};
        for (int i = 0; i < eggs.size(); i++) {
            ItemStack egg = new ItemStack(eggs.get(i).get());
            Main.useOn(player, egg, new BlockPos(-30 + 10 * i, 63, 20));
            // Each egg is used 10 blocks further along x, starting at -30, and the box spans only
            // the blocks above that click, so mobs from earlier eggs are not counted.
            List<Mob> spawned = level.getEntitiesOfClass(Mob.class, new AABB(-30 + 10 * i, 64, 20, -29 + 10 * i, 66, 21), e -> true);
            MinionProfession profession = professions[i % 3];
            // The box may hold more than one mob, so the profession's minion is picked by filter,
            // while every mob in the box must still be at full health.
            List<Mob> made = spawned.stream().filter(m -> MinionTest.professionOf(m) == profession).toList();
            assertFalse(made.isEmpty(), profession.toString());
            for (Mob minion : spawned) {
                assertEquals(minion.getMaxHealth(), minion.getHealth());
            }
            assertEquals(health[i], made.get(0).getHealth(), 1.0E-3);
            assertEquals(1, egg.getCount());
        }
    }
}
