package com.zenlafen.zenlafen_mod.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/**
 * Key of the Gensokyo level. The level itself and its dimension type ship as data under the same
 * name: data/zenlafen/dimension/gensokyo.json and data/zenlafen/dimension_type/gensokyo.json.
 */
public class ZenlaFen_Dimensions {

    /**
     * The namespace and path have to match the data folder and file names, or the server has no
     * level under this key.
     */
    public static final ResourceKey<Level> GENSOKYO_DIMENSION_KEY =
            ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("zenlafen", "gensokyo"));
}
