/*
 * Builds a single constant clip, BloodMoon, once when the class loads, for a renderer or model to
 * play. The clip runs 6.0 seconds: a dip at 1.0, a pose held from 2.0, a quick jolt at 3.25, a
 * return, and a release from 4.125 to 4.75 before every part is back at zero at 6.0. The paired
 * left and right parts move together on each channel. The front arms mirror each other, and so do
 * the second back legs, with the right side's y and z angles being the left side's negated.
 */
package net.garreren.thetitans_variant.client.animated.titan;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.thetitans.util.ChannelAnimationLerp;

/**
 * Keyframe data for one animation, keyed by model part name. Each name must match the model's part
 * name character for character, so "Abdoman" and the capitalisation of the leg and arm names have
 * to stay exactly as the model spells them. Angles are given in degrees through degreeVec. Every
 * keyframe uses QUAD_OUT_INTERPOLATION.
 */
public class AnimationLunarSpiderTitan {
    /**
     * Thorax gets two channels, rotation and position, under the same name; the builder keeps both
     * as separate channels of one part. Between keyframes of equal value, such as the head's -50
     * degrees at 2.0 and 3.0, the part holds still. At 3.25 the abdomen swings from -5 to 72.5
     * degrees, 77.5 degrees in a quarter second, while the head eases to -27.5 and the front upper
     * arms lift to -82.05 on x, and all three are back at their held values by 4.0.
     * Frontleftlowerarm's first keyframe is at 2.0, so before that it sits at that keyframe's
     * value, zero. At 20 ticks a second the clip spans 120 ticks.
     */
    public static final AnimationDefinition BloodMoon = AnimationDefinition.Builder.withLength(6.0F)
            .addAnimation("Thorax", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.75F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("Thorax", new AnimationChannel(AnimationChannel.Targets.POSITION,
            new Keyframe(0.00F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.00F, KeyframeAnimations.posVec(0.0F, -2.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.00F, KeyframeAnimations.posVec(0.0F, -1.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.75F, KeyframeAnimations.posVec(0.0F, -1.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.00F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("Head", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.00F, KeyframeAnimations.degreeVec(17.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.00F, KeyframeAnimations.degreeVec(-50.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.00F, KeyframeAnimations.degreeVec(-50.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.25F, KeyframeAnimations.degreeVec(-27.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.00F, KeyframeAnimations.degreeVec(-50.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.125F, KeyframeAnimations.degreeVec(-50.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.75F, KeyframeAnimations.degreeVec(-17.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("Abdoman", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.00F, KeyframeAnimations.degreeVec(22.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.00F, KeyframeAnimations.degreeVec(-5.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.00F, KeyframeAnimations.degreeVec(-5.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.25F, KeyframeAnimations.degreeVec(72.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.00F, KeyframeAnimations.degreeVec(-5.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.75F, KeyframeAnimations.degreeVec(-5.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("Backleftupperleg1", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.00F, KeyframeAnimations.degreeVec(-7.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.00F, KeyframeAnimations.degreeVec(-17.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.125F, KeyframeAnimations.degreeVec(-17.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.75F, KeyframeAnimations.degreeVec(-2.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("Backleftupperleg2", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.00F, KeyframeAnimations.degreeVec(-7.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.00F, KeyframeAnimations.degreeVec(0.5118F, 7.37F, 2.4267F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.75F, KeyframeAnimations.degreeVec(0.51F, 7.37F, 2.43F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("Backrightupperleg1", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.00F, KeyframeAnimations.degreeVec(-7.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.00F, KeyframeAnimations.degreeVec(-17.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.125F, KeyframeAnimations.degreeVec(-17.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.75F, KeyframeAnimations.degreeVec(-2.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("Backrightupperleg2", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.00F, KeyframeAnimations.degreeVec(-7.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.00F, KeyframeAnimations.degreeVec(-1.9882F, -7.37F, -2.4267F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.75F, KeyframeAnimations.degreeVec(-1.99F, -7.37F, -2.43F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("Frontrightupperleg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.00F, KeyframeAnimations.degreeVec(-7.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.00F, KeyframeAnimations.degreeVec(-2.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.75F, KeyframeAnimations.degreeVec(-2.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("Frontleftupperarm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.00F, KeyframeAnimations.degreeVec(-7.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.00F, KeyframeAnimations.degreeVec(-34.5453F, 134.8841F, 106.2717F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.00F, KeyframeAnimations.degreeVec(-34.5453F, 134.8841F, 106.2717F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.25F, KeyframeAnimations.degreeVec(-82.05F, 134.88F, 106.27F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.00F, KeyframeAnimations.degreeVec(-34.5453F, 134.8841F, 106.2717F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.125F, KeyframeAnimations.degreeVec(-34.5453F, 134.8841F, 106.2717F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.75F, KeyframeAnimations.degreeVec(-57.0374F, 25.988F, 37.9458F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("Frontleftlowerarm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(2.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.75F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.25F, KeyframeAnimations.degreeVec(2.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.75F, KeyframeAnimations.degreeVec(2.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("Frontrightupperarm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.00F, KeyframeAnimations.degreeVec(-7.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.00F, KeyframeAnimations.degreeVec(-34.5453F, -134.8841F, -106.2717F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.00F, KeyframeAnimations.degreeVec(-34.5453F, -134.8841F, -106.2717F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.25F, KeyframeAnimations.degreeVec(-82.05F, -134.88F, -106.27F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.00F, KeyframeAnimations.degreeVec(-34.5453F, -134.8841F, -106.2717F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.125F, KeyframeAnimations.degreeVec(-34.5453F, -134.8841F, -106.2717F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.75F, KeyframeAnimations.degreeVec(-57.0374F, -25.988F, -37.9458F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("Frontleftupperleg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.00F, KeyframeAnimations.degreeVec(-7.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.00F, KeyframeAnimations.degreeVec(-2.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.75F, KeyframeAnimations.degreeVec(-2.5F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.00F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .build();
}
