// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a random source backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

/**
 * A concrete class in this stub, unlike Minecraft's interface, with no seeding or forking.
 */
public class RandomSource {
    private final Random random;

    private RandomSource(Random random) {
        this.random = random;
    }

    public static RandomSource create() {
        return new RandomSource(new Random());
    }

    public int nextInt(int bound) {
        return random.nextInt(bound);
    }

    public float nextFloat() {
        return random.nextFloat();
    }

    public double nextDouble() {
        return random.nextDouble();
    }

    public double nextGaussian() {
        return random.nextGaussian();
    }

    public boolean nextBoolean() {
        return random.nextBoolean();
    }
}
