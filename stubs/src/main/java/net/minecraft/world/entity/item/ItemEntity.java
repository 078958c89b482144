// Stand-in for Minecraft 1.21.4 (host, not rebuilt): an item stack lying in the level; it falls, and vanishes after its lifespan.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private int age;
    public int lifespan = 6000;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setDeltaMovement(level.getRandom().nextDouble() * 0.2 - 0.1, 0.2, level.getRandom().nextDouble() * 0.2 - 0.1);
        setItem(stack);
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack stack) {
        this.item = stack;
    }

    // Nothing picks items up in this host.
    public void setPickUpDelay(int delay) {
    }

    @Override
    protected double getDefaultGravity() {
        return 0.04;
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 d = getDeltaMovement();
        setDeltaMovement(d.x, d.y - getGravity(), d.z);
        move(MoverType.SELF, getDeltaMovement());
        // Ground friction is fixed here; Minecraft takes it from the block beneath.
        float friction = onGround() ? 0.54F : 0.98F;
        d = getDeltaMovement();
        setDeltaMovement(d.x * friction, d.y * 0.98, d.z * friction);
        if (++age >= lifespan) {
            discard();
        }
    }
}
