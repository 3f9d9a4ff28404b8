// Stand-in for Minecraft's net.minecraft.server.network.ServerGamePacketListenerImpl: a server player's connection.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

// No sockets: the connection (f_9742_) only names its player, for SimpleChannel.sendTo.
public class ServerGamePacketListenerImpl {
    public final ServerPlayer f_9742_;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.f_9742_ = player;
    }
}
