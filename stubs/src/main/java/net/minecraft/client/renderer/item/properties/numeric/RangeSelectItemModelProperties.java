// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the numeric item properties by id, and their codec by "property".
package net.minecraft.client.renderer.item.properties.numeric;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.renderer.item.ItemModels;
import net.minecraft.resources.ResourceLocation;

public class RangeSelectItemModelProperties {
    public static final Map<ResourceLocation, MapCodec<? extends RangeSelectItemModelProperty>> ID_MAPPER = new HashMap<>();
    public static final MapCodec<RangeSelectItemModelProperty> MAP_CODEC = ItemModels.dispatch("property", ID_MAPPER);
}
