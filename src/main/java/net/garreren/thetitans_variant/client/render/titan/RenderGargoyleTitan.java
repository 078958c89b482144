/*
 * Draws the gargoyle titan scaled by its size and switches to a dead texture at zero health. It
 * adds a glowing eye layer while the titan is alive and a laser layer in one attack state.
 * extractRenderState stores the entity on the render state, and the texture choice, both layers
 * and render read health, packet id and size from it. After drawing, render finds the Laser and
 * LaserEnd model parts. Within a tick window of the attack, it sends their positions to the server
 * in a SetEntityPartPacket, so the client's posed model supplies the beam endpoints.
 */
package net.garreren.thetitans_variant.client.render.titan;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.thetitans.network.packet.SetEntityPartPacket;
import net.minecraft.thetitans.util.ModelUil;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.garreren.thetitans_variant.client.model.state.titan.RenderStateGargoyleTitan;
import net.garreren.thetitans_variant.client.model.titan.ModelGargoyleTitan;
import net.garreren.thetitans_variant.client.model.titan.ModelGargoyleTitanLaser;
import net.garreren.thetitans_variant.entity.titan.EntityGargoyleTitan;

import org.jetbrains.annotations.NotNull;

public class RenderGargoyleTitan extends MobRenderer<EntityGargoyleTitan, RenderStateGargoyleTitan, ModelGargoyleTitan> {
    private static final ResourceLocation LOCATION = ResourceLocation.fromNamespaceAndPath("thetitans_variant", "textures/entity/titans/golem_titans/gargoyle_titan.png");
    private static final ResourceLocation LOCATION_DEAD = ResourceLocation.fromNamespaceAndPath("thetitans_variant", "textures/entity/titans/golem_titans/gargoyle_titan_dead.png");

    public RenderGargoyleTitan(EntityRendererProvider.Context context) {
        super(context, new ModelGargoyleTitan(context.bakeLayer(ModelGargoyleTitan.LAYER_LOCATION)), 0.5F);

        this.addLayer(new RenderLayer<>(this) {
            // The texture location is built once per layer instance, not once per frame.
            final ResourceLocation LAYER_TEXTURE = ResourceLocation.fromNamespaceAndPath("thetitans_variant", "textures/entity/titans/golem_titans/gargoyle_titan_eye.png");

            public void render(@NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int packedLight, @NotNull RenderStateGargoyleTitan renderState, float yRot, float xRot) {

                EntityGargoyleTitan entity = renderState.titan;

                // The eyes glow only while health is above zero, which matches the switch to the
                // dead texture in getTextureLocation.
                if(entity.getHealth() > 0.0F) {
                    ModelGargoyleTitan model = new ModelGargoyleTitan(Minecraft.getInstance().getEntityModels().bakeLayer(ModelGargoyleTitan.LAYER_LOCATION));
                    VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
                    model.setupAnim(renderState);
                    model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
                }
            }
        });

        this.addLayer(new RenderLayer<RenderStateGargoyleTitan, ModelGargoyleTitan>(this) {
            // The laser texture comes from the thetitans namespace, not this mod's.
            final ResourceLocation LAYER_TEXTURE = ResourceLocation.fromNamespaceAndPath("thetitans", "textures/entity/titans/guardian_titan/guardian_titan_laser.png");

            @Override
            public void render(@NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int packedLight, @NotNull RenderStateGargoyleTitan renderState, float yRot, float xRot) {

                // The laser model is drawn only while sendPacketID() returns 8, the same value
                // that gates the part-position packet in render.
                if(renderState.titan.sendPacketID() == 8) {
                    ModelGargoyleTitanLaser model = new ModelGargoyleTitanLaser(Minecraft.getInstance().getEntityModels().bakeLayer(ModelGargoyleTitanLaser.LAYER_LOCATION));
                    VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
                    model.setupAnim(renderState);
                    model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
                }
            }
        });
    }

    @Override
    public ResourceLocation getTextureLocation(RenderStateGargoyleTitan renderState) {
        // Health of zero or lower selects the dead texture, and the eye layer then stays dark.
        if(renderState.titan.getHealth() <= 0.0F) {
            return LOCATION_DEAD;
        }
        return LOCATION;
    }

    @Override
    public RenderStateGargoyleTitan createRenderState() {
        return new RenderStateGargoyleTitan();
    }

    @Override
    public void extractRenderState(EntityGargoyleTitan entity, RenderStateGargoyleTitan renderState, float partialTick) {
        super.extractRenderState(entity, renderState, partialTick);
        renderState.titan = entity;
    }

    /**
     * getSizeD() is the single size factor that feeds the pose scale, the shadow radius and the
     * part position lookups.
     */
    public float scalePowerAmount(EntityGargoyleTitan entity) {
        return entity.getSizeD();
    }

    @Override
    public boolean shouldRender(EntityGargoyleTitan livingEntity, Frustum camera, double camX, double camY, double camZ) {
        // Returning true means the titan is drawn even when the parent's frustum test would have
        // rejected it.
        return true;
    }

    /**
     * These are part paths from the model root down to the laser origin, with LaserEnd one level
     * deeper. ModelUil.getPartPosition walks them to locate each part.
     */
    private static final String[] Laser = { "Titan", "Torso", "Torso0", "Body", "Head", "Laser" };
    private static final String[] LaserEnd = { "Titan", "Torso", "Torso0", "Body", "Head", "Laser", "LaserEnd" };

    @Override
    public void render(@NotNull RenderStateGargoyleTitan renderState, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight) {
        // The shadow radius follows the size, so a size of 8 gives a shadow radius of 4.
        this.shadowRadius = this.scalePowerAmount(renderState.titan) / 2.0F;

        EntityGargoyleTitan entity = renderState.titan;

        float scalePowerAmount = this.scalePowerAmount(renderState.titan);
        // Scaling between push and pop limits it to the model draw. The part lookups below receive
        // the scale as an argument instead.
        poseStack.pushPose();
        poseStack.scale(this.scalePowerAmount(renderState.titan), this.scalePowerAmount(renderState.titan), this.scalePowerAmount(renderState.titan));
        super.render(renderState, poseStack,bufferSource, packedLight);
        poseStack.popPose();

        // The positions come from the model as super.render has just posed it, so they have to be
        // read after that call.
        Vec3 laser = ModelUil.getPartPosition(entity, this.model, Laser, scalePowerAmount, 1.5F);
        Vec3 laserEnd = ModelUil.getPartPosition(entity, this.model, LaserEnd, scalePowerAmount, 1.5F);

        // The packet goes out only in state 8 and while catchPacketTick() lies between
        // getAttackAnimationSpeed(20) and getAttackAnimationSpeed(95), both ends included. Outside
        // that window the server receives no endpoints.
        if (entity.sendPacketID() == 8 && (entity.catchPacketTick() >= entity.getAttackAnimationSpeed(20)) && entity.catchPacketTick() <= entity.getAttackAnimationSpeed(95)) {
            PacketDistributor.sendToServer(new SetEntityPartPacket(entity.getId(), new Vec3[] {
                    laser, laserEnd }));
        }
    }
}
