/*
 * Defines a plain block whose three overrides ignore their arguments and give fixed answers.
 * m_7947_ returns the shape from Shapes.m_83144_ and getMapColor returns MapColor.f_283818_. No
 * state properties are declared, so every placed copy answers the same way.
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

public class RoofBlock extends Block {
    public RoofBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public VoxelShape m_7947_(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.m_83144_();
    }

    /**
     * Returns false for every player, tool and position, so any harvest check that goes through
     * this method fails for this block.
     */
    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        return false;
    }

    /**
     * The caller's defaultColor is discarded, so a map color set in the properties passed to the
     * constructor has no effect here.
     */
    @Override
    public MapColor getMapColor(BlockState state, BlockGetter level, BlockPos pos, MapColor defaultColor) {
        return MapColor.f_283818_;
    }
}
