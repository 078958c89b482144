// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the plain "minecraft:model" item model, one textured layer with constant tints.
package net.minecraft.client.renderer.item;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.ResolvableModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class BlockModelWrapper implements ItemModel {
    // Tint sources by type; only "minecraft:constant" (an RGB value, drawn opaque) is used.
    private static final Codec<Integer> TINT = ItemModels.dispatch("type", Map.of(ResourceLocation.fromNamespaceAndPath("minecraft", "constant"), Codec.INT.fieldOf("value"))).codec();

    private final ResourceLocation texture;
    private final List<Integer> tints;

    public BlockModelWrapper(ResourceLocation texture, List<Integer> tints) {
        this.texture = texture;
        this.tints = tints;
    }

    @Override
    public void update(ItemStackRenderState renderState, ItemStack stack, ItemModelResolver itemModelResolver, ItemDisplayContext displayContext, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed) {
        ItemStackRenderState.LayerRenderState layer = renderState.newLayer();
        // The whole layer0 texture is drawn as one layer under an entity cutout render type,
        // whereas the game draws the quads of the baked block model.
        layer.setRenderType(RenderType.entityCutoutNoCull(texture));
        int[] tintLayers = layer.prepareTintLayers(tints.size());
        for (int i = 0; i < tintLayers.length; i++) {
            tintLayers[i] = tints.get(i) | 0xFF000000;
        }
    }

    public record Unbaked(ResourceLocation model, List<Integer> tints) implements ItemModel.Unbaked {
        public static final MapCodec<Unbaked> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.STRING.xmap(ResourceLocation::parse, ResourceLocation::toString).fieldOf("model").forGetter(Unbaked::model),
                TINT.listOf().optionalFieldOf("tints", List.of()).forGetter(Unbaked::tints)
        ).apply(instance, Unbaked::new));

        @Override
        public MapCodec<Unbaked> type() {
            return MAP_CODEC;
        }

        @Override
        public void resolveDependencies(ResolvableModel.Resolver resolver) {
            resolver.resolve(model);
        }

        @Override
        public ItemModel bake(ItemModel.BakingContext context) {
            return new BlockModelWrapper(context.modelTextures().apply(model), tints);
        }
    }
}
