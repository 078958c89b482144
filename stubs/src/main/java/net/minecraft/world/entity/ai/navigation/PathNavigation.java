// Stand-in for Minecraft 1.21.4 (host, not rebuilt): navigation without pathfinding; the mob walks straight at its goal.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.NodeEvaluator;

public class PathNavigation {
    protected final Mob mob;
    private final NodeEvaluator nodeEvaluator = new NodeEvaluator();
    private Entity targetEntity;
    private double targetX, targetY, targetZ;
    private double speedModifier;
    private boolean moving;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
    }

    public NodeEvaluator getNodeEvaluator() {
        return nodeEvaluator;
    }

    public boolean moveTo(Entity entity, double speed) {
        targetEntity = entity;
        return start(speed);
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        targetEntity = null;
        targetX = x;
        targetY = y;
        targetZ = z;
        return start(speed);
    }

    private boolean start(double speed) {
        speedModifier = speed;
        moving = true;
        return true;
    }

    public boolean isDone() {
        return !moving;
    }

    public void stop() {
        if (moving) {
            moving = false;
            mob.setSpeed(0.0F);
        }
    }

    // Faces the goal and walks at speed modifier x movement speed until within one block of it.
    public void tick() {
        if (!moving) {
            return;
        }
        if (targetEntity != null) {
            if (!targetEntity.isAlive()) {
                stop();
                return;
            }
            targetX = targetEntity.getX();
            targetY = targetEntity.getY();
            targetZ = targetEntity.getZ();
        }
        double dx = targetX - mob.getX(), dz = targetZ - mob.getZ();
        double reach = Math.max(1.0, mob.getBbWidth() / 2.0);
        if (dx * dx + dz * dz < reach * reach) {
            stop();
            return;
        }
        float yaw = (float) Math.toDegrees(Mth.atan2(dz, dx)) - 90.0F;
        mob.setYRot(yaw);
        mob.yBodyRot = yaw;
        mob.setSpeed((float) (speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));
    }
}
