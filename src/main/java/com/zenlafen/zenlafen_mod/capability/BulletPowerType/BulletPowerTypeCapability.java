/*
 * Creates the capability handle for IBulletPowerType. Providers match lookups against this single
 * object with ==, and the anonymous token subclass carries the generic type.
 */
package com.zenlafen.zenlafen_mod.capability.BulletPowerType;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

// IBulletPowerTypeの関数を紐付け
public class BulletPowerTypeCapability {
    public static final Capability<IBulletPowerType> INSTANCE = CapabilityManager.get(new CapabilityToken<IBulletPowerType>() {
    });
}
