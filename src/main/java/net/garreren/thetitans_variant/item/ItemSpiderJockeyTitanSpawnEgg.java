package net.garreren.thetitans_variant.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.thetitans.item.BaseTitanSpawnEggItem;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.garreren.thetitans_variant.init.ModEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Titan egg for the jockey: it spawns its own type (the solar skeleton titan) and sets it riding a
 * new lunar spider titan at the same spot. The titans read that pair through getVehicle and
 * getControllingPassenger.
 */
public class ItemSpiderJockeyTitanSpawnEgg extends BaseTitanSpawnEggItem {
    private final EntityType<? extends Mob> type;

    public ItemSpiderJockeyTitanSpawnEgg(EntityType<? extends Mob> type, Properties properties) {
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
        boolean up = context.getClickedFace() == Direction.UP;
        Entity rider = this.type.spawn(serverLevel, itemStack, player, pos, EntitySpawnReason.SPAWN_ITEM_USE, true, up);

        if (rider != null) {
            // The spider is spawned without the egg's stack, so a name or data on the egg stays
            // with the rider.
            Entity spider = ModEntity.LunarSpiderTitan.get().spawn(serverLevel, null, player, pos, EntitySpawnReason.SPAWN_ITEM_USE, true, up);
            if (spider != null) {
                rider.startRiding(spider);
            }
            // A creative player keeps the egg.
            if (player == null || !player.isCreative()) {
                itemStack.shrink(1);
            }
        }
        return InteractionResult.SUCCESS;
    }
}
