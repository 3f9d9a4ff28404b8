// Stand-in for Minecraft's net.minecraft.world.level.block.StairBlock: stairs whose shape follows their neighbours.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class StairBlock extends Block {
    public static final DirectionProperty f_56841_ = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<Half> f_56842_ = BlockStateProperties.f_61402_;
    public static final EnumProperty<StairsShape> f_56843_ = BlockStateProperties.f_61398_;
    public static final BooleanProperty f_56844_ = BlockStateProperties.f_61362_;

    /**
     * baseState is ignored here, while Minecraft's StairBlock keeps its base block and defers to
     * it for things such as explosion resistance.
     */
    public StairBlock(BlockState baseState, Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_56841_, Direction.NORTH).m_61124_(f_56842_, Half.BOTTOM)
                .m_61124_(f_56843_, StairsShape.STRAIGHT).m_61124_(f_56844_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_56841_, f_56842_, f_56843_, f_56844_);
    }

    // Faces the way the player looks; the top half when placed under a ceiling or high on a side face.
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        Direction face = ctx.m_43719_();
        BlockPos pos = ctx.m_8083_();
        boolean top = face == Direction.DOWN || (face != Direction.UP && ctx.m_43720_().f_82480_ - pos.m_123342_() > 0.5);
        BlockState state = m_49966_().m_61124_(f_56841_, ctx.m_8125_()).m_61124_(f_56842_, top ? Half.TOP : Half.BOTTOM);
        // Waterlogged stays false, whereas Minecraft sets it from the water at the position.
        return state.m_61124_(f_56843_, shapeAt(state, ctx.m_43725_(), pos));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return dir.m_122434_().m_122479_() ? state.m_61124_(f_56843_, shapeAt(state, level, pos)) : state;
    }

    public static boolean m_56980_(BlockState state) {
        return state.m_60734_() instanceof StairBlock;
    }

    // A stair behind at right angles makes an outer corner; one in front at right angles an inner corner.
    private static StairsShape shapeAt(BlockState state, BlockGetter level, BlockPos pos) {
        Direction facing = state.m_61143_(f_56841_);
        BlockState behind = level.m_8055_(pos.m_121945_(facing));
        if (m_56980_(behind) && behind.m_61143_(f_56842_) == state.m_61143_(f_56842_)) {
            Direction d = behind.m_61143_(f_56841_);
            if (d.m_122434_() != facing.m_122434_() && freeSide(state, level, pos, d.m_122424_())) {
                return d == facing.m_122428_() ? StairsShape.OUTER_LEFT : StairsShape.OUTER_RIGHT;
            }
        }
        BlockState front = level.m_8055_(pos.m_121945_(facing.m_122424_()));
        if (m_56980_(front) && front.m_61143_(f_56842_) == state.m_61143_(f_56842_)) {
            Direction d = front.m_61143_(f_56841_);
            if (d.m_122434_() != facing.m_122434_() && freeSide(state, level, pos, d)) {
                return d == facing.m_122428_() ? StairsShape.INNER_LEFT : StairsShape.INNER_RIGHT;
            }
        }
        return StairsShape.STRAIGHT;
    }

    // True unless the block on that side is a stair of the same facing and half.
    private static boolean freeSide(BlockState state, BlockGetter level, BlockPos pos, Direction side) {
        BlockState other = level.m_8055_(pos.m_121945_(side));
        return !m_56980_(other) || other.m_61143_(f_56841_) != state.m_61143_(f_56841_)
                || other.m_61143_(f_56842_) != state.m_61143_(f_56842_);
    }

    // A half slab plus the raised quarters: two on the facing side, one for an outer corner, three for an inner one.
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        boolean top = state.m_61143_(f_56842_) == Half.TOP;
        Direction f = state.m_61143_(f_56841_);
        StairsShape shape = state.m_61143_(f_56843_);
        List<AABB> boxes = new ArrayList<>();
        boxes.add(top ? new AABB(0, 0.5, 0, 1, 1, 1) : new AABB(0, 0, 0, 1, 0.5, 1));
        double y0 = top ? 0 : 0.5, y1 = top ? 0.5 : 1;
        for (int qx = 0; qx < 2; qx++) {
            for (int qz = 0; qz < 2; qz++) {
                double cx = qx - 0.5, cz = qz - 0.5;
                boolean front = cx * f.m_122429_() + cz * f.m_122431_() > 0;
                Direction left = f.m_122428_();
                boolean onLeft = cx * left.m_122429_() + cz * left.m_122431_() > 0;
                boolean raised = switch (shape) {
                    case STRAIGHT -> front;
                    case OUTER_LEFT -> front && onLeft;
                    case OUTER_RIGHT -> front && !onLeft;
                    case INNER_LEFT -> front || onLeft;
                    case INNER_RIGHT -> front || !onLeft;
                };
                if (raised) boxes.add(new AABB(qx * 0.5, y0, qz * 0.5, qx * 0.5 + 0.5, y1, qz * 0.5 + 0.5));
            }
        }
        return new VoxelShape(boxes);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(f_56841_, rotation.m_55954_(state.m_61143_(f_56841_)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Only turns the facing, while Minecraft's stair mirror also swaps INNER_LEFT with
        // INNER_RIGHT and OUTER_LEFT with OUTER_RIGHT, which this stub leaves as they are.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(f_56841_)));
    }
}
