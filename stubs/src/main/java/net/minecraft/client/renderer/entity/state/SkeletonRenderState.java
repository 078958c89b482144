// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the render state of a skeleton.
package net.minecraft.client.renderer.entity.state;

public class SkeletonRenderState extends LivingEntityRenderState {
}
