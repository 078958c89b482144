// Stand-in for the parent mod (net.minecraft.thetitans): the spirit a dead titan leaves, named by its TITAN_MAPPING key.
package net.minecraft.thetitans.entity.titan;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityTitanSpirit extends Entity {
    private String spiritName = "";

    public EntityTitanSpirit(EntityType<? extends EntityTitanSpirit> type, Level level) {
        super(type, level);
    }

    public String getSpiritName() {
        return spiritName;
    }

    public void setSpiritName(String name) {
        spiritName = name;
    }
}
