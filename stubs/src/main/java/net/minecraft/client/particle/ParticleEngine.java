// Stand-in for Minecraft's net.minecraft.client.particle.ParticleEngine: particle providers by type and the live particles, which tick.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class ParticleEngine {
    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // Every provider gets a fixed one-sprite set here, where the game fills the set from the
        // particle atlas.
        providers.put(type, registration.m_107419_(() -> 1));
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle m_107370_(T options, ClientLevel level, double x, double y, double z,
                                                         double dx, double dy, double dz) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        Particle particle = provider == null ? null : provider.m_6966_(options, level, x, y, z, dx, dy, dz);
        if (particle != null) {
            // The particle joins the live list at once and with no cap, where the game queues new
            // particles until the next tick.
            particles.add(particle);
        }
        return particle;
    }

    public void m_107388_() {
        for (Particle p : List.copyOf(particles)) {
            p.m_5989_();
        }
        particles.removeIf(p -> !p.m_107276_());
    }
}
