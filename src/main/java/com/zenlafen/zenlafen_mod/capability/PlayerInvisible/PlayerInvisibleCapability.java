/*
 * Gives the IPlayerInvisible capability handle, taken from CapabilityManager with an anonymous
 * token so its generic type survives to runtime.
 */
package com.zenlafen.zenlafen_mod.capability.PlayerInvisible;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class PlayerInvisibleCapability {
	public static final Capability<IPlayerInvisible> INSTANCE = CapabilityManager.get(new CapabilityToken<IPlayerInvisible>() {
	});
}
