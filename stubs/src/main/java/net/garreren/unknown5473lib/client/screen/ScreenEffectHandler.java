// Stand-in for the helper library (net.garreren.unknown5473lib): screen flashes (recorded, not drawn)
package net.garreren.unknown5473lib.client.screen;

import java.util.ArrayList;
import java.util.List;

public class ScreenEffectHandler {
    // One entry per flash asked for: delay, fade in, sustain, fade out (ticks), red, green, blue.
    public static final List<int[]> FLASHES = new ArrayList<>();

    public static void triggerCustomFlash(int fadeIn, int sustain, int fadeOut, int red, int green, int blue) {
        scheduleDelayedFlash(0, fadeIn, sustain, fadeOut, red, green, blue);
    }

    public static void scheduleDelayedFlash(int delay, int fadeIn, int sustain, int fadeOut, int red, int green, int blue) {
        FLASHES.add(new int[]{delay, fadeIn, sustain, fadeOut, red, green, blue});
    }
}
