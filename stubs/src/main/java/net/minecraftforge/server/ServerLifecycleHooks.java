// Stand-in for Forge's net.minecraftforge.server.ServerLifecycleHooks: the server that is running now.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    // Called by whoever starts or stops the integrated server (the launcher).
    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }
}
