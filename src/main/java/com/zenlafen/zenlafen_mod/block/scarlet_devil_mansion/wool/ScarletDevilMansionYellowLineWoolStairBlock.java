/*
 * A stair block built from a caller-supplied base state and properties whose only change to
 * StairBlock is the fixed map colour f_283913_.
 */
package com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.wool;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class ScarletDevilMansionYellowLineWoolStairBlock extends StairBlock {
    public ScarletDevilMansionYellowLineWoolStairBlock(BlockState baseState, BlockBehaviour.Properties properties) { super(baseState, properties); }
    /**
     * Returns f_283913_ for any state or position and ignores d, the same constant used by the
     * yellow-line and red blocks.
     */
    @Override public MapColor getMapColor(BlockState s, BlockGetter l, BlockPos p, MapColor d) { return MapColor.f_283913_; }
}
