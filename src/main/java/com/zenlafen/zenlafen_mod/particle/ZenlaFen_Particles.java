package com.zenlafen.zenlafen_mod.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the particle types for the "zenlafen" namespace; each entry exists only after register
 * hands PARTICLES to the mod event bus.
 */
public class ZenlaFen_Particles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "zenlafen");

    public static final RegistryObject<SimpleParticleType> LASER_PARTICLE =
            PARTICLES.register("laser_particle", () -> new SimpleParticleType(true));

    /**
     * Must be called once during mod construction, before registry events fire, or the get() calls
     * will fail.
     */
    public static void register(IEventBus eventBus) {
        PARTICLES.register(eventBus);
    }
}
