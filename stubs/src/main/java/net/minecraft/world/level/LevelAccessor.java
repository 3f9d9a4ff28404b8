// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor: a level that can be read and written.
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;

public interface LevelAccessor extends BlockGetter {
    RandomSource m_213780_();
}
