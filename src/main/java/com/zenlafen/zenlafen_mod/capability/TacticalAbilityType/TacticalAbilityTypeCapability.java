/*
 * Publishes the Forge capability handle for ITacticalAbilityType; the empty anonymous token
 * subclass carries the generic type that Forge uses to resolve it.
 */
package com.zenlafen.zenlafen_mod.capability.TacticalAbilityType;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class TacticalAbilityTypeCapability {
    public static final Capability<ITacticalAbilityType> INSTANCE = CapabilityManager.get(
            new CapabilityToken<>() {
            });
}
