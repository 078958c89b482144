// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a small fireball; it sets what it hits on fire for 5 seconds and hurts it by 5.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class SmallFireball extends Fireball {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) {
        super(type, level);
    }

    public SmallFireball(Level level, LivingEntity owner, Vec3 movement) {
        super(EntityType.SMALL_FIREBALL, owner, movement, level);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        if (level instanceof ServerLevel serverLevel) {
            Entity target = result.getEntity();
            int fireTicks = target.getRemainingFireTicks();
            target.igniteForSeconds(5.0F);
            if (!target.hurtServer(serverLevel, damageSources().fireball(this, getOwner()), 5.0F)) {
                target.setRemainingFireTicks(fireTicks);
            }
        }
    }

    @Override
    protected void onHit(HitResult result) {
        // No block is set alight here; Minecraft lights fire at the struck block face when
        // griefing is allowed.
        super.onHit(result);
        discard();
    }
}
