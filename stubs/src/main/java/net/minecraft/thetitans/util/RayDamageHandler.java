// Stand-in for the parent mod (net.minecraft.thetitans): damage along a ray between two points.
package net.minecraft.thetitans.util;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class RayDamageHandler {
    // Hurts every living entity, other than the source, whose box grown by radius the segment from start to end crosses.
    public static void processRayDamage(Entity source, Level level, Vec3 start, Vec3 end, float damage, boolean flag, float radius) {
        DamageSource damageSource = new DamageSource(level.holderOrThrow(DamageTypes.GENERIC), source);
        for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, new AABB(start, end).inflate(radius),
                e -> e != source && e.isAlive() && (e.getBoundingBox().inflate(radius).contains(start) || e.getBoundingBox().inflate(radius).clip(start, end).isPresent()))) {
            ActuallyHurtUtill.hurt(damageSource, damage, target);
        }
    }
}
