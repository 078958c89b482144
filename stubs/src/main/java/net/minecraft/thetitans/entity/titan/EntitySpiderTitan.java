// Stand-in for the parent mod (net.minecraft.thetitans): the spider titan's animation states, size and death timeline (id 13).
package net.minecraft.thetitans.entity.titan;

import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;

public class EntitySpiderTitan extends BaseBossTitanEntity {
    public final AnimationState Attack1 = new AnimationState();
    public final AnimationState Attack2 = new AnimationState();
    public final AnimationState Attack3 = new AnimationState();
    public final AnimationState Attack4 = new AnimationState();
    public final AnimationState Swing = new AnimationState();
    public final AnimationState Press = new AnimationState();
    public final AnimationState Strike = new AnimationState();
    public final AnimationState SprayingPoison = new AnimationState();
    public final AnimationState Web = new AnimationState();
    public final AnimationState Lightningthunder = new AnimationState();
    public final AnimationState Stun = new AnimationState();
    public final AnimationState Titanization = new AnimationState();
    public final AnimationState Spawn = new AnimationState();
    public final AnimationState Death = new AnimationState();

    public EntitySpiderTitan(EntityType<? extends EntitySpiderTitan> type, Level level) {
        super(type, level);
    }

    protected EntityDimensions getDefaultDimensions(Pose pose) {
        return super.getDefaultDimensions(pose).scale(getSizeD());
    }

    public void AnimatedStop() {
        super.AnimatedStop();
        for (AnimationState state : new AnimationState[]{Attack1, Attack2, Attack3, Attack4, Swing, Press, Strike,
                SprayingPoison, Web, Lightningthunder, Stun, Titanization, Spawn, Death}) {
            state.stop();
        }
    }

    public void dyingGoalTick() {
        if (getHealth() <= 0.0F && sendPacketID() == 13 && catchPacketTick() >= getAttackAnimationSpeed(200)) {
            spirit(getType().getDescriptionId().substring("entity.".length()));
            discard();
        }
    }
}
