package net.garreren.thetitans_variant;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.thetitans.world.TitanSavedData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import start.Loader;
import start.Main;

/** What the tests share: the mod loaded once through the start's loader, a fresh flat level with a player. */
public abstract class ModTest {
    protected static Loader loader;
    protected ServerLevel level;
    protected Player player;

    @BeforeAll
    static void load() throws Exception {
        loader = Loader.load();
    }

    @BeforeEach
    void world() {
        level = Main.flatWorld(Level.OVERWORLD);
        player = Main.join(level, loader);
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick(() -> true);
        }
    }

    protected <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    /** Both bosses of the parent mod killed: the variant titans wake. */
    protected void unlockTitans() {
        TitanSavedData.get(level).setBothBossesKilled(true);
    }
}
