// Stand-in for Minecraft's net.minecraft.util.RandomSource: a java.util.Random underneath.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() {
        return new Simple(new Random());
    }

    double m_188500_();

    int m_188503_(int bound);

    float m_188501_();

    double m_188583_();

    final class Simple implements RandomSource {
        private final Random random;

        Simple(Random random) {
            this.random = random;
        }

        public double m_188500_() {
            return random.nextDouble();
        }

        public int m_188503_(int bound) {
            return random.nextInt(bound);
        }

        public float m_188501_() {
            return random.nextFloat();
        }

        public double m_188583_() {
            return random.nextGaussian();
        }
    }
}
