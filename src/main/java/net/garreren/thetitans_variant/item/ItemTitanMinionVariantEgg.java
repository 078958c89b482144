package net.garreren.thetitans_variant.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.context.UseOnContext;
import net.garreren.thetitans_variant.entity.minion.EntityLunarSpiderMinion;
import net.garreren.thetitans_variant.entity.minion.EntitySolarSkeletonMinion;

import org.jetbrains.annotations.NotNull;

/**
 * Spawn egg for a minion. It spawns its entity type as a spawn egg does, so finalizeSpawn runs
 * first, then hands the new minion to the addEntity overload for its class. ModItem's eggs are raw
 * anonymous subclasses, so each minion class has its own overload, and each does nothing here.
 */
public class ItemTitanMinionVariantEgg extends SpawnEggItem {
    private final EntityType<? extends Mob> type;

    public ItemTitanMinionVariantEgg(EntityType<? extends Mob> type, Properties properties) {
        super(type, properties);
        this.type = type;
    }

    @Override
    public @NotNull InteractionResult useOn(UseOnContext context) {
        if (!(context.getLevel() instanceof ServerLevel serverLevel)) {
            return InteractionResult.SUCCESS;
        }
        ItemStack itemStack = context.getItemInHand();
        Player player = context.getPlayer();
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        Entity entity = this.type.spawn(serverLevel, itemStack, player, pos, EntitySpawnReason.SPAWN_ITEM_USE, true, context.getClickedFace() == Direction.UP);

        if (entity != null) {
            if (entity instanceof EntitySolarSkeletonMinion skeletonMinion) {
                this.addEntity(skeletonMinion);
            } else if (entity instanceof EntityLunarSpiderMinion spiderMinion) {
                this.addEntity(spiderMinion);
            }
            // A creative player keeps the egg.
            if (player == null || !player.isCreative()) {
                itemStack.shrink(1);
            }
        }
        return InteractionResult.SUCCESS;
    }

    public void addEntity(EntitySolarSkeletonMinion entity) {
    }

    public void addEntity(EntityLunarSpiderMinion entity) {
    }
}
