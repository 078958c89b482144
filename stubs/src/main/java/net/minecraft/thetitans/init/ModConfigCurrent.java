// Stand-in for the parent mod (net.minecraft.thetitans): the parent's settings, as plain static values tests can change.
package net.minecraft.thetitans.init;

import java.util.concurrent.atomic.AtomicReference;

public class ModConfigCurrent {
    public static float valueAmountPower = 1.0F;
    public static float scalePower = 16.0F;
    public static boolean ForceParticleRendering = false;
    public static boolean TitanSummonMinion = true;
    // Percent chances per generation call.
    public static final AtomicReference<Double> netherTitanSpawnProbability = new AtomicReference<>(2.5D);
    public static final AtomicReference<Double> overworldTitanSpawnProbability = new AtomicReference<>(2.5D);
}
