// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a tag, holding its members' ids as a plain set
// (vanilla binds them from the data pack).
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * No equals or hashCode is defined, so tags compare by identity, where the game's record compares
 * registry and location.
 */
public final class TagKey<T> {
    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;
    private final Set<ResourceLocation> members;

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location, Set<ResourceLocation> members) {
        this.registry = registry;
        this.location = location;
        this.members = members;
    }

    static <T> TagKey<T> of(ResourceKey<? extends Registry<T>> registry, String name, String... members) {
        Set<ResourceLocation> ids = new HashSet<>();
        for (String member : members) {
            ids.add(ResourceLocation.withDefaultNamespace(member));
        }
        return new TagKey<>(registry, ResourceLocation.withDefaultNamespace(name), ids);
    }

    public boolean contains(ResourceLocation id) {
        return members.contains(id);
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.location() + " / " + location + "]";
    }
}
