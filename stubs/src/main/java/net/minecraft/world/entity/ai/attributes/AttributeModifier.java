// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a change to an attribute, as item attribute modifiers carry it.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

public record AttributeModifier(ResourceLocation id, double amount, AttributeModifier.Operation operation) {
    public enum Operation {
        ADD_VALUE
    }
}
