// Stand-in for Minecraft's ClientboundAddEntityPacket (not the real game): tells clients about a new entity.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundAddEntityPacket implements Packet<Object> {
    public ClientboundAddEntityPacket(Entity entity) {
    }
}
