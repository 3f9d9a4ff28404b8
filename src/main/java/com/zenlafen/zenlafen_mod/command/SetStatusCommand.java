/*
 * Defines an operator command that sets one of eight integer status slots in a player's capability
 * and sends the stored value to that player's client. Arguments are parsed in the fixed order
 * target, index, value. The parser limits index to 0 through 7 and accepts any int for value. The
 * capability is updated and synced only when the player has it, but the chat feedback is sent
 * either way.
 */
package com.zenlafen.zenlafen_mod.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.capability.PlayerStatus.PlayerStatusCapability;
import com.zenlafen.zenlafen_mod.network.SyncPlayerStatusToClientPacket;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public class SetStatusCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("setstatus")
                .requires(source -> source.m_6761_(2)) // 権限レベル2(OP)
                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                        .then(Commands.m_82129_("index", IntegerArgumentType.integer(0, 7))
                                .then(Commands.m_82129_("value", IntegerArgumentType.integer())
                                        .executes(ctx -> {
                                            ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
                                            int index = IntegerArgumentType.getInteger(ctx, "index");
                                            int value = IntegerArgumentType.getInteger(ctx, "value");

                                            // Capabilityを更新
                                            target.getCapability(PlayerStatusCapability.INSTANCE).ifPresent(cap -> {
                                                cap.setStatus(index, value);
                                                // クライアント同期
                                                NetworkHandler.INSTANCE.send(
                                                        PacketDistributor.PLAYER.with(() -> target),
                                                        new SyncPlayerStatusToClientPacket(index, cap.getStatus(index))
                                                );
                                            });

                                            // The true flag also broadcasts this feedback to other
                                            // operators. The message names the player, the slot
                                            // index and the requested value.
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_(target.m_7755_().getString() + " の status" + index + " を " + value + " に変更しました。"),
                                                    true
                                            );
                                            // Returns 1 as the success count even when the
                                            // capability was missing.
                                            return 1;
                                        })))));
    }
}
