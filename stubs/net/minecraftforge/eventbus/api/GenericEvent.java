// Stand-in for Forge's GenericEvent (not the real Forge): an event carrying a generic type that listeners filter on.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    /** The type argument a listener's parameter must name to receive this event (e.g. Entity.class). */
    public Type getGenericType() {
        return type;
    }
}
