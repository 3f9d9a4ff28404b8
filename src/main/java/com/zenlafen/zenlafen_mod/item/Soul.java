/*
 * Using the item removes the player's equipped soul. The held stack is replaced by what
 * ZenlaFen_Items.SoulExe returns for the current soul, the soul is set to "Null" and the spell
 * slot to 0, and both changes are sent to that player's client.
 */
package com.zenlafen.zenlafen_mod.item;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.SpellPoint.SpellPointCapability;
import com.zenlafen.zenlafen_mod.network.SyncSoulPacket;
import com.zenlafen.zenlafen_mod.network.SyncSpellSlotToClientPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

public class Soul extends Item {
    public Soul(Properties properties) {
        super(properties);
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand){
        if (!level.f_46443_){
            // A player without the capability gets no change, yet the call still reports success.
            player.getCapability(SpellPointCapability.INSTANCE).ifPresent(cap ->{
                ItemStack stack = player.m_21120_(hand);

                ItemStack newItem = stack;

                newItem = ZenlaFen_Items.SoulExe(cap.getSoul());
                player.m_21008_(hand,newItem);

                cap.setSoul("Null");
                // Each setter is followed by its own packet so the client mirrors the server. The
                // ServerPlayer cast relies on this branch running only on the server.
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player),  new SyncSoulPacket("Null"));
                cap.setSpellSlot(0);
                NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new SyncSpellSlotToClientPacket(0));
            });
        }
        // Reads the hand again, so the result carries the replacement stack instead of the
        // original one.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
    }
}
