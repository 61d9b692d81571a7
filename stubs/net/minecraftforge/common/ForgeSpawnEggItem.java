// Stand-in for Forge's ForgeSpawnEggItem (not the real Forge): a spawn egg whose entity type comes from a supplier.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.SpawnEggItem;

/** The type is read from the supplier when the egg is used, so it may be a RegistryObject not yet filled. */
public class ForgeSpawnEggItem extends SpawnEggItem {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor,
                             int highlightColor, Properties props) {
        super(null, props);
        this.typeSupplier = type;
    }

    /** getType: the egg's entity type. */
    @Override
    public EntityType<?> m_43228_(CompoundTag tag) {
        // tag is ignored here; Forge's egg first takes an entity id stored in the tag.
        return typeSupplier.get();
    }
}
