package net.garreren.thetitans_variant.client.animated.titan;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.thetitans.util.ChannelAnimationLerp;

/**
 * Keyframe data for the gargoyle titan, keyed by the part names of ModelGargoyleTitan, which
 * ModelGargoyleTitanLaser shares. Each clip is as long as its id's timeline in EntityGargoyleTitan
 * and its goals (20 ticks a second), and every clip except Death ends at rest. A part holds its
 * last keyframe to the end of the clip. Every keyframe uses QUAD_OUT_INTERPOLATION.
 */
public class AnimationGargoyleTitan {
    // Id 9 with a basic id of 0: 180 ticks, the landing shake at 126. Its first frame is the
    // dormant crouch shown while the titan has no AI.
    public static final AnimationDefinition Spawn = AnimationDefinition.Builder.withLength(9.0F)
            .addAnimation("Torso", new AnimationChannel(AnimationChannel.Targets.POSITION,
            new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, -8.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(5.0F, KeyframeAnimations.posVec(0.0F, -8.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.3F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("Torso0", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(45.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(5.0F, KeyframeAnimations.degreeVec(45.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.3F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("RightLeg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(-60.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(5.0F, KeyframeAnimations.degreeVec(-60.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.3F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("LeftLeg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(-60.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(5.0F, KeyframeAnimations.degreeVec(-60.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.3F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .build();

    // Id 9 with any other basic id: 1200 ticks, growing from a tenth of full size.
    public static final AnimationDefinition Grow = AnimationDefinition.Builder.withLength(60.0F)
            .addAnimation("Titan", new AnimationChannel(AnimationChannel.Targets.SCALE,
            new Keyframe(0.0F, KeyframeAnimations.scaleVec(0.1F, 0.1F, 0.1F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(55.0F, KeyframeAnimations.scaleVec(1.0F, 1.0F, 1.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .build();

    // Id 1: 30 ticks, the hit at 20.
    public static final AnimationDefinition Attack = AnimationDefinition.Builder.withLength(1.5F)
            .addAnimation("RightArm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(0.75F, KeyframeAnimations.degreeVec(-110.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.0F, KeyframeAnimations.degreeVec(-30.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.5F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .build();

    // Id 2: 65 ticks, the hit at 40.
    public static final AnimationDefinition Swing = AnimationDefinition.Builder.withLength(3.25F)
            .addAnimation("RightArm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.5F, KeyframeAnimations.degreeVec(-150.0F, 0.0F, 30.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.0F, KeyframeAnimations.degreeVec(-30.0F, 0.0F, -20.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.25F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("Body", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.5F, KeyframeAnimations.degreeVec(0.0F, 30.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.0F, KeyframeAnimations.degreeVec(0.0F, -30.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.25F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .build();

    // Id 3: 75 ticks, both fists land at 45.
    public static final AnimationDefinition Slam = AnimationDefinition.Builder.withLength(3.75F)
            .addAnimation("RightArm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.75F, KeyframeAnimations.degreeVec(-170.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.25F, KeyframeAnimations.degreeVec(-40.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.75F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("LeftArm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.75F, KeyframeAnimations.degreeVec(-170.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.25F, KeyframeAnimations.degreeVec(-40.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.75F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .build();

    // Id 4: 95 ticks, the blow at 65.
    public static final AnimationDefinition Groundboxing = AnimationDefinition.Builder.withLength(4.75F)
            .addAnimation("RightArm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.75F, KeyframeAnimations.degreeVec(-170.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.25F, KeyframeAnimations.degreeVec(-60.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.75F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("LeftArm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.75F, KeyframeAnimations.degreeVec(-170.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.25F, KeyframeAnimations.degreeVec(-60.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.75F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("Torso0", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.75F, KeyframeAnimations.degreeVec(-10.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.25F, KeyframeAnimations.degreeVec(40.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.75F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .build();

    // Id 5: 55 ticks, the strike at 37.
    public static final AnimationDefinition Strike = AnimationDefinition.Builder.withLength(2.75F)
            .addAnimation("RightArm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.25F, KeyframeAnimations.degreeVec(40.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.85F, KeyframeAnimations.degreeVec(-100.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(2.75F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .build();

    // Id 6: 150 ticks, one stomp at 70 and one at 120.
    public static final AnimationDefinition Press = AnimationDefinition.Builder.withLength(7.5F)
            .addAnimation("RightLeg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.0F, KeyframeAnimations.degreeVec(-60.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.5F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("LeftLeg", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.5F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(5.5F, KeyframeAnimations.degreeVec(-60.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(6.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .build();

    // Id 7: 90 ticks, the meteorites called down at 30 with both arms raised.
    public static final AnimationDefinition MeteoriteShower = AnimationDefinition.Builder.withLength(4.5F)
            .addAnimation("RightArm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.5F, KeyframeAnimations.degreeVec(-170.0F, 0.0F, 20.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.0F, KeyframeAnimations.degreeVec(-170.0F, 0.0F, 20.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.5F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("LeftArm", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.5F, KeyframeAnimations.degreeVec(-170.0F, 0.0F, -20.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(3.0F, KeyframeAnimations.degreeVec(-170.0F, 0.0F, -20.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.5F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .build();

    /**
     * Id 8: 130 ticks. The beam is out from tick 20 to tick 95: stretching Laser 80 times along z
     * carries LaserEnd, the end of the damage ray, out along the drawn beam.
     */
    public static final AnimationDefinition Laser = AnimationDefinition.Builder.withLength(6.5F)
            .addAnimation("Laser", new AnimationChannel(AnimationChannel.Targets.SCALE,
            new Keyframe(0.0F, KeyframeAnimations.scaleVec(1.0F, 1.0F, 1.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(0.75F, KeyframeAnimations.scaleVec(1.0F, 1.0F, 1.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.0F, KeyframeAnimations.scaleVec(1.0F, 1.0F, 80.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.75F, KeyframeAnimations.scaleVec(1.0F, 1.0F, 80.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(5.0F, KeyframeAnimations.scaleVec(1.0F, 1.0F, 1.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .build();

    // Id 10: 800 ticks. The titan sinks and falls forward at 35 and 80 and stays down, so this is
    // the one clip that does not end at rest.
    public static final AnimationDefinition Death = AnimationDefinition.Builder.withLength(40.0F)
            .addAnimation("Torso", new AnimationChannel(AnimationChannel.Targets.POSITION,
            new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.75F, KeyframeAnimations.posVec(0.0F, -4.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.0F, KeyframeAnimations.posVec(0.0F, -10.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .addAnimation("Torso0", new AnimationChannel(AnimationChannel.Targets.ROTATION,
            new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(1.75F, KeyframeAnimations.degreeVec(-20.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION),
            new Keyframe(4.0F, KeyframeAnimations.degreeVec(60.0F, 0.0F, 0.0F), ChannelAnimationLerp.QUAD_OUT_INTERPOLATION)))
            .build();
}
