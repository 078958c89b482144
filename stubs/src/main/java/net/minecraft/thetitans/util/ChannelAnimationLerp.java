// Stand-in for the parent mod (net.minecraft.thetitans): extra easings for keyframe channels
package net.minecraft.thetitans.util;

import net.minecraft.client.animation.AnimationChannel;

public class ChannelAnimationLerp {

    // Quadratic ease-out: quick off the first keyframe, slowing into the next.
    public static final AnimationChannel.Interpolation QUAD_OUT_INTERPOLATION = (dest, delta, keyframes, current, target, scale) -> {
        float t = 1.0F - (1.0F - delta) * (1.0F - delta);
        return keyframes[current].target().lerp(keyframes[target].target(), t, dest).mul(scale);
    };
}
