/*
 * Draws the solar skeleton titan scaled by its size, adding a held-item layer and a sun glow
 * layer, and works out where its sword tip is on each frame. extractRenderState stores the entity
 * in the render state, and both render and the glow layer read it from there. After the body is
 * drawn, render keeps the tip offset in the render state and, under one packet id, also sends it
 * to the server.
 */
package net.garreren.thetitans_variant.client.render.titan;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.thetitans.network.packet.SetEntityPartPacket;
import net.minecraft.thetitans.util.ModelUil;
import net.neoforged.neoforge.network.PacketDistributor;
import net.garreren.thetitans_variant.client.model.state.titan.RenderStateSolarSkeletonTitan;
import net.garreren.thetitans_variant.client.model.titan.ModelSolarSkeletonTitan;
import net.garreren.thetitans_variant.client.render.layer.LayerSolarSkeletonTitanItemInHand;
import net.garreren.thetitans_variant.entity.titan.EntitySolarSkeletonTitan;
import net.garreren.thetitans_variant.util.SunLayerUtil;

import org.jetbrains.annotations.NotNull;

public class RenderSolarSkeletonTitan extends MobRenderer<EntitySolarSkeletonTitan, RenderStateSolarSkeletonTitan, ModelSolarSkeletonTitan> {
    private static final ResourceLocation LOCATION = ResourceLocation.fromNamespaceAndPath("thetitans_variant", "textures/entity/titans/skeleton_titan/wither_skeleton_titan/solar_skeleton_titan.png");

    public RenderSolarSkeletonTitan(EntityRendererProvider.Context context) {
        // The 0.5 is only the starting shadow radius, because render replaces it with half the
        // entity's size on every frame.
        super(context, new ModelSolarSkeletonTitan(context.bakeLayer(ModelSolarSkeletonTitan.LAYER_LOCATION)), 0.5F);

        this.addLayer(new LayerSolarSkeletonTitanItemInHand(this));

        this.addLayer(new RenderLayer<>(this) {
            @Override
            public void render(@NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int packedLight, @NotNull RenderStateSolarSkeletonTitan renderState, float yRot, float xRot) {

                // The glow is drawn from the Sun part alone: hiding Body hides every other part.
                ModelSolarSkeletonTitan model = new ModelSolarSkeletonTitan(Minecraft.getInstance().getEntityModels().bakeLayer(ModelSolarSkeletonTitan.LAYER_LOCATION));
                // setupAnim runs on this separate model with the same render state, so its pose
                // matches the main one. Hiding Body on this model leaves this.model untouched for
                // the main pass.
                model.setupAnim(renderState);
                model.Body.visible = false;
                SunLayerUtil.renderSun(poseStack, multiBufferSource, model, renderState.skeletonTitan);
            }
        });
    }

    @Override
    public ResourceLocation getTextureLocation(RenderStateSolarSkeletonTitan renderState) {
        return LOCATION;
    }

    @Override
    public RenderStateSolarSkeletonTitan createRenderState() {
        return new RenderStateSolarSkeletonTitan();
    }

    @Override
    public void extractRenderState(EntitySolarSkeletonTitan entity, RenderStateSolarSkeletonTitan renderState, float partialTick) {
        super.extractRenderState(entity, renderState, partialTick);
        // render and the glow layer both read the entity from this field, so it has to be filled
        // before either of them runs.
        renderState.skeletonTitan = entity;
    }

    /**
     * Frustum culling is skipped, so the sword tip is still sent when the titan is out of view.
     */
    @Override
    public boolean shouldRender(EntitySolarSkeletonTitan livingEntity, Frustum camera, double camX, double camY, double camZ) {
        return true;
    }

    /**
     * Part-name path to HeldItem0, the tip of the held sword.
     */
    private static final String[] SwordTip = { "Titan", "Body", "Hips", "Spine1", "Spine2", "Spine3", "Spine4", "Spine5", "Spine6", "Ribs", "RightShoulder", "RightForearm", "HeldItem", "HeldItem0" };

    @Override
    public void render(@NotNull RenderStateSolarSkeletonTitan renderState, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight) {
        EntitySolarSkeletonTitan entity = renderState.skeletonTitan;

        // The shadow radius and the uniform scale both follow getSizeD.
        float scalePowerAmount = entity.getSizeD();
        // This is set before super.render so the shadow drawn this frame uses the current size.
        // For example, a size of 4 gives a radius of 2.
        this.shadowRadius = scalePowerAmount / 2.0F;
        // The scale is pushed and popped around the body draw only, so it does not carry over to
        // the caller's pose stack. getPartPosition takes no pose stack, so the same scale is
        // passed to it directly instead.
        poseStack.pushPose();
        poseStack.scale(scalePowerAmount, scalePowerAmount, scalePowerAmount);
        super.render(renderState, poseStack, bufferSource, packedLight);
        poseStack.popPose();

        // The tip is kept as an offset from the titan's position, which serverSideHandle adds
        // back. While id 13 plays it goes to the server, where the Sun leaves it at tick 52.
        renderState.beamOffset = ModelUil.getPartPosition(entity, this.model, SwordTip, scalePowerAmount, 1.5F).subtract(entity.position());
        // For any other id, the offset stays in the render state only and nothing is sent.
        if (entity.sendPacketID() == 13) {
            PacketDistributor.sendToServer(new SetEntityPartPacket(entity.getId(), renderState.beamOffset));
        }
    }
}
