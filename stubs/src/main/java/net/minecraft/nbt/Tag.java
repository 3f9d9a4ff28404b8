// Stand-in for Minecraft's net.minecraft.nbt.Tag: the base of NBT values.
package net.minecraft.nbt;

public abstract class Tag {
    public static final int f_178203_ = 10;

    // getId: 9 for a list, 10 for a compound
    public abstract byte m_7060_();

    public abstract Tag m_6426_();
}
