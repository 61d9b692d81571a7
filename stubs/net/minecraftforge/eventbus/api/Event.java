// Stand-in for Forge's Event (not the real Forge): base of all bus events, with a canceled flag the bus checks.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public Event() {
    }

    /**
     * Never true: there is no setCanceled here, unlike Forge's Event, which has one.
     */
    public boolean isCanceled() {
        return canceled;
    }
}
