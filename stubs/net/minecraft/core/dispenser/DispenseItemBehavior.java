// Stand-in for Minecraft's DispenseItemBehavior (not the real game): what a dispenser does with the stack it fires.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.world.item.ItemStack;

public interface DispenseItemBehavior {
    /** dispense: returns what is left in the slot. */
    ItemStack m_6115_(BlockSource source, ItemStack stack);
}
