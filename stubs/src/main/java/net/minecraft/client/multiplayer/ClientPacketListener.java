// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientPacketListener: marks the client as connected to the integrated world.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;

public class ClientPacketListener {
    private final Minecraft minecraft;

    public ClientPacketListener(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public ClientLevel m_105152_() {
        return minecraft.f_91073_;
    }
}
