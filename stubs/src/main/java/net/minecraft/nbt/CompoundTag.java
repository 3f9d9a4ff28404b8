// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: real values kept in a map, in memory only.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag extends Tag {
    // Values are boxed numbers (booleans as bytes), Strings, int[] (UUIDs) or nested Tags.
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public void m_128405_(String key, int v) {
        values.put(key, v);
    }

    public void m_128350_(String key, float v) {
        values.put(key, v);
    }

    public void m_128379_(String key, boolean v) {
        values.put(key, (byte) (v ? 1 : 0));
    }

    public void m_128359_(String key, String v) {
        values.put(key, v);
    }

    public void m_128362_(String key, UUID id) {
        long hi = id.getMostSignificantBits(), lo = id.getLeastSignificantBits();
        values.put(key, new int[] {(int) (hi >> 32), (int) hi, (int) (lo >> 32), (int) lo});
    }

    /**
     * Returns the tag just stored, while the game's put returns the tag it replaced, or null when
     * the key was new.
     */
    public Tag m_128365_(String key, Tag tag) {
        values.put(key, tag);
        return tag;
    }

    private Number num(String key) {
        return values.get(key) instanceof Number n ? n : 0;
    }

    public int m_128451_(String key) {
        return num(key).intValue();
    }

    public float m_128457_(String key) {
        return num(key).floatValue();
    }

    public boolean m_128471_(String key) {
        return num(key).byteValue() != 0;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public boolean m_128403_(String key) {
        return values.get(key) instanceof int[] a && a.length == 4;
    }

    public UUID m_128342_(String key) {
        if (!m_128403_(key)) {
            throw new IllegalArgumentException("Expected UUID-Tag to be of length 4");
        }
        int[] a = (int[]) values.get(key);
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }

    // getList: the stored list when its elements are of that type, else a new empty list
    public ListTag m_128437_(String key, int type) {
        return values.get(key) instanceof ListTag l && l.holds(type) ? l : new ListTag();
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    private static Object copyOf(Object v) {
        if (v instanceof Tag t) {
            return t.m_6426_();
        }
        return v instanceof int[] a ? a.clone() : v;
    }

    @Override
    public byte m_7060_() {
        return 10;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, copyOf(v)));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CompoundTag c) || !c.values.keySet().equals(values.keySet())) {
            return false;
        }
        for (String k : values.keySet()) {
            Object a = values.get(k), b = c.values.get(k);
            if (a instanceof int[] x ? !(b instanceof int[] y && Arrays.equals(x, y)) : !a.equals(b)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the key set alone, unlike the game, which hashes the whole map, so compounds that
        // differ only in values collide here.
        return values.keySet().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        values.forEach((k, v) -> {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(k).append(':');
            if (v instanceof String s) {
                // Quotes and backslashes inside the string are written as they are, while the
                // game's string form escapes them.
                sb.append('"').append(s).append('"');
            } else if (v instanceof int[] a) {
                // A UUID shows as [1, 2, 3, 4] here, while the game's string form writes int
                // arrays as [I;1,2,3,4].
                sb.append(Arrays.toString(a));
            } else {
                sb.append(v).append(v instanceof Float ? "f" : v instanceof Byte ? "b" : v instanceof Long ? "L" : v instanceof Double ? "d" : "");
            }
        });
        return sb.append('}').toString();
    }
}
