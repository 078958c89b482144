// Stand-in for Minecraft 1.21.4 (host, not rebuilt): resolves a stack through its item's model from assets/<ns>/items/<id>.json.
package net.minecraft.client.renderer.item;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemModelResolver {
    private final Map<ResourceLocation, ItemModel> models = new HashMap<>();

    public void updateForTopItem(ItemStackRenderState renderState, ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, @Nullable Level level, @Nullable LivingEntity entity, int seed) {
        renderState.clear();
        if (!stack.isEmpty()) {
            // Models are looked up by the item's registry id and cached for the life of the
            // resolver, whereas the game reads the stack's item_model component and takes models
            // baked on resource load.
            ItemModel model = models.computeIfAbsent(BuiltInRegistries.ITEM.getKey(stack.getItem()), this::load);
            model.update(renderState, stack, this, displayContext, level instanceof ClientLevel clientLevel ? clientLevel : null, entity, seed);
        }
    }

    // The host's and other mods' items ship no items/*.json here: they get their plain item model.
    private ItemModel load(ResourceLocation item) {
        JsonElement json = read(item, "items/");
        ItemModel.Unbaked unbaked = json == null
                ? new BlockModelWrapper.Unbaked(ResourceLocation.fromNamespaceAndPath(item.getNamespace(), "item/" + item.getPath()), List.of())
                : ItemModels.CODEC.parse(JsonOps.INSTANCE, json.getAsJsonObject().get("model")).getOrThrow();
        Map<ResourceLocation, UnbakedModel> resolved = new HashMap<>();
        unbaked.resolveDependencies(id -> resolved.computeIfAbsent(id, ItemModelResolver::model));
        return unbaked.bake(new ItemModel.BakingContext(id -> {
            UnbakedModel model = resolved.get(id);
            if (model == null) {
                throw new IllegalStateException("Model " + id + " was not resolved before baking");
            }
            return model.texture();
        }));
    }

    // A model's layer0 texture; a model this host would have (no models/*.json here) draws its own id.
    private static UnbakedModel model(ResourceLocation id) {
        JsonElement json = read(id, "models/");
        // Only layer0 is read, and parent models are never followed, unlike the game, which merges
        // the textures a model inherits.
        ResourceLocation sprite = json == null ? id : ResourceLocation.parse(json.getAsJsonObject().getAsJsonObject("textures").get("layer0").getAsString());
        return new UnbakedModel(ResourceLocation.fromNamespaceAndPath(sprite.getNamespace(), "textures/" + sprite.getPath() + ".png"));
    }

    @Nullable
    private static JsonElement read(ResourceLocation id, String folder) {
        String path = "assets/" + id.getNamespace() + "/" + folder + id.getPath() + ".json";
        try (InputStream in = ItemModelResolver.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }
}
