// Stand-in for Forge's RegistryObject (not the real Forge): a named handle that resolves once its registry is filled.
package net.minecraftforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final IForgeRegistry<?> registry;
    private T value;
    private Holder<T> holder;

    RegistryObject(ResourceLocation id, IForgeRegistry<?> registry) {
        this.id = id;
        this.registry = registry;
    }

    void updateReference(T value) {
        this.value = value;
        this.holder = null;
    }

    /** The registered object; throws if its RegisterEvent has not been posted yet. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (value == null) value = (T) registry.getValue(id);
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }

    public ResourceLocation getId() {
        return id;
    }

    @SuppressWarnings("unchecked")
    public boolean isPresent() {
        if (value == null) value = (T) registry.getValue(id);
        return value != null;
    }

    /** A holder of the registered object, empty before registration. */
    public Optional<Holder<T>> getHolder() {
        if (!isPresent()) return Optional.empty();
        if (holder == null) holder = Holder.m_205709_(value);
        return Optional.of(holder);
    }

    @Override
    public String toString() {
        return "RegistryObject[" + id + "]";
    }
}
