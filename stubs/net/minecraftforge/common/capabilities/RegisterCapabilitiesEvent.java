// Stand-in for Forge's RegisterCapabilitiesEvent (not the real Forge): names the capability types in use.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

/** A mod-bus event in real Forge; capabilities work here whether or not it reaches a listener. */
public class RegisterCapabilitiesEvent extends Event {
    public <T> void register(Class<T> type) {
    }
}
