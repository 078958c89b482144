/*
 * Checks the mod after loading: its entries in the item, entity type, creative tab and sound
 * registries; sound names; two attribute values; and attribute suppliers. It also checks the two
 * creative tabs' contents, order, icons and titles. Last, it checks that titan eggs spawn one
 * titan a block above the click and shrink unless the player is creative.
 */
package net.garreren.thetitans_variant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.garreren.thetitans_variant.entity.titan.EntityGargoyleTitan;
import net.garreren.thetitans_variant.entity.titan.EntityLunarSpiderTitan;
import net.garreren.thetitans_variant.entity.titan.EntitySolarSkeletonTitan;
import net.garreren.thetitans_variant.init.ModEntity;
import net.garreren.thetitans_variant.init.ModItem;
import net.garreren.thetitans_variant.init.ModTab;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import start.Main;

/** Jobs 1-3: loading, the creative tabs, the titan eggs. */
class LoadingTest extends ModTest {
    /**
     * Counts only ids in the mod's namespace, so other mods' entries in the same registry are
     * ignored.
     */
    private static long count(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(TheTitansVariant.MODID)).count();
    }

    @Test
    void loaderFillsTheRegistriesAndAttributes() {
        assertInstanceOf(TheTitansVariant.class, loader.mods.get(TheTitansVariant.MODID));
        assertEquals(23, count(BuiltInRegistries.ITEM));
        assertEquals(8, count(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(2, count(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertEquals(3, count(BuiltInRegistries.SOUND_EVENT));
        // Each sound key must give a sound whose location path equals the key itself.
        for (String sound : List.of("titan.gargoyle.living", "titan.gargoyle.grunt", "titan.gargoyle.death")) {
            assertEquals(sound, net.garreren.thetitans_variant.init.ModSound.get(sound).location().getPath());
        }
        assertEquals(350000.0, spawn(ModEntity.GargoyleTitan.get(), 0, 64, 0).getAttributeValue(Attributes.MAX_HEALTH));
        assertEquals(5495.0, spawn(ModEntity.SolarSkeletonTitan.get(), 0, 64, 0).getAttributeValue(Attributes.ATTACK_DAMAGE));
        // These types must have default attributes registered; hasSupplier checks this without
        // spawning them.
        for (var type : List.of(ModEntity.LunarSpiderTitan.get(), ModEntity.SolarSkeletonMinion.get(), ModEntity.LunarSpiderMinion.get())) {
            assertTrue(DefaultAttributes.hasSupplier(type));
        }
    }

    @Test
    void tabsListTheirEggsInOrder() {
        CreativeModeTab titans = ModTab.THE_TITANS_VARIANT_TITAN_EGG.get();
        CreativeModeTab minions = ModTab.THE_TITANS_VARIANT_MINION_EGG.get();
        // The titan tab lists the jockey egg first, then the solar skeleton, gargoyle and lunar
        // spider titan eggs.
        assertEquals(List.of(ModItem.SolarLunarJockeyTitanSpawnEgg.get(), ModItem.SolarSkeletonTitanSpawnEgg.get(), ModItem.GargoyleTitanSpawnEgg.get(), ModItem.LunarSpiderTitanSpawnEgg.get()),
                Main.displayItems(titans).stream().map(ItemStack::getItem).toList());
        List<ItemStack> minionEggs = Main.displayItems(minions);
        // Of the 18 minion eggs, index 0 is the solar skeleton lord, index 9 the lunar spider lord
        // and index 17 the lunar spider loyalist.
        assertEquals(18, minionEggs.size());
        assertEquals(ModItem.SolarSkeletonLordSpawnEgg.get(), minionEggs.get(0).getItem());
        assertEquals(ModItem.LunarSpiderLordSpawnEgg.get(), minionEggs.get(9).getItem());
        assertEquals(ModItem.LunarSpiderLoyalistSpawnEgg.get(), minionEggs.get(17).getItem());
        assertEquals(ModItem.SolarSkeletonTitanSpawnEgg.get(), titans.getIconItem().getItem());
        assertEquals(ModItem.SolarSkeletonLordSpawnEgg.get(), minions.getIconItem().getItem());
        assertEquals("itemGroup.the_titans_variant_titan_spawn_egg_tab", titans.getDisplayName().getString());
        assertEquals("itemGroup.the_titans_variant_spawn_egg_tab", minions.getDisplayName().getString());
    }

    @Test
    void titanEggsSpawnTheirTitanAndAreUsedUpUnlessCreative() {
        ItemStack gargoyleEggs = new ItemStack(ModItem.GargoyleTitanSpawnEgg.get(), 2);
        // Clicking y 63 puts the gargoyle at y 64, and the two-egg stack drops to one in survival.
        Main.useOn(player, gargoyleEggs, new BlockPos(10, 63, 10));
        List<Entity> spawned = level.getEntitiesOfClass(Entity.class, Main.ALL, e -> e instanceof EntityGargoyleTitan);
        assertEquals(1, spawned.size());
        assertEquals(new BlockPos(10, 64, 10), spawned.get(0).blockPosition());
        assertEquals(1, gargoyleEggs.getCount());

        Main.useOn(player, new ItemStack(ModItem.SolarSkeletonTitanSpawnEgg.get()), new BlockPos(-10, 63, 10));
        assertEquals(1, level.getEntitiesOfClass(EntitySolarSkeletonTitan.class, Main.ALL, e -> true).size());

        // In creative the spider egg still spawns its titan but keeps its count of one.
        player.setCreative(true);
        ItemStack spiderEgg = new ItemStack(ModItem.LunarSpiderTitanSpawnEgg.get());
        Main.useOn(player, spiderEgg, new BlockPos(10, 63, -10));
        assertEquals(1, level.getEntitiesOfClass(EntityLunarSpiderTitan.class, Main.ALL, e -> true).size());
        assertEquals(1, spiderEgg.getCount());
    }
}
