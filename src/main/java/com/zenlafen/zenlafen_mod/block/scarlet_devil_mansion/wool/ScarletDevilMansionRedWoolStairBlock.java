/*
 * A stair block built from a caller-supplied base state and properties; its only change to
 * StairBlock is a fixed map colour.
 */
package com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.wool;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class ScarletDevilMansionRedWoolStairBlock extends StairBlock {
    public ScarletDevilMansionRedWoolStairBlock(BlockState baseState, BlockBehaviour.Properties properties) { super(baseState, properties); }
    /**
     * Returns f_283913_ for any state or position and discards the default d, matching the red
     * wool block.
     */
    @Override public MapColor getMapColor(BlockState s, BlockGetter l, BlockPos p, MapColor d) { return MapColor.f_283913_; }
}
