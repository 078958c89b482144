// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the client's level, showing the server level's entities, time and blocks.
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ClientLevel extends Level {
    private final ServerLevel server;

    /**
     * Entities, day time and blocks are read straight from the server level here, while
     * Minecraft's client level keeps its own copies filled from network packets, so in this stub a
     * server-side change shows at once.
     */
    public ClientLevel(ServerLevel server) {
        super(server.dimension(), true);
        this.server = server;
    }

    @Override
    public long getDayTime() {
        return server.getDayTime();
    }

    @Override
    @Nullable
    public Entity getEntity(int id) {
        return server.getEntity(id);
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        return server.getEntitiesOfClass(type, area, filter);
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return server.getBlockState(pos);
    }
}
