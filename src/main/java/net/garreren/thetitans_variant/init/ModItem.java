/*
 * Registers this mod's spawn eggs and one sword into a single item register under the
 * "thetitans_variant" namespace, which ModTab later lists in its creative tabs. Each entry hands
 * ITEMS a factory. That factory runs only when the register fires, so every ModEntity holder it
 * calls get() on must already be bound by then. Titan eggs wrap a titan entity type directly. Each
 * minion egg is an anonymous ItemTitanMinionVariantEgg whose addEntity hook assigns one
 * MinionProfession and then refills health. The sword scales its damage and speed getters by
 * ModConfigCurrent.valueAmountPower.
 */
package net.garreren.thetitans_variant.init;

import net.minecraft.thetitans.entity.minion.MinionProfession;
import net.minecraft.thetitans.init.ModConfigCurrent;
import net.minecraft.thetitans.item.BaseTitanSpawnEggItem;
import net.minecraft.thetitans.item.BaseTitanSword;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.garreren.thetitans_variant.entity.minion.EntityLunarSpiderMinion;
import net.garreren.thetitans_variant.entity.minion.EntitySolarSkeletonMinion;
import net.garreren.thetitans_variant.item.ItemSpiderJockeyTitanSpawnEgg;
import net.garreren.thetitans_variant.item.ItemTitanMinionVariantEgg;

/**
 * Holds only static registrations and is never instantiated; each DeferredItem field resolves to
 * its item only after the register has fired.
 */
public class ModItem {
    /**
     * ITEMS must be attached to the mod event bus for any entry below to be registered. Each name
     * string becomes the item's registry path, so renaming one changes the item id that worlds,
     * recipes and lang keys refer to.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("thetitans_variant");

    /**
     * The jockey egg is built on the solar skeleton titan type, not the lunar spider one; anything
     * beyond that entity type is handled inside ItemSpiderJockeyTitanSpawnEgg. fireResistant()
     * keeps the dropped egg from burning in fire or lava.
     */
    public static final DeferredItem<SpawnEggItem> SolarLunarJockeyTitanSpawnEgg = ITEMS.registerItem("solar_lunar_jockey_titan_spawn_egg", properties -> new ItemSpiderJockeyTitanSpawnEgg(ModEntity.SolarSkeletonTitan.get(), properties.fireResistant()));
    /**
     * Plain titan eggs share BaseTitanSpawnEggItem and differ only in the entity type they
     * receive, so adding a titan means one more line here plus an accept call in ModTab's titan
     * tab.
     */
    public static final DeferredItem<SpawnEggItem> SolarSkeletonTitanSpawnEgg = ITEMS.registerItem("solar_skeleton_titan_spawn_egg", properties -> new BaseTitanSpawnEggItem(ModEntity.SolarSkeletonTitan.get(), properties.fireResistant()));
    public static final DeferredItem<SpawnEggItem> GargoyleTitanSpawnEgg = ITEMS.registerItem("gargoyle_titan_spawn_egg", properties -> new BaseTitanSpawnEggItem(ModEntity.GargoyleTitan.get(), properties.fireResistant()));
    public static final DeferredItem<SpawnEggItem> LunarSpiderTitanSpawnEgg = ITEMS.registerItem("lunar_spider_titan_spawn_egg", properties -> new BaseTitanSpawnEggItem(ModEntity.LunarSpiderTitan.get(), properties.fireResistant()));

    /**
     * Each minion egg is its own anonymous subclass, so the profession is fixed per item. This one
     * takes the solar skeleton minion that the egg passes to addEntity and makes it a Lord.
     */
    public static final DeferredItem<SpawnEggItem> SolarSkeletonLordSpawnEgg = ITEMS.registerItem("solar_skeleton_lord_spawn_egg", properties -> new ItemTitanMinionVariantEgg(ModEntity.SolarSkeletonMinion.get(), properties.fireResistant()) {
        @Override
        public void addEntity(EntitySolarSkeletonMinion entity) {
            entity.setProfession(MinionProfession.Lord);
            // setHealth comes after setProfession so the starting health is read from getMaxHealth
            // once the profession is in place. If the calls were swapped, any max health change
            // caused by the profession would not show in the starting health.
            entity.setHealth(entity.getMaxHealth());
        }
    });

    /**
     * Same pattern as the Lord egg, differing only in the MinionProfession constant. The nine
     * solar eggs and the nine lunar eggs cover the same nine professions in the same order, and
     * ModTab lists them in that order.
     */
    public static final DeferredItem<SpawnEggItem> SolarSkeletonGrandmasterSpawnEgg = ITEMS.registerItem("solar_skeleton_grandmaster_spawn_egg", properties -> new ItemTitanMinionVariantEgg(ModEntity.SolarSkeletonMinion.get(), properties.fireResistant()) {
        @Override
        public void addEntity(EntitySolarSkeletonMinion entity) {
            entity.setProfession(MinionProfession.Grandmaster);
            entity.setHealth(entity.getMaxHealth());
        }
    });

    public static final DeferredItem<SpawnEggItem> SolarSkeletonArbitratorSpawnEgg = ITEMS.registerItem("solar_skeleton_arbitrator_spawn_egg", properties -> new ItemTitanMinionVariantEgg(ModEntity.SolarSkeletonMinion.get(), properties.fireResistant()) {
        @Override
        public void addEntity(EntitySolarSkeletonMinion entity) {
            entity.setProfession(MinionProfession.Arbitrator);
            entity.setHealth(entity.getMaxHealth());
        }
    });

    public static final DeferredItem<SpawnEggItem> SolarSkeletonTemplarSpawnEgg = ITEMS.registerItem("solar_skeleton_templar_spawn_egg", properties -> new ItemTitanMinionVariantEgg(ModEntity.SolarSkeletonMinion.get(), properties.fireResistant()) {
        @Override
        public void addEntity(EntitySolarSkeletonMinion entity) {
            entity.setProfession(MinionProfession.Templar);
            entity.setHealth(entity.getMaxHealth());
        }
    });

    public static final DeferredItem<SpawnEggItem> SolarSkeletonGuardianSpawnEgg = ITEMS.registerItem("solar_skeleton_guardian_spawn_egg", properties -> new ItemTitanMinionVariantEgg(ModEntity.SolarSkeletonMinion.get(), properties.fireResistant()) {
        @Override
        public void addEntity(EntitySolarSkeletonMinion entity) {
            entity.setProfession(MinionProfession.Guardian);
            entity.setHealth(entity.getMaxHealth());
        }
    });

    public static final DeferredItem<SpawnEggItem> SolarSkeletonBishopSpawnEgg = ITEMS.registerItem("solar_skeleton_bishop_spawn_egg", properties -> new ItemTitanMinionVariantEgg(ModEntity.SolarSkeletonMinion.get(), properties.fireResistant()) {
        @Override
        public void addEntity(EntitySolarSkeletonMinion entity) {
            entity.setProfession(MinionProfession.Bishop);
            entity.setHealth(entity.getMaxHealth());
        }
    });

    public static final DeferredItem<SpawnEggItem> SolarSkeletonZealotSpawnEgg = ITEMS.registerItem("solar_skeleton_zealot_spawn_egg", properties -> new ItemTitanMinionVariantEgg(ModEntity.SolarSkeletonMinion.get(), properties.fireResistant()) {
        @Override
        public void addEntity(EntitySolarSkeletonMinion entity) {
            entity.setProfession(MinionProfession.Zealot);
            entity.setHealth(entity.getMaxHealth());
        }
    });

    public static final DeferredItem<SpawnEggItem> SolarSkeletonPriestSpawnEgg = ITEMS.registerItem("solar_skeleton_priest_spawn_egg", properties -> new ItemTitanMinionVariantEgg(ModEntity.SolarSkeletonMinion.get(), properties.fireResistant()) {
        @Override
        public void addEntity(EntitySolarSkeletonMinion entity) {
            entity.setProfession(MinionProfession.Priest);
            entity.setHealth(entity.getMaxHealth());
        }
    });

    public static final DeferredItem<SpawnEggItem> SolarSkeletonLoyalistSpawnEgg = ITEMS.registerItem("solar_skeleton_loyalist_spawn_egg", properties -> new ItemTitanMinionVariantEgg(ModEntity.SolarSkeletonMinion.get(), properties.fireResistant()) {
        @Override
        public void addEntity(EntitySolarSkeletonMinion entity) {
            entity.setProfession(MinionProfession.Loyalist);
            entity.setHealth(entity.getMaxHealth());
        }
    });


    /**
     * The lunar spider minion eggs repeat the solar set against ModEntity.LunarSpiderMinion, with
     * addEntity typed to EntityLunarSpiderMinion. A profession added to one list has no effect on
     * the other.
     */
    public static final DeferredItem<SpawnEggItem> LunarSpiderLordSpawnEgg = ITEMS.registerItem("lunar_spider_lord_spawn_egg", properties -> new ItemTitanMinionVariantEgg(ModEntity.LunarSpiderMinion.get(), properties.fireResistant()) {
        @Override
        public void addEntity(EntityLunarSpiderMinion entity) {
            entity.setProfession(MinionProfession.Lord);
            entity.setHealth(entity.getMaxHealth());
        }
    });

    public static final DeferredItem<SpawnEggItem> LunarSpiderGrandmasterSpawnEgg = ITEMS.registerItem("lunar_spider_grandmaster_spawn_egg", properties -> new ItemTitanMinionVariantEgg(ModEntity.LunarSpiderMinion.get(), properties.fireResistant()) {
        @Override
        public void addEntity(EntityLunarSpiderMinion entity) {
            entity.setProfession(MinionProfession.Grandmaster);
            entity.setHealth(entity.getMaxHealth());
        }
    });

    public static final DeferredItem<SpawnEggItem> LunarSpiderArbitratorSpawnEgg = ITEMS.registerItem("lunar_spider_arbitrator_spawn_egg", properties -> new ItemTitanMinionVariantEgg(ModEntity.LunarSpiderMinion.get(), properties.fireResistant()) {
        @Override
        public void addEntity(EntityLunarSpiderMinion entity) {
            entity.setProfession(MinionProfession.Arbitrator);
            entity.setHealth(entity.getMaxHealth());
        }
    });

    public static final DeferredItem<SpawnEggItem> LunarSpiderTemplarSpawnEgg = ITEMS.registerItem("lunar_spider_templar_spawn_egg", properties -> new ItemTitanMinionVariantEgg(ModEntity.LunarSpiderMinion.get(), properties.fireResistant()) {
        @Override
        public void addEntity(EntityLunarSpiderMinion entity) {
            entity.setProfession(MinionProfession.Templar);
            entity.setHealth(entity.getMaxHealth());
        }
    });

    public static final DeferredItem<SpawnEggItem> LunarSpiderGuardianSpawnEgg = ITEMS.registerItem("lunar_spider_guardian_spawn_egg", properties -> new ItemTitanMinionVariantEgg(ModEntity.LunarSpiderMinion.get(), properties.fireResistant()) {
        @Override
        public void addEntity(EntityLunarSpiderMinion entity) {
            entity.setProfession(MinionProfession.Guardian);
            entity.setHealth(entity.getMaxHealth());
        }
    });

    public static final DeferredItem<SpawnEggItem> LunarSpiderBishopSpawnEgg = ITEMS.registerItem("lunar_spider_bishop_spawn_egg", properties -> new ItemTitanMinionVariantEgg(ModEntity.LunarSpiderMinion.get(), properties.fireResistant()) {
        @Override
        public void addEntity(EntityLunarSpiderMinion entity) {
            entity.setProfession(MinionProfession.Bishop);
            entity.setHealth(entity.getMaxHealth());
        }
    });

    public static final DeferredItem<SpawnEggItem> LunarSpiderZealotSpawnEgg = ITEMS.registerItem("lunar_spider_zealot_spawn_egg", properties -> new ItemTitanMinionVariantEgg(ModEntity.LunarSpiderMinion.get(), properties.fireResistant()) {
        @Override
        public void addEntity(EntityLunarSpiderMinion entity) {
            entity.setProfession(MinionProfession.Zealot);
            entity.setHealth(entity.getMaxHealth());
        }
    });

    public static final DeferredItem<SpawnEggItem> LunarSpiderPriestSpawnEgg = ITEMS.registerItem("lunar_spider_priest_spawn_egg", properties -> new ItemTitanMinionVariantEgg(ModEntity.LunarSpiderMinion.get(), properties.fireResistant()) {
        @Override
        public void addEntity(EntityLunarSpiderMinion entity) {
            entity.setProfession(MinionProfession.Priest);
            entity.setHealth(entity.getMaxHealth());
        }
    });

    public static final DeferredItem<SpawnEggItem> LunarSpiderLoyalistSpawnEgg = ITEMS.registerItem("lunar_spider_loyalist_spawn_egg", properties -> new ItemTitanMinionVariantEgg(ModEntity.LunarSpiderMinion.get(), properties.fireResistant()) {
        @Override
        public void addEntity(EntityLunarSpiderMinion entity) {
            entity.setProfession(MinionProfession.Loyalist);
            entity.setHealth(entity.getMaxHealth());
        }
    });


    /**
     * The sword stacks to one and is fire resistant and epic. The attribute modifiers built here
     * use the fixed values 1500 damage and 1 speed. The getters below are computed separately and
     * scale those bases by the config multiplier.
     */
    public static final DeferredItem<Item> SolarSword = ITEMS.registerItem("solar_sword", properties -> new BaseTitanSword(properties.stacksTo(1).fireResistant().rarity(Rarity.EPIC).fireResistant()
            .attributes(BaseTitanSword.createAttributes(1500D, 1D))) {
        public double getAttackDamage() {
            // Read on every call, so a change to the config value takes effect without
            // re-registering. For example, a valueAmountPower of 2 gives 1500 × 2 = 3000.
            return 1500F * ModConfigCurrent.valueAmountPower;
        }

        public double getAttackSpeed() {
            // Same multiplier on a base of 1, so the result equals valueAmountPower itself; a
            // value of 0.5 gives 0.5.
            return 1F * ModConfigCurrent.valueAmountPower;
        }

        public int getMaxTime() {
            // A constant 8 that does not depend on the config.
            return 8;
        }
    });



}
