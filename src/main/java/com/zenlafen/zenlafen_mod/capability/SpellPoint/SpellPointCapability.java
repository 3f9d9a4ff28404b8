/*
 * Exposes the single Forge capability handle for ISpellPoint; the empty anonymous CapabilityToken
 * subclass carries the generic type Forge uses to resolve it.
 */
package com.zenlafen.zenlafen_mod.capability.SpellPoint;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class SpellPointCapability {
    public static final Capability<ISpellPoint> INSTANCE = CapabilityManager.get(new CapabilityToken<>() {
    });
}
