// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: a server level of the integrated world.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);

    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension, false);
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    public Entity m_8791_(UUID uuid) {
        return entityByUuid(uuid);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Player p : super.m_6907_()) if (p instanceof ServerPlayer sp) out.add(sp);
        return out;
    }

    // Sends particles to the players; the stand-in keeps them as text. Returns the number of players reached.
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        recordParticle(particle, x, y, z);
        // Counts every player in the level, unlike Minecraft, which reaches only players within 32
        // blocks.
        return m_6907_().size();
    }

    // A player joins this level (login, respawn, or coming from another level).
    public void addPlayer(ServerPlayer player) {
        if (player.m_9236_() != this) player.m_284535_(this);
        m_7967_(player);
    }

    public void removePlayer(ServerPlayer player) {
        removeEntityNow(player);
    }

    // A server player's tick is wrapped in PlayerTickEvent START and END, as Forge does.
    @Override
    protected void tickEntity(Entity e) {
        if (e instanceof ServerPlayer p) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            p.m_8119_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        } else {
            e.m_8119_();
        }
    }

    public void m_8793_(BooleanSupplier hasTimeLeft) {
        // hasTimeLeft is unused here, unlike Minecraft.
        tickLevel();
        chunkSource.tick();
    }
}
