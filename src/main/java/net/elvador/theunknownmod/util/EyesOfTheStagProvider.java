package net.elvador.theunknownmod.util;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Attaches the haunting state of EyesOfTheStag to a player and saves it with the player.
 */
public class EyesOfTheStagProvider implements ICapabilitySerializable<CompoundTag> {
    public static Capability<EyesOfTheStag> EYES_OF_THE_STAG = CapabilityManager.get(new CapabilityToken<EyesOfTheStag>() { });

    private EyesOfTheStag data = null;
    private final LazyOptional<EyesOfTheStag> optional = LazyOptional.of(this::createData);

    // The data is created on first use and the same object is handed out from then on.
    private EyesOfTheStag createData() {
        if (this.data == null) {
            this.data = new EyesOfTheStag();
        }
        return this.data;
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == EYES_OF_THE_STAG) {
            return optional.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        createData().saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        createData().loadNBTData(nbt);
    }
}
