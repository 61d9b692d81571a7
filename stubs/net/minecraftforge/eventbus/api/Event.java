// Stand-in for Forge's Event (not the real Forge): base of all bus events, with cancelation.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public Event() {
    }

    /** True when this event's class (or a superclass) is marked @Cancelable. */
    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(Cancelable.class)) return true;
        }
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (cancel && !isCancelable()) {
            throw new IllegalStateException("Event " + getClass().getName() + " cannot be canceled");
        }
        this.canceled = cancel;
    }
}
