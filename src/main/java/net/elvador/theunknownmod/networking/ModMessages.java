package net.elvador.theunknownmod.networking;

import net.elvador.theunknownmod.networking.packet.PlayerLookC2SPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel. register() must run once in common setup, before any packet is
 * sent, or the channel is still null.
 */
public class ModMessages {
    private static SimpleChannel INSTANCE;

    private static int packetId = 0;
    private static int id() {
        // Post-increment, so the first packet gets id 0. Ids follow call order, so both sides must
        // register packets in the same order.
        return packetId++;
    }

    public static void register() {
        SimpleChannel net = NetworkRegistry.ChannelBuilder
                .named(new ResourceLocation("theunknownmod", "messages"))
                .networkProtocolVersion(() -> "1.0")
                .clientAcceptedVersions(s -> true)
                .serverAcceptedVersions(s -> true)
                .simpleChannel();

        INSTANCE = net;

        // Sent by the client, handled on the server with the sending player.
        net.messageBuilder(PlayerLookC2SPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(PlayerLookC2SPacket::decode)
                .encoder(PlayerLookC2SPacket::encode)
                .consumerMainThread(PlayerLookC2SPacket::handle)
                .add();
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }
}
