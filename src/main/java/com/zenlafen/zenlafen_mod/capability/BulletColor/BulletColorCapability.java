/*
 * Supplies the bullet colour capability handle that providers compare against by identity. The
 * anonymous CapabilityToken subclass lets Forge read IBulletColor as its type at runtime.
 */
package com.zenlafen.zenlafen_mod.capability.BulletColor;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class BulletColorCapability {
    public static final Capability<IBulletColor> INSTANCE = CapabilityManager.get(new CapabilityToken<IBulletColor>() {
    });
}
