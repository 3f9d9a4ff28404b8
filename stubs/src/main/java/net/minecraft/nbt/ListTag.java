// Stand-in for Minecraft's net.minecraft.nbt.ListTag: a list of tags kept in memory.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag extends Tag {
    private final List<Tag> list = new ArrayList<>();

    /**
     * Any tag type is accepted here; Minecraft throws when the type differs from the list's.
     */
    public boolean add(Tag tag) {
        return list.add(tag);
    }

    public int size() {
        return list.size();
    }

    // getCompound: an empty compound when the element is missing or not a compound
    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    boolean holds(int type) {
        return list.stream().allMatch(t -> t.m_7060_() == type);
    }

    @Override
    public byte m_7060_() {
        return 9;
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        list.forEach(t -> copy.add(t.m_6426_()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListTag l && l.list.equals(list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
