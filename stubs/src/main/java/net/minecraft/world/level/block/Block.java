// Stand-in for Minecraft's net.minecraft.world.level.block.Block: a kind of block with its states.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;
    private String name;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.create(BlockState::new);
        this.defaultState = f_49792_.m_61090_();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void m_49959_(BlockState state) {
        this.defaultState = state;
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    @Override
    public Item m_5456_() {
        return Item.m_41439_(this);
    }

    // What breaking this state drops: the block's own item, when it has one.
    public List<ItemStack> drops(BlockState state, Level level, BlockPos pos) {
        List<ItemStack> out = new ArrayList<>();
        Item item = m_5456_();
        if (!state.m_60795_() && item != null && !new ItemStack(item).m_41619_()) out.add(new ItemStack(item));
        return out;
    }

    public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity) {
        if (level.f_46443_) return;
        // Drops come from the block's own item here, not from loot tables as in Minecraft, so
        // stone gives stone rather than cobblestone.
        for (ItemStack stack : state.m_60734_().drops(state, level, pos)) m_49840_(level, pos, stack);
    }

    // Puts an item entity with the stack at the middle of the block.
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (level.f_46443_ || stack.m_41619_()) return;
        // Spawns exactly at the block centre, unlike Minecraft, which adds a random offset and
        // checks the block-drop game rule.
        net.minecraft.world.entity.item.ItemEntity e = new net.minecraft.world.entity.item.ItemEntity(level,
                pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack);
        level.m_7967_(e);
    }

    public Block named(String id) {
        this.name = id;
        return this;
    }

    @Override
    public String toString() {
        return "Block{" + (name == null ? getClass().getSimpleName() : name) + "}";
    }
}
