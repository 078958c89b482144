// Stand-in for Minecraft 1.21.4 (host, not rebuilt): navigation without pathfinding; the mob walks straight at its target.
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
    private Entity target;
    private double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
    }

    public NodeEvaluator getNodeEvaluator() {
        return nodeEvaluator;
    }

    public boolean moveTo(Entity entity, double speed) {
        target = entity;
        speedModifier = speed;
        // This always returns true here; Minecraft returns false when no path to the entity is
        // found.
        return true;
    }

    public boolean isDone() {
        return target == null;
    }

    public void stop() {
        if (target != null) {
            target = null;
            mob.setSpeed(0.0F);
        }
    }

    // Faces the target and walks at speed modifier x movement speed until within one block of it.
    public void tick() {
        if (target == null) {
            return;
        }
        if (!target.isAlive()) {
            stop();
            return;
        }
        double dx = target.getX() - mob.getX(), dz = target.getZ() - mob.getZ();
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
