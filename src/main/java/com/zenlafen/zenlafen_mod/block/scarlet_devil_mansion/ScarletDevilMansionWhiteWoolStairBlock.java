/*
 * Stair block that keeps all inherited stair behaviour and changes only its map color. The color
 * is fixed at MapColor.f_283825_, the same constant the wood blocks in this package return.
 */
package com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class ScarletDevilMansionWhiteWoolStairBlock extends StairBlock {
    public ScarletDevilMansionWhiteWoolStairBlock(BlockState baseState, BlockBehaviour.Properties properties) {
        // baseState is passed to StairBlock unchanged, so the caller chooses which block it is.
        super(baseState, properties);
    }

    @Override
    public MapColor getMapColor(BlockState state, BlockGetter level, BlockPos pos, MapColor defaultColor) {
        return MapColor.f_283825_;
    }
}
