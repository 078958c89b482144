/*
 * Picks one baked item model for each stack, based on a numeric property reading. The Unbaked
 * record is decoded through MAP_CODEC, and it lets the resolver reach the base model and every
 * override model. bake then turns its list of entries into two parallel arrays. On each render,
 * update scans those arrays and hands the render state to whichever model it chose, so the chosen
 * model fills the state, not this one.
 */
package net.garreren.thetitans_variant.client.render.item;

import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemModels;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperties;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.client.resources.model.ResolvableModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Item model type "thetitans_variant:legacy_overrides": a base model plus overrides, each with a
 * threshold on a numeric property. A stack draws the override with the highest threshold that is
 * not above the property's value, or the base model when none qualifies.
 */
@OnlyIn(Dist.CLIENT)
public class LegacyOverrideSelectItemModel implements ItemModel {

    private final RangeSelectItemModelProperty property;
    private final ItemModel model;
    /**
     * thresholds[i] belongs to overrides[i]. bake fills both arrays from the same list index, so
     * they always have equal length.
     */
    private final float[] thresholds;
    private final ItemModel[] overrides;

    public LegacyOverrideSelectItemModel(RangeSelectItemModelProperty property, ItemModel model, float[] thresholds, ItemModel[] overrides) {
        this.property = property;
        this.model = model;
        this.thresholds = thresholds;
        this.overrides = overrides;
    }

    @Override
    public void update(ItemStackRenderState renderState, ItemStack stack, ItemModelResolver itemModelResolver, ItemDisplayContext displayContext, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed) {
        float value = this.property.get(stack, level, entity, seed);
        ItemModel selected = this.model;
        // Starting below every finite threshold means any threshold at or under the value can win
        // on its first match. With no overrides, or with a NaN value where every comparison is
        // false, the base model stays selected.
        float best = Float.NEGATIVE_INFINITY;

        for (int i = 0; i < this.thresholds.length; i++) {
            // The strict > keeps the first of several equal thresholds, so list order decides
            // ties. For example, thresholds {0.5, 1.0, 0.2} with value 0.7 pick index 0, and value
            // 0.1 picks the base model.
            if (this.thresholds[i] <= value && this.thresholds[i] > best) {
                best = this.thresholds[i];
                selected = this.overrides[i];
            }
        }
        selected.update(renderState, stack, itemModelResolver, displayContext, level, entity, seed);
    }

    /**
     * One override: the model drawn once the property reaches the threshold.
     */
    public record Entry(float threshold, ItemModel.Unbaked model) {
        public static final Codec<Entry> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.FLOAT.fieldOf("threshold").forGetter(Entry::threshold),
                ItemModels.CODEC.fieldOf("model").forGetter(Entry::model)
        ).apply(instance, Entry::new));
    }

    /**
     * The "property" field and its own fields sit in the same object as "model" and "overrides".
     */
    public record Unbaked(RangeSelectItemModelProperty property, ItemModel.Unbaked model, List<Entry> overrides) implements ItemModel.Unbaked {
        public static final MapCodec<Unbaked> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                RangeSelectItemModelProperties.MAP_CODEC.forGetter(Unbaked::property),
                ItemModels.CODEC.fieldOf("model").forGetter(Unbaked::model),
                Entry.CODEC.listOf().fieldOf("overrides").forGetter(Unbaked::overrides)
        ).apply(instance, Unbaked::new));

        @Override
        public MapCodec<Unbaked> type() {
            return MAP_CODEC;
        }

        @Override
        public void resolveDependencies(ResolvableModel.Resolver resolver) {
            // The base model and each override model are resolved here, so every model that bake
            // reaches has its dependencies ready.
            this.model.resolveDependencies(resolver);

            for (Entry entry : this.overrides) {
                entry.model().resolveDependencies(resolver);
            }
        }

        @Override
        public ItemModel bake(ItemModel.BakingContext context) {
            // Entries are copied in list order, which ties update's first-wins rule for equal
            // thresholds to the order of the decoded overrides list.
            float[] thresholds = new float[this.overrides.size()];
            ItemModel[] models = new ItemModel[this.overrides.size()];

            for (int i = 0; i < thresholds.length; i++) {
                thresholds[i] = this.overrides.get(i).threshold();
                models[i] = this.overrides.get(i).model().bake(context);
            }
            // The base model is baked once here and used whenever no threshold qualifies.
            return new LegacyOverrideSelectItemModel(this.property, this.model.bake(context), thresholds, models);
        }
    }
}
