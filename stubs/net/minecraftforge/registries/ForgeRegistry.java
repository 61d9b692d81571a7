// Stand-in for Forge's ForgeRegistry (not the real Forge): a name -> object map kept in registration order.
package net.minecraftforge.registries;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final String name;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    /** Creates the registry and adds it to RegistryManager's firing order. */
    ForgeRegistry(String name) {
        this.name = name;
        RegistryManager.add(this);
    }

    public String getName() {
        return name;
    }

    @Override
    public void register(ResourceLocation key, V value) {
        // A name registered twice here silently replaces the earlier object and its reverse
        // mapping, unlike Forge, which rejects a duplicate name with an exception.
        V old = byName.put(key, value);
        if (old != null) byValue.remove(old);
        byValue.put(value, key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return byName.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(byName.keySet());
    }

    @Override
    public String toString() {
        return "Registry[" + name + ", " + byName.size() + " entries]";
    }
}
