/*
 * Draws a solar skeleton minion on the wither skeleton model and armor layers and picks a body
 * texture by profession. It then stacks a clothing overlay and a glowing eyes overlay above the
 * body. extractRenderState copies the entity reference into the render state. The overlay layer
 * and getTextureLocation read the profession from that reference, so extraction must come before
 * rendering. Non-Loyalist professions get a clothing pass, and professions with an id at or above
 * Templar's get an eyes pass. Texture names are built from getName().
 */
package net.garreren.thetitans_variant.client.render.minion;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.AbstractSkeletonRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.SkeletonRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.thetitans.entity.minion.MinionProfession;
import net.garreren.thetitans_variant.client.model.state.minion.RenderStateSolarSkeletonMinion;
import net.garreren.thetitans_variant.entity.minion.EntitySolarSkeletonMinion;

import org.jetbrains.annotations.NotNull;

public class RenderSolarSkeletonMinion extends AbstractSkeletonRenderer<EntitySolarSkeletonMinion, RenderStateSolarSkeletonMinion> {

    public RenderSolarSkeletonMinion(EntityRendererProvider.Context context) {
        // Wither skeleton layers are passed for the body and for the inner and outer armor, so the
        // minion takes that model's shape.
        super(context, ModelLayers.WITHER_SKELETON, ModelLayers.WITHER_SKELETON_INNER_ARMOR, ModelLayers.WITHER_SKELETON_OUTER_ARMOR);

        // Each overlay bakes a new SkeletonModel from the wither skeleton layer and poses it from
        // the render state, so it sits exactly over the body.
        this.addLayer(new RenderLayer<>(this) {
            @Override
            public void render(@NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int packedLight, @NotNull RenderStateSolarSkeletonMinion renderState, float yRot, float xRot) {
                EntitySolarSkeletonMinion entity = renderState.entitySkeletonMinion;

                // Loyalist is skipped. Every other profession draws
                // solar_skeleton_<name>_clothing.png with a cutout, no-culling render type.
                if(entity.getProfession() != MinionProfession.Loyalist) {
                    ResourceLocation LAYER_TEXTURE = ResourceLocation.fromNamespaceAndPath("thetitans_variant", "textures/entity/minion/skeleton/solar_skeleton/solar_skeleton_" + entity.getProfession().getName() + "_clothing.png");
                    SkeletonModel<SkeletonRenderState> model = new SkeletonModel(Minecraft.getInstance().getEntityModels().bakeLayer(ModelLayers.WITHER_SKELETON));
                    VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
                    model.setupAnim(renderState);
                    model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
                }

                // Because ids are compared, Templar and any profession with a higher id draw the
                // eyes texture through RenderType.eyes, which renders it full bright.
                if(entity.getProfession().getId() >= MinionProfession.Templar.getId()) {
                    ResourceLocation LAYER_TEXTURE = ResourceLocation.fromNamespaceAndPath("thetitans_variant", "textures/entity/minion/skeleton/solar_skeleton/solar_skeleton_" + entity.getProfession().getName() + "_eyes.png");
                    SkeletonModel<SkeletonRenderState> model = new SkeletonModel(Minecraft.getInstance().getEntityModels().bakeLayer(ModelLayers.WITHER_SKELETON));
                    VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
                    model.setupAnim(renderState);
                    model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
                }
            }
        });
    }

    @Override
    public RenderStateSolarSkeletonMinion createRenderState() {
        return new RenderStateSolarSkeletonMinion();
    }

    @Override
    public void extractRenderState(EntitySolarSkeletonMinion entity, RenderStateSolarSkeletonMinion renderState, float partialTick) {
        super.extractRenderState(entity, renderState, partialTick);
        // The entity is kept on the render state because the layer and the texture choice need its
        // profession later in the same frame.
        renderState.entitySkeletonMinion = entity;
    }

    @Override
    public ResourceLocation getTextureLocation(RenderStateSolarSkeletonMinion renderState) {
        EntitySolarSkeletonMinion entity = renderState.entitySkeletonMinion;

        // Below Templar and not Loyalist, the plain solar_skeleton.png base is used and the
        // profession shows only through clothing; otherwise the base is solar_skeleton_<name>.png.
        // For example, Templar gets its named base plus both the clothing and eyes overlays.
        if (entity.getProfession().getId() < MinionProfession.Templar.getId() && entity.getProfession() != MinionProfession.Loyalist) {
            return ResourceLocation.fromNamespaceAndPath("thetitans_variant", "textures/entity/minion/skeleton/solar_skeleton/solar_skeleton.png");
        } else {
            return ResourceLocation.fromNamespaceAndPath("thetitans_variant", "textures/entity/minion/skeleton/solar_skeleton/solar_skeleton_" + entity.getProfession().getName() + ".png");
        }
    }

    @Override
    public void render(RenderStateSolarSkeletonMinion renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(renderState, poseStack, bufferSource, packedLight);
    }
}
