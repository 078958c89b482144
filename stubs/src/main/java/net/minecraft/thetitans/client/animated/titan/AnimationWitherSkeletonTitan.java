// Stand-in for the parent mod (net.minecraft.thetitans): the wither skeleton titan's clips, each as long as its id runs (ticks / 20); no keyframes.
package net.minecraft.thetitans.client.animated.titan;

import net.minecraft.client.animation.AnimationDefinition;

public class AnimationWitherSkeletonTitan {
    public static final AnimationDefinition Spawn = AnimationDefinition.Builder.withLength(5.0F).build();
    public static final AnimationDefinition Grow = AnimationDefinition.Builder.withLength(5.0F).build();
    public static final AnimationDefinition Attack1 = AnimationDefinition.Builder.withLength(1.5F).build();
    public static final AnimationDefinition Attack2 = AnimationDefinition.Builder.withLength(1.5F).build();
    public static final AnimationDefinition Attack3 = AnimationDefinition.Builder.withLength(1.5F).build();
    public static final AnimationDefinition Attack4 = AnimationDefinition.Builder.withLength(1.5F).build();
    public static final AnimationDefinition Swing = AnimationDefinition.Builder.withLength(3.25F).build();
    public static final AnimationDefinition Swing2 = AnimationDefinition.Builder.withLength(3.25F).build();
    public static final AnimationDefinition Groundboxing = AnimationDefinition.Builder.withLength(4.75F).build();
    public static final AnimationDefinition Treadling = AnimationDefinition.Builder.withLength(7.5F).build();
    public static final AnimationDefinition Slash = AnimationDefinition.Builder.withLength(12.0F).build();
    public static final AnimationDefinition Swept = AnimationDefinition.Builder.withLength(8.5F).build();
    public static final AnimationDefinition Slash2 = AnimationDefinition.Builder.withLength(10.0F).build();
    public static final AnimationDefinition Death = AnimationDefinition.Builder.withLength(10.0F).build();
}
