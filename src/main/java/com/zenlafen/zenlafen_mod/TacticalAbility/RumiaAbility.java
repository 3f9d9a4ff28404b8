/*
 * Drives four capability-selected abilities: filling a cube around the user with DARKNESS_BLOCK,
 * clearing those blocks again, launching a DarkAura entity, and applying two effects to the user.
 * Cooldowns live in the maps TacticalAbility shares with the other ability classes and are counted
 * down there each server tick.
 */
package com.zenlafen.zenlafen_mod.TacticalAbility;

import com.zenlafen.zenlafen_mod.block.ZenlaFen_Blocks;
import com.zenlafen.zenlafen_mod.capability.TacticalAbilityType.TacticalAbilityTypeCapability;
import com.zenlafen.zenlafen_mod.effect.ZenlaFen_Effects;
import com.zenlafen.zenlafen_mod.entity.DarkAura;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class RumiaAbility {
    public static void TacticalAbility(LivingEntity user, Level level, UUID id){
        // Seeding with 0 avoids unboxing null in the cooldown checks below.
        TacticalAbility.cooldown1.putIfAbsent(id, 0);
        TacticalAbility.cooldown2.putIfAbsent(id, 0);
        TacticalAbility.cooldown3.putIfAbsent(id, 0);
        TacticalAbility.cooldown4.putIfAbsent(id, 0);
        user.getCapability(TacticalAbilityTypeCapability.INSTANCE)
                .ifPresent(cap -> {
                    int type = cap.getType();
                    Block block = ZenlaFen_Blocks.DARKNESS_BLOCK.get();
                    BlockPos center = user.m_20183_();
                    if (type == 1 && TacticalAbility.cooldown1.get(id) <= 0) {
                        // Over the 21 by 21 by 21 cube around the user, every position whose state
                        // passes m_60795_() gets DARKNESS_BLOCK's default state.
                        int radius = 10; // 半径
                        for (int x = -radius; x <= radius; x++) {
                            for (int y = -radius; y <= radius; y++) {
                                for (int z = -radius; z <= radius; z++) {
                                            BlockPos pos = center.m_7918_(x, y, z);
                                            if (level.m_8055_(pos).m_60795_()) {
                                                level.m_7731_(pos, block.m_49966_(), 3);
                                            }
                                }
                            }
                        }
                        TacticalAbility.cooldown1.put(id, 200);
                    }
                    if (type == 2 && TacticalAbility.cooldown2.get(id) <= 0) {
                        // Clears DARKNESS_BLOCK only within the cube around the user's current
                        // position. If the user moved 15 blocks along x since using type 1,
                        // positions more than 10 from the new centre keep their blocks. The
                        // 40-tick cooldown is shorter than type 1's 200.
                        int radius = 10; // 半径
                        for (int x = -radius; x <= radius; x++) {
                            for (int y = -radius; y <= radius; y++) {
                                for (int z = -radius; z <= radius; z++) {
                                    BlockPos pos = center.m_7918_(x, y, z);
                                    if (level.m_8055_(pos).m_60713_(ZenlaFen_Blocks.DARKNESS_BLOCK.get())) {
                                        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                                    }
                                }
                            }
                        }
                        TacticalAbility.cooldown2.put(id, 40);
                    }
                    if (type == 3&& TacticalAbility.cooldown3.get(id) <= 0) {
                        // Uses the same placement as the Freeze entity: an offset of half of two
                        // look-vector components, 1.0 lower, the user's angles and
                        // look.m_82490_(2.0), with the owner set before the entity joins the
                        // level.
                        Vec3 look =user.m_20154_();
                        DarkAura darkaura = new DarkAura(ZenlaFen_Entities.DARK_AURA.get(), level);
                        darkaura.m_7678_(
                                user.m_20185_() + look.f_82479_ * 0.5,
                                user.m_20188_() - 1.0,
                                user.m_20189_() + look.f_82481_ * 0.5,
                                user.m_146908_(),
                                user.m_146909_()
                        );
                        darkaura.m_20256_(look.m_82490_(2.0));
                        darkaura.m_5602_(user);
                        level.m_7967_(darkaura);
                        TacticalAbility.cooldown3.put(id, 100);
                    }
                    if (type == 4&& TacticalAbility.cooldown4.get(id) <= 0) {
                        // Both effects land on the user only, for 300 ticks each, ambient and not
                        // visible; the second uses amplifier 2, which is the third level.
                        user.m_7292_(new MobEffectInstance(ZenlaFen_Effects.DARK_SIDE.get(),300,0,true,false));
                        user.m_7292_(new MobEffectInstance(MobEffects.f_19605_,300,2,true,false));
                        TacticalAbility.cooldown4.put(id, 600);
                    }
                });
    }
}
