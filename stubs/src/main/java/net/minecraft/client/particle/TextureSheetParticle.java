// Stand-in for Minecraft's net.minecraft.client.particle.TextureSheetParticle: a particle shown with one sprite of its set; only which sprite is kept, nothing is drawn.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
    // Index of the sprite shown, 0 to the set's size - 1.
    protected int spriteIndex;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        super(level, x, y, z, dx, dy, dz);
    }

    // Walks through the set as the particle ages: the first sprite at birth, the last at the end of its life.
    public void m_108339_(SpriteSet sprites) {
        if (f_107220_ && f_107225_ > 0) {
            spriteIndex = Math.min(f_107224_, f_107225_) * Math.max(sprites.size() - 1, 0) / f_107225_;
        }
    }

    public abstract ParticleRenderType m_7556_();
}
