// Stand-in for the parent mod (net.minecraft.thetitans): a titan spawn egg; used on a block it spawns its titan there, as any spawn egg does.
package net.minecraft.thetitans.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public class BaseTitanSpawnEggItem extends SpawnEggItem {
    public BaseTitanSpawnEggItem(EntityType<? extends Mob> titanType, Item.Properties properties) {
        super(titanType, properties);
    }
}
