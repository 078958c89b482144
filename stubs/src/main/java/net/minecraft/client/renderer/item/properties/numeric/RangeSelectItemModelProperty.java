// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a numeric item property a model selects on.
package net.minecraft.client.renderer.item.properties.numeric;

import javax.annotation.Nullable;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface RangeSelectItemModelProperty {
    float get(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed);

    MapCodec<? extends RangeSelectItemModelProperty> type();
}
