/*
 * Stair block that keeps all inherited stair behaviour and changes only its map color, fixed at
 * MapColor.f_283913_. Unlike the brick block and slab, it keeps the inherited harvest and m_5880_
 * answers.
 */
package com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class ScarletDevilMansionBrickStairBlock extends StairBlock {
    public ScarletDevilMansionBrickStairBlock(BlockState baseState, BlockBehaviour.Properties properties) {
        // baseState reaches StairBlock unchanged; the caller decides which block it is.
        super(baseState, properties);
    }

    @Override
    public MapColor getMapColor(BlockState state, BlockGetter level, BlockPos pos, MapColor defaultColor) {
        return MapColor.f_283913_;
    }
}
