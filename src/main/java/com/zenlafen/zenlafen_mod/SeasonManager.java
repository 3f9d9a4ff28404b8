/*
 * Keeps one static month number shared by every player and set through setMonth. At the end of
 * each server-player tick, when isSummer holds, it passes the zenlafen:it_is_summer advancement
 * and the criterion "triggered" to m_135988_.
 */
package com.zenlafen.zenlafen_mod;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenlafen")
public class SeasonManager {
    public static int currentMonth = 0; // 0 = 開始時など

    public static void setMonth(int month) {
        currentMonth = month;
    }

    public static int getMonth() {
        return currentMonth;
    }

    public static boolean isWinter() {
        // Months 12, 1 and 2 count, but the <= test also accepts 0 and negatives, so the starting
        // value 0 counts as winter.
        return currentMonth == 12 || currentMonth <= 2;
    }

    public static boolean isSummer() {
        return false;
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Returns unless the phase is END and m_5776_ on m_9236_() is false, so each tick is
        // handled once.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        if (isSummer()) {
            ResourceLocation advID = new ResourceLocation("zenlafen", "it_is_summer");
            Advancement adv = player.f_8924_.m_129889_().m_136041_(advID);
            player.m_8960_().m_135988_(adv, "triggered");
        }
    }
}
