// Stand-in for Minecraft's ItemNameBlockItem (not the real game): a block item named as an item (e.g. seeds that plant a crop).
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class ItemNameBlockItem extends BlockItem {
    public ItemNameBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }
}
