// Stand-in for Forge's net.minecraftforge.common.util.INBTSerializable: state written to and read from a tag.
package net.minecraftforge.common.util;

public interface INBTSerializable<T> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
