// Stand-in for Minecraft 1.21.4 (host, not rebuilt): packed overlay coordinates.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int NO_OVERLAY = 10 << 16;
}
