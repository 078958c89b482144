// Stand-in for Minecraft 1.21.4 (host, not rebuilt): custom data on an item stack (a copy of the tag given).
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;

public record CustomData(CompoundTag tag) {
    public static CustomData of(CompoundTag tag) {
        return new CustomData(tag.copy());
    }

    public CompoundTag getUnsafe() {
        return tag;
    }
}
