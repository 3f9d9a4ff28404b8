// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState: a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        super(block, values);
    }

    public Block m_60734_() {
        return f_61112_;
    }

    public boolean m_60713_(Block block) {
        return f_61112_ == block;
    }

    public boolean m_60795_() {
        return f_61112_.isAirBlock();
    }

    public BlockState m_60717_(Rotation rotation) {
        return f_61112_.m_6843_(this, rotation);
    }

    public BlockState m_60715_(Mirror mirror) {
        return f_61112_.m_6943_(this, mirror);
    }

    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) {
        return f_61112_.m_5940_(this, level, pos, CollisionContext.m_82749_());
    }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return f_61112_.m_5939_(this, level, pos, CollisionContext.m_82749_());
    }

    public float m_60800_(BlockGetter level, BlockPos pos) {
        return f_61112_.m_155943_();
    }

    public int m_60791_() {
        return f_61112_.lightEmission(this);
    }

    public boolean m_280296_() {
        return !m_60795_() && f_61112_.hasCollision();
    }

    public BlockState m_60728_(net.minecraft.core.Direction dir, BlockState neighbor, net.minecraft.world.level.LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return f_61112_.m_7417_(this, dir, neighbor, level, pos, neighborPos);
    }

    public boolean m_60823_() {
        return f_61112_.isRandomlyTicking();
    }

    public void m_222963_(net.minecraft.server.level.ServerLevel level, BlockPos pos, net.minecraft.util.RandomSource random) {
        f_61112_.m_213898_(this, level, pos, random);
    }

    public void m_60696_(Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        f_61112_.m_6807_(this, level, pos, oldState, isMoving);
    }

    public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        f_61112_.m_6810_(this, level, pos, newState, isMoving);
    }
}
