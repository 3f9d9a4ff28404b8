// Stand-in for Minecraft's net.minecraft.world.entity.MobSpawnType: why a mob is spawned.
package net.minecraft.world.entity;

/**
 * Only NATURAL exists here; Minecraft has more spawn reasons.
 */
public enum MobSpawnType {
    NATURAL
}
