/*
 * Swaps the sky's moon texture for a blood-moon texture once the sky has rendered, but only at
 * midnight and only while a living Lunar Spider Titan with its blood-moon flag set is near the
 * local player. isBloodMoon throttles the titan search: it keeps the last result and its time in
 * static fields and rescans at most once per CHECK_INTERVAL.
 */
package net.garreren.thetitans_variant.event;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.garreren.thetitans_variant.entity.titan.EntityLunarSpiderTitan;
import net.garreren.thetitans_variant.util.BloodMoonUtil;
import net.garreren.unknown5473lib.util.SkyRenderUtil;

@EventBusSubscriber(Dist.CLIENT)
public class BloodMoonRender {
    /**
     * Cached search result and the wall-clock time it was taken. Because lastCheckTime starts at
     * 0, the first call at midnight always scans.
     */
    private static boolean lastBloodMoonState = false;
    private static long lastCheckTime = 0;
    /**
     * Milliseconds. A rescan needs strictly more than this, so after a scan at t=1000, calls at
     * 1400 or 1500 reuse the cache and a call at 1501 rescans.
     */
    private static final long CHECK_INTERVAL = 500;
    private static final ResourceLocation BLOOD_MOON_TEXTURE = ResourceLocation.fromNamespaceAndPath("thetitans_variant", "textures/environment/blood_moon_phases.png");

    @SubscribeEvent
    public static void onAfterSkyRendered(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) {
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        // checkBloodMoonNearby reads mc.player without a null check.
        if (mc.player == null) {
            return;
        }

        if (isBloodMoon()) {
            SkyRenderUtil.swapTexture(SkyRenderUtil.MOON_TEXTURE, BLOOD_MOON_TEXTURE);
        }
    }

    private static boolean checkBloodMoonNearby(Minecraft mc) {
        double x = mc.player.getX();
        double y = mc.player.getY();
        double z = mc.player.getZ();

        // A box of 200 by 100 by 200 blocks centred on the player. A player at (0, 64, 0) covers x
        // and z from -100 to 100 and y from 14 to 114.
        AABB searchArea = new AABB(
                x - 100, y - 50, z - 100,
                x + 100, y + 50, z + 100
        );

        java.util.List<EntityLunarSpiderTitan> bloodMoons = mc.player.level().getEntitiesOfClass(
                EntityLunarSpiderTitan.class,
                searchArea,
                titan -> titan != null && titan.isAlive() && titan.isBloodMoon()
        );

        return !bloodMoons.isEmpty();
    }

    /**
     * Outside midnight it returns false and leaves the cache alone. Any caller must have a
     * non-null player whenever a rescan is due.
     */
    public static boolean isBloodMoon() {
        Minecraft mc = Minecraft.getInstance();
        if (!BloodMoonUtil.isMidnight(mc.level)) {
            return false;
        }

        long currentTime = System.currentTimeMillis();

        // Rescan for nearby titans only once per interval, otherwise reuse the cached result
        boolean shouldCheck = (currentTime - lastCheckTime) > CHECK_INTERVAL;
        boolean bloodMoonActive = lastBloodMoonState;

        if (shouldCheck) {
            bloodMoonActive = checkBloodMoonNearby(mc);
            lastBloodMoonState = bloodMoonActive;
            lastCheckTime = currentTime;
        }

        return bloodMoonActive;
    }
}
