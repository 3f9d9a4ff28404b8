// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.StairsShape: the shapes a stair takes from its neighbours.
package net.minecraft.world.level.block.state.properties;

public enum StairsShape {
    STRAIGHT,
    INNER_LEFT,
    INNER_RIGHT,
    OUTER_LEFT,
    OUTER_RIGHT
}
