// Stand-in for Forge's RegisterEvent (not the real Forge): mod-bus event fired once per registry to fill it.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final IForgeRegistry<?> registry;

    public RegisterEvent(IForgeRegistry<?> registry) {
        this.registry = registry;
    }

    /** The registry being filled by this event. */
    public IForgeRegistry<?> getForgeRegistry() {
        return registry;
    }
}
