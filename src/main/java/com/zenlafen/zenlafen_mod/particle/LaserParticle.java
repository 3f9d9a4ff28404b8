package com.zenlafen.zenlafen_mod.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A short glowing spark of a laser: it keeps the speed it is spawned with, slowing each tick,
 * ignores gravity, and walks through its sprites as it ages.
 */
public class LaserParticle extends TextureSheetParticle {
    /**
     * Kept so every tick can pick the frame again from the same set.
     */
    private final SpriteSet sprites;

    protected LaserParticle(ClientLevel level, double x, double y, double z,
                            double dx, double dy, double dz, SpriteSet sprites) {
        super(level, x, y, z, dx, dy, dz);
        this.sprites = sprites;
        // The given speed is set again so the spark moves exactly as spawned.
        this.f_107215_ = dx;
        this.f_107216_ = dy;
        this.f_107217_ = dz;
        this.f_107226_ = 0.0F;
        this.f_107225_ = 20;
        // Picks the first frame, so the particle has a sprite before its first tick.
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // The sprite follows the age, so the spark plays its animation once over its 20 ticks.
        this.m_108339_(this.sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        // The same render type is returned for every laser particle.
        return ParticleRenderType.f_107431_;
    }

    /**
     * Registered with registerSpriteSet, which hands in the sprites of the particle's json.
     */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        /**
         * One sprite set is shared by every particle this provider makes.
         */
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                double dx, double dy, double dz) {
            // A new particle for each spawn, moving with the speed it is spawned with.
            return new LaserParticle(level, x, y, z, dx, dy, dz, this.sprites);
        }
    }
}
