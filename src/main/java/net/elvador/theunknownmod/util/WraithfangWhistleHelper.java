/*
 * Stores data about a linked Wraithfang on a whistle item stack: a boolean "WhistleActive" flag
 * and the entity's UUID string under "WraithfangUUID". The setters create tag data through
 * m_41784_ when needed. The getters read through m_41783_ and return false or null when the tag or
 * the key is missing.
 */
package net.elvador.theunknownmod.util;

import net.elvador.theunknownmod.entity.custom.WraithfangEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class WraithfangWhistleHelper {

    public static void setIfWhistleActive(ItemStack itemStack, boolean isActive) {
        CompoundTag nbtData = itemStack.m_41784_();
        nbtData.m_128379_("WhistleActive", isActive);
    }

    public static boolean getIfWhistleActive(ItemStack itemStack) {
        CompoundTag nbtData = itemStack.m_41783_();

        if (nbtData != null && nbtData.m_128441_("WhistleActive")) {
            return nbtData.m_128471_("WhistleActive");
        }

        return false; // Default if not set
    }

    public static void setWraithfangEntity(ItemStack itemStack, WraithfangEntity entity) {
        CompoundTag nbtData = itemStack.m_41784_();
        nbtData.m_128359_("WraithfangUUID", entity.m_20149_()); // Store the UUID as a string
    }

    /**
     * Returns only the stored UUID string, so callers must look up the entity themselves and
     * handle a null result.
     */
    public static String getWraithfangEntity(ItemStack itemStack) {
        CompoundTag nbtData = itemStack.m_41783_();

        if (nbtData != null && nbtData.m_128441_("WraithfangUUID")) {
            return nbtData.m_128461_("WraithfangUUID");
        }

        return null; // Return null if not set
    }
}
