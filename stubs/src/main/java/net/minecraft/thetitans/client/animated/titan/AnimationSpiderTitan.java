// Stand-in for the parent mod (net.minecraft.thetitans): the spider titan's clips, each as long as its id runs (ticks / 20); no keyframes.
package net.minecraft.thetitans.client.animated.titan;

import net.minecraft.client.animation.AnimationDefinition;

public class AnimationSpiderTitan {
    public static final AnimationDefinition Attack1 = AnimationDefinition.Builder.withLength(1.5F).build();
    public static final AnimationDefinition Attack2 = AnimationDefinition.Builder.withLength(1.5F).build();
    public static final AnimationDefinition Attack3 = AnimationDefinition.Builder.withLength(1.5F).build();
    public static final AnimationDefinition Attack4 = AnimationDefinition.Builder.withLength(1.5F).build();
    public static final AnimationDefinition Swing = AnimationDefinition.Builder.withLength(3.0F).build();
    public static final AnimationDefinition Press = AnimationDefinition.Builder.withLength(4.75F).build();
    public static final AnimationDefinition Strike = AnimationDefinition.Builder.withLength(3.25F).build();
    public static final AnimationDefinition SprayingPoison = AnimationDefinition.Builder.withLength(4.0F).build();
    public static final AnimationDefinition Web = AnimationDefinition.Builder.withLength(4.0F).build();
    public static final AnimationDefinition Lightningthunder = AnimationDefinition.Builder.withLength(4.0F).build();
    public static final AnimationDefinition Stun = AnimationDefinition.Builder.withLength(27.5F).build();
    public static final AnimationDefinition Titanization = AnimationDefinition.Builder.withLength(5.0F).build();
    public static final AnimationDefinition Spawn = AnimationDefinition.Builder.withLength(5.0F).build();
    public static final AnimationDefinition Death = AnimationDefinition.Builder.withLength(10.0F).build();
}
