// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a named render type carrying the texture it draws with.
package net.minecraft.client.renderer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;
    @Nullable
    private final ResourceLocation texture;

    protected RenderType(String name, @Nullable ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public static RenderType solid() {
        return new RenderType("solid", TextureAtlas.LOCATION_BLOCKS);
    }

    public static RenderType lightning() {
        return new RenderType("lightning", null);
    }

    /**
     * Each call builds a new object that is equal only to itself, while Minecraft hands back one
     * cached type per texture.
     */
    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public static RenderType eyes(ResourceLocation texture) {
        return new RenderType("eyes", texture);
    }

    /**
     * The u and v offsets are ignored in this stub, while Minecraft scrolls the texture by them.
     */
    public static RenderType energySwirl(ResourceLocation texture, float u, float v) {
        return new RenderType("energy_swirl", texture);
    }

    @Nullable
    public ResourceLocation getTexture() {
        return texture;
    }

    @Override
    public String toString() {
        return name + "(" + texture + ")";
    }
}
