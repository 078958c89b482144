// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the camera, looking out of the player's eyes.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;

public class Camera {
    public float getXRot() {
        Player player = Minecraft.getInstance().player;
        return player == null ? 0.0F : player.getXRot();
    }

    public float getYRot() {
        Player player = Minecraft.getInstance().player;
        return player == null ? 0.0F : player.getYRot();
    }
}
