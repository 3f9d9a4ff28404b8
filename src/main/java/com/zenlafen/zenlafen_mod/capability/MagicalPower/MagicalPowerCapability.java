/*
 * Holds the capability handle for IMagicalPower. It is created once from an anonymous
 * CapabilityToken subclass so the interface type is known at runtime.
 */
package com.zenlafen.zenlafen_mod.capability.MagicalPower;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

// IMagicalPowerの関数を紐付け
public class MagicalPowerCapability {
    public static final Capability<IMagicalPower> INSTANCE = CapabilityManager.get(new CapabilityToken<IMagicalPower>() {
    });
}
