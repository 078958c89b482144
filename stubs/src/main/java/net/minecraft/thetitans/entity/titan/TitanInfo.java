// Stand-in for the parent mod (net.minecraft.thetitans): what the spirits know of one titan.
package net.minecraft.thetitans.entity.titan;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.thetitans.client.model.titan.ITitanModel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public record TitanInfo(EntityType.EntityFactory<? extends Entity> factory, EntityType<?> type, float health, float size,
                        SoundEvent livingSound, ITitanModel model, ModelLayerLocation layer, ResourceLocation texture) {
}
