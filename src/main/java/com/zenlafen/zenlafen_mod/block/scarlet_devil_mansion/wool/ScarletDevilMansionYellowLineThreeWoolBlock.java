/*
 * A block with one horizontal property, f_54117_, that defaults to NORTH, is set from the
 * placement context, and follows rotation and mirroring. Its shape, harvesting, m_5880_ and map
 * colour return fixed values. Apart from the class name, its code matches the yellow-line corner
 * block.
 */
package com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion.wool;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ScarletDevilMansionYellowLineThreeWoolBlock extends HorizontalDirectionalBlock {
    /**
     * Sets the default state with f_54117_ at Direction.NORTH; this depends on m_7926_ having
     * declared that property.
     */
    public ScarletDevilMansionYellowLineThreeWoolBlock(BlockBehaviour.Properties props) { super(props); this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH)); }

    /**
     * The stored value is the m_122424_ result of ctx.m_8125_(), not the context's direction taken
     * as is.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        return this.m_49966_().m_61124_(f_54117_, ctx.m_8125_().m_122424_());
    }
    /**
     * f_54117_ must be declared here, because every other override in this class reads or writes
     * it on the state.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_54117_); }

    @Override
    public VoxelShape m_7947_(BlockState s, BlockGetter l, BlockPos p) {
        return Shapes.m_83144_();
    }
    /**
     * Returns false for every player and tool, so harvest checks on this block never pass.
     */
    @Override public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) { return false; }
    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        return 0.0F;
    }
    /**
     * Changes only f_54117_, mapping its current value through r.m_55954_, and leaves the other
     * state values as they are.
     */
    @Override
    public BlockState m_6843_(BlockState s, Rotation r) {
        return s.m_61124_(f_54117_, r.m_55954_(s.m_61143_(f_54117_)));
    }
    /**
     * Mirroring goes through m.m_54846_ of the current f_54117_ and the state's m_60717_, not
     * through a direct property set.
     */
    @Override public BlockState m_6943_(BlockState s, Mirror m) {
        return s.m_60717_(m.m_54846_(s.m_61143_(f_54117_)));
    }

    /**
     * Returns f_283913_ whatever the default d or position.
     */
    @Override
    public MapColor getMapColor(BlockState s, BlockGetter l, BlockPos p, MapColor d) {
        return MapColor.f_283913_;
    }
}
