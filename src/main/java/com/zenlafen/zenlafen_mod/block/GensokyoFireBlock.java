package com.zenlafen.zenlafen_mod.block;

import com.zenlafen.zenlafen_mod.portal.PortalShape;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Fire swapped in by ModFireEvents when vanilla fire is placed on a portal frame. Placing it
 * measures the frame and fills it with portal blocks when the shape is valid.
 */
public class GensokyoFireBlock extends Block {

    public GensokyoFireBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        // The super call runs first so the base placement behaviour is kept.
        super.m_6807_(state, level, pos, oldState, isMoving);
        // Only the server lights the portal; the new blocks reach clients through flag 3.
        if (!level.f_46443_) {
            // The frame is measured from this fire's own position.
            PortalShape shape = new PortalShape(level, pos);
            // An invalid shape leaves the fire in place and creates nothing.
            if (shape.isValid()) {
                shape.createPortal();
            }
        }
    }
}
