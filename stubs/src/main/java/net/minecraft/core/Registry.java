// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a registry keeping its entries in registration order.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public T getValue(ResourceLocation id) {
        Holder.Reference<T> ref = byId.get(id);
        return ref == null ? null : ref.value();
    }

    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }

    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        Holder.Reference<T> ref = byId.get(key.location());
        if (ref == null) {
            throw new IllegalStateException("Missing key in " + this.key + ": " + key);
        }
        return ref;
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().stream().map(Holder::value).toList().iterator();
    }

    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        return registerForHolder(registry, id, value).value();
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        registerForHolder(registry, key.location(), value);
        return value;
    }

    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) {
        return registerForHolder(registry, key.location(), value);
    }

    @SuppressWarnings("unchecked")
    private static <T> Holder.Reference<T> registerForHolder(Registry<? super T> registry, ResourceLocation id, T value) {
        Registry<Object> r = (Registry<Object>) registry;
        // Nothing is ever frozen here, so entries can be added at any time, while the game rejects
        // registration once a registry is frozen.
        if (r.byId.containsKey(id)) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + r.key.location());
        }
        Holder.Reference<Object> ref = new Holder.Reference<>(ResourceKey.create(r.key, id), value);
        r.byId.put(id, ref);
        r.byValue.put(value, id);
        return (Holder.Reference<T>) ref;
    }

    @Override
    public String toString() {
        return "Registry[" + key.location() + "]";
    }
}
