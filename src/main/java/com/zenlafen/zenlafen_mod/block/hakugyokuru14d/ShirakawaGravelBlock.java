/*
 * Defines a plain block that ignores its arguments. m_7947_ returns the Shapes.m_83144_ shape,
 * harvesting is refused, and the map color is always MapColor.f_283779_. It differs from RoofBlock
 * only in that color constant.
 */
package com.zenlafen.zenlafen_mod.block.hakugyokuru14d;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ShirakawaGravelBlock extends Block {
    public ShirakawaGravelBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public VoxelShape m_7947_(BlockState state, BlockGetter level, BlockPos pos) {
        // The same Shapes.m_83144_ result is returned for every state and position, so this answer
        // never changes while the block is in the world.
        return Shapes.m_83144_();
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        // False for every player and tool, whatever is held.
        return false;
    }

    @Override
    public MapColor getMapColor(BlockState state, BlockGetter level, BlockPos pos, MapColor defaultColor) {
        // defaultColor is dropped in favour of the fixed constant.
        return MapColor.f_283779_;
    }
}
