// Stand-in for Minecraft's ServerPlayer (not the real game): the player on the server, with its connection.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** connection */
    public ServerGamePacketListenerImpl f_8906_;

    /**
     * The start is fixed at 0, 63, 0 here; the game places a new player at the world spawn.
     */
    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level, new BlockPos(0, 63, 0), 0.0F);
        this.f_8906_ = new ServerGamePacketListenerImpl(this);
    }

    /** getLevel */
    @Override
    public ServerLevel m_9236_() {
        return (ServerLevel) f_19853_;
    }
}
