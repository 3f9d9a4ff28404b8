/*
 * Defines a plain block whose overrides ignore their arguments. m_7947_ returns the
 * Shapes.m_83144_ shape, harvesting is refused, and m_5880_ returns zero. Its map color,
 * MapColor.f_283750_, is the one value that sets it apart from the other plain blocks in this
 * package.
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

public class ScarletDevilMansionConcreteBlock extends Block {
    public ScarletDevilMansionConcreteBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public VoxelShape m_7947_(BlockState state, BlockGetter level, BlockPos pos) {
        // One shared shape for every state and position, taken from Shapes.m_83144_.
        return Shapes.m_83144_();
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        // False for every player and tool.
        return false;
    }

    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // 0f regardless of player or position.
        return 0f;
    }

    @Override
    public MapColor getMapColor(BlockState state, BlockGetter level, BlockPos pos, MapColor defaultColor) {
        // defaultColor is replaced by the fixed constant.
        return MapColor.f_283750_;
    }
}
