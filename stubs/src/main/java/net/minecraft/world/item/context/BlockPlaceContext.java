// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext: where a block goes.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;

    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockPos pos,
            Direction face, Vec3 location) {
        super(level, player, hand, stack, pos, face, location);
        // Clicking into air places right there; otherwise the block goes against the clicked face.
        this.replaceClicked = level.m_8055_(pos).m_60795_();
    }

    public BlockPlaceContext(UseOnContext context) {
        this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_8083_(),
                context.m_43719_(), context.m_43720_());
    }

    @Override
    public BlockPos m_8083_() {
        // Only air counts as replaceable here; Minecraft also places into replaceable blocks such
        // as grass or water.
        return replaceClicked ? super.m_8083_() : super.m_8083_().m_121945_(m_43719_());
    }
}
