/*
 * Draws a sun entity as a group of camera-facing, full-bright translucent spheres, until the
 * entity's explosion starts. render lifts the pose by half of a scale of 10 and then scales by 10.
 * renderSun then turns the stack toward the camera and draws three passes through renderSphere: a
 * pulsing yellow core, eight graded glow shells and twenty-four wobbling orange corona spheres.
 * extractRenderState must fill the state before render runs, because render reads the entity's
 * explosion flag from it.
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
import net.garreren.thetitans_variant.client.model.state.titan.RenderStateSun;
import net.garreren.thetitans_variant.entity.EntitySun;
import net.garreren.unknown5473lib.render.RenderTypeS;

import org.joml.Vector3f;

public class RenderSun extends EntityRenderer<EntitySun, RenderStateSun> {

    public RenderSun(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(RenderStateSun renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Once the explosion has begun, nothing is drawn. The sun reference read here is the one
        // stored by extractRenderState for this frame.
        if (!renderState.sun.isExplosionStarted()) {
            poseStack.pushPose();
            float scale = 10.0F;
            // The translation comes before the scale, so the lift is 5 blocks in unscaled units.
            // After scaling, the core radius of 1.2 spans 12 blocks.
            poseStack.translate(0, scale / 2, 0);
            poseStack.scale(scale, scale, scale);
            renderSun(poseStack, bufferSource);
            poseStack.popPose();
        }
    }

    @Override
    public void extractRenderState(EntitySun entity, RenderStateSun reusedState, float partialTick) {
        super.extractRenderState(entity, reusedState, partialTick);
        // Keeps the live entity rather than copying fields, so render queries the explosion state
        // at draw time.
        reusedState.sun  = entity;
    }

    @Override
    public RenderStateSun createRenderState() {
        return new RenderStateSun();
    }

    /**
     * Pushes and pops its own pose, so the camera rotation applied here does not leak to the
     * caller.
     */
    public static void renderSun(PoseStack poseStack, MultiBufferSource buffer) {
        poseStack.pushPose();

        Camera camera = Minecraft.getInstance().gameRenderer.getMainCamera();
        float cameraYaw = camera.getYRot();
        float cameraPitch = camera.getXRot();

        poseStack.translate(0, 0, 0);

        // Undoing the camera yaw and then applying its pitch turns the local axes with the view.
        // This keeps each sphere's poles and texture seam in the same place relative to the
        // viewer.
        poseStack.mulPose(Axis.YP.rotationDegrees(-cameraYaw));
        poseStack.mulPose(Axis.XP.rotationDegrees(cameraPitch));

        // Wall-clock seconds wrapped into [0, 4π), a whole number of periods of every sine below
        // (rates 1.5, 2 and 3), so the animation runs on without a jump. It does not follow game
        // ticks.
        float time = (float) ((System.currentTimeMillis() / 1000.0) % (4.0 * Math.PI));
        // All three passes get full-bright light, so the sun ignores world lighting.
        int fullBrightLight = LightTexture.FULL_BRIGHT;
        int defaultOverlay = OverlayTexture.NO_OVERLAY;

        renderSunCore(poseStack, buffer, fullBrightLight, defaultOverlay, time);

        renderSunGlowVolume(poseStack, buffer, fullBrightLight, defaultOverlay, time);

        renderCoronaGlow(poseStack, buffer, fullBrightLight, defaultOverlay, time);

        poseStack.popPose();
    }

    private static void renderSunCore(PoseStack poseStack, MultiBufferSource buffer,
                                      int packedLight, int packedOverlay, float time) {
        float coreRadius = 1.2f;
        // sin(2t) ranges over ±1, so the factor runs from 0.9 to 1.1 and the core radius swings
        // between 1.08 and 1.32.
        float pulse = 1.0f + (float)Math.sin(time * 2.0f) * 0.1f;

        float r = 1.0f, g = 1.0f, b = 0.0f, a = 1.0f;

        renderSphere(poseStack, buffer, coreRadius * pulse, 16, packedLight,
                r, g, b, a, RenderTypeS.lightnings(), false);
    }

    private static void renderSunGlowVolume(PoseStack poseStack, MultiBufferSource buffer,
                                            int packedLight, int packedOverlay, float time) {
        int layers = 8;

        // Each layer has its own phase offset (0.5·i and 0.3·i), so the wobble ripples outward.
        // Worked: at i=0 the radius is 1.5 ± 0.15 and alpha is 0.4 ± 0.025. At i=7 (progress
        // 0.875) the radius is 3.6875 ± 0.15 and alpha is 0.05 ± 0.025, so outer shells are larger
        // and fainter.
        for (int i = 0; i < layers; i++) {
            float progress = (float)i / layers;
            float pulse = (float)Math.sin(time * 1.5f + i * 0.5f) * 0.1f;
            float wave = (float)Math.sin(time * 2.0f + i * 0.3f) * 0.05f;

            float radius = 1.5f + progress * 2.5f + pulse + wave;
            float alpha = 0.4f * (1.0f - progress) + wave * 0.5f;

            // The clamp keeps alpha from going negative. With 8 layers the lowest value is 0.05 −
            // 0.025 = 0.025, so it only matters if the layer count or amplitudes change.
            float[] glowColor = getGlowColorComponents(progress, Math.max(0.0f, alpha));

            renderSphere(poseStack, buffer, radius, 20, packedLight,
                    glowColor[0], glowColor[1], glowColor[2], glowColor[3],
                    RenderTypeS.lightnings(), false);
        }
    }

    private static void renderCoronaGlow(PoseStack poseStack, MultiBufferSource buffer,
                                         int packedLight, int packedOverlay, float time) {
        int coronaPoints = 24;
        float baseRadius = 1.5f;

        for (int i = 0; i < coronaPoints; i++) {
            // Angles step by 15°, and multiplying by 4 puts four wave cycles around the ring, so
            // neighbouring spheres differ by 60° of phase. All spheres share the same centre; the
            // angle only shifts the phase. The radius spans 1.2 to 1.8 and alpha spans 0.24 to
            // 0.36.
            float angle = (float)(Math.PI * 2 * i / coronaPoints);
            float wave = (float)Math.sin(time * 3.0f + angle * 4.0f) * 0.3f;

            float radius = baseRadius + wave;
            float alpha = 0.3f + wave * 0.2f;

            float r = 1.0f, g = 0.67f, b = 0.0f;

            renderSphere(poseStack, buffer, radius, 12, packedLight,
                    r, g, b, alpha, RenderTypeS.lightnings(), false);
        }
    }

    /**
     * Colour fades linearly with depth. At progress 0 it is (1, 0.78, 0.39); at 0.875 it is about
     * (0.74, 0.44, 0.12), a deeper orange.
     */
    private static float[] getGlowColorComponents(float progress, float alpha) {
        float r = 1.0f - progress * 0.3f;
        float g = 0.78f - progress * 0.39f;
        float b = 0.39f - progress * 0.31f;

        return new float[]{r, g, b, alpha};
    }

    /**
     * Builds a latitude/longitude sphere on a (divisions+1)² grid. Latitude runs from the top pole
     * (y = radius) to the bottom, and longitude runs a full turn. The last column repeats the
     * first so that u reaches 1 at the seam. Normals are the positions normalized, pointing
     * outward.
     */
    public static void renderSphere(PoseStack poseStack, MultiBufferSource bufferSource, float radius,
                                    int divisions, int packedLight, float r, float g, float b, float a,
                                    RenderType renderType, boolean doubleSided) {

        VertexConsumer vertexConsumer = bufferSource.getBuffer(renderType);
        PoseStack.Pose pose = poseStack.last();
        Vector3f[][] vertices = new Vector3f[divisions + 1][divisions + 1];
        Vector3f[][] normals = new Vector3f[divisions + 1][divisions + 1];

        for (int v = 0; v <= divisions; v++) {
            float v_angle = (float) Math.PI * v / divisions;
            float y = radius * (float) Math.cos(v_angle);
            float hr = radius * (float) Math.sin(v_angle);

            for (int h = 0; h <= divisions; h++) {
                float h_angle = 2 * (float) Math.PI * h / divisions;
                float x = hr * (float) Math.cos(h_angle);
                float z = hr * (float) Math.sin(h_angle);

                vertices[v][h] = new Vector3f(x, y, z);
                normals[v][h] = new Vector3f(x, y, z).normalize();
            }
        }

        // Emits one quad per grid cell as tl, tr, br, bl.
        for (int v = 0; v < divisions; v++) {
            for (int h = 0; h < divisions; h++) {
                Vector3f v_tl = vertices[v][h];
                Vector3f v_tr = vertices[v][h + 1];
                Vector3f v_bl = vertices[v + 1][h];
                Vector3f v_br = vertices[v + 1][h + 1];

                Vector3f n_tl = normals[v][h];
                Vector3f n_tr = normals[v][h + 1];
                Vector3f n_bl = normals[v + 1][h];
                Vector3f n_br = normals[v + 1][h + 1];

                // The texture wraps once around the sphere: u follows longitude and v follows
                // latitude.
                float u0 = (float) h / divisions;
                float u1 = (float) (h + 1) / divisions;
                float v0 = (float) v / divisions;
                float v1 = (float) (v + 1) / divisions;

                addQuadVertex(vertexConsumer, pose, v_tl, n_tl, r, g, b, a, u0, v0, packedLight);
                addQuadVertex(vertexConsumer, pose, v_tr, n_tr, r, g, b, a, u1, v0, packedLight);
                addQuadVertex(vertexConsumer, pose, v_br, n_br, r, g, b, a, u1, v1, packedLight);
                addQuadVertex(vertexConsumer, pose, v_bl, n_bl, r, g, b, a, u0, v1, packedLight);

                // The back face repeats the same corners in reverse winding with negated normals,
                // so it survives back-face culling from inside the sphere.
                if (doubleSided) {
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

    /**
     * Both the vertex and its normal are transformed by the current pose. The overlay is fixed to
     * NO_OVERLAY whatever the caller passes elsewhere.
     */
    private static void addQuadVertex(VertexConsumer consumer, PoseStack.Pose pose, Vector3f vertex,
                                      Vector3f normal, float r, float g, float b, float a,
                                      float u, float v, int packedLight) {
        consumer.addVertex(pose, vertex)
                .setColor(r, g, b, a)
                .setUv(u, v)
                .setLight(packedLight)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setNormal(pose, normal);
    }

    /**
     * phi is measured from the +y axis and theta around it, the same convention as the grid in
     * renderSphere.
     */
    private static Vector3f calculateSpherePoint(float radius, float phi, float theta) {
        float x = radius * (float)(Math.sin(phi) * Math.cos(theta));
        float y = radius * (float)Math.cos(phi);
        float z = radius * (float)(Math.sin(phi) * Math.sin(theta));
        return new Vector3f(x, y, z);
    }

    /**
     * Differs from addQuadVertex only in taking the overlay as a parameter.
     */
    private static void addSphereVertex(VertexConsumer consumer, PoseStack.Pose pose, Vector3f vertex,
                                        Vector3f normal, float r, float g, float b, float a,
                                        float u, float v, int packedLight, int packedOverlay) {
        consumer.addVertex(pose, vertex)
                .setColor(r, g, b, a)
                .setUv(u, v)
                .setLight(packedLight)
                .setOverlay(packedOverlay)
                .setNormal(pose, normal);
    }
}
