// Stand-in for Minecraft's net.minecraft.server.level.ServerChunkCache: the level's chunk tickets, kept as plain state.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.world.level.ChunkPos;

public class ServerChunkCache {
    private final ServerLevel level;
    /**
     * Tickets here are only listed and load no chunks, unlike Minecraft, where a ticket keeps the
     * chunks around its position loaded.
     */
    private final List<Ticket<?>> tickets = new ArrayList<>();

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
    }

    // Adding a ticket equal to an existing one renews it instead of adding another.
    public <T> void m_8387_(TicketType<T> type, ChunkPos pos, int distance, T key) {
        for (Ticket<?> t : tickets) {
            if (t.matches(type, pos, distance, key)) {
                t.createdAt = level.m_46467_();
                return;
            }
        }
        tickets.add(new Ticket<>(type, pos, distance, key, level.m_46467_()));
    }

    public <T> void m_8438_(TicketType<T> type, ChunkPos pos, int distance, T key) {
        tickets.removeIf(t -> t.matches(type, pos, distance, key));
    }

    public boolean hasTicket(TicketType<?> type, ChunkPos pos) {
        for (Ticket<?> t : tickets) if (t.type == type && t.pos.equals(pos)) return true;
        return false;
    }

    // Drops tickets whose lifespan has run out.
    public void tick() {
        // Age is counted in level game time here, while Minecraft counts it with the ticket
        // manager's own tick counter.
        long now = level.m_46467_();
        tickets.removeIf(t -> t.type.m_9470_() > 0 && now - t.createdAt >= t.type.m_9470_());
    }

    public static final class Ticket<T> {
        public final TicketType<T> type;
        public final ChunkPos pos;
        public final int distance;
        public final T key;
        long createdAt;

        Ticket(TicketType<T> type, ChunkPos pos, int distance, T key, long createdAt) {
            this.type = type;
            this.pos = pos;
            this.distance = distance;
            this.key = key;
            this.createdAt = createdAt;
        }

        @SuppressWarnings("unchecked")
        boolean matches(TicketType<?> otherType, ChunkPos otherPos, int otherDistance, Object otherKey) {
            if (otherType != type || !otherPos.equals(pos) || otherDistance != distance) return false;
            if (key == null || otherKey == null) return Objects.equals(key, otherKey);
            return type.m_9467_().compare(key, (T) otherKey) == 0;
        }

        @Override
        public String toString() {
            return "Ticket[" + type + " " + pos + " " + distance + " " + key + "]";
        }
    }
}
