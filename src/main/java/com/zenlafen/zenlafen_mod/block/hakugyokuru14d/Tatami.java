/*
 * Defines a horizontally facing block: each state carries the inherited direction property
 * f_54117_, which m_7926_ declares and the constructor sets to NORTH in the default state. m_5573_
 * sets f_54117_ from the placement context, and m_6843_ and m_6943_ remap it under rotation and
 * mirroring. The shape, harvest and map color answers are fixed and ignore the facing.
 */
package com.zenlafen.zenlafen_mod.block.hakugyokuru14d;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Tatami extends HorizontalDirectionalBlock {

    public Tatami(Properties props) {
        super(props);
        // Registers a default state whose f_54117_ is NORTH. The m_61124_ call here relies on
        // m_7926_ having already added the property to the state definition.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // The stored direction is not taken raw from the context: the context's m_8125_ direction
        // is passed through m_122424_ first, and that result is written to f_54117_.
        return this.m_49966_().m_61124_(f_54117_, ctx.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The constructor and the placement, rotation and mirror methods all read or write
        // f_54117_, so the states must include it or those calls have no property to act on.
        builder.m_61104_(f_54117_);
    }

    @Override
    public VoxelShape m_7947_(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.m_83144_();
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        return false;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Reads the current direction, maps it through rot.m_55954_ and writes it back; every
        // other property is left as it is.
        return state.m_61124_(f_54117_, rot.m_55954_(state.m_61143_(f_54117_)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Unlike m_6843_, this hands the mirror's m_54846_ result for the current direction to
        // state.m_60717_ instead of setting f_54117_ directly.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(f_54117_)));
    }

    @Override
    public MapColor getMapColor(BlockState state, BlockGetter level, BlockPos pos, MapColor defaultColor) {
        // The color does not follow the facing; every direction gives MapColor.f_283832_.
        return MapColor.f_283832_;
    }
}
