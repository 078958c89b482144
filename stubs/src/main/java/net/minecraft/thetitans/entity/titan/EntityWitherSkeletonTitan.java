// Stand-in for the parent mod (net.minecraft.thetitans): the wither skeleton titan's animation states.
package net.minecraft.thetitans.entity.titan;

import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityWitherSkeletonTitan extends AbstractSkeletonTitan {
    public final AnimationState Spawn = new AnimationState();
    public final AnimationState Grow = new AnimationState();
    public final AnimationState Attack1 = new AnimationState();
    public final AnimationState Attack2 = new AnimationState();
    public final AnimationState Attack3 = new AnimationState();
    public final AnimationState Attack4 = new AnimationState();
    public final AnimationState Swing = new AnimationState();
    public final AnimationState Swing2 = new AnimationState();
    public final AnimationState Groundboxing = new AnimationState();
    public final AnimationState Treadling = new AnimationState();
    public final AnimationState Slash = new AnimationState();
    public final AnimationState Swept = new AnimationState();
    public final AnimationState Lightningbolt = new AnimationState();
    public final AnimationState Lightningsword = new AnimationState();
    public final AnimationState Slash2 = new AnimationState();
    public final AnimationState Death = new AnimationState();
    public float TitanSpawnSize = 1.0F;

    public EntityWitherSkeletonTitan(EntityType<? extends EntityWitherSkeletonTitan> type, Level level) {
        super(type, level);
    }

    public void AnimatedStop() {
        super.AnimatedStop();
        for (AnimationState state : new AnimationState[]{Spawn, Grow, Attack1, Attack2, Attack3, Attack4, Swing, Swing2,
                Groundboxing, Treadling, Slash, Swept, Lightningbolt, Lightningsword, Slash2, Death}) {
            state.stop();
        }
    }

    // Links to wither minions are drawn only; there is nothing to update here.
    public void updateWitherConnections() {
    }
}
