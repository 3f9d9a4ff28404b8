/*
 * Extends the library slab and keeps its shape and placement logic. Harvesting is refused for
 * every player, and the map color is fixed at MapColor.f_283818_, the same constant RoofBlock
 * returns.
 */
package com.zenlafen.zenlafen_mod.block.hakugyokuru14d;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class RoofSlabBlock extends SlabBlock {
    public RoofSlabBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        return false;
    }

    /**
     * The result ignores defaultColor and does not vary with the slab's half or position.
     */
    @Override
    public MapColor getMapColor(BlockState state, BlockGetter level, BlockPos pos, MapColor defaultColor) {
        return MapColor.f_283818_;
    }
}
