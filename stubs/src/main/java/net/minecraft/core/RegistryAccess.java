// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the registries a level sees. The built-in ones come
// from BuiltInRegistries; the data-pack ones (enchantments, damage types) hold what their key classes register.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    private static final Map<ResourceKey<?>, Registry<?>> DATA = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> Registry<T> data(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) DATA.computeIfAbsent(key, k -> new Registry<>(key));
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<?> builtIn = BuiltInRegistries.REGISTRY.getValue(key.location());
        return builtIn != null ? (Registry<T>) builtIn : data((ResourceKey<Registry<T>>) key);
    }

    public <T> Holder.Reference<T> holderOrThrow(ResourceKey<T> key) {
        return this.<T>lookupOrThrow(ResourceKey.createRegistryKey(key.registry())).getOrThrow(key);
    }
}
