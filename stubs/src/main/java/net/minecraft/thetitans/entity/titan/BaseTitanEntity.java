// Stand-in for the parent mod (net.minecraft.thetitans): the root of every titan.
package net.minecraft.thetitans.entity.titan;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class BaseTitanEntity extends Monster {
    protected BaseTitanEntity(EntityType<? extends BaseTitanEntity> type, Level level) {
        super(type, level);
    }
}
