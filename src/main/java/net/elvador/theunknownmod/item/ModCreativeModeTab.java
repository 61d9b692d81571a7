/*
 * Defines two creative-mode tabs, one showing a mod item and one a mod block as its icon.
 */
package net.elvador.theunknownmod.item;

import net.elvador.theunknownmod.block.ModBlocks;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModCreativeModeTab {
    /**
     * The string is the tab's label key; the icon stack is built anew on each call.
     */
    public static final CreativeModeTab THEUNKNOWN_TAB = new CreativeModeTab("theunknowntab") {
        @Override
        public ItemStack m_6976_() {
            return new ItemStack(ModItems.INFUSED_CITRINE_CRYSTAL.get());
        }
    };
    public static final CreativeModeTab THEUNKNOWNBLOCKS_TAB = new CreativeModeTab("theunknownblockstab") {
        @Override
        public ItemStack m_6976_() {
            return new ItemStack(ModBlocks.AMETHYST_BRICKS.get());
        }
    };
}
