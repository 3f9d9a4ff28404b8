/*
 * Spawn predicates whose signature matches what SpawnPlacements expects; the type, reason and
 * random arguments are unused. Each reads the Level behind the accessor. Three of them combine
 * biome tags, time of day, the block under pos, a light reading and the y coordinate, passing only
 * when all their checks hold; the fourth checks only the dimension. Biome tag keys are rebuilt on
 * every call.
 */
package com.zenlafen.zenlafen_mod.spawn;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;

public class TouhouSpawnRules {

    public static <T extends Entity> boolean fairyDaytimeRule(
            EntityType<T> type,
            ServerLevelAccessor level,
            MobSpawnType reason,
            BlockPos pos,
            RandomSource random) {

        Level world = level.m_6018_();

        // A biome in zenlafen:fairy_not_spawn blocks the spawn, so an empty tag lets every biome
        // through.
        TagKey<Biome> NOT_FAIRY =
                TagKey.m_203882_(Registries.f_256952_,
                        new ResourceLocation("zenlafen", "fairy_not_spawn"));

        Holder<Biome> biome = world.m_204166_(pos);

        boolean isNotBiome = biome.m_203656_(NOT_FAIRY);

        // Check daytime
        boolean isDay = world.m_46468_() % 24000L < 12000L;

        // Follows the day check, which keeps the first half of each 24000-tick cycle: a day time
        // of 30000 gives 6000 and passes, 37000 gives 13000 and fails. The block under pos must be
        // one of three vanilla blocks.
        boolean validBlock =
                world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_) ||
                        world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_49992_) ||
                        world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50127_);

        int y = pos.m_123342_();
        // The fairy and Rumia rules need y of at least 64; the Cirno rule uses 60.
        boolean validHeight = y >= 64;

        return isDay && validBlock && validHeight && !isNotBiome;
    }
    /**
     * Needs a biome in zenlafen:rumia_spawn_forest, a light reading of at most 10 at pos, one of
     * five ground blocks and y of at least 64; there is no time-of-day check.
     */
    public static <T extends Entity> boolean rumiaDaytimeRule(
            EntityType<T> type,
            ServerLevelAccessor level,
            MobSpawnType reason,
            BlockPos pos,
            RandomSource random) {

        Level world = level.m_6018_();

        TagKey<Biome> RUMIA_FOREST =
                TagKey.m_203882_(Registries.f_256952_,
                        new ResourceLocation("zenlafen", "rumia_spawn_forest"));

        Holder<Biome> biome = world.m_204166_(pos);

        boolean isForest = biome.m_203656_(RUMIA_FOREST);

        boolean isDark = world.m_46803_(pos) <= 10;

        boolean validGround =
                world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_) ||
                        world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50493_) ||
                        world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50546_) ||
                        world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50599_) ||
                        world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_152544_);

        int y = pos.m_123342_();
        boolean validHeight = y >= 64;

        return  isForest && isDark && validGround && validHeight;
    }
    /**
     * Needs day, a biome in zenlafen:cirno_spawn_lake, one of four blocks under pos and y of at
     * least 60.
     */
    public static <T extends Entity> boolean cirnoDaytimeRule(
            EntityType<T> type,
            ServerLevelAccessor level,
            MobSpawnType reason,
            BlockPos pos,
            RandomSource random) {

        Level world = level.m_6018_();

        // Check daytime
        boolean isDay = world.m_46468_() % 24000L < 12000L;

        // Biome tag for the lakes where Cirno may spawn

        TagKey<Biome> CIRNO_LAKE =
                TagKey.m_203882_(Registries.f_256952_,
                        new ResourceLocation("zenlafen", "cirno_spawn_lake"));

        boolean validIce = world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50126_) ||
                world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50568_) ||
                world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50449_) ||
                world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50354_);

        Holder<Biome> biome = world.m_204166_(pos);
        boolean isLake = biome.m_203656_(CIRNO_LAKE);
        int y = pos.m_123342_();
        boolean validHeight = y >= 60;

        return isLake && isDay && validHeight && validIce;
    }
    /**
     * Ignores biome, time, ground and height: every position in the dimension compared below
     * passes, and any other dimension fails.
     */
    public static <T extends Entity> boolean vengefulSpiritDaytimeRule(
            EntityType<T> type,
            ServerLevelAccessor level,
            MobSpawnType reason,
            BlockPos pos,
            RandomSource random) {

        Level world = level.m_6018_();

        // Check if in Nether
        boolean isNether = world.m_46472_() == Level.f_46429_;

        return isNether;
    }
}
