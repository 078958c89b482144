// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the vanilla entity type tags the callers check.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;

public final class EntityTypeTags {
    public static final TagKey<EntityType<?>> UNDEAD = TagKey.of(Registries.ENTITY_TYPE, "undead",
            "skeleton_horse", "zombie_horse", "skeleton", "stray", "wither_skeleton", "bogged", "zombie", "husk",
            "drowned", "zombie_villager", "zombified_piglin", "zoglin", "phantom", "wither");
}
