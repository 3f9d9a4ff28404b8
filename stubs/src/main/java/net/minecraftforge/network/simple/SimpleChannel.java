// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel: registered messages sent through a byte buffer.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Packets never leave the process in this stub. Each send encodes into a fresh buffer, decodes a
 * copy and runs the handler at once on the calling thread with a new context. Forge instead writes
 * to the network connection and handles the packet on the receiving side.
 */
public class SimpleChannel {
    private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
            NetworkDirection direction) {
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byId = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        add(new Message<>(index, type, encoder, decoder, handler, null));
    }

    // With a direction, the message may only travel that way.
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
        add(new Message<>(index, type, encoder, decoder, handler, direction.orElse(null)));
    }

    private void add(Message<?> message) {
        if (byId.containsKey(message.id) || byType.containsKey(message.type)) {
            throw new IllegalArgumentException("Channel " + name + ": message " + message.type.getName()
                    + " or id " + message.id + " registered twice");
        }
        byId.put(message.id, message);
        byType.put(message.type, message);
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(type, id, direction);
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

        MessageBuilder(Class<M> type, int id, NetworkDirection direction) {
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        // Runs the handler as queued work, then marks the packet handled.
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.handler = (msg, ctx) -> {
                ctx.get().enqueueWork(() -> handler.accept(msg, ctx));
                ctx.get().setPacketHandled(true);
            };
            return this;
        }

        public void add() {
            SimpleChannel.this.add(new Message<>(id, type, encoder, decoder, handler, direction));
        }
    }

    // Encodes into a byte buffer, decodes a new message from it and hands that to the handler.
    @SuppressWarnings("unchecked")
    private <M> void deliver(M msg, NetworkDirection direction, ServerPlayer sender) {
        Message<M> message = (Message<M>) byType.get(msg.getClass());
        if (message == null) {
            throw new IllegalArgumentException("Channel " + name + ": unregistered message " + msg.getClass().getName());
        }
        if (message.direction != null && message.direction != direction) {
            throw new IllegalStateException("Message " + msg.getClass().getName() + " is only for " + message.direction);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        if (message.encoder != null) {
            message.encoder.accept(msg, buf);
        }
        M copy = message.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        message.handler.accept(copy, () -> context);
    }

    private static LocalPlayer clientPlayer() {
        return Minecraft.m_91087_().f_91074_;
    }

    private static ServerPlayer serverPlayerOf(Entity entity) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null || entity == null) {
            return null;
        }
        for (ServerPlayer p : server.m_6846_().m_11314_()) {
            if (p.m_20148_().equals(entity.m_20148_())) {
                return p;
            }
        }
        return null;
    }

    // The sender is the server player with the local player's UUID.
    public <M> void sendToServer(M msg) {
        // Unlike Forge, which writes to the client's connection, this works only when an
        // integrated server in the same process holds the local player, and throws otherwise.
        ServerPlayer sender = serverPlayerOf(clientPlayer());
        if (sender == null) {
            throw new IllegalStateException("sendToServer: no client player connected to a running server");
        }
        deliver(msg, NetworkDirection.PLAY_TO_SERVER, sender);
    }

    // The one client gets the packet when the target includes its player.
    public <M> void send(PacketDistributor.PacketTarget target, M msg) {
        // Only the local client can receive here, so players other than the local one get nothing;
        // Forge delivers to the connection of every player the target matches.
        LocalPlayer local = clientPlayer();
        if (local == null) {
            return;
        }
        Object arg = target.getArgument();
        String kind = target.getDistributor().getName();
        boolean toClient = switch (kind) {
            case "PLAYER" -> arg instanceof Entity p && p.m_20148_().equals(local.m_20148_());
            case "ALL" -> true;
            case "TRACKING_ENTITY", "TRACKING_ENTITY_AND_SELF" -> {
                Entity e = (Entity) arg;
                boolean self = e.m_20148_().equals(local.m_20148_());
                ServerPlayer watcher = serverPlayerOf(local);
                boolean tracking = !self && watcher != null && watcher.m_9236_() == e.m_9236_();
                yield tracking || self && kind.equals("TRACKING_ENTITY_AND_SELF");
            }
            // Every player in the chunk's level is taken to track it.
            case "TRACKING_CHUNK" -> {
                ServerPlayer watcher = serverPlayerOf(local);
                yield watcher != null && watcher.m_9236_() == ((LevelChunk) arg).m_62953_();
            }
            default -> throw new IllegalArgumentException(kind);
        };
        if (toClient) {
            deliver(msg, NetworkDirection.PLAY_TO_CLIENT, null);
        }
    }

    // The stand-in's connection (ServerGamePacketListenerImpl.f_9742_) is the player it belongs to.
    public <M> void sendTo(M msg, Object connection, NetworkDirection direction) {
        if (direction == NetworkDirection.PLAY_TO_SERVER) {
            sendToServer(msg);
        } else {
            send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) connection), msg);
        }
    }
}
