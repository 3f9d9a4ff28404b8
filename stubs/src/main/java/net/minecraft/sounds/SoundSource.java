// Stand-in for Minecraft's net.minecraft.sounds.SoundSource: sound categories (no sound is played).
package net.minecraft.sounds;

public enum SoundSource {
    /**
     * Minecraft defines more categories.
     */
    PLAYERS
}
