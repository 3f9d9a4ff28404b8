/*
 * Defines a plain block whose overrides all ignore their arguments. m_7947_ returns the
 * Shapes.m_83144_ shape, harvesting is refused, m_5880_ returns zero, and the map color is
 * MapColor.f_283913_. The slab and stair in this package use the same color constant.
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

public class ScarletDevilMansionBrickBlock extends Block {
    public ScarletDevilMansionBrickBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public VoxelShape m_7947_(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.m_83144_();
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        // Returns false for every player and tool, so harvest checks that consult this method
        // never pass.
        return false;
    }

    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // Returns 0f whatever the state, player or position; nothing about the player, such as the
        // held item, changes the value.
        return 0f;
    }

    @Override
    public MapColor getMapColor(BlockState state, BlockGetter level, BlockPos pos, MapColor defaultColor) {
        // defaultColor is ignored; the brick slab and brick stair return this same constant.
        return MapColor.f_283913_;
    }
}
