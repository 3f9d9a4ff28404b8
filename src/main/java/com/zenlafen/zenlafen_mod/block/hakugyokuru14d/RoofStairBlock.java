/*
 * Stair block that keeps all inherited stair behaviour and changes only its map color, fixed at
 * MapColor.f_283818_ to match the other roof blocks.
 */
package com.zenlafen.zenlafen_mod.block.hakugyokuru14d;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class RoofStairBlock extends StairBlock {
    public RoofStairBlock(BlockState baseState, BlockBehaviour.Properties properties) {
        // baseState is handed to StairBlock unchanged, so the caller chooses which block the stair
        // is based on.
        super(baseState, properties);
    }

    @Override
    public MapColor getMapColor(BlockState state, BlockGetter level, BlockPos pos, MapColor defaultColor) {
        return MapColor.f_283818_;
    }
}
