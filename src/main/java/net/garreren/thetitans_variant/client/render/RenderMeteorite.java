/*
 * Builds one random cluster of scaled-down blocks when the renderer is constructed, and draws that
 * same cluster for every entity it renders. generateMeteorite fills blockPositions in three
 * layers: an obsidian shell, a blackstone/obsidian middle and a magma core. It calls
 * isValidPosition to drop middle and core candidates that sit too close to blocks already placed.
 * render only walks that cached array inside nested pose scales and a translation, so the entity's
 * own state never changes the shape.
 */
package net.garreren.thetitans_variant.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.garreren.thetitans_variant.entity.EntityMeteorite;

public class RenderMeteorite extends EntityRenderer<EntityMeteorite, EntityRenderState> {

    private static final ResourceLocation TRAIL_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("unknown5473lib", "textures/particle/trail_1.png");

    // Define meteorite blocks (Nether-themed)
    private static final BlockState[] METEORITE_BLOCKS = {
            Blocks.MAGMA_BLOCK.defaultBlockState(),
            Blocks.BLACKSTONE.defaultBlockState(),
            Blocks.OBSIDIAN.defaultBlockState(),
            Blocks.NETHERRACK.defaultBlockState()
    };

    // Entity size
    private static final float ENTITY_SIZE = 1.2f;
    // Minimum distance between blocks
    private static final float MIN_DISTANCE = 0.028f;

    // Cache block positions
    private final BlockPositionData[] blockPositions;
    private final float baseRotation;

    public RenderMeteorite(EntityRendererProvider.Context context) {
        super(context);
        // Generate random rotation angle
        Random random = new Random();
        // Random is unseeded, so the layout comes out different each time a renderer is built, but
        // stays fixed for that renderer's lifetime.
        this.baseRotation = random.nextFloat() * 360.0F;

        // Generate block positions using spherical distribution
        this.blockPositions = generateMeteorite(30, random);
    }

    /**
     * Returns between 60 and 120 entries. All 60 shell blocks are always kept, while the 40 middle
     * and 20 core candidates survive only if they pass the spacing check. Layers are generated
     * shell first, so later candidates are tested against everything placed before them.
     * Coordinates are in the cluster's local unit, with the shell near radius 1.
     */
    private BlockPositionData[] generateMeteorite(int blockCount, Random random) {
        List<BlockPositionData> positions = new ArrayList<>();

        // Consecutive shell blocks step 2π/φ ≈ 3.883 rad in longitude, which scatters the spiral
        // evenly instead of lining blocks up.
        float goldenRatio = (1 + (float) Math.sqrt(5)) / 2;

        // 1. Shell blocks - obsidian, on the outer sphere
        for (int i = 0; i < 60; i++) {
            float theta = (float) Math.PI * 2 * i / goldenRatio;
            // cos(phi) is evenly spaced: i=0 gives acos(0.9833) ≈ 0.183 rad and i=59 gives ≈ 2.959
            // rad. Because z = radius·cos(phi), the spiral runs from the +Z side to the −Z side.
            float phi = (float) Math.acos(1 - 2 * (i + 0.5f) / 60);

            // Shell blocks distributed near the outer radius
            float radius = 0.85f + random.nextFloat() * 0.15f;
            float x = (float) (radius * Math.sin(phi) * Math.cos(theta));
            float y = (float) (radius * Math.sin(phi) * Math.sin(theta) * 1.1); // Slightly stretched vertically
            float z = (float) (radius * Math.cos(phi));

            // Add some randomness but maintain sphere shape
            x += (random.nextFloat() - 0.5f) * 0.1f;
            // Each axis moves by at most ±0.05, small next to the 0.85–1.0 radius, so the shell
            // keeps its round outline.
            y += (random.nextFloat() - 0.5f) * 0.1f;
            z += (random.nextFloat() - 0.5f) * 0.1f;

            BlockState blockState = METEORITE_BLOCKS[2]; // Obsidian
            // Shell blocks are 0.35–0.60 of a block in local units, the largest of the three
            // layers.
            float scale = 0.35f + random.nextFloat() * 0.25f;

            positions.add(new BlockPositionData(x, y, z, blockState, scale));
        }

        // 2. Middle layer blocks - blackstone and obsidian
        for (int i = 0; i < 40; i++) {
            double radius = 0.5 + random.nextDouble() * 0.3;
            double theta = random.nextDouble() * 2 * Math.PI;
            double phi = random.nextDouble() * Math.PI;

            float x = (float) (radius * Math.sin(phi) * Math.cos(theta));
            float y = (float) (radius * Math.sin(phi) * Math.sin(theta) * 1.1);
            float z = (float) (radius * Math.cos(phi));

            // Add randomness
            x += (random.nextFloat() - 0.5f) * 0.15f;
            y += (random.nextFloat() - 0.5f) * 0.15f;
            z += (random.nextFloat() - 0.5f) * 0.15f;

            // A candidate closer than 0.028 to any earlier entry, shell blocks included, is
            // dropped rather than retried, so this loop may add fewer than 40 blocks.
            if (isValidPosition(positions, x, y, z, MIN_DISTANCE)) {
                // nextInt(2) yields 0 or 1, so the index is 1 (blackstone) or 2 (obsidian).
                BlockState blockState = METEORITE_BLOCKS[1 + random.nextInt(2)]; // Blackstone or Obsidian
                float scale = 0.3f + random.nextFloat() * 0.25f;
                positions.add(new BlockPositionData(x, y, z, blockState, scale));
            }
        }

        // 3. Inner blocks - magma block
        for (int i = 0; i < 20; i++) {
            // Core points get no jitter and a radius of 0–0.5, keeping them inside the middle
            // layer's 0.5–0.8 band plus its ±0.075 jitter.
            double radius = random.nextDouble() * 0.5;
            double theta = random.nextDouble() * 2 * Math.PI;
            double phi = random.nextDouble() * Math.PI;

            float x = (float) (radius * Math.sin(phi) * Math.cos(theta));
            float y = (float) (radius * Math.sin(phi) * Math.sin(theta) * 1.1);
            float z = (float) (radius * Math.cos(phi));

            // The core uses 0.9 × 0.028 = 0.0252 as its spacing limit.
            if (isValidPosition(positions, x, y, z, MIN_DISTANCE * 0.9f)) {
                BlockState blockState = METEORITE_BLOCKS[0]; // Magma block
                float scale = 0.25f + random.nextFloat() * 0.2f;
                positions.add(new BlockPositionData(x, y, z, blockState, scale));
            }
        }

        // Array order is the draw order in render.
        return positions.toArray(new BlockPositionData[0]);
    }

    /**
     * Linear scan over every placed entry: an empty list returns true, and a point exactly minDist
     * away is accepted because only a strictly smaller distance rejects it.
     */
    private boolean isValidPosition(List<BlockPositionData> positions, float x, float y, float z, float minDist) {
        for (BlockPositionData existing : positions) {
            double dx = existing.x - x;
            double dy = existing.y - y;
            double dz = existing.z - z;
            double dist = Math.sqrt(dx*dx + dy*dy + dz*dz);

            if (dist < minDist) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void render(EntityRenderState renderState,
                       PoseStack poseStack,
                       MultiBufferSource bufferSource,
                       int packedLight) {
        // Three nested pushes give a net scale of 3 × 1.2 = 3.6. The translation runs after the ×3
        // scale, so it moves the cluster by (−1.05, 1.8, −0.9) in entity space.
        poseStack.pushPose();

        // 基础放大3倍
        poseStack.scale(3.0F, 3.0F, 3.0F);

        // Render block combination
        poseStack.pushPose();

        // 偏移陨石位置
        poseStack.translate(-0.35f, 0.6f, -0.3f);

        // 在放大的基础上再整体放大1.2倍
        poseStack.pushPose();
        // For example, a shell block at local x = 1.0 ends up about 3.6 blocks from the translated
        // origin.
        poseStack.scale(1.2F, 1.2F, 1.2F);


        // Render main meteorite blocks
        BlockRenderDispatcher blockRenderer = Minecraft.getInstance().getBlockRenderer();

        for (BlockPositionData pos : blockPositions) {
            // renderSingleBlock draws a model spanning 0..1, so each block's corner sits at its
            // stored position and extends by its scale along +x, +y and +z.
            poseStack.pushPose();

            // Translate to block position
            poseStack.translate(pos.x, pos.y, pos.z);

            // Scale the block
            poseStack.scale(pos.scale, pos.scale, pos.scale);

            // Render the block
            blockRenderer.renderSingleBlock(pos.blockState, poseStack, bufferSource, packedLight, OverlayTexture.NO_OVERLAY);

            poseStack.popPose();
        }

        // 恢复缩放
        poseStack.popPose();

        // These two pops, with the one above, undo the three pushes in reverse order; a mismatch
        // would leave the stack transformed for whatever renders next.
        poseStack.popPose();
        poseStack.popPose();

        // Called after every pop, so the base renderer works with the entity's own pose.
        super.render(renderState, poseStack, bufferSource, packedLight);
    }

    // Simple block position data class
    private static class BlockPositionData {
        /**
         * Offset from the cluster centre in local units, the block drawn there and its uniform
         * scale; set once and never changed.
         */
        final float x, y, z;
        final BlockState blockState;
        final float scale;

        BlockPositionData(float x, float y, float z, BlockState blockState, float scale) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.blockState = blockState;
            this.scale = scale;
        }
    }

    /**
     * A plain state is enough because render reads nothing from the entity.
     */
    @Override
    public EntityRenderState createRenderState() {
        return new EntityRenderState();
    }
}
