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
 * Attaches an EntityDamageDoll to every entity and saves it with the entity.
 */
public class EntityDamageDollProvider implements ICapabilitySerializable<CompoundTag> {
    public static Capability<EntityDamageDoll> ENTITY_DAMAGE_DONE_DOLL = CapabilityManager.get(new CapabilityToken<EntityDamageDoll>() { });

    private EntityDamageDoll data = null;
    private final LazyOptional<EntityDamageDoll> optional = LazyOptional.of(this::createData);

    // The data is created on first use and the same object is handed out from then on.
    private EntityDamageDoll createData() {
        if (this.data == null) {
            this.data = new EntityDamageDoll();
        }
        return this.data;
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ENTITY_DAMAGE_DONE_DOLL) {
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
