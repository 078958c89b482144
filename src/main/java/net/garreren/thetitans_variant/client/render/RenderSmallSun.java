/*
 * Draws a glowing sun as stacked coloured spheres centred on the entity. render lifts and doubles
 * them, and renderSun turns them by the main camera's yaw and pitch. renderSun computes one
 * wall-clock time value and hands it to three passes, so their pulses stay in phase. The passes
 * are a full-alpha yellow core, eight widening glow shells fading from gold toward orange-red, and
 * 24 corona shells. Each pass tessellates its spheres through renderSphere, which emits
 * latitude/longitude quads into the RenderTypeS.lightnings() buffer at full-bright light, so world
 * lighting never dims the sun.
 */
package net.garreren.thetitans_variant.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.garreren.thetitans_variant.client.model.state.titan.RenderStateSmallSun;
import net.garreren.thetitans_variant.entity.EntitySmallSun;
import net.garreren.unknown5473lib.render.RenderTypeS;

import org.joml.Vector3f;

public class RenderSmallSun extends EntityRenderer<EntitySmallSun, RenderStateSmallSun> {
    public RenderSmallSun(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(RenderStateSmallSun renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.pushPose();
        float scale = 2F;
        // The translate comes before the scale, so the sun's centre sits exactly 1 block above the
        // entity origin, and every radius below is then doubled.
        poseStack.translate(0.0F, scale / 2F, 0.0F);
        poseStack.scale(scale, scale, scale);
        RenderSmallSun.renderSun(poseStack, bufferSource);
        poseStack.popPose();
    }

    @Override
    public void extractRenderState(EntitySmallSun entity, RenderStateSmallSun reusedState, float partialTick) {
        super.extractRenderState(entity, reusedState, partialTick);
        // Runs before render each frame and stores the entity on the reused state object.
        reusedState.sun = entity;
    }

    @Override
    public RenderStateSmallSun createRenderState() {
        return new RenderStateSmallSun();
    }

    public static void renderSun(PoseStack poseStack, MultiBufferSource buffer) {
        poseStack.pushPose();

        // 获取相机方向（始终面向玩家）
        Camera camera = Minecraft.getInstance().gameRenderer.getMainCamera();
        // Both angles are in degrees, as rotationDegrees expects.
        float cameraYaw = camera.getYRot();
        float cameraPitch = camera.getXRot();

        // 移动到太阳位置
        poseStack.translate(0.0F, 0.0F, 0.0F);

        // 朝向 camera
        poseStack.mulPose(Axis.YP.rotationDegrees(-cameraYaw));
        // The yaw turn is applied first, so this pitch turns about the already-rotated X axis;
        // swapping the two calls would tilt about the unturned axis instead.
        poseStack.mulPose(Axis.XP.rotationDegrees(cameraPitch));

        // 效果参数
        float time = (float) ((System.currentTimeMillis() / 1000.0) % (4.0 * Math.PI));
        // time restarts every 4π s, a whole number of periods of every sine below (rates 1.5, 2
        // and 3), so the sizes do not jump when it wraps. FULL_BRIGHT packs
        // block light 15 and sky light 15, each shifted left by 4, into the low and high halves,
        // which is the maximum.
        int fullBrightLight = LightTexture.FULL_BRIGHT;
        // Time comes from the wall clock rather than game ticks, so the animation keeps running
        // while the game is paused, and every sun on screen pulses in step.
        int defaultOverlay = OverlayTexture.NO_OVERLAY;

        // 核心光球（亮黄色）
        renderSunCore(poseStack, buffer, fullBrightLight, defaultOverlay, time);

        // 体积光晕（多层外发光）
        renderSunGlowVolume(poseStack, buffer, fullBrightLight, defaultOverlay, time);

        // 日冕（边缘光带）
        renderCoronaGlow(poseStack, buffer, fullBrightLight, defaultOverlay, time);

        poseStack.popPose();
    }

    private static void renderSunCore(PoseStack poseStack, MultiBufferSource buffer,
                                      int packedLight, int packedOverlay, float time) {
        // 脉冲强度
        float coreRadius = 1.2f;
        // pulse stays within 0.9–1.1, giving a core radius of 1.08–1.32 local units, or 2.16–2.64
        // blocks after render's ×2.
        float pulse = 1.0f + (float) Math.sin(time * 2.0f) * 0.1f;

        // 核心颜色：黄色（#FFFF00）
        float r = 1.0f;
        float g = 1.0f;
        float b = 0.0f;
        float a = 1.0f;

        // 渲染发光球体
        renderSphere(poseStack, buffer, coreRadius * pulse, 16, packedLight,
                r, g, b, a, RenderTypeS.lightnings(),false);
    }

    private static void renderSunGlowVolume(PoseStack poseStack, MultiBufferSource buffer,
                                            int packedLight, int packedOverlay, float time) {
        int layers = 8;

        for (int i = 0; i < layers; i++) {
            // progress takes the values 0, 0.125, …, 0.875 and never reaches 1.
            float progress = (float) i / layers;

            // 每层的脉冲效果
            float pulse = (float) Math.sin(time * 1.5f + i * 0.5f) * 0.1f;
            float wave = (float) Math.sin(time * 2.0f + i * 0.3f) * 0.05f;

            // 大小随层数递增
            float radius = 1.5f + progress * 2.5f + pulse + wave;

            // 透明度
            float alpha = 0.4f * (1.0f - progress) + wave * 0.5f;

            // 光晕颜色：金黄到橙色
            float[] glowColor = getGlowColorComponents(progress, Math.max(0.0f, alpha));

            // Worked example: at i=4, progress is 0.5, so the radius is 2.75 ± 0.15 and the alpha
            // 0.2 ± 0.025. At i=7 the radius is 3.6875 ± 0.15 and the alpha 0.05 ± 0.025, so the
            // outer shells are the faintest.
            renderSphere(poseStack, buffer, radius, 20, packedLight,
                    glowColor[0], glowColor[1], glowColor[2], glowColor[3], RenderTypeS.lightnings(),false);
        }
    }

    private static void renderCoronaGlow(PoseStack poseStack, MultiBufferSource buffer,
                                         int packedLight, int packedOverlay, float time) {
        // 日冕：发光边缘
        int coronaPoints = 24;
        float baseRadius = 1.5f;

        for (int i = 0; i < coronaPoints; i++) {
            // 基于角度和时间的脉冲
            float angle = (float) (2 * Math.PI * i / coronaPoints);
            // angle·4 advances the phase by π/3 per index, so indices six apart share the same
            // radius and alpha: 24 spheres are drawn but only 6 differ. Radius stays within
            // 1.2–1.8 and alpha within 0.24–0.36, and all are centred at the origin.
            float wave = (float) Math.sin(time * 3.0f + angle * 4.0f) * 0.3f;

            float radius = baseRadius + wave;
            float alpha = 0.3f + wave * 0.2f;

            // 日冕颜色：橙黄色（#FFAA00）
            float r = 1.0f;
            float g = 0.67f;
            float b = 0.0f;

            // 渲染日冕球体
            renderSphere(poseStack, buffer, radius, 12, packedLight,
                    r, g, b, alpha, RenderTypeS.lightnings(),false);
        }
    }

    // 根据渐变生成颜色（黄色到橙色到深橙红色）
    private static float[] getGlowColorComponents(float progress, float alpha) {
        // 颜色渐变路径：金黄 -> 亮橙 -> 深橙红
        float r = 1.0f - progress * 0.3f;  // 从1.0到0.7
        // With progress capped at 0.875, the outermost layer gets r 0.7375, g 0.44875, b 0.11875,
        // close to but short of the end values noted alongside.
        float g = 0.78f - progress * 0.39f;  // 从0.78到0.39
        float b = 0.39f - progress * 0.31f;  // 从0.39到0.08

        return new float[]{r, g, b, alpha};
    }

    public static void renderSphere(PoseStack poseStack, MultiBufferSource bufferSource,
                                    float radius, int divisions, int packedLight,
                                    float r, float g, float b, float a,
                                    RenderType renderType,boolean doubleSided) {

        // The buffer is fetched again on every call, once per sphere.
        VertexConsumer vertexConsumer = bufferSource.getBuffer(renderType);
        PoseStack.Pose pose = poseStack.last();

        // 生成球体顶点
        Vector3f[][] vertices = new Vector3f[divisions + 1][divisions + 1];
        Vector3f[][] normals = new Vector3f[divisions + 1][divisions + 1];

        // v is the polar angle from +Y (v=0 is the top pole) down to −Y, and h runs around the Y
        // axis. The grid holds (divisions+1)² vertices, and its last column repeats the first
        // position so the seam gets u = 1 instead of wrapping back to 0.
        for (int v = 0; v <= divisions; v++) {
            float va = (float) Math.PI * v / divisions;
            float y = radius * (float) Math.cos(va);
            // hr is the ring radius and is zero at both poles, so the first and last rows collapse
            // to a single point and the quads touching the poles become triangles.
            float hr = radius * (float) Math.sin(va);

            for (int h = 0; h <= divisions; h++) {
                float ha = (float) Math.PI * 2 * h / divisions;
                float x = hr * (float) Math.cos(ha);
                float z = hr * (float) Math.sin(ha);

                vertices[v][h] = new Vector3f(x, y, z);
                // 法线就是归一化的位置向量（对于球体）
                normals[v][h] = new Vector3f(x, y, z).normalize();
            }
        }

        // 绘制四边形
        for (int v = 0; v < divisions; v++) {
            // Emits divisions² quads of 4 vertices each: 256 for the core, 400 per glow shell and
            // 144 per corona shell. That comes to 6,912 quads per frame when single-sided.
            for (int h = 0; h < divisions; h++) {
                Vector3f v_tl = vertices[v][h];           // 左上
                Vector3f v_tr = vertices[v][h + 1];       // 右上
                Vector3f v_bl = vertices[v + 1][h];       // 左下
                Vector3f v_br = vertices[v + 1][h + 1];   // 右下

                Vector3f n_tl = normals[v][h];
                Vector3f n_tr = normals[v][h + 1];
                Vector3f n_bl = normals[v + 1][h];
                Vector3f n_br = normals[v + 1][h + 1];

                // UVs follow the grid directly, so the texture wraps once around and runs once
                // from pole to pole.
                float u0 = (float) h / divisions;
                float u1 = (float) (h + 1) / divisions;
                float v0 = (float) v / divisions;
                float v1 = (float) (v + 1) / divisions;

                // 正面四边形（左上 -> 右上 -> 右下 -> 左下）
                addQuadVertex(vertexConsumer, pose, v_tl, n_tl, r, g, b, a, u0, v0, packedLight);
                // The back face reverses this winding and negates the normals so it faces inward.
                // All three callers in this file pass false, so only this front face is emitted.
                addQuadVertex(vertexConsumer, pose, v_tr, n_tr, r, g, b, a, u1, v0, packedLight);
                addQuadVertex(vertexConsumer, pose, v_br, n_br, r, g, b, a, u1, v1, packedLight);
                addQuadVertex(vertexConsumer, pose, v_bl, n_bl, r, g, b, a, u0, v1, packedLight);

                // 如果需要双面渲染
                if (doubleSided) {
                    // 背面四边形（反向顺序：左上 -> 左下 -> 右下 -> 右上）
                    // 背面使用反向法线
                    Vector3f n_tl_rev = new Vector3f(-n_tl.x(), -n_tl.y(), -n_tl.z());
                    Vector3f n_tr_rev = new Vector3f(-n_tr.x(), -n_tr.y(), -n_tr.z());
                    Vector3f n_bl_rev = new Vector3f(-n_bl.x(), -n_bl.y(), -n_bl.z());
                    Vector3f n_br_rev = new Vector3f(-n_br.x(), -n_br.y(), -n_br.z());

                    addQuadVertex(vertexConsumer, pose, v_tl, n_tl_rev, r, g, b, a, u0, v0, packedLight);
                    addQuadVertex(vertexConsumer, pose, v_bl, n_bl_rev, r, g, b, a, u0, v1, packedLight);
                    addQuadVertex(vertexConsumer, pose, v_br, n_br_rev, r, g, b, a, u1, v1, packedLight);
                    addQuadVertex(vertexConsumer, pose, v_tr, n_tr_rev, r, g, b, a, u1, v0, packedLight);
                }
            }
        }
    }

    // 辅助方法：添加四边形顶点（简化调用）
    private static void addQuadVertex(VertexConsumer consumer, PoseStack.Pose pose,
                                      Vector3f vertex, Vector3f normal,
                                      float r, float g, float b, float a,
                                      float u, float v, int packedLight) {
        // Position is transformed by the pose matrix and the normal by the pose's normal matrix;
        // overlay is always NO_OVERLAY.
        consumer.addVertex(pose, vertex.x(), vertex.y(), vertex.z())
                .setColor(r, g, b, a)
                .setUv(u, v)
                .setLight(packedLight)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setNormal(pose, normal.x(), normal.y(), normal.z());
    }

    /**
     * Uses the same convention as renderSphere: phi is measured from +Y and theta goes around the
     * Y axis.
     */
    private static Vector3f calculateSpherePoint(float radius, float phi, float theta) {
        float x = radius * (float) (Math.sin(phi) * Math.cos(theta));
        float y = radius * (float) Math.cos(phi);
        float z = radius * (float) (Math.sin(phi) * Math.sin(theta));
        return new Vector3f(x, y, z);
    }

    /**
     * Same vertex layout as addQuadVertex, except the overlay comes from the caller.
     */
    private static void addSphereVertex(VertexConsumer consumer, PoseStack.Pose pose,
                                        Vector3f vertex, Vector3f normal,
                                        float r, float g, float b, float a,
                                        float u, float v, int packedLight, int packedOverlay) {
        consumer.addVertex(pose, vertex.x(), vertex.y(), vertex.z())
                .setColor(r, g, b, a)
                .setUv(u, v)
                .setLight(packedLight)
                .setOverlay(packedOverlay)
                .setNormal(pose, normal.x(), normal.y(), normal.z());
    }
}
