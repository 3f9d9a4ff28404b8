/*
 * Publishes the Forge capability handle for ITemperament; the empty anonymous token subclass
 * records the generic type Forge uses to look it up.
 */
package com.zenlafen.zenlafen_mod.capability.Temperament;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class TemperamentCapability {
    public static final Capability<ITemperament> INSTANCE = CapabilityManager.get(
            new CapabilityToken<>() {
            });
}
