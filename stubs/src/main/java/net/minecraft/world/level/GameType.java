// Stand-in for Minecraft's net.minecraft.world.level.GameType: the game modes.
package net.minecraft.world.level;

public enum GameType {
    /**
     * Minecraft also has ADVENTURE.
     */
    SURVIVAL,
    CREATIVE,
    SPECTATOR
}
