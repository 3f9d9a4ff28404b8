/*
 * Exposes one BulletPowerType object through the bullet power type capability. Its four slot
 * strings are saved to a CompoundTag under keys bulletPowerTypes0 to bulletPowerTypes3 and read
 * back in the same order.
 */
package com.zenlafen.zenlafen_mod.capability.BulletPowerType;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class BulletPowerTypeProvider implements ICapabilitySerializable<CompoundTag> {
    private final BulletPowerType instance = new BulletPowerType();

    private final LazyOptional<IBulletPowerType> optional = LazyOptional.of(() -> instance);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Only this exact capability matches. The side is ignored, and every other capability gets
        // an empty optional.
        if (cap == BulletPowerTypeCapability.INSTANCE) {
            return optional.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        String[] bulletPowerTypes=instance.getAll();
        for(int i=0;i<bulletPowerTypes.length;i++){
            tag.m_128359_("bulletPowerTypes"+i,bulletPowerTypes[i]);
        }
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // The count of four here must stay equal to the array length used when saving.
        for(int i=0;i<4;i++){
            instance.setBulletPowerType(i,tag.m_128461_("bulletPowerTypes"+i));
        }
    }

}
