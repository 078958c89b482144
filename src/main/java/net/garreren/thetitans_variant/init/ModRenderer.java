package net.garreren.thetitans_variant.init;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.garreren.thetitans_variant.client.model.titan.ModelGargoyleTitan;
import net.garreren.thetitans_variant.client.model.titan.ModelGargoyleTitanLaser;
import net.garreren.thetitans_variant.client.model.titan.ModelLunarSpiderTitan;
import net.garreren.thetitans_variant.client.model.titan.ModelSolarSkeletonTitan;
import net.garreren.thetitans_variant.client.render.RenderMeteorite;
import net.garreren.thetitans_variant.client.render.RenderSmallSun;
import net.garreren.thetitans_variant.client.render.RenderSun;
import net.garreren.thetitans_variant.client.render.minion.RenderLunarSpiderMinion;
import net.garreren.thetitans_variant.client.render.minion.RenderSolarSkeletonMinion;
import net.garreren.thetitans_variant.client.render.titan.RenderGargoyleTitan;
import net.garreren.thetitans_variant.client.render.titan.RenderLunarSpiderTitan;
import net.garreren.thetitans_variant.client.render.titan.RenderSolarSkeletonTitan;

/**
 * Client-only subscriber on the mod bus. Dist.CLIENT keeps it from loading on a dedicated server,
 * where the renderer and model classes it references do not exist.
 */
@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ModRenderer
{

    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event)
    {

        // Client setup runs in parallel across mods and the renderer map is not thread-safe, so
        // the registrations are enqueued to run on the main thread after that phase.
        event.enqueueWork(() -> {
            // Every entity type that is spawned on the client needs an entry here.
            EntityRenderers.register(ModEntity.SolarSkeletonTitan.get(), RenderSolarSkeletonTitan::new);
            EntityRenderers.register(ModEntity.GargoyleTitan.get(), RenderGargoyleTitan::new);
            EntityRenderers.register(ModEntity.LunarSpiderTitan.get(), RenderLunarSpiderTitan::new);

            EntityRenderers.register(ModEntity.SolarSkeletonMinion.get(), RenderSolarSkeletonMinion::new);
            EntityRenderers.register(ModEntity.LunarSpiderMinion.get(), RenderLunarSpiderMinion::new);

            EntityRenderers.register(ModEntity.Sun.get(), RenderSun::new);
            EntityRenderers.register(ModEntity.SmallSun.get(), RenderSmallSun::new);
            EntityRenderers.register(ModEntity.METEORITE.get(), RenderMeteorite::new);
        });
    }

    /**
     * Every LAYER_LOCATION the models use must have its layer definition registered here, or
     * baking the model fails when the renderer is created. The gargoyle has two, one for
     * ModelGargoyleTitan and one for ModelGargoyleTitanLaser.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event)
    {
        event.registerLayerDefinition(ModelSolarSkeletonTitan.LAYER_LOCATION, ModelSolarSkeletonTitan::createBodyLayer);
        event.registerLayerDefinition(ModelLunarSpiderTitan.LAYER_LOCATION, ModelLunarSpiderTitan::createBodyLayer);
        event.registerLayerDefinition(ModelGargoyleTitan.LAYER_LOCATION, ModelGargoyleTitan::createBodyLayer);
        event.registerLayerDefinition(ModelGargoyleTitanLaser.LAYER_LOCATION, ModelGargoyleTitanLaser::createBodyLayer);

    }

}
