// Stand-in for Minecraft 1.21.4 (host, not rebuilt): what an entity renderer reads for one frame.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public float ageInTicks;
    public float partialTick;
}
