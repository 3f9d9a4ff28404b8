/*
 * Client-only mod-bus listener: when particle providers are registered, it binds the laser
 * particle type to a sprite-set provider so the client can render it.
 */
package com.zenlafen.zenlafen_mod.particle;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenlafen", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientParticleRegistry {

    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        System.out.println("[Client] Registering laser particle");
        // LASER_PARTICLE.get() needs the particle register already filled on the mod bus; the
        // provider constructor receives the sprite set.
        event.registerSpriteSet(
                ZenlaFen_Particles.LASER_PARTICLE.get(),
                LaserParticle.Provider::new
        );
    }
}
