// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a projectile that speeds up along its heading (fireballs); no gravity, drag 0.95.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    private final double accelerationPower = 0.1;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity owner, Vec3 movement, Level level) {
        this(type, level);
        setPos(owner.getX(), owner.getY(), owner.getZ());
        setDeltaMovement(movement.normalize().scale(accelerationPower));
        hasImpulse = true;
        setOwner(owner);
        setYRot(owner.getYRot());
        setXRot(owner.getXRot());
    }

    // Gone when its owner is gone.
    @Override
    public void tick() {
        // Minecraft also discards it outside loaded chunks and slows it more in water.
        if (getOwner() != null && getOwner().isRemoved()) {
            discard();
            return;
        }
        HitResult hit = moveToHit();
        super.tick();
        if (hit != null && isAlive()) {
            onHit(hit);
        }
        Vec3 d = getDeltaMovement();
        setDeltaMovement(d.add(d.normalize().scale(accelerationPower)).scale(0.95));
    }
}
