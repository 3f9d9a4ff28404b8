/*
 * Holds one invisibility flag that starts as false. It can save the flag to a CompoundTag under
 * the key Invisible, load it back, or copy it from another instance.
 */
package com.zenlafen.zenlafen_mod.capability.PlayerInvisible;

import net.minecraft.nbt.CompoundTag;

public class PlayerInvisible implements IPlayerInvisible {
	private boolean invisible = false;

	public CompoundTag saveNBT() {
		CompoundTag tag = new CompoundTag();
		tag.m_128379_("Invisible", invisible);
		return tag;
	}

	public void loadNBT(CompoundTag tag) {
		invisible = tag.m_128471_("Invisible");
	}

	public void copyFrom(PlayerInvisible other) {
		this.invisible = other.invisible;
	}

	@Override
	public boolean getInvisible() {
		return invisible;
	}

	@Override
	public void setInvisible(boolean value) {
		this.invisible = value;
	}
}
