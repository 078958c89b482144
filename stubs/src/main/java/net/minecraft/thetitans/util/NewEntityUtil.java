// Stand-in for the parent mod (net.minecraft.thetitans): entity helpers for the titans.
package net.minecraft.thetitans.util;

import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.thetitans.init.ModItem;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

public class NewEntityUtil {
    public static ItemStack getRandomSword() {
        Item[] swords = {Items.STONE_SWORD, Items.IRON_SWORD, ModItem.HarcadiumSword.get(), ModItem.Obsidian_Sword.get(), ModItem.VoidSword.get(), ModItem.WithireniumSword.get()};
        return new ItemStack(swords[ThreadLocalRandom.current().nextInt(swords.length)]);
    }

    // Pushes entities of the given types out of the entity's box, horizontally away from its centre.
    public static void repulsion(Entity entity, double strength, EntityType<?>... types) {
        for (Entity other : entity.level().getEntitiesOfClass(Entity.class, entity.getBoundingBox(), e -> e != entity && Arrays.asList(types).contains(e.getType()))) {
            double dx = other.getX() - entity.getX();
            double dz = other.getZ() - entity.getZ();
            double d = Math.max(Math.sqrt(dx * dx + dz * dz), 0.01D);
            other.push(dx / d * strength, 0.0D, dz / d * strength);
        }
    }

    // Clears the blocks inside the entity's box from its feet up, when mobGriefing allows.
    public static void removeBlocksAroundEntity(Entity entity) {
        if (!(entity.level() instanceof ServerLevel level) || !WorldUtil.mobGriefingAllowed(level)) {
            return;
        }
        AABB box = entity.getBoundingBox();
        for (int x = (int) Math.floor(box.minX); x <= (int) Math.floor(box.maxX); x++) {
            for (int y = (int) Math.ceil(box.minY); y <= (int) Math.floor(box.maxY); y++) {
                for (int z = (int) Math.floor(box.minZ); z <= (int) Math.floor(box.maxZ); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (!level.getBlockState(pos).isAir()) {
                        level.destroyBlock(pos, false);
                    }
                }
            }
        }
    }

    // True when every block in the given range below the entity is air.
    public static boolean checkAirBelow(Entity entity, int range) {
        for (int i = 1; i <= range; i++) {
            if (!entity.level().getBlockState(entity.blockPosition().below(i)).isAir()) {
                return false;
            }
        }
        return true;
    }

    public static float getAttackDamage(LivingEntity entity) {
        return (float) entity.getAttributeValue(Attributes.ATTACK_DAMAGE);
    }
}
