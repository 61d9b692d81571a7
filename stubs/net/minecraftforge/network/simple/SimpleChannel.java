// Stand-in for Forge's SimpleChannel (not the real Forge): a packet channel whose messages really go through a byte buffer.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * One JVM plays both ends: sendToServer encodes the message into a FriendlyByteBuf, decodes a new
 * message from those bytes and calls the handler with a Context whose sender is the server player
 * the host set with {@link #setServerPlayer}.
 */
public class SimpleChannel {
    private static Supplier<? extends ServerPlayer> serverPlayer = () -> null;

    private final ResourceLocation name;
    private final Map<Class<?>, Registration<?>> byClass = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    /** The host tells every channel which player "sends" client-to-server packets. */
    public static void setServerPlayer(Supplier<? extends ServerPlayer> player) {
        serverPlayer = player == null ? () -> null : player;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        // The id is ignored and messages are told apart by class, while Forge writes the id as the
        // packet's discriminator.
        return new MessageBuilder<>(this, type, direction);
    }

    /** Sends a message from the client side to the server: encode, decode, handle. */
    public <M> void sendToServer(M message) {
        // The handler has run before this returns, while Forge sends the packet over the
        // connection and the server handles it later.
        handle(message, NetworkDirection.PLAY_TO_SERVER, serverPlayer.get());
    }

    @SuppressWarnings("unchecked")
    private <M> void handle(M message, NetworkDirection direction, ServerPlayer sender) {
        Registration<M> reg = (Registration<M>) byClass.get(message.getClass());
        if (reg == null) throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on " + name);
        if (reg.direction != null && reg.direction != direction) {
            throw new IllegalStateException("Message " + message.getClass().getName() + " may only travel " + reg.direction);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        reg.encoder.accept(message, buf);
        M decoded = reg.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        reg.consumer.accept(decoded, () -> context);
    }

    private record Registration<M>(NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
                                   Function<FriendlyByteBuf, M> decoder,
                                   BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
    }

    /** Collects a message type's encoder, decoder and handler; add() puts it on the channel. */
    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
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

        /** The handler, run on the main thread and marked handled afterwards. */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.consumer = (msg, ctx) -> {
                ctx.get().enqueueWork(() -> handler.accept(msg, ctx));
                ctx.get().setPacketHandled(true);
            };
            return this;
        }

        public void add() {
            if (encoder == null || decoder == null || consumer == null) {
                throw new IllegalStateException("Message " + type.getName() + " needs an encoder, a decoder and a consumer");
            }
            channel.byClass.put(type, new Registration<>(direction, encoder, decoder, consumer));
        }
    }
}
