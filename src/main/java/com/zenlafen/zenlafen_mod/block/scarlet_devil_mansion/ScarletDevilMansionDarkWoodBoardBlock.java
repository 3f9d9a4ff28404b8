/*
 * Makes a building block whose overrides all return constants and ignore their arguments. Shape,
 * harvest, break progress and map colour are the same for every state, position and player.
 */
package com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Dark wood board. Same overrides as the dark wood block, including its map colour.
 */
public class ScarletDevilMansionDarkWoodBoardBlock extends Block {
    public ScarletDevilMansionDarkWoodBoardBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public VoxelShape m_7947_(BlockState state, BlockGetter level, BlockPos pos) {
        // One shape from Shapes serves every state and position.
        return Shapes.m_83144_();
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        // No player or tool ever passes the harvest check.
        return false;
    }

    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // Zero for every player, so this progress value never rises.
        return 0f;
    }

    @Override
    public MapColor getMapColor(BlockState state, BlockGetter level, BlockPos pos, MapColor defaultColor) {
        // The same constant the wood board returns, so both blocks share one colour whatever
        // defaultColor is.
        return MapColor.f_283825_;
    }
}
