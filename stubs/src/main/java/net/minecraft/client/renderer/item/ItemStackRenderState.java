// Stand-in for Minecraft 1.21.4 (host, not rebuilt): what a resolved item stack draws, one quad per layer under its render type.
package net.minecraft.client.renderer.item;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class ItemStackRenderState {
    private final List<LayerRenderState> layers = new ArrayList<>();

    public void clear() {
        layers.clear();
    }

    public LayerRenderState newLayer() {
        LayerRenderState layer = new LayerRenderState();
        layers.add(layer);
        return layer;
    }

    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        for (LayerRenderState layer : layers) {
            layer.render(poseStack, bufferSource, packedLight, packedOverlay);
        }
    }

    public class LayerRenderState {
        private RenderType renderType;
        private int[] tintLayers = new int[0];

        public void setRenderType(RenderType renderType) {
            this.renderType = renderType;
        }

        public int[] prepareTintLayers(int count) {
            tintLayers = new int[count];
            return tintLayers;
        }

        void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
            if (renderType == null) {
                return;
            }
            // The quad takes the first tint, as a spawn egg's base layer does.
            int color = tintLayers.length > 0 ? tintLayers[0] : -1;
            VertexConsumer consumer = bufferSource.getBuffer(renderType);
            PoseStack.Pose pose = poseStack.last();
            // Each layer becomes a single unit quad at z 0.5 with the full texture, instead of the
            // baked model geometry the game renders.
            float[][] corners = {{0, 0, 0, 1}, {1, 0, 1, 1}, {1, 1, 1, 0}, {0, 1, 0, 0}};
            for (float[] c : corners) {
                consumer.addVertex(pose, c[0], c[1], 0.5F)
                        .setColor((color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F, (color >>> 24) / 255F)
                        .setUv(c[2], c[3])
                        .setLight(packedLight)
                        .setOverlay(packedOverlay)
                        .setNormal(pose, 0, 0, 1);
            }
        }
    }
}
