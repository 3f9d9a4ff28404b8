/*
 * Extends the library slab and keeps its shape and placement logic. Harvesting is refused, m_5880_
 * is pinned at zero, and the map color is MapColor.f_283913_, matching the brick block and stair.
 */
package com.zenlafen.zenlafen_mod.block.scarlet_devil_mansion;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class ScarletDevilMansionBrickSlabBlock extends SlabBlock {
    public ScarletDevilMansionBrickSlabBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        // False for every player, tool and slab half.
        return false;
    }

    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // 0f for every state, so a double slab and a single slab give the same result.
        return 0f;
    }

    @Override
    public MapColor getMapColor(BlockState state, BlockGetter level, BlockPos pos, MapColor defaultColor) {
        // The result ignores defaultColor.
        return MapColor.f_283913_;
    }
}
