// Stand-in for Minecraft 1.21.4 (host, not rebuilt): draws a block as a unit cube under the block atlas.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private static final ModelPart.Cube BLOCK = new ModelPart.Cube(0, 0, 0.0F, 0.0F, 0.0F, 16.0F, 16.0F, 16.0F, 0.0F, 0.0F, 0.0F, false, 64.0F, 64.0F);

    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        if (!state.isAir()) {
            BLOCK.compile(poseStack.last(), bufferSource.getBuffer(RenderType.solid()), packedLight, packedOverlay, -1);
        }
    }
}
