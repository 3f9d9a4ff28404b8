// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome: a biome, named by the key of its holder.
package net.minecraft.world.level.biome;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Biome {
    private static final Map<ResourceLocation, Holder<Biome>> HOLDERS = new HashMap<>();

    // One holder per biome id, e.g. "minecraft:plains"; levels answer getBiome with these.
    public static synchronized Holder<Biome> holder(ResourceLocation id) {
        return HOLDERS.computeIfAbsent(id, k -> new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256952_, k), new Biome()));
    }
}
