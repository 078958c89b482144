// Stand-in for NeoForge 21.4: the client's entity renderer events on the mod bus.
package net.neoforged.neoforge.client.event;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.neoforged.bus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
            // The layer is built at once here, while NeoForge stores the supplier and builds it
            // later.
            Minecraft.getInstance().getEntityModels().register(layerLocation, supplier.get());
        }
    }
}
