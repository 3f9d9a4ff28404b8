/*
 * Using the item equips the Reimu soul. The held stack is replaced by what ZenlaFen_Items.SoulExe
 * returns for the soul equipped until now, the soul becomes "Reimu" and the spell slot 0, each
 * change is sent to the player's client, and the soul_reimu advancement criterion is awarded. All
 * of this happens on the server only.
 */
package com.zenlafen.zenlafen_mod.item;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.network.SyncSoulPacket;
import com.zenlafen.zenlafen_mod.network.SyncSpellSlotToClientPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

public class SoulReimu extends Item {
    public SoulReimu(Properties properties) {
        super(properties);
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand){
        if (!level.f_46443_){
            // Without the capability the item stays in hand, but success is still returned.
            player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap ->{
                ItemStack stack = player.m_21120_(hand);

                ItemStack newItem = stack;

                // The old soul is read before setSoul overwrites it. Moving this line below
                // setSoul would pass "Reimu" to SoulExe.
                newItem = ZenlaFen_Items.SoulExe(cap.getSoul());
                player.m_21008_(hand,newItem);

                cap.setSoul("Reimu");
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player),  new SyncSoulPacket("Reimu"));
                // The slot reset follows the soul change so the client does not keep a slot index
                // from the previous soul.
                cap.setSpellSlot(0);
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new SyncSpellSlotToClientPacket(0));
                if (player instanceof ServerPlayer sp){
                    // Awards the "triggered" criterion of zenlafen:soul_reimu, which must
                    // exist in data.
                    sp.m_8960_().m_135988_(sp.f_8924_.m_129889_().m_136041_(new ResourceLocation("zenlafen", "soul_reimu")), "triggered");
                }
            });
        }
        // Returns the current hand content, which is the stack produced by SoulExe.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
    }
}
