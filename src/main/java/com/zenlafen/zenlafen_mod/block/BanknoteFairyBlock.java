/*
 * Links a block to BanknoteFairyBlockEntity. Each placed block gets its own entity. On the server,
 * the ticker hands each tick of that entity to the entity class's static tick method. The game
 * asks for the entity first and then for a ticker for its type.
 */
package com.zenlafen.zenlafen_mod.block;

import com.zenlafen.zenlafen_mod.blockentity.BanknoteFairyBlockEntity;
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

/** Banknote fairy block: its block entity hurts fairies near it every 10 ticks. */
public class BanknoteFairyBlock extends Block implements EntityBlock {

    public BanknoteFairyBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BanknoteFairyBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Server only, and only for this block's own entity type, which makes the cast hold.
        if (level.f_46443_) return null;
        // The type is compared by identity against the registered one. Any other type gets null,
        // so no ticker is installed and the cast in the lambda never meets a foreign entity.
        return type == ZenlaFen_BlockEntities.BANKNOTE_FAIRY.get()
                ? (lvl, pos, st, be) -> BanknoteFairyBlockEntity.tick(lvl, pos, st, (BanknoteFairyBlockEntity) be)
                : null;
    }
}
