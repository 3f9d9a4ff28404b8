/*
 * A stair block built from a given base state and properties whose only change to StairBlock is
 * the fixed map colour f_283779_.
 */
package com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.wool;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class ScarletDevilMansionWhiteWoolStairBlock extends StairBlock {
    public ScarletDevilMansionWhiteWoolStairBlock(BlockState baseState, BlockBehaviour.Properties properties) { super(baseState, properties); }

    /**
     * Ignores d and the position and returns f_283779_, the constant the white wool block also
     * uses.
     */
    @Override
    public MapColor getMapColor(BlockState s, BlockGetter l, BlockPos p, MapColor d) {
        return MapColor.f_283779_;
    }
}
