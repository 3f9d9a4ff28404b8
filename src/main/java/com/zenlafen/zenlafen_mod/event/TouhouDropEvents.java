/*
 * When a player is credited with the death of a Touhou mob, a gacha ticket is added to the mob's
 * drops with a 5% chance, on the server only. The ticket is appended to the event's drop list, so
 * it goes through the same drop handling as the mob's normal loot.
 */
package com.zenlafen.zenlafen_mod.event;

import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.item.ZenlaFen_Items;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Static handler for the "zenlafen" mod event bus.
 */
@Mod.EventBusSubscriber(modid = "zenlafen")
public class TouhouDropEvents {

    @SubscribeEvent
    public static void onMobDrops(LivingDropsEvent event) {
        LivingEntity mob = event.getEntity();

        if (mob.m_9236_().f_46443_) return;

        if (!(event.getSource().m_7639_() instanceof Player)) return;

        // Only Touhou mobs can drop gacha tickets
        if (!ZenlaFen_Entities.isTouhouEntity(mob)) return;

        ServerLevel level = (ServerLevel) mob.m_9236_();

        // The roll gives a value in [0, 1), so only values below 0.05 pass. That is about one kill
        // in twenty.
        double chance = 0.05;

        if (level.f_46441_.m_188500_() < chance) {
            ItemEntity drop = new ItemEntity(
                    level,
                    mob.m_20185_(),
                    mob.m_20186_(),
                    mob.m_20189_(),
                    new ItemStack(ZenlaFen_Items.TICKETOFGACHA.get())
            );
            // Each successful roll adds exactly one ticket, placed at the mob's feet.
            event.getDrops().add(drop);
        }
    }
}
