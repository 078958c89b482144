// Stand-in for Minecraft 1.21.4 (host, not rebuilt): renders an entity through its registered renderer.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E extends Entity> void render(E entity, double x, double y, double z, float partialTick, PoseStack poseStack,
                                          MultiBufferSource bufferSource, int packedLight) {
        EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(entity.getType());
        if (provider == null) {
            // vanilla's own renderers are not rebuilt here, so such an entity draws nothing
            return;
        }
        // Renderers are made on first use for each type and then kept, while Minecraft builds them
        // all when resources load and also draws the shadow and flames in this method, which this
        // stub skips.
        EntityRenderer<E, ?> renderer = (EntityRenderer<E, ?>) renderers.computeIfAbsent(entity.getType(),
                type -> provider.create(new EntityRendererProvider.Context()));
        poseStack.pushPose();
        poseStack.translate(x, y, z);
        render(renderer, entity, partialTick, poseStack, bufferSource, packedLight);
        poseStack.popPose();
    }

    private <E extends Entity, S extends EntityRenderState> void render(EntityRenderer<E, S> renderer, E entity, float partialTick,
                                                                        PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        renderer.render(renderer.createRenderState(entity, partialTick), poseStack, bufferSource, packedLight);
    }
}
