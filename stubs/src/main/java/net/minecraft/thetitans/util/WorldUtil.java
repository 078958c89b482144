// Stand-in for the parent mod (net.minecraft.thetitans): game-rule checks and the shared screen-shake amount.
package net.minecraft.thetitans.util;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;

public class WorldUtil {
    private static double screenShakeAmount;

    public static double getIsscreenShakeAmount() {
        return screenShakeAmount;
    }

    public static void setIsscreenShakeAmount(double amount) {
        screenShakeAmount = amount;
    }

    public static boolean mobGriefingAllowed(ServerLevel level) {
        return level.getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING);
    }

    public static boolean dombLoot(ServerLevel level) {
        return level.getGameRules().getBoolean(GameRules.RULE_DOMOBLOOT);
    }
}
