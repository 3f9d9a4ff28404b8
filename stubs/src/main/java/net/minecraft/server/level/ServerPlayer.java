// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer: the server's side of a player.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public final ServerPlayerGameMode f_8941_;
    public ServerGamePacketListenerImpl f_8906_;
    private PlayerAdvancements advancements = new PlayerAdvancements();

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid, String name) {
        super(level, uuid, name);
        this.f_8924_ = server;
        this.f_8941_ = new ServerPlayerGameMode(this);
        this.f_8906_ = new ServerGamePacketListenerImpl(this);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public PlayerAdvancements m_8960_() {
        return advancements;
    }

    @Override
    public boolean m_7500_() {
        return f_8941_.m_9290_() == GameType.CREATIVE;
    }

    @Override
    public boolean m_5833_() {
        return f_8941_.m_9290_() == GameType.SPECTATOR;
    }

    // Moves the player; into another level it leaves the old one, joins the new one and posts
    // PlayerChangedDimensionEvent.
    public void m_8999_(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        ServerLevel from = m_284548_();
        if (target == from) {
            m_7678_(x, y, z, yRot, xRot);
            return;
        }
        ResourceKey<Level> fromKey = from.m_46472_();
        from.removePlayer(this);
        m_284535_(target);
        m_7678_(x, y, z, yRot, xRot);
        target.addPlayer(this);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, fromKey, target.m_46472_()));
    }

    // Copies what a respawned (or returning) player keeps from the old one: advancements, game
    // mode and, as in Forge, the "PlayerPersisted" part of the persistent data; inventory and
    // health only when everything is kept.
    public void m_9015_(ServerPlayer old, boolean keepEverything) {
        this.advancements = old.advancements;
        this.f_8941_.m_143473_(old.f_8941_.m_9290_());
        if (old.getPersistentData().m_128441_("PlayerPersisted")) {
            getPersistentData().m_128365_("PlayerPersisted", old.getPersistentData().m_128469_("PlayerPersisted").m_6426_());
        }
        // The keepInventory game rule is not consulted; Minecraft also keeps inventory and
        // experience after death when it is on.
        if (keepEverything) {
            m_150109_().m_36006_(old.m_150109_());
            m_21153_(old.m_21223_());
        }
    }
}
