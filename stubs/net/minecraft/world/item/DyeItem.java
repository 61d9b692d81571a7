// Stand-in for Minecraft's DyeItem (not the real game): the kind of item dyes are; the mod only tests for it.
package net.minecraft.world.item;

public class DyeItem extends Item {
    /**
     * This takes no dye colour, unlike the game's dye item.
     */
    public DyeItem(Item.Properties properties) {
        super(properties);
    }
}
