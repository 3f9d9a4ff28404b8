// Stand-in for Minecraft's net.minecraft.world.level.block.SlabBlock: a half block that can be doubled.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SlabBlock extends Block {
    public static final EnumProperty<SlabType> f_56353_ = BlockStateProperties.f_61397_;
    public static final BooleanProperty f_56354_ = BlockStateProperties.f_61362_;

    public SlabBlock(Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_56353_, SlabType.BOTTOM).m_61124_(f_56354_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_56353_, f_56354_);
    }

    // A second slab placed into a slab of this block makes a double slab.
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        BlockPos pos = ctx.m_8083_();
        BlockState existing = ctx.m_43725_().m_8055_(pos);
        if (existing.m_60713_(this) && existing.m_61143_(f_56353_) != SlabType.DOUBLE) {
            return existing.m_61124_(f_56353_, SlabType.DOUBLE).m_61124_(f_56354_, false);
        }
        Direction face = ctx.m_43719_();
        boolean top = face == Direction.DOWN || (face != Direction.UP && ctx.m_43720_().f_82480_ - pos.m_123342_() > 0.5);
        // Waterlogged is always false here, while Minecraft sets it when the position holds water.
        return m_49966_().m_61124_(f_56353_, top ? SlabType.TOP : SlabType.BOTTOM).m_61124_(f_56354_, false);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return switch (state.m_61143_(f_56353_)) {
            case DOUBLE -> Shapes.m_83144_();
            case TOP -> Shapes.m_83048_(0, 0.5, 0, 1, 1, 1);
            case BOTTOM -> Shapes.m_83048_(0, 0, 0, 1, 0.5, 1);
        };
    }

    @Override
    public java.util.List<net.minecraft.world.item.ItemStack> drops(BlockState state, net.minecraft.world.level.Level level, BlockPos pos) {
        java.util.List<net.minecraft.world.item.ItemStack> out = super.drops(state, level, pos);
        if (state.m_61143_(f_56353_) == SlabType.DOUBLE) for (net.minecraft.world.item.ItemStack s : out) s.m_41764_(s.m_41613_() * 2);
        return out;
    }
}
