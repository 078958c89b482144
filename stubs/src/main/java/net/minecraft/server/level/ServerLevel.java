// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the server's level; ticks its entities as vanilla's
// tickNonPassenger / tickPassenger do and is its own world-generation view.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.Heightmap;

public class ServerLevel extends Level implements WorldGenLevel {
    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension, false);
    }

    /** Every player in a server level is a ServerPlayer. */
    public List<ServerPlayer> players() {
        // Returns an unmodifiable copy, not the game's live list.
        return players.stream().map(ServerPlayer.class::cast).toList();
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        // Ignores the heightmap type: any stored block raises the column's top.
        int top = getMinY();
        for (BlockPos pos : blocks.keySet()) {
            if (pos.getX() == x && pos.getZ() == z && pos.getY() + 1 > top) {
                top = pos.getY() + 1;
            }
        }
        return top;
    }

    public void tick(BooleanSupplier hasTimeLeft) {
        // hasTimeLeft is ignored and day time always advances, unlike the game.
        gameTime++;
        dayTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved() && !entity.isPassenger()) {
                entity.setOldPosAndRot();
                entity.tickCount++;
                entity.tick();
                for (Entity passenger : List.copyOf(entity.getPassengers())) {
                    tickPassenger(entity, passenger);
                }
            }
        }
        entities.removeIf(Entity::isRemoved);
        players.removeIf(Entity::isRemoved);
    }

    private void tickPassenger(Entity vehicle, Entity passenger) {
        if (passenger.isRemoved() || passenger.getVehicle() != vehicle) {
            passenger.stopRiding();
        } else if (entities.contains(passenger)) {
            passenger.setOldPosAndRot();
            passenger.tickCount++;
            passenger.rideTick();
            for (Entity next : List.copyOf(passenger.getPassengers())) {
                tickPassenger(passenger, next);
            }
        }
    }
}
