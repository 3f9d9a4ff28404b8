// Stand-in for Minecraft's net.minecraft.world.level.levelgen.Heightmap: the kinds of column heights.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    /**
     * Lacks Minecraft's two ocean floor types, so ordinals after WORLD_SURFACE differ.
     */
    public enum Types {
        WORLD_SURFACE_WG,
        WORLD_SURFACE,
        MOTION_BLOCKING,
        MOTION_BLOCKING_NO_LEAVES
    }
}
