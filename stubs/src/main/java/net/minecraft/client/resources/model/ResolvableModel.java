// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a model that names the models it needs before it is baked.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public interface ResolvableModel {
    void resolveDependencies(Resolver resolver);

    interface Resolver {
        UnbakedModel resolve(ResourceLocation id);
    }
}
