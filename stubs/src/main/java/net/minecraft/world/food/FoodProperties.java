// Stand-in for Minecraft's net.minecraft.world.food.FoodProperties: nutrition, saturation, effects.
package net.minecraft.world.food;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;
    private final boolean fastFood;
    private final List<Map.Entry<Supplier<MobEffectInstance>, Float>> effects;

    private FoodProperties(Builder b) {
        this.nutrition = b.nutrition;
        this.saturationModifier = b.saturationModifier;
        this.canAlwaysEat = b.canAlwaysEat;
        this.fastFood = b.fastFood;
        this.effects = List.copyOf(b.effects);
    }

    public int m_38744_() {
        return nutrition;
    }

    public float m_38745_() {
        return saturationModifier;
    }

    public boolean m_38747_() {
        return canAlwaysEat;
    }

    public boolean m_38748_() {
        return fastFood;
    }

    // Each effect (a new instance every call) with its chance of being applied.
    public List<Map.Entry<MobEffectInstance, Float>> m_38749_() {
        List<Map.Entry<MobEffectInstance, Float>> list = new ArrayList<>();
        for (Map.Entry<Supplier<MobEffectInstance>, Float> e : effects) {
            list.add(new AbstractMap.SimpleImmutableEntry<>(e.getKey().get(), e.getValue()));
        }
        return list;
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private boolean fastFood;
        private final List<Map.Entry<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

        public Builder m_38760_(int value) {
            nutrition = value;
            return this;
        }

        public Builder m_38758_(float value) {
            saturationModifier = value;
            return this;
        }

        public Builder m_38757_() {
            canAlwaysEat = true;
            return this;
        }

        public Builder m_38766_() {
            fastFood = true;
            return this;
        }

        public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            effects.add(new AbstractMap.SimpleImmutableEntry<>(effect, probability));
            return this;
        }

        public FoodProperties m_38767_() {
            return new FoodProperties(this);
        }
    }
}
