/*
 * Decides whether a blood moon applies to an entity: the level's day time must fall in the window
 * from 18000 to 18200 ticks, and a living lunar spider titan reporting a blood moon must be inside
 * a box around that entity. The titan search result is cached in static fields for 500 ms of
 * wall-clock time, and the cache is shared by every caller, whichever entity asks.
 */
package net.garreren.thetitans_variant.util;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.garreren.thetitans_variant.entity.titan.EntityLunarSpiderTitan;

public class BloodMoonUtil {
    private static boolean lastBloodMoonState = false;
    private static long lastCheckTime = 0;
    private static final long CHECK_INTERVAL = 500; // 缓存500ms

    /**
     * 检查附近是否有血月触发的泰坦正在激活
     */
    private static boolean checkBloodMoonNearby(Entity entity) {
        double x = entity.getX();
        double y = entity.getY();
        double z = entity.getZ();

        // 搜索范围
        AABB searchArea = new AABB(x - 100, y - 50, z - 100, x + 100, y + 50, z + 100);

        // 搜索附近的EntityLunarSpiderTitan
        return !entity.level().getEntitiesOfClass(
                EntityLunarSpiderTitan.class,
                searchArea,
                titan -> titan != null
                        && titan.isAlive()
                        && titan.isBloodMoon()
        ).isEmpty();
    }

    public static boolean isBloodMoon(Entity entity) {
        // 首先检查是否是午夜时间
        if (!isMidnight(entity.level())) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        // Within 500 ms of the last search, the stored answer is returned even if it was computed
        // for a different entity.
        boolean shouldCheck = currentTime - lastCheckTime > CHECK_INTERVAL;

        boolean bloodMoonActive = lastBloodMoonState;

        if (shouldCheck) {
            bloodMoonActive = checkBloodMoonNearby(entity);
            lastBloodMoonState = bloodMoonActive;
            lastCheckTime = currentTime;
        }

        return bloodMoonActive;
    }

    public static boolean isMidnight(Level level) {
        long time = level.getDayTime();

        long midnightStart = 18000;
        long midnightEnd = 18200;

        // Taking the day time modulo the ticks in one day makes the window repeat every day; for
        // example, 42000 becomes 42000 % 24000 = 18000, which is inside it.
        long dayTime = time % Level.TICKS_PER_DAY;

        return dayTime >= midnightStart && dayTime <= midnightEnd;
    }

}
