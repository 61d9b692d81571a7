// Stand-in for Minecraft's DebugPackets (not the real game): debug-renderer messages; they do nothing.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.LivingEntity;

public final class DebugPackets {
    private DebugPackets() {
    }

    /** sendEntityBrain */
    public static void m_133695_(LivingEntity entity) {
    }
}
