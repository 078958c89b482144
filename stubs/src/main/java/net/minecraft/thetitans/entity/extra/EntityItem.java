// Stand-in for the parent mod (net.minecraft.thetitans): the parent's item entity, whose stack can hold more than a normal stack.
package net.minecraft.thetitans.entity.extra;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

public class EntityItem extends ItemEntity {
    public EntityItem(EntityType<? extends EntityItem> type, Level level) {
        super(type, level);
    }

    public void setNumber(int number) {
        this.getItem().setCount(number);
    }
}
