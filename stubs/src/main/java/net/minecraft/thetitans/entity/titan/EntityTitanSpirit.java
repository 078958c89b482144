// Stand-in for the parent mod (net.minecraft.thetitans): the spirit a dead titan leaves, named by the titan's key
// (the key of TitanSpiritManager.TITAN_MAPPING, e.g. thetitans_variant.solar_skeleton_titan).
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
