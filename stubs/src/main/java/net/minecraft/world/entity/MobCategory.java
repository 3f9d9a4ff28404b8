// Stand-in for Minecraft's net.minecraft.world.entity.MobCategory: the spawn groups.
package net.minecraft.world.entity;

/**
 * Only two of Minecraft's spawn groups exist in this stub.
 */
public enum MobCategory {
    MONSTER,
    MISC
}
