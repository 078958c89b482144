/*
 * Sets up the mod when it is constructed: it attaches the item, entity, creative tab and sound
 * registries to the mod event bus and adds listeners for later lifecycle events. Common setup
 * defers spawn setup, payload registration declares one server-to-client packet, and only a client
 * also registers a custom item model property and model type. Each handler runs when the bus posts
 * its event, after the constructor returns.
 */
package net.garreren.thetitans_variant;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterItemModelsEvent;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.garreren.thetitans_variant.client.render.item.LegacyOverrideSelectItemModel;
import net.garreren.thetitans_variant.entity.EntitySun;
import net.garreren.thetitans_variant.init.ModEntity;
import net.garreren.thetitans_variant.init.ModItem;
import net.garreren.thetitans_variant.init.ModSound;
import net.garreren.thetitans_variant.init.ModTab;
import net.garreren.thetitans_variant.item.ItemLayerProperty;
import net.garreren.thetitans_variant.world.TheTitansVariantSpawn;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("thetitans_variant")
public class TheTitansVariant {
	
    public static final String MODID = "thetitans_variant";
    /**
     * Shared logger, keyed on this class, for other code in the mod.
     */
    public static final Logger LOGGER = LogManager.getLogger(TheTitansVariant.class);
    
    public TheTitansVariant(IEventBus modEventBus, ModContainer modContainer, Dist dist) {
        ModItem.ITEMS.register(modEventBus);
        ModEntity.REGISTRY.register(modEventBus);
        ModTab.CREATIVE_MODE_TABS.register(modEventBus);
        // The sound class is initialized before its registry is attached to the bus.
        ModSound.init();
        ModSound.REGISTRY.register(modEventBus);
        
        modEventBus.addListener(this::onCommonSetup);
        modEventBus.addListener(this::registerPayloads);
        
        // The item model events and model classes exist only on a client, so a dedicated server
        // registers neither handler.
        if (dist == Dist.CLIENT) {
            modEventBus.addListener(this::registerItemModelProperties);  // Register a handler for the custom property
            modEventBus.addListener(this::registerItemModelTypes);  // Register a handler for the custom item model type
        }
    }
    
    private void onCommonSetup(FMLCommonSetupEvent event) {
        // Common setup may run in parallel with other mods, so spawn setup is queued to run later
        // on the main thread.
        event.enqueueWork(TheTitansVariantSpawn::init);
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Registered on both sides; only a client handles it.
        event.registrar("1").playToClient(EntitySun.SunFlashPacket.TYPE, EntitySun.SunFlashPacket.STREAM_CODEC, EntitySun.SunFlashPacket::handle);
    }

    public void registerItemModelProperties(RegisterRangeSelectItemModelPropertyEvent event) {
        // Item model files can name this property as thetitans_variant:solar_sword/item_layer.
        event.register(ResourceLocation.fromNamespaceAndPath(MODID, "solar_sword/item_layer"), ItemLayerProperty.MAP_CODEC);
    }

    public void registerItemModelTypes(RegisterItemModelsEvent event) {
        // Item model files can use this model type under the id
        // thetitans_variant:legacy_overrides.
        event.register(ResourceLocation.fromNamespaceAndPath(MODID, "legacy_overrides"), LegacyOverrideSelectItemModel.Unbaked.MAP_CODEC);
    }
}
