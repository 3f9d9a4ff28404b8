// Stand-in for Minecraft's net.minecraft.world.level.block.CropBlock: a crop that ages 0 to 7 on farmland.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CropBlock extends Block {
    public static final IntegerProperty f_52244_ = BlockStateProperties.f_61409_;

    public CropBlock(Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(m_7959_(), 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52244_);
    }

    protected IntegerProperty m_7959_() {
        return f_52244_;
    }

    public int m_7419_() {
        return 7;
    }

    public int m_52305_(BlockState state) {
        return state.m_61143_(m_7959_());
    }

    public BlockState m_52289_(int age) {
        return m_49966_().m_61124_(m_7959_(), age);
    }

    public boolean m_52307_(BlockState state) {
        return m_52305_(state) >= m_7419_();
    }

    protected ItemLike m_6404_() {
        return Items.f_42404_;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Height is (age+1)/16, so 0.5 at age 7: half of Minecraft's crop shape, which ends as a
        // full block.
        return Shapes.m_83048_(0, 0, 0, 1, (m_52305_(state) + 1) / 8.0 * 0.5, 1);
    }

    // Grows one stage on some random ticks.
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // A flat one-in-three chance that ignores light, unlike Minecraft, which needs light 9 or
        // more and scales by growth speed.
        if (!m_52307_(state) && random.m_188503_(3) == 0) {
            level.m_7731_(pos, m_52289_(m_52305_(state) + 1), 2);
        }
    }

    // Ripe: the harvest (wheat) and one to three seeds; unripe: one seed.
    @Override
    public List<ItemStack> drops(BlockState state, Level level, BlockPos pos) {
        List<ItemStack> out = new ArrayList<>();
        if (m_52307_(state)) {
            out.add(new ItemStack(Items.f_42405_));
            out.add(new ItemStack(m_6404_(), 1 + level.f_46441_.m_188503_(3)));
        } else {
            out.add(new ItemStack(m_6404_()));
        }
        return out;
    }
}
