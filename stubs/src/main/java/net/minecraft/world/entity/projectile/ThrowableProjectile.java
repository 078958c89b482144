// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a thrown projectile: gravity, drag 0.99, and a hit on the first thing in its path.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity owner, Level level) {
        this(type, level);
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        setOwner(owner);
    }

    @Override
    protected double getDefaultGravity() {
        return 0.03;
    }

    @Override
    public void tick() {
        Vec3 d = getDeltaMovement();
        // Drag stays 0.99 even in water, where the game uses 0.8.
        setDeltaMovement(d.x * 0.99, (d.y - getGravity()) * 0.99, d.z * 0.99);
        HitResult hit = moveToHit();
        super.tick();
        if (hit != null && isAlive()) {
            onHit(hit);
        }
    }
}
