// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.SlabType: a slab at the top, the bottom, or both.
package net.minecraft.world.level.block.state.properties;

public enum SlabType {
    TOP,
    BOTTOM,
    DOUBLE
}
