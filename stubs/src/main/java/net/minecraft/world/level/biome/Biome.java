// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome: a named biome with its temperature.
package net.minecraft.world.level.biome;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Biome {
    private static final Map<ResourceLocation, Holder<Biome>> HOLDERS = new HashMap<>();

    private final float temperature;

    public Biome(float temperature) {
        this.temperature = temperature;
    }

    public float m_47554_() {
        return temperature;
    }

    // One holder per biome id, e.g. "minecraft:plains"; levels answer getBiome with these.
    public static synchronized Holder<Biome> holder(ResourceLocation id) {
        return HOLDERS.computeIfAbsent(id, k -> new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256952_, k),
                new Biome(k.m_135815_().contains("snow") || k.m_135815_().contains("frozen") || k.m_135815_().contains("ice") ? 0.0f : 0.8f)));
    }
}
