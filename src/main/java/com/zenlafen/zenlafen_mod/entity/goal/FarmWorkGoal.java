/*
 * Drives a MaidFarmer to harvest crops for which m_52307_ holds and to plant its held seed on
 * empty spots above a Blocks.f_50093_ block. findFarmBlock picks a target on each start check and
 * the tick walks to it. On arrival, workOnFarm re-reads the block and either breaks the crop with
 * drops or places the seed's block. The mob must be a MaidFarmer because both paths cast it to
 * one.
 */
package com.zenlafen.zenlafen_mod.entity.goal;

import com.zenlafen.zenlafen_mod.entity.maid.MaidFarmer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

public class FarmWorkGoal extends Goal {
    private final PathfinderMob mob;
    private BlockPos targetPos;

    /**
     * No flags are set, so this goal does not exclude movement goals through the flag mechanism.
     */
    public FarmWorkGoal(PathfinderMob mob) {
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        targetPos = findFarmBlock();
        return targetPos != null;
    }

    @Override
    public void m_8037_() {
        if (targetPos == null) return;

        mob.m_21573_().m_26519_(targetPos.m_123341_() + 0.5, targetPos.m_123342_(), targetPos.m_123343_() + 0.5, 1.0);

        // Navigates to the target block's own height and acts once the m_20275_ value to its
        // centre drops below 2.
        if (mob.m_20275_(targetPos.m_123341_() + 0.5, targetPos.m_123342_(), targetPos.m_123343_() + 0.5) < 2.0) {
            workOnFarm(targetPos);
        }
    }

    private BlockPos findFarmBlock() {
        BlockPos mobPos = mob.m_20183_();
        int r = 24;
        // Seed availability is checked once per scan. Without a seed, empty spots are skipped and
        // only crops qualify.
        boolean hasSeed = !((MaidFarmer) mob).findSeed().m_41619_();

        for (BlockPos pos : BlockPos.m_121940_(mobPos.m_7918_(-r, -4, -r), mobPos.m_7918_(r, 4, r))) {
            BlockState state = mob.m_9236_().m_8055_(pos);

            // Whichever matching position comes first in the box's iteration order is returned,
            // whether it is a crop or a planting spot.
            if (state.m_60734_() instanceof CropBlock crop && crop.m_52307_(state)) {
                return pos;
            }

            if (hasSeed && state.m_60795_() && mob.m_9236_().m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50093_)) {
                return pos;
            }
        }
        return null;
    }

    private void workOnFarm(BlockPos pos) {
        Level level = mob.m_9236_();
        BlockState state = level.m_8055_(pos);

        if (state.m_60734_() instanceof CropBlock crop && crop.m_52307_(state)) {
            // Passing true drops the crop's items into the world rather than removing the block
            // silently.
            level.m_46961_(pos, true);

        } else if (state.m_60795_() && level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50093_)) {
            ItemStack seed = ((MaidFarmer) mob).findSeed();
            // Only a seed whose item is a BlockItem can be planted. Its block's default state is
            // set with flag 3 and one seed is consumed from the stack that findSeed returned.
            if (!seed.m_41619_() && seed.m_41720_() instanceof BlockItem blockItem) {
                BlockState plant = blockItem.m_40614_().m_49966_();
                level.m_7731_(pos, plant, 3);
                seed.m_41774_(1);
            }
            if (seed.m_41619_()) return;
        }
    }
}
