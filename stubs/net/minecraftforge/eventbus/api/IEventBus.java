// Stand-in for Forge's IEventBus (not the real Forge): register listeners, post events.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /**
     * A Class registers its static @SubscribeEvent methods; any other object registers its
     * instance @SubscribeEvent methods. Each method takes one Event parameter.
     */
    void register(Object target);

    /** Adds a listener whose event type is the lambda's parameter type. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Adds a listener for the given event type (stand-in helper; the type is explicit). */
    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    /** Dispatches to every matching listener in registration order; returns true when canceled. */
    boolean post(Event event);
}
