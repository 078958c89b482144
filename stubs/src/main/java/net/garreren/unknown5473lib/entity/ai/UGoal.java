// Stand-in for the helper library (net.garreren.unknown5473lib): a titan's own goal, ticked by the titan while isStart holds.
package net.garreren.unknown5473lib.entity.ai;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;

public abstract class UGoal<T extends LivingEntity> {
    protected final T entity;

    public UGoal(T entity) {
        this.entity = entity;
    }

    public abstract boolean isStart(@Nullable T entity);

    public abstract void tick(T entity);
}
