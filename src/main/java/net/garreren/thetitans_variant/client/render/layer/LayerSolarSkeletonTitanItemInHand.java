/*
 * Draws the solar skeleton titan's offhand item at its right hand. The pose stack is walked down
 * the model's bone chain to HeldItem, then rotated and nudged into the grip. The SolarSword is
 * drawn once at full brightness, then drawn again from a tagged copy through an eyes render type
 * that uses the block atlas. Any other item is drawn once with the world light. Afterwards the
 * HeldItem bone on the shared parent model is hidden.
 */
package net.garreren.thetitans_variant.client.render.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.garreren.thetitans_variant.client.model.state.titan.RenderStateSolarSkeletonTitan;
import net.garreren.thetitans_variant.client.model.titan.ModelSolarSkeletonTitan;
import net.garreren.thetitans_variant.entity.titan.EntitySolarSkeletonTitan;
import net.garreren.thetitans_variant.init.ModItem;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class LayerSolarSkeletonTitanItemInHand extends RenderLayer<RenderStateSolarSkeletonTitan, ModelSolarSkeletonTitan> {

    public LayerSolarSkeletonTitanItemInHand(RenderLayerParent<RenderStateSolarSkeletonTitan, ModelSolarSkeletonTitan> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, RenderStateSolarSkeletonTitan renderState, float yRot, float xRot) {
        // Relies on the render state's entity having been set during state extraction.
        EntitySolarSkeletonTitan entity = renderState.skeletonTitan;

        Minecraft mc = Minecraft.getInstance();
        ItemRenderer itemRenderer = mc.getItemRenderer();
        ItemStack itemStack = entity.getOffhandItem();

        poseStack.pushPose();

        // Each bone applies its offset and rotation on top of its parent's, so the calls must
        // follow the hierarchy from root to HeldItem. Dropping or reordering a link misplaces the
        // item.
        this.getParentModel().Titan.translateAndRotate(poseStack);
        this.getParentModel().Body.translateAndRotate(poseStack);
        this.getParentModel().Hips.translateAndRotate(poseStack);
        this.getParentModel().Spine1.translateAndRotate(poseStack);
        this.getParentModel().Spine2.translateAndRotate(poseStack);
        this.getParentModel().Spine3.translateAndRotate(poseStack);
        this.getParentModel().Spine4.translateAndRotate(poseStack);
        this.getParentModel().Spine5.translateAndRotate(poseStack);
        this.getParentModel().Spine6.translateAndRotate(poseStack);
        this.getParentModel().Ribs.translateAndRotate(poseStack);
        this.getParentModel().RightShoulder.translateAndRotate(poseStack);
        this.getParentModel().RightForearm.translateAndRotate(poseStack);
        this.getParentModel().HeldItem.translateAndRotate(poseStack);

        poseStack.pushPose();
        // Tips the item 80° about X relative to the HeldItem bone, then applies a small offset to
        // seat it in the hand.
        poseStack.mulPose(Axis.XP.rotationDegrees(-80.0F));
        poseStack.translate(-0.005, 0.075F, -0.1F);

        // Compares against the registered sword item by identity, so only that exact item takes
        // the glow path.
        if (itemStack.getItem() == ModItem.SolarSword.get()) {
            renderWithCustomGlowTexture(poseStack, multiBufferSource, itemStack, entity, itemRenderer);
        } else {
            itemRenderer.renderStatic(entity, itemStack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND,
                    false, poseStack, multiBufferSource, entity.level(), packedLight,
                    OverlayTexture.NO_OVERLAY, entity.getId());
        }

        poseStack.popPose();

        // The flag is set on the shared parent model and stays false for later draws of that model
        // unless something else resets it.
        this.getParentModel().HeldItem.visible = false;
        poseStack.popPose();
    }

    private void renderWithCustomGlowTexture(PoseStack poseStack, MultiBufferSource bufferSource,
                                             ItemStack stack, EntitySolarSkeletonTitan entity,
                                             ItemRenderer itemRenderer) {
        // FULL_BRIGHT is full block and sky light, so the sword is drawn at full brightness
        // whatever the world light.
        itemRenderer.renderStatic(entity, stack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND,
                false, poseStack, bufferSource, entity.level(), LightTexture.FULL_BRIGHT,
                OverlayTexture.NO_OVERLAY, entity.getId());

        poseStack.pushPose();

        // The eyes render type on the block atlas gives the second pass an emissive look.
        VertexConsumer customGlowBuffer = bufferSource.getBuffer(
                RenderType.eyes(
                        TextureAtlas.LOCATION_BLOCKS
                )
        );

        // A fresh sword stack carrying custom data ItemLayer = 1 is drawn in place of the held
        // stack. None of the held stack's own components are carried over.
        ItemStack itemStack = new ItemStack(ModItem.SolarSword.get());
        CompoundTag customDataTag = new CompoundTag();
        customDataTag.putInt("ItemLayer", 1);
        itemStack.set(DataComponents.CUSTOM_DATA,
                CustomData.of(customDataTag));

        itemRenderer.renderStatic(
                entity,
                itemStack,
                ItemDisplayContext.THIRD_PERSON_RIGHT_HAND,
                false,
                poseStack,
                new SimpleBufferSource(customGlowBuffer),
                entity.level(),
                LightTexture.FULL_BRIGHT,
                OverlayTexture.NO_OVERLAY,
                entity.getId()
        );

        poseStack.popPose();
    }

    /**
     * Ignores the requested render type and always returns the one consumer it wraps.
     */
    private record SimpleBufferSource(VertexConsumer buffer) implements MultiBufferSource {
        @Override
        public @NotNull VertexConsumer getBuffer(@NotNull RenderType renderType) {
            return buffer;
        }
    }
}
