// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BarrelBlockEntity: 27 item slots.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 32: Stores the stack as given; Minecraft also trims a count above the container's stack limit.
 */
public class BarrelBlockEntity extends BlockEntity implements Container {
    private final List<ItemStack> items = new ArrayList<>();

    public BarrelBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.f_58962_, pos, state);
        for (int i = 0; i < 27; i++) items.add(ItemStack.f_41583_);
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        m_6596_();
    }
}
