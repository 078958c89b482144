// Stand-in for Minecraft 1.21.4 (host, not rebuilt): an arrow; it hurts the entity it hits by speed x base damage and sticks in the block it hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;
    private boolean critArrow;
    private boolean inGround;
    private int life;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    /**
     * Both item stacks are ignored here; Minecraft keeps them for the pickup item and for effects
     * of the weapon.
     */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        this(type, level);
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        setOwner(owner);
    }

    public void setBaseDamage(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    public void setCritArrow(boolean critArrow) {
        this.critArrow = critArrow;
    }

    @Override
    protected double getDefaultGravity() {
        return 0.05;
    }

    // Stuck arrows stay put and vanish after a minute.
    @Override
    public void tick() {
        super.tick();
        if (inGround) {
            if (++life >= 1200) {
                discard();
            }
            return;
        }
        HitResult hit = moveToHit();
        if (hit != null) {
            onHit(hit);
        }
        Vec3 d = getDeltaMovement();
        setDeltaMovement(d.x * 0.99, d.y * 0.99 - getGravity(), d.z * 0.99);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        int damage = (int) Math.ceil(Math.min(getDeltaMovement().length() * baseDamage, Integer.MAX_VALUE));
        if (critArrow) {
            damage = (int) Math.min(damage + random.nextInt(damage / 2 + 2), Integer.MAX_VALUE);
        }
        if (isOnFire()) {
            result.getEntity().igniteForSeconds(5.0F);
        }
        if (level instanceof ServerLevel serverLevel) {
            result.getEntity().hurtServer(serverLevel, damageSources().arrow(this, getOwner()), damage);
        }
        // The arrow is discarded on any entity hit here; Minecraft sends it back when the hurt is
        // refused.
        discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        inGround = true;
        setDeltaMovement(Vec3.ZERO);
    }
}
