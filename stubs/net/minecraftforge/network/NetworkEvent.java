// Stand-in for Forge's NetworkEvent (not the real Forge): holds the Context a packet handler is given.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    /** What a handler knows about the packet it handles. */
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The player who sent a client-to-server packet (null for server-to-client ones). */
        public ServerPlayer getSender() {
            return sender;
        }

        /** Runs the work now: the stand-in handles packets on the main thread already. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        /** The stand-in hands each packet to its handler once; nothing waits on this mark. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
