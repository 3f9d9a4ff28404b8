/*
 * Declares the mod's sound events in a deferred register. Each event is built from a location in
 * the zenlafen namespace, and register attaches the register to the mod event bus so the entries
 * get created.
 */
package com.zenlafen.zenlafen_mod.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Sound events of the "zenlafen" namespace; every registry name equals its ResourceLocation
 * path, which sounds.json must also use.
 */
public class ZenlaFen_Sounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "zenlafen");

    public static final RegistryObject<SoundEvent> SHOTBULLET = SOUNDS.register("shot_bullet",() -> SoundEvent.m_262824_(
            new ResourceLocation("zenlafen", "shot_bullet")));

    public static final RegistryObject<SoundEvent> HIT_PEERLESS_SEAL_BULLET = SOUNDS.register("peerless_seal_bullet_hit",() -> SoundEvent.m_262824_(
            new ResourceLocation("zenlafen", "peerless_seal_bullet_hit")));

    /**
     * The registry path holds dots; the location must use the same dotted string or the event and
     * its sound definition no longer match.
     */
    public static final RegistryObject<SoundEvent> THE_DAMNED_STALKERS = SOUNDS.register("record.the_embodiment_of_scarlet_devil.the_damned_stalkers",() -> SoundEvent.m_262824_(
            new ResourceLocation("zenlafen", "record.the_embodiment_of_scarlet_devil.the_damned_stalkers")));
    /**
     * Must be given the mod event bus during setup; calling get() on these fields before the
     * registry is filled fails.
     */
    public static void register(IEventBus eventBus) {

        SOUNDS.register(eventBus);
    }
}
