// Stand-in for Minecraft's net.minecraft.world.food.FoodProperties: the effects of a food.
package net.minecraft.world.food;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final List<Map.Entry<Supplier<MobEffectInstance>, Float>> effects;

    private FoodProperties(Builder b) {
        this.effects = List.copyOf(b.effects);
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
        private final List<Map.Entry<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

        /**
         * This and the next setter ignore their values and return the builder, unlike Minecraft's,
         * which records them in the built food.
         */
        public Builder m_38760_(int value) {
            return this;
        }

        public Builder m_38758_(float value) {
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
