/*
 * Keeps whistle state in the stack's tag under three keys: a boolean "WhistleActive", a readable
 * "WhistleInfo" string and an optional "WraithfangUUID" string. Readers check for both the tag and
 * the key first and fall back to false or null. The tooltip adds a blank line and two fixed hint
 * lines before the inherited entries.
 */
package net.elvador.theunknownmod.item.custom;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class WraithfangWhistleItem extends Item {
    /**
     * False matches the fallback that getBooleanStored returns when no data is present.
     */
    public static final boolean DEFAULT_IS_ACTIVE = false;


    public WraithfangWhistleItem(Properties properties) {
        super(properties);
    }

    private void addNbtDatatoWhistle(ItemStack itemStack, boolean whistleActive) {
        CompoundTag nbtData = itemStack.m_41784_();
        // The text mirrors the boolean, so true is stored as "Active (true)".
        nbtData.m_128359_("WhistleInfo", "Active (" + whistleActive + ")");
        nbtData.m_128379_("WhistleActive", whistleActive);
    }
    private boolean getBooleanStored(ItemStack itemStack) {
        CompoundTag nbtData = itemStack.m_41783_();
        // The key check keeps a missing key and a stored false apart in the code, though both
        // return false.
        if (nbtData != null && nbtData.m_128441_("WhistleActive")) {
            return nbtData.m_128471_("WhistleActive");
        }
        return false; // Default to inactive if data is missing
    }

    private String getUUIDStored(ItemStack itemStack) {
        CompoundTag nbtData = itemStack.m_41783_();
        if (nbtData != null && nbtData.m_128441_("WraithfangUUID")) {
            return nbtData.m_128461_("WraithfangUUID");
        }
        // The absent case gives null rather than "", so callers must null-check.
        return null; // No stored UUID
    }

    private void setBooleanStored(ItemStack itemStack, boolean whistleActive){
        CompoundTag nbtData = itemStack.m_41784_();
        // Only the boolean changes here, and any existing "WhistleInfo" text keeps its old value.
        nbtData.m_128379_("WhistleActive", whistleActive);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        getBooleanStored(stack);
        getUUIDStored(stack);

        tooltip.add(Component.m_237113_( " "));
        tooltip.add(Component.m_237113_("[It has a comforting feel.]"));
        tooltip.add(Component.m_237113_("[Place in the Hotbar to gain abilties.]"));

        super.m_7373_(stack, world, tooltip, flag);
    }

}
