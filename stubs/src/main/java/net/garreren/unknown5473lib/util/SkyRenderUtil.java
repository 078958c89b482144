// Stand-in for the helper library (net.garreren.unknown5473lib): texture swaps for the sky pass
package net.garreren.unknown5473lib.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class SkyRenderUtil {
    public static final ResourceLocation MOON_TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/environment/moon_phases.png");
    private static final Map<ResourceLocation, ResourceLocation> SWAPS = new HashMap<>();

    // Recorded until the next sky draw asks for the texture.
    public static void swapTexture(ResourceLocation from, ResourceLocation to) {
        SWAPS.put(from, to);
    }

    // The texture the next sky draw uses for this one; a swap is used once.
    public static ResourceLocation textureFor(ResourceLocation texture) {
        ResourceLocation swapped = SWAPS.remove(texture);
        return swapped != null ? swapped : texture;
    }
}
