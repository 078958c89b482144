// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a loaded models/*.json, reduced to the texture its layer0 draws.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public record UnbakedModel(ResourceLocation texture) {
}
