// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the item model types by id, and the codec decoding one by its "type".
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;

import net.minecraft.resources.ResourceLocation;

public class ItemModels {
    public static final Map<ResourceLocation, MapCodec<? extends ItemModel.Unbaked>> ID_MAPPER = new HashMap<>(Map.of(ResourceLocation.fromNamespaceAndPath("minecraft", "model"), BlockModelWrapper.Unbaked.MAP_CODEC));
    public static final Codec<ItemModel.Unbaked> CODEC = dispatch("type", ID_MAPPER).codec();

    // Reads the id under key and decodes the rest of the map with the codec registered for it.
    public static <E> MapCodec<E> dispatch(String key, Map<ResourceLocation, ? extends MapCodec<? extends E>> codecs) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<E> decode(DynamicOps<T> ops, MapLike<T> input) {
                return Codec.STRING.fieldOf(key).decode(ops, input).flatMap(id -> {
                    MapCodec<? extends E> codec = codecs.get(ResourceLocation.parse(id));
                    if (codec == null) {
                        return DataResult.error(() -> "Unknown " + key + " " + id);
                    }
                    return codec.decode(ops, input).map(value -> value);
                });
            }
        };
    }
}
