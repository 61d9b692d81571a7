/*
 * Base class for capability providers. A subclass passes a capability, a factory and save/load
 * callbacks, and getCapability answers only for that capability. The LazyOptional and both NBT
 * methods go through createData, so saving or loading before any lookup still creates the object,
 * and all three work on the same instance.
 */
package net.elvador.theunknownmod.util;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hands out one data object for one capability and saves it with its owner. The data is created
 * on first use and the same object is handed out from then on.
 */
public abstract class DataCapabilityProvider<D> implements ICapabilitySerializable<CompoundTag> {
    private final Capability<D> capability;
    private final Supplier<D> factory;
    private final BiConsumer<D, CompoundTag> save;
    private final BiConsumer<D, CompoundTag> load;

    private D data = null;
    /**
     * Its supplier is createData, so resolving the optional returns the shared data object rather
     * than making a new one.
     */
    private final LazyOptional<D> optional = LazyOptional.of(this::createData);

    protected DataCapabilityProvider(Capability<D> capability, Supplier<D> factory,
                                     BiConsumer<D, CompoundTag> save, BiConsumer<D, CompoundTag> load) {
        this.capability = capability;
        this.factory = factory;
        this.save = save;
        this.load = load;
    }

    private D createData() {
        if (this.data == null) {
            this.data = factory.get();
        }
        return this.data;
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The side argument is ignored; any other capability gets an empty optional.
        if (cap == capability) {
            return optional.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        // Saving creates the data if nothing has asked for it yet, so an owner that was never
        // queried still writes a tag.
        save.accept(createData(), nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        load.accept(createData(), nbt);
    }
}
