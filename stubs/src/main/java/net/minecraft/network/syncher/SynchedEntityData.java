// Stand-in for Minecraft 1.21.4 (host, not rebuilt): an entity's synched values; set tells the holder when a value changes.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();
    private final Entity entity;
    private final Object[] values;

    private SynchedEntityData(Entity entity, Object[] values) {
        this.entity = entity;
        this.values = values;
    }

    // Ids are numbered per class after those of its superclasses, as in the game.
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<?> clazz, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
            if (ID_COUNTS.containsKey(c)) {
                id = ID_COUNTS.get(c) + 1;
                break;
            }
        }
        // No upper bound is enforced here, unlike the game, which throws once an id passes 254.
        id = Math.max(id, ID_COUNTS.getOrDefault(clazz, -1) + 1);
        ID_COUNTS.put(clazz, id);
        return new EntityDataAccessor<>(id);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) {
        if (key.id() >= values.length || values[key.id()] == null) {
            throw new IllegalArgumentException("Unknown data id " + key.id() + " for " + entity);
        }
        return (T) values[key.id()];
    }

    public <T> void set(EntityDataAccessor<T> key, T value) {
        if (!Objects.equals(get(key), value)) {
            values[key.id()] = value;
            entity.onSyncedDataUpdated(key);
        }
    }

    public static class Builder {
        private final Entity entity;
        private Object[] values = new Object[0];

        public Builder(Entity entity) {
            this.entity = entity;
        }

        public <T> Builder define(EntityDataAccessor<T> key, T value) {
            if (key.id() >= values.length) {
                values = java.util.Arrays.copyOf(values, key.id() + 1);
            }
            if (values[key.id()] != null) {
                throw new IllegalArgumentException("Duplicate id value for " + key.id());
            }
            values[key.id()] = Objects.requireNonNull(value);
            return this;
        }

        public SynchedEntityData build() {
            // Unlike the game's build, gaps left by undefined ids are not rejected; they stay null
            // and get throws on them.
            return new SynchedEntityData(entity, values);
        }
    }
}
