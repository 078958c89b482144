// Stand-in for NeoForge 21.4: lets mods register item model types, the codecs for an items/*.json "type".
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.renderer.item.ItemModels;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterItemModelsEvent extends Event {
    public void register(ResourceLocation key, MapCodec<? extends ItemModel.Unbaked> codec) {
        ItemModels.ID_MAPPER.put(key, codec);
    }
}
