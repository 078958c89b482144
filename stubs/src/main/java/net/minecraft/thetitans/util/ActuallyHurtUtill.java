// Stand-in for the parent mod (net.minecraft.thetitans): damage that lands even inside the target's invulnerability frames.
package net.minecraft.thetitans.util;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class ActuallyHurtUtill {
    public static void hurt(DamageSource source, float amount, Entity target) {
        if (target.level() instanceof ServerLevel level) {
            target.invulnerableTime = 0;
            target.hurtServer(level, source, amount);
        }
    }
}
