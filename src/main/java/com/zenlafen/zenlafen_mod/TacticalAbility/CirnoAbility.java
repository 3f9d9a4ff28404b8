/*
 * Applies one of four effects around a user: block swaps in a cube, a launched Freeze entity, or
 * an effect on nearby entities. The effect is chosen by the type in the user's
 * TacticalAbilityTypeCapability and gated by per-UUID countdowns in TacticalAbility's shared maps.
 * Each branch that fires writes a new countdown, and TacticalAbility.onServerTick lowers it by one
 * every server tick until it reaches 0. The same four maps serve every ability class, so a
 * countdown started here also blocks the matching type in the other classes for that UUID.
 */
package com.zenlafen.zenlafen_mod.TacticalAbility;

import com.zenlafen.zenlafen_mod.capability.TacticalAbilityType.TacticalAbilityTypeCapability;
import com.zenlafen.zenlafen_mod.effect.ZenlaFen_Effects;
import com.zenlafen.zenlafen_mod.entity.Freeze;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class CirnoAbility {
    public static void TacticalAbility(LivingEntity user, Level level, UUID id){
        // Seeding missing entries with 0 keeps the later get(id) <= 0 tests from unboxing null, so
        // a UUID seen for the first time is ready at once.
        TacticalAbility.cooldown1.putIfAbsent(id, 0);
        TacticalAbility.cooldown2.putIfAbsent(id, 0);
        TacticalAbility.cooldown3.putIfAbsent(id, 0);
        TacticalAbility.cooldown4.putIfAbsent(id, 0);
        // If the capability is absent, nothing runs beyond the seeding above; a type outside 1 to
        // 4 also matches no branch.
        user.getCapability(TacticalAbilityTypeCapability.INSTANCE)
                .ifPresent(cap -> {
                    int type = cap.getType();
                    BlockPos center = user.m_20183_();
                    if (type == 1 && TacticalAbility.cooldown1.get(id) <= 0) {
                        Block blockICE = Blocks.f_50126_;
                        Block blockOBSIDIAN = Blocks.f_50080_;
                        Block blockCOBBLESTONE = Blocks.f_50652_;
                        Block blockAIR = Blocks.f_50016_;
                        int radius = 10; // 半径
                        // Walks a 21 by 21 by 21 cube (9261 positions) centred on the user's block
                        // position, with offsets from -10 to 10 on each axis.
                        for (int x = -radius; x <= radius; x++) {
                            for (int y = -radius; y <= radius; y++) {
                                for (int z = -radius; z <= radius; z++) {
                                    BlockPos pos = center.m_7918_(x, y, z);
                                    // Each of the four checks re-reads the block at pos, so a
                                    // later check sees any replacement made by an earlier one in
                                    // the same iteration.
                                    if (level.m_8055_(pos).m_60713_(Blocks.f_49990_)) {
                                        level.m_7731_(pos, blockICE.m_49966_(), 3);
                                    }
                                    if (level.m_8055_(pos).m_60713_(Blocks.f_49991_)) {
                                        level.m_7731_(pos, blockOBSIDIAN.m_49966_(), 3);
                                    }
                                    if (level.m_8055_(pos).m_60713_(Blocks.f_50450_)) {
                                        level.m_7731_(pos, blockCOBBLESTONE.m_49966_(), 3);
                                    }
                                    if (level.m_8055_(pos).m_60713_(Blocks.f_50083_)) {
                                        level.m_7731_(pos, blockAIR.m_49966_(), 3);
                                    }
                                }
                            }
                        }
                        // The countdown is in server ticks, since onServerTick subtracts one per
                        // tick, so this branch can fire again 60 ticks later.
                        TacticalAbility.cooldown1.put(id, 60);
                    }
                    if (type == 2 && TacticalAbility.cooldown2.get(id) <= 0) {
                        // The new entity is placed at the user's position shifted by half of two
                        // look-vector components and lowered by 1.0, and takes the user's two
                        // angle values. It is given look.m_82490_(2.0) and tied to the user
                        // through m_5602_, and only then is it added to the level.
                        Vec3 look = user.m_20154_();
                        Freeze freeze = new Freeze(ZenlaFen_Entities.FREEZE.get(), level);
                        freeze.m_7678_(
                                user.m_20185_() + look.f_82479_ * 0.5,
                                user.m_20188_() - 1.0,
                                user.m_20189_() + look.f_82481_ * 0.5,
                                user.m_146908_(),
                                user.m_146909_()
                        );
                        freeze.m_20256_(look.m_82490_(2.0));
                        freeze.m_5602_(user);
                        level.m_7967_(freeze);
                        TacticalAbility.cooldown2.put(id, 200);
                    }
                    if (type == 3 && TacticalAbility.cooldown3.get(id) <= 0) {
                        Block blockPACKED_ICE = Blocks.f_50354_;
                        int radius = 10; // 半径
                        for (int x = -radius; x <= radius; x++) {
                            // y stops at -1, so only the ten layers below the user's position are
                            // scanned (21 by 10 by 21, or 4410 positions), and the user's own
                            // layer is left as it is.
                            for (int y = -radius; y <= -1; y++) {
                                for (int z = -radius; z <= radius; z++) {
                                    BlockPos pos = center.m_7918_(x, y, z);
                                    if (level.m_8055_(pos).m_60713_(Blocks.f_50016_)) {
                                        level.m_7731_(pos, blockPACKED_ICE.m_49966_(), 3);
                                    }
                                }
                            }
                        }
                        TacticalAbility.cooldown3.put(id, 300);
                    }
                    if (type == 4 && TacticalAbility.cooldown4.get(id) <= 0) {
                        // The arguments are the effect, duration 300, amplifier 0 (the first
                        // level), ambient true and visible true.
                        MobEffectInstance effect = new MobEffectInstance(
                                ZenlaFen_Effects.TEMPERAMENT_UP_FIRE.get(),
                                300,
                                0,
                                true,
                                true
                        );
                        double radius = 10.0;
                        // Targets are the LivingEntity instances that m_45976_ returns for a box
                        // built from the user with radius 10.0; the cooldown is set even when that
                        // list is empty.
                        List<LivingEntity> list = user.m_9236_().m_45976_(
                                LivingEntity.class,
                                user.m_20191_().m_82400_(radius)
                        );
                        for (LivingEntity entity : list) {
                            // Each entity in the list gets its own copy of the effect instance.
                            entity.m_7292_(new MobEffectInstance(effect));
                        }
                        TacticalAbility.cooldown4.put(id, 600);
                    }
                });
    }
}
