// Stand-in for the parent mod (net.minecraft.thetitans): the wither skeleton titan's clips, on ModelSolarSkeletonTitan's bones
package net.minecraft.thetitans.client.animated.titan;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

import org.joml.Vector3f;

// Each clip is as long as its id runs (ticks / 20) and peaks at the id's hit ticks; all but Death end at rest.
public class AnimationWitherSkeletonTitan {
    private static final AnimationChannel.Target ROT = AnimationChannel.Targets.ROTATION;
    private static final AnimationChannel.Target POS = AnimationChannel.Targets.POSITION;

    // Id 1 (100 ticks): up from the lying pose shown before the titan wakes, or grown from 1/16 size.
    public static final AnimationDefinition Spawn = AnimationDefinition.Builder.withLength(5.0F)
            .addAnimation("Body", channel(ROT, 0, -90, 0, 0, 4, 0, 0, 0))
            .addAnimation("Body", channel(POS, 0, 0, -10, 13, 4, 0, 0, 0)).build();
    public static final AnimationDefinition Grow = AnimationDefinition.Builder.withLength(5.0F)
            .addAnimation("Body", channel(AnimationChannel.Targets.SCALE, 0, 0.0625F, 0.0625F, 0.0625F, 4, 1, 1, 1))
            .addAnimation("Body", channel(POS, 0, 0, -11.25F, 0, 4, 0, 0, 0)).build();
    // Ids 2 to 5 (30 ticks, hit at 20).
    public static final AnimationDefinition Attack1 = AnimationDefinition.Builder.withLength(1.5F)
            .addAnimation("RightShoulder", channel(ROT, 0, 0, 0, 0, 1, -90, 0, 0, 1.5F, 0, 0, 0)).build();
    public static final AnimationDefinition Attack2 = AnimationDefinition.Builder.withLength(1.5F)
            .addAnimation("LeftShoulder", channel(ROT, 0, 0, 0, 0, 1, -90, 0, 0, 1.5F, 0, 0, 0)).build();
    public static final AnimationDefinition Attack3 = AnimationDefinition.Builder.withLength(1.5F)
            .addAnimation("RightThigh", channel(ROT, 0, 0, 0, 0, 1, -60, 0, 0, 1.5F, 0, 0, 0)).build();
    public static final AnimationDefinition Attack4 = AnimationDefinition.Builder.withLength(1.5F)
            .addAnimation("Spine1", channel(ROT, 0, 0, 0, 0, 1, 30, 0, 0, 1.5F, 0, 0, 0)).build();
    // Ids 6 and 7 (65 ticks, hit at 32).
    public static final AnimationDefinition Swing = AnimationDefinition.Builder.withLength(3.25F)
            .addAnimation("RightShoulder", channel(ROT, 0, 0, 0, 0, 1.2F, -150, 0, 0, 1.6F, -30, 0, 0, 3.25F, 0, 0, 0)).build();
    public static final AnimationDefinition Swing2 = AnimationDefinition.Builder.withLength(3.25F)
            .addAnimation("LeftShoulder", channel(ROT, 0, 0, 0, 0, 1.2F, -150, 0, 0, 1.6F, -30, 0, 0, 3.25F, 0, 0, 0)).build();
    // Id 8 (95 ticks, hit at 65).
    public static final AnimationDefinition Groundboxing = AnimationDefinition.Builder.withLength(4.75F)
            .addAnimation("RightShoulder", channel(ROT, 0, 0, 0, 0, 2.75F, -170, 0, 0, 3.25F, -40, 0, 0, 4.75F, 0, 0, 0))
            .addAnimation("LeftShoulder", channel(ROT, 0, 0, 0, 0, 2.75F, -170, 0, 0, 3.25F, -40, 0, 0, 4.75F, 0, 0, 0)).build();
    // Id 9 (150 ticks, stomps at 72 and 120).
    public static final AnimationDefinition Treadling = AnimationDefinition.Builder.withLength(7.5F)
            .addAnimation("RightThigh", channel(ROT, 0, 0, 0, 0, 3.1F, -60, 0, 0, 3.6F, 0, 0, 0))
            .addAnimation("LeftThigh", channel(ROT, 0, 0, 0, 0, 3.6F, 0, 0, 0, 5.5F, -60, 0, 0, 6, 0, 0, 0)).build();
    // Id 10 (240 ticks, hit at 135).
    public static final AnimationDefinition Slash = AnimationDefinition.Builder.withLength(12.0F)
            .addAnimation("RightShoulder", channel(ROT, 0, 0, 0, 0, 5, -170, 0, 40, 6.75F, -30, 0, -30, 9, -30, 0, -30, 12, 0, 0, 0)).build();
    // Id 11 (170 ticks, hits at 128 and 137).
    public static final AnimationDefinition Swept = AnimationDefinition.Builder.withLength(8.5F)
            .addAnimation("RightShoulder", channel(ROT, 0, 0, 0, 0, 6, -90, 60, 0, 6.85F, -90, -60, 0, 8.5F, 0, 0, 0)).build();
    // Id 14, the stun (200 ticks, down at 80).
    public static final AnimationDefinition Slash2 = AnimationDefinition.Builder.withLength(10.0F)
            .addAnimation("Body", channel(ROT, 0, 0, 0, 0, 4, -80, 0, 0, 8, -80, 0, 0, 10, 0, 0, 0)).build();
    // Id 15 (200 ticks): falls and stays down.
    public static final AnimationDefinition Death = AnimationDefinition.Builder.withLength(10.0F)
            .addAnimation("Body", channel(ROT, 0, 0, 0, 0, 4, -90, 0, 0)).build();

    // frames: time (seconds), x, y, z, repeated; rotations in degrees
    private static AnimationChannel channel(AnimationChannel.Target target, float... frames) {
        Keyframe[] keyframes = new Keyframe[frames.length / 4];
        for (int i = 0; i < keyframes.length; i++) {
            float x = frames[i * 4 + 1], y = frames[i * 4 + 2], z = frames[i * 4 + 3];
            Vector3f value = target == ROT ? KeyframeAnimations.degreeVec(x, y, z)
                    : target == POS ? KeyframeAnimations.posVec(x, y, z) : KeyframeAnimations.scaleVec(x, y, z);
            keyframes[i] = new Keyframe(frames[i * 4], value, AnimationChannel.Interpolations.LINEAR);
        }
        return new AnimationChannel(target, keyframes);
    }
}
