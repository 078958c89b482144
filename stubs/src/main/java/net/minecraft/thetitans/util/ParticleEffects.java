// Stand-in for the parent mod (net.minecraft.thetitans): particle shapes, sent to the level's addParticle.
package net.minecraft.thetitans.util;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;

public class ParticleEffects {
    // A ring of particles moving outward and up at the given speed.
    public static void createExpandingRingWithHeight(Level level, double x, double y, double z, float radius, int count, float speed) {
        for (int i = 0; i < count; i++) {
            double angle = Math.PI * 2.0D * i / count;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);
            level.addParticle(ParticleTypes.POOF, x + cos * radius, y, z + sin * radius, cos * speed, speed, sin * speed);
        }
    }
}
