/*
 * Every tenth server tick, finds living entities implementing IFairy in a box around the block
 * and, for each one, deals 5.0 damage, sends one particle at its mid-height and gives a 10-tick
 * effect at amplifier 0 with both boolean flags false. All of the logic is in the static tick,
 * which keeps per-block state only in tickCounter.
 */
package com.zenlafen.zenlafen_mod.blockentity;

import com.zenlafen.zenlafen_mod.entity.IFairy;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class BanknoteFairyBlockEntity extends BlockEntity {

    /**
     * Counts ticks since the last pass; because each pass resets it to 0, it only climbs from 1 to
     * 10.
     */
    private int tickCounter = 0;

    public BanknoteFairyBlockEntity(BlockPos pos, BlockState state) {
        super(ZenlaFen_BlockEntities.BANKNOTE_FAIRY.get(), pos, state);
    }

    // Tick method for the Block Entity
    public static void tick(Level level, BlockPos pos, BlockState state, BanknoteFairyBlockEntity be) {
        if (level.f_46443_) {
            return; // Only run on server side
        }

        be.tickCounter++;
        if (be.tickCounter % 10 != 0) { // Run every 10 ticks
            return;
        }

        // Grows the one-block box at pos by 25 on every side, giving a 51-block cube, so its
        // corners reach beyond 25 blocks.
        AABB box = new AABB(pos).m_82400_(25.0D); // 25 block radius
        List<LivingEntity> targets = level.m_6443_(LivingEntity.class, box, e -> e instanceof IFairy);

        for (LivingEntity entity : targets) {
            // Apply magic damage
            entity.m_6469_(level.m_269111_().m_269425_(), 5.0F);
            // Spawn particles on the entity
            level.m_7106_(ParticleTypes.f_123771_,
                    entity.m_20185_(),
                    entity.m_20186_() + entity.m_20206_() * 0.5,
                    entity.m_20189_(),
                    0, 0.1, 0);
            // Apply visual effects
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 10, 0, false, false));
        }
        be.tickCounter = 0; // Reset counter
    }
}
