// Stand-in for Forge's RegistryManager (not the real Forge): every registry, and the host's RegisterEvent firing.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraftforge.eventbus.api.IEventBus;

public class RegistryManager {
    private static final List<ForgeRegistry<?>> ALL = new ArrayList<>();
    private static final Map<Object, ForgeRegistry<?>> BY_KEY = new LinkedHashMap<>();

    static void add(ForgeRegistry<?> registry) {
        ALL.add(registry);
    }

    /**
     * The registry behind a vanilla registry key (e.g. Registry.f_122881_ configured features),
     * created on first use.
     */
    @SuppressWarnings("unchecked")
    static <V> ForgeRegistry<V> forKey(Object registryKey) {
        return (ForgeRegistry<V>) BY_KEY.computeIfAbsent(registryKey, k -> new ForgeRegistry<V>(String.valueOf(k)));
    }

    /**
     * Every registry in firing order: the ForgeRegistries ones in their declared order, then the
     * key-made ones, configured features before placed features (placed ones read their holders).
     */
    public static List<ForgeRegistry<?>> getRegistries() {
        ForgeRegistries.BLOCKS.getClass(); // initialises the fixed registries
        List<ForgeRegistry<?>> order = new ArrayList<>(ALL);
        order.removeAll(BY_KEY.values());
        List<ForgeRegistry<?>> keyed = new ArrayList<>();
        if (BY_KEY.containsKey(Registry.f_122881_)) keyed.add(BY_KEY.get(Registry.f_122881_));
        if (BY_KEY.containsKey(Registry.f_194567_)) keyed.add(BY_KEY.get(Registry.f_194567_));
        for (ForgeRegistry<?> r : BY_KEY.values()) if (!keyed.contains(r)) keyed.add(r);
        order.addAll(keyed);
        return Collections.unmodifiableList(order);
    }

    /**
     * The host calls this once after constructing the mod: posts one RegisterEvent per registry
     * (getRegistries order) on the mod bus, so each DeferredRegister fills its registry and its
     * RegistryObjects resolve.
     */
    public static void postRegisterEvents(IEventBus modBus) {
        for (ForgeRegistry<?> r : getRegistries()) {
            modBus.post(new RegisterEvent(r));
        }
    }
}
