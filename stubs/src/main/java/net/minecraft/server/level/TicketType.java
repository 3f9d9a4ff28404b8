// Stand-in for Minecraft's net.minecraft.server.level.TicketType: a kind of chunk ticket (name, key order, lifespan).
package net.minecraft.server.level;

import java.util.Comparator;

public class TicketType<T> {
    private final String name;
    private final Comparator<T> comparator;
    private final long timeout;

    private TicketType(String name, Comparator<T> comparator, long timeout) {
        this.name = name;
        this.comparator = comparator;
        this.timeout = timeout;
    }

    public static <T> TicketType<T> m_9462_(String name, Comparator<T> comparator) {
        return new TicketType<>(name, comparator, 0L);
    }

    public Comparator<T> m_9467_() {
        return comparator;
    }

    // Ticks a ticket lives without renewal; 0 for never expiring.
    public long m_9470_() {
        return timeout;
    }

    @Override
    public String toString() {
        return name;
    }
}
