package net.garreren.thetitans_variant.client.animated.titan;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.thetitans.util.ChannelAnimationLerp;

/**
 * The solar skeleton titan's own clips, keyed by the part names of ModelSolarSkeletonTitan. Each
 * is as long as its id's timeline in EntitySolarSkeletonTitan and its goals (20 ticks a second)
 * and ends at rest. Every keyframe uses QUAD_OUT_INTERPOLATION.
 */
public class AnimationSolarSkeletonTitan {
    // Id 12: 160 ticks. The sword is raised two-handed and comes down at the strike, tick 80.
    public static final AnimationDefinition SolarChop = AnimationDefinition.Builder.withLength(8.0F)
            .addAnimation("RightShoulder", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.0F, KeyframeAnimations.degreeVec(-170.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.5F, KeyframeAnimations.degreeVec(-170.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.0F, KeyframeAnimations.degreeVec(-20.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.0F, KeyframeAnimations.degreeVec(-20.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(8.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("LeftShoulder", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.0F, KeyframeAnimations.degreeVec(-170.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.5F, KeyframeAnimations.degreeVec(-170.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.0F, KeyframeAnimations.degreeVec(-20.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.0F, KeyframeAnimations.degreeVec(-20.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(8.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("Spine1", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.0F, KeyframeAnimations.degreeVec(-15.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.0F, KeyframeAnimations.degreeVec(25.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.0F, KeyframeAnimations.degreeVec(25.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(8.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .build();

    // Id 13: 100 ticks. The sword is held up to the sky and thrust forward as the Sun leaves its
    // tip at tick 52.
    public static final AnimationDefinition SolarProjection = AnimationDefinition.Builder.withLength(5.0F)
            .addAnimation("RightShoulder", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.0F, KeyframeAnimations.degreeVec(-160.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.4F, KeyframeAnimations.degreeVec(-160.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.6F, KeyframeAnimations.degreeVec(-70.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.5F, KeyframeAnimations.degreeVec(-70.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(5.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("head", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.0F, KeyframeAnimations.degreeVec(-30.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.6F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .build();

    // Id 16: 75 ticks. Both arms stay raised while the small suns fall, from tick 25 to tick 50.
    public static final AnimationDefinition SolarDescendant = AnimationDefinition.Builder.withLength(3.75F)
            .addAnimation("RightShoulder", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.25F, KeyframeAnimations.degreeVec(-170.0F, 0.0F, 20.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.5F, KeyframeAnimations.degreeVec(-170.0F, 0.0F, 20.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.75F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("LeftShoulder", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.25F, KeyframeAnimations.degreeVec(-170.0F, 0.0F, -20.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.5F, KeyframeAnimations.degreeVec(-170.0F, 0.0F, -20.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.75F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("head", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.25F, KeyframeAnimations.degreeVec(-40.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.5F, KeyframeAnimations.degreeVec(-40.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.75F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .build();
}
