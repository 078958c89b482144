// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the view frustum (no view here, so nothing in it).
package net.minecraft.client.renderer.culling;

public class Frustum {
}
