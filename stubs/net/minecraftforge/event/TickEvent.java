// Stand-in for Forge's TickEvent (not the real Forge): events posted at the start and end of a tick.
package net.minecraftforge.event;

import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public enum Phase {
        START,
        END
    }

    public final Phase phase;

    public TickEvent(Phase phase) {
        this.phase = phase;
    }

    /** Posted by MinecraftServer's tick: START before the level ticks, END after. */
    public static class ServerTickEvent extends TickEvent {
        private final MinecraftServer server;

        public ServerTickEvent(Phase phase, MinecraftServer server) {
            super(phase);
            this.server = server;
        }

        public ServerTickEvent(Phase phase, BooleanSupplier haveTime, MinecraftServer server) {
            // haveTime is dropped here; Forge's event keeps it and answers it through haveTime().
            this(phase, server);
        }

        public MinecraftServer getServer() {
            return server;
        }
    }
}
