// Stand-in for Minecraft's net.minecraft.world.entity.MoverType: what moves an entity.
package net.minecraft.world.entity;

/**
 * Only SELF exists here; Minecraft also has PLAYER, PISTON and others.
 */
public enum MoverType {
    SELF
}
