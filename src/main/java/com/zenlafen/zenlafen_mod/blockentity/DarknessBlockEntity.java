/*
 * Counts server ticks for each block and, from the 600th tick on, calls m_46961_ on its own
 * position with false.
 */
package com.zenlafen.zenlafen_mod.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DarknessBlockEntity extends BlockEntity {

    private int ticks = 0;

    public DarknessBlockEntity(BlockPos pos, BlockState state) {
        super(ZenlaFen_BlockEntities.DARKNESS_BLOCK_ENTITY.get(), pos, state);
    }

    // Static tick method for server-side ticking
    public static void tick(Level level, BlockPos pos, BlockState state, DarknessBlockEntity be) {
        if (level.f_46443_) return; // Only run on server side

        // Nothing resets ticks, so once it reaches 600 the call repeats on every tick this block
        // entity still receives.
        be.ticks++;

        if (be.ticks >= 600) { // 600 ticks = 30 seconds
            level.m_46961_(pos, false);
        }
    }
}
