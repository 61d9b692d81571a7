// Stand-in for Forge's IForgeRegistry (not the real Forge): a registry of named game objects.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    /** Adds (or replaces) the object under the name; vanilla holder classes use "minecraft:..." names. */
    void register(ResourceLocation key, V value);

    /** The object under the name, or null when there is none. */
    V getValue(ResourceLocation key);

    /** The name the object is registered under, or null. */
    ResourceLocation getKey(V value);

    /** All names, in registration order. */
    Set<ResourceLocation> getKeys();
}
