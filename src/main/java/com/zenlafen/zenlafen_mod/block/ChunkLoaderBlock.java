package com.zenlafen.zenlafen_mod.block;

import com.zenlafen.zenlafen_mod.blockentity.ChunkLoaderBlockEntity;
import com.zenlafen.zenlafen_mod.blockentity.ZenlaFen_BlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Chunk loader: its block entity holds a ticket on this block's chunk while placed. */
public class ChunkLoaderBlock extends Block implements EntityBlock {

    public ChunkLoaderBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    /**
     * One block entity per placed block. It is the part that holds the chunk ticket.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ChunkLoaderBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticket is added on the first server tick, so no ticker is given on the client.
        if (level.f_46443_) return null;
        // Only the CHUNK_LOADER type gets a ticker, which keeps the cast in the lambda valid. Any
        // other type gets null and is never ticked.
        return type == ZenlaFen_BlockEntities.CHUNK_LOADER.get()
                ? (lvl, pos, st, be) -> ChunkLoaderBlockEntity.tick(lvl, pos, st, (ChunkLoaderBlockEntity) be)
                : null;
    }
}
