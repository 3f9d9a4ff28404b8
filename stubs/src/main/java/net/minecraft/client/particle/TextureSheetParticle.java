// Stand-in for Minecraft's net.minecraft.client.particle.TextureSheetParticle: a particle shown with one sprite of its set; nothing is drawn.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        super(level, x, y, z, dx, dy, dz);
    }

    /**
     * Picks no sprite; Minecraft's sets a random one.
     */
    public void m_108339_(SpriteSet sprites) {
    }

    public abstract ParticleRenderType m_7556_();
}
