package net.elvador.theunknownmod.item.custom;

import net.minecraft.world.item.Item;

/**
 * A plain food item; its nutrition and saturation come from its Properties in ModItems.
 */
public class GlowberryBarItem extends Item {

    /**
     * No overrides, so eating uses the default Item behaviour.
     */
    public GlowberryBarItem(Properties pProperties) {
        super(pProperties);
    }
}
