// Stand-in for Minecraft's net.minecraft.network.syncher.SynchedEntityData: an entity's synched values
// in a map by id.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    // Next free id per class; a class starts after the ids of its nearest registered superclass.
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();

    private final Map<Integer, Object> values = new TreeMap<>();

    /**
     * The entity is ignored here, while the game keeps it to notify it of changes.
     */
    public SynchedEntityData(Entity entity) {
    }

    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        Integer next = NEXT_ID.get(owner);
        if (next == null) {
            next = 0;
            for (Class<?> c = owner.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (NEXT_ID.containsKey(c)) {
                    next = NEXT_ID.get(c);
                    break;
                }
            }
        }
        if (next > 254) {
            throw new IllegalArgumentException("Data value id is too big with " + next + "! (Max is 254)");
        }
        NEXT_ID.put(owner, next + 1);
        return new EntityDataAccessor<>(next, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.m_135015_())) {
            throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
        }
        values.put(key.m_135015_(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.m_135015_())) {
            throw new IllegalArgumentException("Tried to get an undefined data value " + key);
        }
        return (T) values.get(key.m_135015_());
    }

    /**
     * Unlike the game, setting does not compare with the old value, mark the entry dirty or call
     * the entity's onSyncedDataUpdated.
     */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        m_135370_(key);
        values.put(key.m_135015_(), value);
    }
}
