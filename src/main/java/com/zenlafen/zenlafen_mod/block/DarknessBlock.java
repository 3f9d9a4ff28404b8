/*
 * Block that creates a DarknessBlockEntity at its position and ticks it through
 * DarknessBlockEntity.tick only when level.f_46443_ is false. It returns fixed shapes from its
 * three shape methods, false from canHarvestBlock and 0 from m_5880_. Its main behaviour is in
 * m_7892_: for a living entity, on every 20th value of f_19797_ and only while f_46443_ is false,
 * it applies two vanilla effects. It then applies one or two mod effects, chosen from the spell
 * point capability's soul and the entity's type.
 */
package com.zenlafen.zenlafen_mod.block;

import com.zenlafen.zenlafen_mod.blockentity.DarknessBlockEntity;
import com.zenlafen.zenlafen_mod.blockentity.ZenlaFen_BlockEntities;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.effect.ZenlaFen_Effects;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** 闇ブロック（衝突判定なし、中に入った生物に効果を与える） */
public class DarknessBlock extends Block implements EntityBlock {

    public DarknessBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DarknessBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned while f_46443_ is true, so DarknessBlockEntity.tick runs only on
        // the other side.
        if (level.f_46443_) return null;
        // The cast inside the lambda relies on this type check. Any other BlockEntityType gets
        // null.
        return type == ZenlaFen_BlockEntities.DARKNESS_BLOCK_ENTITY.get()
                ? (lvl, pos, st, be) -> DarknessBlockEntity.tick(lvl, pos, st, (DarknessBlockEntity) be)
                : null;
    }

    @Override
    public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
        return Shapes.m_83040_();
    }
    
    @Override
    public VoxelShape m_5939_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
        return Shapes.m_83040_();
    }
    
    @Override
    public VoxelShape m_7947_(BlockState s, BlockGetter l, BlockPos p) {
        return Shapes.m_83144_();
    }
    
    /**
     * Always false, whoever the player is.
     */
    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        return false;
    }
    
    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        return 0;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Non-living entities pass straight through to the super call with no effects, and so does
        // any entity while f_46443_ is true.
        if (!level.f_46443_ && entity instanceof LivingEntity living) {
            // This runs when f_19797_ is a multiple of 20, for example at 40 and 60 but not at 41.
            // The effect durations of 40 and 60 are two and three times that step.
            if (living.f_19797_ % 20 == 0) {
                living.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 40, 0, true, true));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0, true, false));

                // If the entity has no SpellPointCapability, this lambda never runs. Such an
                // entity gets only the two effects above, even if its type is RUMIA.
                living.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap -> {
                    // Using "Rumia".equals keeps a null soul from throwing. Either a matching soul
                    // or the RUMIA entity type is enough to select the sun effect.
                    if ("Rumia".equals(cap.getSoul()) || living.m_6095_() == ZenlaFen_Entities.RUMIA.get()) {
                        living.m_7292_(new MobEffectInstance(ZenlaFen_Effects.TEMPERAMENT_UP_SUN.get(), 40, 0, true, true));
                    } else {
                        // Every other capable entity gets the moon effect and additionally
                        // f_19619_ for 60, which makes three or four effects in total per trigger.
                        living.m_7292_(new MobEffectInstance(ZenlaFen_Effects.TEMPERAMENT_DOWN_MOON.get(), 40, 0, true, true));
                        living.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 60, 0, true, false));
                    }
                });
            }
        }
        // The super call runs on every invocation, after any effects, so the base behaviour is
        // kept for all entities.
        super.m_7892_(state, level, pos, entity);
    }
}
