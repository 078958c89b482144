/*
 * Draws the lunar spider titan scaled by its size, with a blood moon variant of its texture. At
 * low health it adds a pulsing swirl overlay, and its eyes glow on every frame. extractRenderState
 * stores the entity on the render state. The texture choice and both layers read health, blood
 * moon state and tick count from that reference. render scales the pose around the parent draw, so
 * the body and every layer share the same scale.
 */
package net.garreren.thetitans_variant.client.render.titan;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.thetitans.util.ColorUtil;
import net.minecraft.util.Mth;
import net.garreren.thetitans_variant.client.model.state.titan.RenderStateLunarSpiderTitan;
import net.garreren.thetitans_variant.client.model.titan.ModelLunarSpiderTitan;
import net.garreren.thetitans_variant.entity.titan.EntityLunarSpiderTitan;

import org.jetbrains.annotations.NotNull;

public class RenderLunarSpiderTitan extends MobRenderer<EntityLunarSpiderTitan, RenderStateLunarSpiderTitan, ModelLunarSpiderTitan> {
    private static final ResourceLocation LOCATION = ResourceLocation.fromNamespaceAndPath("thetitans_variant", "textures/entity/titans/spider_titan/lunar_spider_titan.png");
    private static final ResourceLocation LOCATION_BLOODY = ResourceLocation.fromNamespaceAndPath("thetitans_variant", "textures/entity/titans/spider_titan/bloody_lunar_spider_titan.png");

    public RenderLunarSpiderTitan(EntityRendererProvider.Context context) {
        super(context, new ModelLunarSpiderTitan(context.bakeLayer(ModelLunarSpiderTitan.LAYER_LOCATION)), 0.5F);

        this.addLayer(new RenderLayer<>(this) {
            // The swirl texture comes from the thetitans namespace.
            final ResourceLocation LAYER_TEXTURE = ResourceLocation.fromNamespaceAndPath("thetitans", "textures/entity/64x64_disintigration.png");
            public void render(@NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int packedLight, @NotNull RenderStateLunarSpiderTitan renderState, float yRot, float xRot) {


                // The swirl is drawn only when health is at most a quarter of max health and still
                // above zero. With max health 400, that is from 100 down to just above 0.
                if(renderState.spiderTitan.getHealth() <= renderState.spiderTitan.getMaxHealth() / 4.0F && renderState.spiderTitan.getHealth() > 0.0F) {
                    ModelLunarSpiderTitan model = new ModelLunarSpiderTitan(Minecraft.getInstance().getEntityModels().bakeLayer(ModelLunarSpiderTitan.LAYER_LOCATION));
                    float age = renderState.ageInTicks;
                    // Both texture offsets scroll with age. U is cos(age*0.02)*1.5 mod 1 and V is
                    // age*0.01 mod 1. At age 100, V is 1.0 % 1 = 0, and U is cos(2)*1.5 ≈ -0.62,
                    // which stays negative because Java's % keeps the sign.
                    VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.energySwirl(LAYER_TEXTURE, Mth.cos(age * 0.02F) * 1.5F % 1.0F, age * 0.01F % 1.0F));
                    model.setupAnim(renderState);
                    // Adding partialTick to tickCount makes the pulse move smoothly between ticks.
                    float pulseTime = renderState.spiderTitan.tickCount + renderState.partialTick;

                    // The first color component swings between 0.3 and 0.9 with the cosine,
                    // repeating roughly every 126 ticks (2π/0.05). The other three components stay
                    // fixed at 0, 0 and 1.
                    model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY, ColorUtil.toARGB(0.6F + Mth.cos(pulseTime * 0.05F) * 0.30F, 0.0F, 0.0F, 1.0F));
                }
            }
        });

        this.addLayer(new RenderLayer<>(this) {
            final ResourceLocation LAYER_TEXTURE = ResourceLocation.fromNamespaceAndPath("thetitans_variant", "textures/entity/titans/spider_titan/lunar_spider_titan_eyes.png");
            final ResourceLocation LAYER_TEXTURE_BLOODY = ResourceLocation.fromNamespaceAndPath("thetitans_variant", "textures/entity/titans/spider_titan/bloody_lunar_spider_titan_eyes.png");

            @Override
            public void render(@NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int packedLight, @NotNull RenderStateLunarSpiderTitan renderState, float yRot, float xRot) {
                EntityLunarSpiderTitan entity = renderState.spiderTitan;
                // This layer has no health check, so the eyes are drawn on every frame.
                ModelLunarSpiderTitan model = new ModelLunarSpiderTitan(Minecraft.getInstance().getEntityModels().bakeLayer(ModelLunarSpiderTitan.LAYER_LOCATION));
                VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));

                // During a blood moon the bloody eyes texture replaces the normal one, so only one
                // eyes pass is drawn.
                if(entity.isBloodMoon()) {
                    vertexConsumer = multiBufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE_BLOODY));
                }

                model.setupAnim(renderState);
                model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
            }
        });
    }

    @Override
    public RenderStateLunarSpiderTitan createRenderState() {
        return new RenderStateLunarSpiderTitan();
    }

    @Override
    public ResourceLocation getTextureLocation(RenderStateLunarSpiderTitan renderState) {
        EntityLunarSpiderTitan entity = renderState.spiderTitan;

        // The body texture follows isBloodMoon just as the eyes layer does, which keeps the two in
        // step.
        if(entity.isBloodMoon()) {
            return LOCATION_BLOODY;
        }
        return LOCATION;
    }

    @Override
    public void extractRenderState(EntityLunarSpiderTitan entity, RenderStateLunarSpiderTitan renderState, float partialTick) {
        super.extractRenderState(entity, renderState, partialTick);
        renderState.spiderTitan = entity;
    }

    @Override
    public void render(@NotNull RenderStateLunarSpiderTitan renderState, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight) {
        // getSizeD() scales all three axes, and the shadow radius is half of it, so a size of 6
        // gives a radius of 3.
        float scalePowerAmount = renderState.spiderTitan.getSizeD();
        this.shadowRadius = scalePowerAmount / 2;
        // The push and pop keep the scale from carrying over into later draws that share this pose
        // stack.
        poseStack.pushPose();
        poseStack.scale(scalePowerAmount, scalePowerAmount, scalePowerAmount);
        super.render(renderState, poseStack, bufferSource, packedLight);
        poseStack.popPose();
    }
}
