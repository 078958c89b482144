// Stand-in for the parent mod (net.minecraft.thetitans): per-level record of the two bosses. Until both are killed the
// variant titans stay dormant; the start and tests mark them with setBothBossesKilled.
package net.minecraft.thetitans.world;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;

public class TitanSavedData {
    private static final Map<ServerLevel, TitanSavedData> DATA = new WeakHashMap<>();
    private boolean bothBossesKilled;

    public static TitanSavedData get(ServerLevel level) {
        return DATA.computeIfAbsent(level, key -> new TitanSavedData());
    }

    public boolean areBothBossesKilled() {
        return bothBossesKilled;
    }

    public void setBothBossesKilled(boolean killed) {
        bothBossesKilled = killed;
    }
}
