// Stand-in for Minecraft's ServerGamePacketListenerImpl (not the real game): the server end of a player's connection.
package net.minecraft.server.network;

import java.util.Set;

import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    /** player */
    public ServerPlayer f_9743_;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.f_9743_ = player;
    }

    /** teleport: sets the player's position and rotation (the relative-argument set is ignored: all absolute). */
    public void m_9780_(double x, double y, double z, float yRot, float xRot, Set<?> relative) {
        f_9743_.m_7678_(x, y, z, yRot, xRot);
    }
}
