// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the limb swing of a walking entity.
package net.minecraft.world.entity;

import net.minecraft.util.Mth;

public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    // Eases the speed toward the target and advances the swing position by it.
    public void update(float targetSpeed, float factor) {
        speedOld = speed;
        speed += (targetSpeed - speed) * factor;
        position += speed;
    }

    public float speed(float partialTick) {
        return Math.min(Mth.lerp(partialTick, speedOld, speed), 1.0F);
    }

    public float position(float partialTick) {
        return position - speed * (1.0F - partialTick);
    }
}
