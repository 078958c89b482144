/*
 * Draws a glowing sun effect for the solar skeleton titan by rendering the titan's own model
 * several more times, each copy tinted, scaled and made translucent. The public entry point lifts
 * the pose and then draws, in order, a pulsing core, eight stacked glow shells and twelve small
 * corona spikes. Each layer wraps its changes in a push and pop of the pose stack, and funnels
 * through one helper that clamps the colour, scales about a fixed height and writes to a single
 * render type. Animation is driven by wall-clock time, so every titan pulses in step, independent
 * of game ticks or partial ticks.
 */
package net.garreren.thetitans_variant.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.lang.reflect.Field;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.garreren.thetitans_variant.entity.titan.EntitySolarSkeletonTitan;
import net.garreren.unknown5473lib.render.RenderTypeS;

public class SunLayerUtil {

    public static void renderSun(PoseStack poseStack,
                                 MultiBufferSource buffer,
                                 EntityModel<?> model,
                                 EntitySolarSkeletonTitan entity) {
        poseStack.pushPose();

        // Seconds in the range 0 to just under 10, so every sine-based animation below restarts
        // its cycle every 10 seconds of real time.
        float time = (System.currentTimeMillis() % 10000) / 1000.0f;
        // Full-bright light keeps every layer at full brightness, regardless of the surrounding
        // world lighting.
        int fullBrightLight = LightTexture.FULL_BRIGHT;
        int defaultOverlay = OverlayTexture.NO_OVERLAY;

        float centerY = getModelCenterY(model, entity);
        // The centre height is -0.9, so this lifts all layers 0.9 units up in the titan's model
        // space.
        poseStack.translate(0, -centerY, 0);

        renderSunCore(poseStack, buffer, model, fullBrightLight, defaultOverlay, time, entity);
        // The entity's packet id selects the glow variant: 0 draws shells centred on the model,
        // and any other value uses the variant that also shifts each shell upward.
        if (entity.sendPacketID() == 0) {
            renderSunGlowVolume(poseStack, buffer, model, fullBrightLight, defaultOverlay, time, entity);
        } else {
            renderSunGlowVolume0(poseStack, buffer, model, fullBrightLight, defaultOverlay, time, entity);
        }
        renderCoronaGlow(poseStack, buffer, model, fullBrightLight, defaultOverlay, time, entity);

        poseStack.popPose();
    }

    // 读取"root"字段，中心高度固定为-0.9
    private static float getModelCenterY(EntityModel<?> model, EntitySolarSkeletonTitan entity) {
        // Every path returns -0.9; the reflective read of the model's root field only decides
        // which path is taken, and any reflection failure is swallowed by the catch.
        try {
            // 只获取"root"字段
            Field rootField = Model.class.getDeclaredField("root");
            rootField.setAccessible(true);
            ModelPart root = (ModelPart) rootField.get(model);

            if (root == null) {
                // 如果root不存在，返回默认值
                return -0.9f;
            }
            return -0.9f;
        } catch (Exception e) {
            return -0.9f;
        }
    }

    private static void renderSunCore(PoseStack poseStack,
                                      MultiBufferSource buffer,
                                      EntityModel<?> model,
                                      int packedLight,
                                      int packedOverlay,
                                      float time,
                                      EntitySolarSkeletonTitan entity) {
        poseStack.pushPose();

        // Oscillates between 0.9 and 1.1 with a period of pi seconds.
        float pulse = 1.0f + (float) Math.sin(time * 2.0f) * 0.1f;
        float coreScale = 1.0f * pulse;

        float r = 1.0f;
        float g = 1.0f;
        float b = 0.6f;
        // Pale yellow at 90% opacity; the shells and spikes drawn afterwards are larger or offset,
        // so they surround this core.
        float a = 0.9f;

        renderModelFromCenter(poseStack, buffer, model, coreScale, packedLight, r, g, b, a, packedOverlay, entity);

        poseStack.popPose();
    }

    private static void renderSunGlowVolume(PoseStack poseStack,
                                            MultiBufferSource buffer,
                                            EntityModel<?> model,
                                            int packedLight,
                                            int packedOverlay,
                                            float time,
                                            EntitySolarSkeletonTitan entity) {
        int layers = 8;

        for (int i = 1; i <= layers; i++) {
            poseStack.pushPose();

            // Progress runs from 0.125 to 1, so outer shells are bigger, fainter and more orange.
            float progress = (float) i / layers;
            float pulse = (float) Math.sin(time * 1.5f + i * 0.3f) * 0.08f;
            float wave = (float) Math.sin(time * 2.5f + i * 0.5f) * 0.05f;
            // The base scale grows from about 1.19 at i = 1 to 2.5 at i = 8, plus up to 0.13 of
            // combined pulse and wave.
            float glowScale = 1.0f + progress * 1.5f + pulse + wave;
            // At i = 1 the base alpha is 0.25 * (1 - 0.0875), about 0.228; at i = 8 it is 0.25 *
            // 0.3 = 0.075, and the wave can push it lower, which the 0.05 floor on the next line
            // catches.
            float alpha = 0.25f * (1.0f - progress * 0.7f) + wave * 0.15f;

            float[] glowColor = getGlowColorComponents(progress, Math.max(0.05f, alpha));

            renderModelFromCenter(poseStack, buffer, model, glowScale, packedLight, glowColor[0], glowColor[1],
                    glowColor[2], glowColor[3], packedOverlay, entity);

            poseStack.popPose();
        }
    }

    private static void renderSunGlowVolume0(PoseStack poseStack,
                                             MultiBufferSource buffer,
                                             EntityModel<?> model,
                                             int packedLight,
                                             int packedOverlay,
                                             float time,
                                             EntitySolarSkeletonTitan entity) {
        int layers = 8;

        for (int i = 1; i <= layers; i++) {
            poseStack.pushPose();

            float progress = (float) i / layers;
            float pulse = (float) Math.sin(time * 1.5f + i * 0.3f) * 0.08f;
            float wave = (float) Math.sin(time * 2.5f + i * 0.5f) * 0.05f;
            float glowScale = 1.0f + progress * 1.5f + pulse + wave;
            float alpha = 0.25f * (1.0f - progress * 0.7f) + wave * 0.15f;

            float[] glowColor = getGlowColorComponents(progress, Math.max(0.05f, alpha));

            if (i >= 1) {
                float centerY = getModelCenterY(model, entity);

                // For each layer i from 1 to 8 the condition holds, so each shell is raised by its
                // extra scale times 0.9; for example, a glow scale of 2.5 gives (2.5 - 1) * 0.9 =
                // 1.35 units.
                float verticalOffset = (glowScale - 1.0f) * (-centerY);

                poseStack.translate(0, verticalOffset, 0);
            }

            renderModelFromCenter(poseStack, buffer, model, glowScale, packedLight, glowColor[0], glowColor[1],
                    glowColor[2], glowColor[3], packedOverlay, entity);

            poseStack.popPose();
        }
    }

    private static void renderCoronaGlow(PoseStack poseStack,
                                         MultiBufferSource buffer,
                                         EntityModel<?> model,
                                         int packedLight,
                                         int packedOverlay,
                                         float time,
                                         EntitySolarSkeletonTitan entity) {
        int coronaPoints = 12;
        float baseRadius = 1.8f;

        for (int i = 0; i < coronaPoints; i++) {
            poseStack.pushPose();

            // Twelve points spaced 30 degrees apart around the vertical axis.
            float angle = (float)(2 * Math.PI * i / coronaPoints);
            float wave1 = (float) Math.sin(time * 3.0f + angle * 3.0f) * 0.2f;
            float wave2 = (float) Math.sin(time * 2.0f + angle * 2.0f) * 0.15f;
            // The radius wobbles between 1.6 and 2.0.
            float radius = baseRadius + wave1;
            float heightWave = (float) Math.sin(time * 2.5f + angle * 4.0f) * 0.1f;

            float xOffset = (float)(Math.cos(angle) * Math.sin(Math.PI / 4)) * radius;
            // Sine and cosine of pi/4 are both about 0.707, so each spike sits on a 45-degree
            // cone; for example, at time 0 with angle 0 the radius is 1.8, giving x about 1.27, z
            // = 0 and y about 1.27 - 2.0 = -0.73.
            float yOffset = (float) Math.cos(Math.PI / 4) * radius + heightWave - 2.0f;
            float zOffset = (float)(Math.sin(angle) * Math.sin(Math.PI / 4)) * radius;

            poseStack.translate(xOffset, yOffset, zOffset);

            // Tiny copies of the model, about 0.185 to 0.215 of full size.
            float spikeScale = 0.2f + wave2 * 0.1f; // 尖刺尺寸
            // Alpha varies between 0.28 and 0.32, in step with the radius wobble.
            float alpha = 0.3f + wave1 * 0.1f; // 尖刺透明度
            float r = 1.0f;
            float g = 0.7f;
            float b = 0.2f;

            renderModelFromCenter(poseStack, buffer, model, spikeScale, packedLight, r, g, b, alpha, packedOverlay,
                    entity);

            poseStack.popPose();
        }
    }

    /**
     * Shared by every layer: the layer's own pose changes are applied first, and this method then
     * adds scaling about a fixed height before drawing the model with the tint.
     */
    private static void renderModelFromCenter(PoseStack poseStack,
                                              MultiBufferSource buffer,
                                              EntityModel<?> model,
                                              float scale,
                                              int packedLight,
                                              float r, float g, float b, float a,
                                              int packedOverlay,
                                              EntitySolarSkeletonTitan entity) {
        poseStack.pushPose();

        // These clamps keep glow values that the waves push slightly outside 0 to 1 in range
        // before packing; toARGB clamps again on its own.
        r = Math.max(0.0f, Math.min(1.0f, r));
        g = Math.max(0.0f, Math.min(1.0f, g));
        b = Math.max(0.0f, Math.min(1.0f, b));
        a = Math.max(0.0f, Math.min(1.0f, a));

        float centerY = getModelCenterY(model, entity);

        poseStack.translate(0, -centerY, 0);

        poseStack.scale(scale, scale, scale);

        // The translate, scale, translate sequence maps a model y to scale * (y - 0.9) + 0.9, so
        // points at model height 0.9 stay put while the rest grows or shrinks around them.
        poseStack.translate(0, centerY, 0);

        // Every layer writes through this one render type, so the colour and alpha passed below
        // decide how each copy looks.
        VertexConsumer vertexConsumer = buffer.getBuffer(RenderTypeS.lightnings());
        model.renderToBuffer(poseStack, vertexConsumer, packedLight, packedOverlay, toARGB(r, g, b, a));

        poseStack.popPose();
    }

    private static float[] getGlowColorComponents(float progress, float alpha) {
        float r = 1.0f;
        // Green falls from 1 to 0.5 and blue from 0.6 to 0.2 as progress goes from 0 to 1; at
        // progress 1 the shell is (1, 0.5, 0.2).
        float g = 1.0f - progress * 0.5f;
        float b = 0.6f - progress * 0.4f;
        return new float[]{r, g, b, alpha};
    }

    public static int toARGB(float r, float g, float b, float a) {
        r = Math.max(0.0f, Math.min(1.0f, r));
        g = Math.max(0.0f, Math.min(1.0f, g));
        b = Math.max(0.0f, Math.min(1.0f, b));
        a = Math.max(0.0f, Math.min(1.0f, a));

        // Packs alpha, red, green and blue into one int, with alpha in the top byte; the casts
        // truncate, so alpha 0.9 becomes 229, not 230, and any alpha of 128 or more makes the int
        // negative, which only reflects the bit pattern.
        return ((int)(a * 255)) << 24 |
                ((int)(r * 255)) << 16 |
                ((int)(g * 255)) << 8 |
                ((int)(b * 255));
    }

}
