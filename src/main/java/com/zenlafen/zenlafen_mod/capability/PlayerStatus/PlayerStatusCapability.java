/*
 * Creates the single IPlayerStatus capability handle, which PlayerStatusProvider matches lookups
 * against with ==. The anonymous CapabilityToken subclass keeps the generic type.
 */
package com.zenlafen.zenlafen_mod.capability.PlayerStatus;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class PlayerStatusCapability
{
    public static final Capability<IPlayerStatus> INSTANCE = CapabilityManager.get(new CapabilityToken<IPlayerStatus>() {});
}
