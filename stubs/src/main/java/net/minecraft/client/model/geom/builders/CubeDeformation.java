// Stand-in for Minecraft 1.21.4 (host, not rebuilt): how far a cube grows beyond its box.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float growX, float growY, float growZ) {
    public CubeDeformation(float grow) {
        this(grow, grow, grow);
    }
}
