// Stand-in for Forge's DeferredRegister (not the real Forge): named suppliers that fill a registry on RegisterEvent.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final List<Entry<T>> entries = new ArrayList<>();
    private boolean seenRegisterEvent;

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    /** For registries named by a vanilla registry key (configured and placed features). */
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(RegistryManager.forKey(key), modid);
    }

    /** Records the supplier; it runs when this register's RegisterEvent is posted. */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (seenRegisterEvent) throw new IllegalStateException("Cannot register " + name + " after the RegisterEvent");
        ResourceLocation id = new ResourceLocation(modid, name);
        RegistryObject<I> obj = new RegistryObject<>(id, registry);
        entries.add(new Entry<>(id, sup, obj));
        return obj;
    }

    /** Hooks this register to the mod bus so it fills its registry when RegisterEvent comes. */
    public void register(IEventBus bus) {
        // Each call adds another listener, so a second call registers every entry again, while
        // Forge throws on a second call.
        bus.addListener(RegisterEvent.class, this::onRegister);
    }

    @SuppressWarnings("unchecked")
    private void onRegister(RegisterEvent event) {
        if (event.getForgeRegistry() != registry) return;
        seenRegisterEvent = true;
        for (Entry<T> e : entries) {
            T value = e.supplier.get();
            if (value == null) throw new NullPointerException("Supplier for " + e.id + " returned null");
            registry.register(e.id, value);
            ((RegistryObject<T>) e.object).updateReference(value);
        }
    }

    private record Entry<T>(ResourceLocation id, Supplier<? extends T> supplier, RegistryObject<? extends T> object) {
    }
}
