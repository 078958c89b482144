/*
 * When the client player logs in, adds the two variant titans to TitanSpiritManager.TITAN_MAPPING.
 * Each entry is a TitanInfo that holds an entity factory, the registered entity type, two float
 * values, a living sound, a baked model, its layer location and a texture. A static flag lets the
 * registration run only once per client process, so later logins, even into other worlds, leave
 * the entries as first written.
 */
package net.garreren.thetitans_variant.event;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.thetitans.entity.titan.TitanInfo;
import net.minecraft.thetitans.entity.titan.TitanSpiritManager;
import net.minecraft.thetitans.init.ModSound;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.garreren.thetitans_variant.client.model.titan.ModelLunarSpiderTitan;
import net.garreren.thetitans_variant.client.model.titan.ModelSolarSkeletonTitan;
import net.garreren.thetitans_variant.entity.titan.EntityLunarSpiderTitan;
import net.garreren.thetitans_variant.entity.titan.EntitySolarSkeletonTitan;
import net.garreren.thetitans_variant.init.ModEntity;

@EventBusSubscriber(modid = "thetitans_variant", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public class ModEvent {
    /**
     * Never reset, not even on logout.
     */
    private static boolean titansRegistered = false;

    @SubscribeEvent
    public static void onPlayerLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        if (!titansRegistered) {
            registerTitanInfos();
            titansRegistered = true;
        }
    }

    /**
     * Calls ModEntity holder get() and bakeLayer eagerly while building each entry. Entity
     * registration and client model loading must therefore be finished before this runs.
     */
    private static void registerTitanInfos() {
        TitanSpiritManager.TITAN_MAPPING.put(
                "thetitans_variant.solar_skeleton_titan",
                new TitanInfo(
                        (type, world) -> {
                            return new EntitySolarSkeletonTitan(ModEntity.SolarSkeletonTitan.get(), world);
                        },
                        ModEntity.SolarSkeletonTitan.get(),
                        100000.0f,
                        18.0f,
                        ModSound.get("titan.witherskeleton.living"),
                        new ModelSolarSkeletonTitan(Minecraft.getInstance().getEntityModels().bakeLayer(ModelSolarSkeletonTitan.LAYER_LOCATION)),
                        ModelSolarSkeletonTitan.LAYER_LOCATION,
                        ResourceLocation.fromNamespaceAndPath(
                                "thetitans_variant",
                                "textures/entity/titans/skeleton_titan/wither_skeleton_titan/solar_skeleton_titan.png"
                        )
                )
        );

        TitanSpiritManager.TITAN_MAPPING.put(
                "thetitans_variant.lunar_spider_titan",
                new TitanInfo(
                        (type, world) -> new EntityLunarSpiderTitan(ModEntity.LunarSpiderTitan.get(), world),
                        ModEntity.LunarSpiderTitan.get(),
                        12000.0f,
                        12.0f,
                        ModSound.get("titan.spider.living"),
                        new ModelLunarSpiderTitan(Minecraft.getInstance().getEntityModels().bakeLayer(ModelLunarSpiderTitan.LAYER_LOCATION)),
                        ModelLunarSpiderTitan.LAYER_LOCATION,
                        ResourceLocation.fromNamespaceAndPath(
                                "thetitans_variant",
                                "textures/entity/titans/spider_titan/lunar_spider_titan.png"
                        )
                )
        );
    }
}
