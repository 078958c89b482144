// Stand-in for the parent mod (net.minecraft.thetitans): melee goal that closes in on the target and hits it in reach.
package net.minecraft.thetitans.entity.ai;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class EntityAIMeleeAttack extends MeleeAttackGoal {
    public EntityAIMeleeAttack(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
        super(mob, speed, followingTargetEvenIfNotSeen);
    }
}
