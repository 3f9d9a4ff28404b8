/*
 * Follows the same capability-and-cooldown pattern as the other ability classes, but each of the
 * four type branches only starts its countdown in TacticalAbility's shared maps (200, 40, 100 or
 * 600 ticks) and changes nothing in the level or on the user.
 */
package com.zenlafen.zenlafen_mod.TacticalAbility;

import com.zenlafen.zenlafen_mod.block.ZenlaFen_Blocks;
import com.zenlafen.zenlafen_mod.capability.TacticalAbilityType.TacticalAbilityTypeCapability;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class MeirinAbility {
    public static void TacticalAbility(LivingEntity user, Level level, UUID id){
        // Zero seeding lets the get(id) <= 0 checks run for a new UUID without unboxing null.
        TacticalAbility.cooldown1.putIfAbsent(id, 0);
        TacticalAbility.cooldown2.putIfAbsent(id, 0);
        TacticalAbility.cooldown3.putIfAbsent(id, 0);
        TacticalAbility.cooldown4.putIfAbsent(id, 0);
        user.getCapability(TacticalAbilityTypeCapability.INSTANCE)
                .ifPresent(cap -> {
                    int type = cap.getType();
                    Block block = ZenlaFen_Blocks.DARKNESS_BLOCK.get();
                    BlockPos center = user.m_20183_();
                    // A branch whose countdown is still above 0 leaves it untouched, so repeated
                    // calls do not extend it.
                    if (type == 1 && TacticalAbility.cooldown1.get(id) <= 0) {
                        TacticalAbility.cooldown1.put(id, 200);
                    }
                    if (type == 2 && TacticalAbility.cooldown2.get(id) <= 0) {
                        TacticalAbility.cooldown2.put(id, 40);
                    }
                    if (type == 3 && TacticalAbility.cooldown3.get(id) <= 0) {
                        TacticalAbility.cooldown3.put(id, 100);
                    }
                    if (type == 4 && TacticalAbility.cooldown4.get(id) <= 0) {
                        TacticalAbility.cooldown4.put(id, 600);
                    }
                });
    }
}
