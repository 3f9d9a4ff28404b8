/*
 * A plain Block whose overrides ignore their state, level and position arguments and give fixed
 * answers: the shape from Shapes.m_83144_, no harvesting by any player, 0.0F from m_5880_, and the
 * map colour f_283913_.
 */
package com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.wool;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ScarletDevilMansionRedWoolBlock extends Block {
    public ScarletDevilMansionRedWoolBlock(BlockBehaviour.Properties props) { super(props); }

    @Override
    public VoxelShape m_7947_(BlockState s, BlockGetter l, BlockPos p) {
        return Shapes.m_83144_();
    }

    /**
     * Returns false for every player, tool and position, so harvest checks on this block never
     * pass.
     */
    @Override public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) { return false; }

    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        return 0.0F;
    }
    /**
     * Ignores the default colour d and returns f_283913_, the same constant used by the red stairs
     * and the yellow-line blocks.
     */
    @Override
    public MapColor getMapColor(BlockState s, BlockGetter l, BlockPos p, MapColor d) {
        return MapColor.f_283913_;
    }
}
