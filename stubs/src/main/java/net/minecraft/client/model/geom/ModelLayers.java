// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the vanilla model layers the mod's minions use.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation SPIDER = create("spider", "main");
    public static final ModelLayerLocation WITHER_SKELETON = create("wither_skeleton", "main");
    public static final ModelLayerLocation WITHER_SKELETON_INNER_ARMOR = create("wither_skeleton", "inner_armor");
    public static final ModelLayerLocation WITHER_SKELETON_OUTER_ARMOR = create("wither_skeleton", "outer_armor");

    /**
     * Only builds the key here, while Minecraft also records each layer and throws on a duplicate.
     */
    private static ModelLayerLocation create(String model, String layer) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("minecraft", model), layer);
    }
}
