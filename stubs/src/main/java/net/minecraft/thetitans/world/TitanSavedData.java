// Stand-in for the parent mod (net.minecraft.thetitans): per-level record of whether both bosses are killed.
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
