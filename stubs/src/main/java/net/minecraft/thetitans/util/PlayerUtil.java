// Stand-in for the parent mod (net.minecraft.thetitans): player screen shake, recorded by source.
package net.minecraft.thetitans.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public class PlayerUtil {
    public static final List<Entity> shakes = new ArrayList<>();

    public static void screenShake(Entity source) {
        shakes.add(source);
    }
}
