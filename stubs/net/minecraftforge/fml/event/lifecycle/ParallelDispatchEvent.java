// Stand-in for Forge's ParallelDispatchEvent (not the real Forge): a setup event whose queued work runs at once.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    /** Runs the work immediately on the calling (main) thread. */
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        // Forge holds queued work until dispatch ends; here it runs before this returns.
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
