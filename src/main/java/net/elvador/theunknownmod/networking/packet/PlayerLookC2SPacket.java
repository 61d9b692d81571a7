/*
 * Carries a yaw and a pitch from client to server as two floats. On the server, handle queues work
 * that sets the sending player's rotation and then passes those same angles to f_8906_.m_9780_,
 * together with the player's current coordinates and an empty set.
 */
package net.elvador.theunknownmod.networking.packet;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PlayerLookC2SPacket {
    private final float yaw;
    private final float pitch;

    public PlayerLookC2SPacket(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }
    // Encodes from client to server
    public static void encode(PlayerLookC2SPacket msg, FriendlyByteBuf buffer) {
        // The write order here, yaw then pitch, must match the read order in decode.
        buffer.writeFloat(msg.yaw);
        buffer.writeFloat(msg.pitch);
    }

    // Decodes the packet on the server side
    public static PlayerLookC2SPacket decode(FriendlyByteBuf buffer) {
        float yaw = buffer.readFloat();
        float pitch = buffer.readFloat();
        return new PlayerLookC2SPacket(yaw, pitch);
    }

    // Handles the packet on the server side
    public static void handle(PlayerLookC2SPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Forge runs queued work on the main server thread instead of the network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // With no sender, the queued work changes nothing.
            if (player != null) {
                // Update the server-side player's rotation
                player.m_146922_(msg.yaw);
                player.m_146926_(msg.pitch);

                // The coordinates are reread from the player, so only the angles carry new values.
                player.f_8906_.m_9780_(
                        player.m_20185_(),
                        player.m_20186_(),
                        player.m_20189_(),
                        msg.yaw,
                        msg.pitch,
                        Set.of()
                );
            }
        });
        // This is set outside the lambda, so the packet is marked handled before the queued work
        // runs.
        context.setPacketHandled(true);
    }

    /**
     * These getters return the values exactly as decoded.
     */
    public float getYaw() {
        return yaw;
    }
    public float getPitch() {
        return pitch;
    }

}
