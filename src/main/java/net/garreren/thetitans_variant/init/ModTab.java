/*
 * Defines two creative tabs under the "thetitans_variant" namespace: one lists the titan spawn
 * eggs and the other lists the eighteen minion eggs, all taken from ModItem. Both builders run
 * only when CREATIVE_MODE_TABS fires, and the icon and displayItems lambdas run later still, so
 * the items they read must be registered by then. Each title is a translation key that needs a
 * matching lang entry.
 */
package net.garreren.thetitans_variant.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModTab {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "thetitans_variant");

    /**
     * The background texture comes from the base "thetitans" namespace, not this one. The icon is
     * a supplier, so the egg item is fetched only when the icon is first needed.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> THE_TITANS_VARIANT_TITAN_EGG = CREATIVE_MODE_TABS.register("the_titans_variant_titan_spawn_egg_tab", () -> CreativeModeTab.builder()
            .backgroundTexture(ResourceLocation.fromNamespaceAndPath("thetitans", "textures/gui/tab/tab_items_titan.png"))
            .icon(() -> new ItemStack(ModItem.SolarSkeletonTitanSpawnEgg.get()))
            .title(Component.translatable("itemGroup.the_titans_variant_titan_spawn_egg_tab"))
            .displayItems((pParameters, pOutput) -> {
                        // DeferredItem is itself an ItemLike, so it can be passed without get().
                        // Entries appear in the order they are accepted, which puts the jockey egg
                        // first.
                        pOutput.accept(ModItem.SolarLunarJockeyTitanSpawnEgg);
                        pOutput.accept(ModItem.SolarSkeletonTitanSpawnEgg);
                        pOutput.accept(ModItem.GargoyleTitanSpawnEgg);
                        pOutput.accept(ModItem.LunarSpiderTitanSpawnEgg);
                    }
            ).build());


    /**
     * This tab uses its own registry name and translation key, separate from the titan tab's,
     * because two tabs with the same id would clash in the registry.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> THE_TITANS_VARIANT_MINION_EGG = CREATIVE_MODE_TABS.register("the_titans_variant_spawn_egg_tab", () -> CreativeModeTab.builder()
            .backgroundTexture(ResourceLocation.fromNamespaceAndPath("thetitans", "textures/gui/tab/tab_items_egg.png"))
            .icon(() -> new ItemStack(ModItem.SolarSkeletonLordSpawnEgg.get()))
            .title(Component.translatable("itemGroup.the_titans_variant_spawn_egg_tab"))
            .displayItems((pParameters, pOutput) -> {
                        // Solar professions come first, then the lunar ones in the same order. An
                        // egg added to ModItem appears in no tab until it is accepted here.
                        pOutput.accept(ModItem.SolarSkeletonLordSpawnEgg.get());
                        pOutput.accept(ModItem.SolarSkeletonGrandmasterSpawnEgg.get());
                        pOutput.accept(ModItem.SolarSkeletonArbitratorSpawnEgg.get());
                        pOutput.accept(ModItem.SolarSkeletonTemplarSpawnEgg.get());
                        pOutput.accept(ModItem.SolarSkeletonGuardianSpawnEgg.get());
                        pOutput.accept(ModItem.SolarSkeletonBishopSpawnEgg.get());
                        pOutput.accept(ModItem.SolarSkeletonZealotSpawnEgg.get());
                        pOutput.accept(ModItem.SolarSkeletonPriestSpawnEgg.get());
                        pOutput.accept(ModItem.SolarSkeletonLoyalistSpawnEgg.get());


                        pOutput.accept(ModItem.LunarSpiderLordSpawnEgg.get());
                        pOutput.accept(ModItem.LunarSpiderGrandmasterSpawnEgg.get());
                        pOutput.accept(ModItem.LunarSpiderArbitratorSpawnEgg.get());
                        pOutput.accept(ModItem.LunarSpiderTemplarSpawnEgg.get());
                        pOutput.accept(ModItem.LunarSpiderGuardianSpawnEgg.get());
                        pOutput.accept(ModItem.LunarSpiderBishopSpawnEgg.get());
                        pOutput.accept(ModItem.LunarSpiderZealotSpawnEgg.get());
                        pOutput.accept(ModItem.LunarSpiderPriestSpawnEgg.get());
                        pOutput.accept(ModItem.LunarSpiderLoyalistSpawnEgg.get());

                    }
            ).build());




}
