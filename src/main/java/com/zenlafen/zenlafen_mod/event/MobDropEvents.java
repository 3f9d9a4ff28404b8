/*
 * Whenever a living entity dies from damage credited to a player, three P_POINT entities are
 * spawned half a block above its position, on the server only. They are added straight to the
 * world instead of to the event's drop list, so they appear whatever later happens to that list.
 */
package com.zenlafen.zenlafen_mod.event;

import com.zenlafen.zenlafen_mod.entity.PPointEntity;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens on the mod event bus for the "zenlafen" mod id; the method is static, as the
 * annotation requires.
 */
@Mod.EventBusSubscriber(modid = "zenlafen")
public class MobDropEvents {

    @SubscribeEvent
    public static void onMobDrops(LivingDropsEvent event) {
        LivingEntity mob = event.getEntity();

        // Client copies of the event stop here, and the ServerLevel cast below depends on this
        // check.
        if (mob.m_9236_().f_46443_) return;

        // Deaths whose damage source credits no player, such as falls or mob attacks, spawn
        // nothing.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        ServerLevel level = (ServerLevel) mob.m_9236_();

        int count = 3;

        for (int i = 0; i < count; i++) {
            PPointEntity p = new PPointEntity(
                    ZenlaFen_Entities.P_POINT.get(),
                    level
            );

            p.m_6034_(
                    mob.m_20185_(),
                    mob.m_20186_() + 0.5,
                    mob.m_20189_()
            );

            level.m_7967_(p);
        }
    }
}
