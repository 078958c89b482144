/*
 * Supplies a client-side numeric item-model property that reads an integer stored under
 * "ItemLayer" in an item stack's custom data and returns it as a float, so a range-select item
 * model can choose a variant for each stored value; stacks with no custom data, or without that
 * key, yield 0.
 */
package net.garreren.thetitans_variant.item;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public record ItemLayerProperty() implements RangeSelectItemModelProperty {

    /**
     * The record has no fields, so a unit codec that always decodes to a single shared instance is
     * enough for serialization.
     */
    public static final MapCodec<ItemLayerProperty> MAP_CODEC = MapCodec.unit(new ItemLayerProperty());

    @Override
    public float get(ItemStack itemStack, @Nullable ClientLevel clientWorld, @Nullable LivingEntity entity, int seed) {
        int type = 0;
        CustomData customData = itemStack.get(DataComponents.CUSTOM_DATA);

        if (customData != null) {
            CompoundTag tag = customData.getUnsafe();
            if (tag.contains("ItemLayer")) {
                type = tag.getInt("ItemLayer");
            }
        }
        return type;
    }

    @Override
    public MapCodec<ItemLayerProperty> type() {
        return MAP_CODEC;
    }
}
