// Stand-in for Minecraft 1.21.4 (host, not rebuilt): poses and draws a living entity's model, then its layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
    protected M model;
    protected final List<RenderLayer<S, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    protected final boolean addLayer(RenderLayer<S, M> layer) {
        return layers.add(layer);
    }

    @Override
    public M getModel() {
        return model;
    }

    public abstract ResourceLocation getTextureLocation(S renderState);

    /**
     * The name is compared exactly, for any entity, whereas the game strips formatting codes
     * first, accepts the name only from players or entities with a custom name, and for players
     * also requires the cape to be shown.
     */
    public static boolean isEntityUpsideDown(LivingEntity entity) {
        String name = entity.getName().getString();
        return name.equals("Dinnerbone") || name.equals("Grumm");
    }

    protected float getFlipDegrees() {
        return 90.0F;
    }

    @Override
    public void render(S renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.pushPose();
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - renderState.bodyRot));
        if (renderState.deathTime > 0.0F) {
            float flip = Math.min(1.0F, (float) Math.sqrt((renderState.deathTime - 1.0F) / 20.0F * 1.6F));
            poseStack.mulPose(Axis.ZP.rotationDegrees(flip * getFlipDegrees()));
        }
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        poseStack.translate(0.0F, -1.501F, 0.0F);
        model.setupAnim(renderState);
        // The overlay is always NO_OVERLAY here, so a hurt or dying entity gets no red tint, while
        // the game derives the overlay from the render state.
        model.renderToBuffer(poseStack, bufferSource.getBuffer(model.renderType(getTextureLocation(renderState))), packedLight,
                OverlayTexture.NO_OVERLAY);
        for (RenderLayer<S, M> layer : layers) {
            layer.render(poseStack, bufferSource, packedLight, renderState, renderState.yRot, renderState.xRot);
        }
        poseStack.popPose();
        super.render(renderState, poseStack, bufferSource, packedLight);
    }

    @Override
    public void extractRenderState(T entity, S renderState, float partialTick) {
        super.extractRenderState(entity, renderState, partialTick);
        renderState.bodyRot = Mth.rotLerp(partialTick, entity.yBodyRotO, entity.yBodyRot);
        renderState.yRot = Mth.wrapDegrees(Mth.rotLerp(partialTick, entity.yHeadRotO, entity.yHeadRot) - renderState.bodyRot);
        renderState.xRot = Mth.lerp(partialTick, entity.xRotO, entity.getXRot());
        renderState.deathTime = entity.deathTime > 0 ? entity.deathTime + partialTick : 0.0F;
        renderState.walkAnimationPos = entity.walkAnimation.position(partialTick);
        renderState.walkAnimationSpeed = entity.walkAnimation.speed(partialTick);
    }
}
