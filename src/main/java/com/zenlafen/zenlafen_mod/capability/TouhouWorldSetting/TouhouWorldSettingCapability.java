/*
 * Publishes the Forge capability handle for ITouhouWorldSetting; the empty anonymous token
 * subclass carries the generic type Forge resolves it by.
 */
package com.zenlafen.zenlafen_mod.capability.TouhouWorldSetting;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class TouhouWorldSettingCapability {
    public static final Capability<ITouhouWorldSetting> INSTANCE = CapabilityManager.get(
            new CapabilityToken<>() {
            });
}
