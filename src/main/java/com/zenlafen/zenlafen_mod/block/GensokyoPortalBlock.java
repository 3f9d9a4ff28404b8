package com.zenlafen.zenlafen_mod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Portal block filling a lit frame. A player standing in it gets the "inGensokyoPortal" flag every
 * tick; ServerTickHandler counts the ticks and teleports.
 */
public class GensokyoPortalBlock extends HorizontalDirectionalBlock {

    /**
     * Set by PortalShape and ServerTickHandler when they fill a frame.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * Every new portal block faces NORTH until its placer sets FACING.
     */
    public GensokyoPortalBlock(BlockBehaviour.Properties props) {
        super(props);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * FACING must be registered here, or setting it on the default state in the constructor would
     * throw.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    /**
     * No collision, so a player can stand inside the portal.
     */
    @Override
    public VoxelShape m_5939_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
        return Shapes.m_83040_();
    }

    /**
     * Runs on both sides. Only the server sets the flag, and only for players. Other entities go
     * straight to super.
     */
    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // The flag is cleared by ServerTickHandler after each read, so it must be set again on
        // every tick the player stays inside.
        if (!level.f_46443_ && entity instanceof Player player) {
            // The key must match the one ServerTickHandler reads and clears.
            player.getPersistentData().m_128379_("inGensokyoPortal", true);
        }
        // Called after the flag is set, on both sides, for every entity.
        super.m_7892_(state, level, pos, entity);
    }
}
