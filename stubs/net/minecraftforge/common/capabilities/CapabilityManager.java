// Stand-in for Forge's CapabilityManager (not the real Forge): one Capability object per capability type.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
    private static final Map<String, Capability<?>> BY_NAME = new HashMap<>();

    /** The Capability for the token's type; the same object for every call with that type. */
    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> token) {
        return (Capability<T>) byName(token.getType());
    }

    static synchronized Capability<?> byName(String name) {
        return BY_NAME.computeIfAbsent(name, Capability::new);
    }
}
