// Stand-in for Minecraft's net.minecraft.world.entity.EntityType: a factory and a size.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    // Stand-in's own type for players (the mod never registers one).
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER =
            new EntityType<>((t, l) -> null, MobCategory.MISC, 0.6F, 1.8F, 32, "player");
    // Stand-in's own type for dropped items.
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> ITEM =
            new EntityType<>(net.minecraft.world.entity.item.ItemEntity::new, MobCategory.MISC, 0.25F, 0.25F, 6, "item");

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;
    private final String name;

    /**
     * Category and tracking range are not kept here, unlike Minecraft, where the type returns them
     * through getters.
     */
    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height,
                      int clientTrackingRange, String name) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.name = name;
    }

    // Makes a new entity of this type in the level (not yet added to it).
    public T m_20615_(Level level) {
        // There is no feature-flag check here, while Minecraft gives null when the type is not
        // enabled in the level.
        return factory.m_20721_(this, level);
    }

    public float m_20678_() {
        return width;
    }

    public float m_20679_() {
        return height;
    }

    @Override
    public String toString() {
        return "EntityType[" + name + "]";
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;
        private int clientTrackingRange = 5;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20702_(int range) {
            this.clientTrackingRange = range;
            return this;
        }

        public EntityType<T> m_20712_(String name) {
            return new EntityType<>(factory, category, width, height, clientTrackingRange, name);
        }
    }
}
