// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the base entity renderer (render state in, vertices out).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected float shadowRadius;
    private final S reusedState = createRenderState();

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public boolean shouldRender(T entity, Frustum frustum, double camX, double camY, double camZ) {
        // no view here to cull against
        return true;
    }

    public void render(S renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // name tags are screen drawing: nothing to do
    }

    public abstract S createRenderState();

    public final S createRenderState(T entity, float partialTick) {
        extractRenderState(entity, reusedState, partialTick);
        return reusedState;
    }

    public void extractRenderState(T entity, S renderState, float partialTick) {
        renderState.ageInTicks = entity.tickCount + partialTick;
        renderState.partialTick = partialTick;
    }
}
