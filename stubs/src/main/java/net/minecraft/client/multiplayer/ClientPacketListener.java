// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientPacketListener: only marks the client as connected to the integrated world.
package net.minecraft.client.multiplayer;

/**
 * Empty; Minecraft's handles every server packet.
 */
public class ClientPacketListener {
}
