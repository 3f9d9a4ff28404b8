/*
 * Gives each of the mod's living entity types its attribute set when the mod event bus raises the
 * attribute-creation event. The subscriber annotation registers the static handler on the mod bus
 * for mod id zenlafen. Each put call pairs a type, taken from its ZenlaFen_Entities holder with
 * get(), with the builder from that entity class's createAttributes, passed through m_22265_.
 */
package com.zenlafen.zenlafen_mod;

import com.zenlafen.zenlafen_mod.entity.Cirno;
import com.zenlafen.zenlafen_mod.entity.Flandre;
import com.zenlafen.zenlafen_mod.entity.Meirin;
import com.zenlafen.zenlafen_mod.entity.Patchouli;
import com.zenlafen.zenlafen_mod.entity.Reimu;
import com.zenlafen.zenlafen_mod.entity.Remilia;
import com.zenlafen.zenlafen_mod.entity.Rumia;
import com.zenlafen.zenlafen_mod.entity.Sakuya;
import com.zenlafen.zenlafen_mod.entity.ZenlaFen_Entities;
import com.zenlafen.zenlafen_mod.entity.VengefulSpirit;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyBlue;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyGreen;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyPurple;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyRed;
import com.zenlafen.zenlafen_mod.entity.fairy.FairyYellow;
import com.zenlafen.zenlafen_mod.entity.maid.MaidDelivery;
import com.zenlafen.zenlafen_mod.entity.maid.MaidFarmer;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zenlafen",bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonModEventSubscriber {
    /**
     * Each type from ZenlaFen_Entities needs an entry here; a living entity type with no
     * attributes cannot be spawned.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event){
        // Each fairy colour takes its attributes from its own class, so one colour can be tuned
        // without touching the others.
        event.put(ZenlaFen_Entities.FAIRY_BLUE.get(), FairyBlue.createAttributes().m_22265_());
        event.put(ZenlaFen_Entities.FAIRY_GREEN.get(), FairyGreen.createAttributes().m_22265_());
        event.put(ZenlaFen_Entities.FAIRY_PURPLE.get(), FairyPurple.createAttributes().m_22265_());
        event.put(ZenlaFen_Entities.FAIRY_RED.get(), FairyRed.createAttributes().m_22265_());
        event.put(ZenlaFen_Entities.FAIRY_YELLOW.get(), FairyYellow.createAttributes().m_22265_());

        // The two maid types read their own classes' builders, so farmer and delivery maids can
        // differ in health or speed.
        event.put(ZenlaFen_Entities.MAID_FARMER.get(), MaidFarmer.createAttributes().m_22265_());
        event.put(ZenlaFen_Entities.MAID_DELIVERY.get(), MaidDelivery.createAttributes().m_22265_());

        event.put(ZenlaFen_Entities.VENGEFULSPIRIT.get(), VengefulSpirit.createAttributes().m_22265_());

        // Reimu has one entry, while the characters below are listed in groups that each read
        // their own class.
        event.put(ZenlaFen_Entities.REIMU.get(), Reimu.createAttributes().m_22265_());

        event.put(ZenlaFen_Entities.RUMIA.get(), Rumia.createAttributes().m_22265_());
        // RUMIA_FRIENDLY uses Rumia's builder, not a class of its own, so any change to
        // Rumia.createAttributes alters both the hostile and the friendly type.
        event.put(ZenlaFen_Entities.RUMIA_FRIENDLY.get(), Rumia.createAttributes().m_22265_());
        event.put(ZenlaFen_Entities.CIRNO.get(), Cirno.createAttributes().m_22265_());
        event.put(ZenlaFen_Entities.MEIRIN.get(), Meirin.createAttributes().m_22265_());
        event.put(ZenlaFen_Entities.PATCHOULI.get(), Patchouli.createAttributes().m_22265_());

        // Sakuya, Remilia and Flandre follow the same one-class-per-type pattern, so each new
        // character type needs its own line here.
        event.put(ZenlaFen_Entities.SAKUYA.get(), Sakuya.createAttributes().m_22265_());
        event.put(ZenlaFen_Entities.REMILIA.get(), Remilia.createAttributes().m_22265_());
        event.put(ZenlaFen_Entities.FLANDRE.get(), Flandre.createAttributes().m_22265_());
    }
}
