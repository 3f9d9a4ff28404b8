// Stand-in for Minecraft's net.minecraft.world.level.chunk.LevelChunk: the stand-in's world keeps
// its blocks in one map, so a chunk here only names the level it belongs to.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;

public class LevelChunk {
    private final Level level;

    public LevelChunk(Level level) {
        this.level = level;
    }

    public Level m_62953_() {
        return level;
    }
}
