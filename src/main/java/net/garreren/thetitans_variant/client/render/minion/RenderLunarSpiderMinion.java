/*
 * Draws a lunar spider minion on the vanilla spider model and picks its body texture by
 * profession. It then stacks a clothing overlay and a glowing eyes overlay on top.
 * extractRenderState stores the entity on the render state each frame. The overlay layer and
 * getTextureLocation both read the profession from that stored entity, so extraction has to run
 * before either of them. Every profession except Loyalist gets clothing, and any profession whose
 * id is at or above Templar's also gets eyes. Each texture name is built from the profession's
 * getName().
 */
package net.garreren.thetitans_variant.client.render.minion;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.thetitans.entity.minion.MinionProfession;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.garreren.thetitans_variant.client.model.state.minion.RenderStateLunarSpiderMinion;
import net.garreren.thetitans_variant.entity.minion.EntityLunarSpiderMinion;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class RenderLunarSpiderMinion extends MobRenderer<EntityLunarSpiderMinion, RenderStateLunarSpiderMinion, SpiderModel> {

    public RenderLunarSpiderMinion(EntityRendererProvider.Context context) {
        // The model is baked from the vanilla spider layer for the main body, and 0.5F is the
        // shadow radius handed to the parent renderer.
        super(context, new SpiderModel(context.bakeLayer(ModelLayers.SPIDER)), 0.5F);

        // The overlay bakes a fresh SpiderModel on each pass and poses it from the same render
        // state, so it lines up with the body the parent renderer has just drawn.
        this.addLayer(new RenderLayer<>(this) {
            @Override
            public void render(@NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int packedLight, @NotNull RenderStateLunarSpiderMinion renderState, float yRot, float xRot) {
                EntityLunarSpiderMinion entity = renderState.entitySpiderMinion;

                // Loyalist has no clothing pass. Every other profession draws
                // lunar_spider_<name>_clothing.png with a cutout, no-culling render type.
                if(entity.getProfession() != MinionProfession.Loyalist) {
                    ResourceLocation LAYER_TEXTURE = ResourceLocation.fromNamespaceAndPath("thetitans_variant", "textures/entity/minion/spider/lunar_spider_" + entity.getProfession().getName() + "_clothing.png");
                    SpiderModel model = new SpiderModel(Minecraft.getInstance().getEntityModels().bakeLayer(ModelLayers.SPIDER));
                    VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
                    model.setupAnim(renderState);
                    model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
                }

                // The test compares ids, so Templar and every profession with a higher id get an
                // emissive eyes pass through RenderType.eyes.
                if(entity.getProfession().getId() >= MinionProfession.Templar.getId()) {
                    ResourceLocation LAYER_TEXTURE = ResourceLocation.fromNamespaceAndPath("thetitans_variant", "textures/entity/minion/spider/lunar_spider_" + entity.getProfession().getName() + "_eyes.png");
                    SpiderModel model = new SpiderModel(Minecraft.getInstance().getEntityModels().bakeLayer(ModelLayers.SPIDER));
                    VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
                    model.setupAnim(renderState);
                    model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
                }
            }
        });
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(RenderStateLunarSpiderMinion renderState) {
        EntityLunarSpiderMinion entity = renderState.entitySpiderMinion;

        // Professions below Templar other than Loyalist share the loyalist body texture and differ
        // only through the clothing layer. Loyalist, and each profession from Templar up, use
        // lunar_spider_<name>.png.
        if (entity.getProfession().getId() < MinionProfession.Templar.getId() && entity.getProfession() != MinionProfession.Loyalist) {
            return ResourceLocation.fromNamespaceAndPath("thetitans_variant", "textures/entity/minion/spider/lunar_spider_loyalist.png");
        } else {
            return ResourceLocation.fromNamespaceAndPath("thetitans_variant", "textures/entity/minion/spider/lunar_spider_" + entity.getProfession().getName() + ".png");
        }
    }

    @Override
    public @NotNull RenderStateLunarSpiderMinion createRenderState() {
        return new RenderStateLunarSpiderMinion();
    }

    @Override
    public void extractRenderState(@NotNull EntityLunarSpiderMinion entity, @NotNull RenderStateLunarSpiderMinion renderState, float partialTick) {
        super.extractRenderState(entity, renderState, partialTick);
        // The render state carries no profession of its own, so the entity reference is what lets
        // the layer and getTextureLocation look it up during this frame.
        renderState.entitySpiderMinion = entity;
    }

    /**
     * Returns 180 degrees as the flip angle that the parent renderer applies when it turns the
     * body over on death.
     */
    protected float getFlipDegrees() {
        return 180.0F;
    }
}
