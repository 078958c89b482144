// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the type of a value an item stack can carry.
package net.minecraft.core.component;

public final class DataComponentType<T> {
    private final String name;

    DataComponentType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
