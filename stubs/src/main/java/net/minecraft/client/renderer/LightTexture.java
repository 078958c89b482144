// Stand-in for Minecraft 1.21.4 (host, not rebuilt): packed light coordinates.
package net.minecraft.client.renderer;

public class LightTexture {
    public static final int FULL_BRIGHT = 15 << 20 | 15 << 4;
}
