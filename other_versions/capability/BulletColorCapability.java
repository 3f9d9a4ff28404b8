/*
 * Holds the Forge capability handle for IBulletColor, obtained from CapabilityManager through a
 * type token so that providers can compare against it.
 */
package com.zenlafen.zenlafen_mod.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class BulletColorCapability {
    public static final Capability<IBulletColor> INSTANCE = CapabilityManager.get(new CapabilityToken<>() {});
}
