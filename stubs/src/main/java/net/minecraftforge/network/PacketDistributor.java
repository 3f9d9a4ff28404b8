// Stand-in for Forge's net.minecraftforge.network.PacketDistributor: who a server-to-client packet goes to.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * Only four kinds exist here and a target just records its kind and argument; Forge's class has
 * more kinds, such as SERVER, DIMENSION and NEAR, and its targets send packets themselves.
 */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>("PLAYER");
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>("ALL");
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF =
            new PacketDistributor<>("TRACKING_ENTITY_AND_SELF");
    public static final PacketDistributor<LevelChunk> TRACKING_CHUNK = new PacketDistributor<>("TRACKING_CHUNK");

    private final String name;

    private PacketDistributor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(this, input.get());
    }

    public PacketTarget noArg() {
        return new PacketTarget(this, null);
    }

    public static final class PacketTarget {
        private final PacketDistributor<?> distributor;
        private final Object argument;

        PacketTarget(PacketDistributor<?> distributor, Object argument) {
            this.distributor = distributor;
            this.argument = argument;
        }

        public PacketDistributor<?> getDistributor() {
            return distributor;
        }

        // The player for PLAYER, the entity or chunk for the tracking kinds, null for ALL.
        public Object getArgument() {
            return argument;
        }
    }
}
