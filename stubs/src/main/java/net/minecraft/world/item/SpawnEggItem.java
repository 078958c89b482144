// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a spawn egg; used on a block it spawns its type at
// the clicked face and is used up unless the player is creative.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;

    public SpawnEggItem(EntityType<? extends Mob> defaultType, Item.Properties properties) {
        super(properties);
        this.defaultType = defaultType;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (!(context.getLevel() instanceof ServerLevel level)) {
            return InteractionResult.SUCCESS;
        }
        ItemStack stack = context.getItemInHand();
        BlockPos clicked = context.getClickedPos();
        Direction face = context.getClickedFace();
        BlockPos pos = level.getBlockState(clicked).isSolid() ? clicked.relative(face) : clicked;
        Player player = context.getPlayer();
        if (defaultType.spawn(level, stack, player, pos, EntitySpawnReason.SPAWN_ITEM_USE, true, !clicked.equals(pos) && face == Direction.UP) != null
                && (player == null || !player.isCreative())) {
            stack.shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
