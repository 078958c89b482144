// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a projectile with an owner; shoot aims it, and its path is checked for the first solid block or entity it hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    public Entity getOwner() {
        return owner;
    }

    // Sets the motion along (x, y, z) at the velocity, spread by the inaccuracy, and faces that way.
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).normalize()
                .add(random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy)
                .scale(velocity);
        setDeltaMovement(v);
        hasImpulse = true;
        setYRot((float) Math.toDegrees(Mth.atan2(v.x, v.z)));
        setXRot((float) Math.toDegrees(Mth.atan2(v.y, Math.sqrt(v.x * v.x + v.z * v.z))));
        yRotO = getYRot();
        xRotO = getXRot();
    }

    protected boolean canHitEntity(Entity target) {
        return target != owner && target.isAlive() && target.isPickable() && !target.isSpectator();
    }

    // Moves along the motion up to the first solid block or, before it, the nearest entity box (grown by 0.3); returns that hit or null.
    protected HitResult moveToHit() {
        Vec3 from = position(), motion = getDeltaMovement(), to = from.add(motion);
        HitResult hit = null;
        int steps = Math.max(1, (int) Math.ceil(motion.length() * 8.0));
        Vec3 prev = from;
        for (int i = 1; i <= steps && hit == null; i++) {
            Vec3 p = from.add(motion.scale(i / (double) steps));
            BlockPos pos = BlockPos.containing(p);
            if (level.getBlockState(pos).isSolid()) {
                Vec3 c = Vec3.atCenterOf(pos);
                hit = new BlockHitResult(p, Direction.getApproximateNearest(prev.x - c.x, prev.y - c.y, prev.z - c.z), pos, false);
                to = p;
            }
            prev = p;
        }
        double best = Double.MAX_VALUE;
        AABB area = new AABB(from, to).inflate(1.0 + Math.max(getBbWidth(), getBbHeight()));
        for (Entity e : level.getEntities(this, area, this::canHitEntity)) {
            AABB box = e.getBoundingBox().inflate(0.3);
            Vec3 at = box.contains(from) ? from : box.clip(from, to).orElse(null);
            if (at != null && from.distanceToSqr(at) < best) {
                best = from.distanceToSqr(at);
                hit = new EntityHitResult(e, at);
            }
        }
        setPos(hit != null ? hit.getLocation() : to);
        return hit;
    }

    protected void onHit(HitResult result) {
        if (result.getType() == HitResult.Type.ENTITY) {
            onHitEntity((EntityHitResult) result);
        } else if (result.getType() == HitResult.Type.BLOCK) {
            onHitBlock((BlockHitResult) result);
        }
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
    }
}
