/*
 * Stores an integer under "DamageStored" in an item stack's tag data and reads it back. Writing
 * goes through m_41784_. Reading goes through m_41783_ and null-checks the result.
 */
package net.elvador.theunknownmod.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class HexenDollyHelper {

    public static void setDamageForHexenStored(ItemStack itemStack, int damage) {
        CompoundTag nbtData = itemStack.m_41784_();
        nbtData.m_128405_("DamageStored", damage);
    }

    public static int getDamageForHexenStored(ItemStack itemStack) {
        CompoundTag nbtData = itemStack.m_41783_();

        // A stack with no tag data, or with a tag that lacks the key, reads as 0.
        if (nbtData != null && nbtData.m_128441_("DamageStored")) {
            return nbtData.m_128451_("DamageStored");
        }

        return 0; // Default if not set
    }
}
