// Stand-in for Minecraft's CreativeModeTab (not the real game): a creative tab with a label and a lazily made icon.
package net.minecraft.world.item;

public abstract class CreativeModeTab {
    private final String label;
    private ItemStack icon;

    public CreativeModeTab(String label) {
        this.label = label;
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
