// Stand-in for Minecraft's CreativeModeTab (not the real game): a creative tab with a lazily made icon.
package net.minecraft.world.item;

public abstract class CreativeModeTab {
    private ItemStack icon;

    /**
     * The label is dropped here, while the game keeps it.
     */
    public CreativeModeTab(String label) {
    }

    /** makeIcon */
    public abstract ItemStack m_6976_();

    /** getIconItem: made on first request, then kept. */
    public ItemStack m_40787_() {
        if (icon == null) {
            icon = m_6976_();
        }
        return icon;
    }
}
