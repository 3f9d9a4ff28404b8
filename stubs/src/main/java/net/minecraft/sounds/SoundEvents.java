// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents: the vanilla sounds in use.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11678_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "item.armor.equip_leather"));
}
