// Stand-in for Minecraft's DefaultAttributes (not the real game): each entity type's attribute supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

public final class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    private DefaultAttributes() {
    }

    /**
     * Stand-in hook: records the supplier of a type (the EntityAttributeCreationEvent's put lands here).
     */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }

    /** getSupplier: null when none was registered (the player has one built in). */
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = SUPPLIERS.get(type);
        // Only player and zombie are built in; Minecraft covers all vanilla living types.
        if (s == null && type == EntityType.f_20532_) {
            s = Player.m_36340_().m_22265_();
            SUPPLIERS.put(type, s);
        }
        if (s == null && type == EntityType.f_20501_) {
            s = Zombie.m_34328_().m_22265_();
            SUPPLIERS.put(type, s);
        }
        return s;
    }
}
