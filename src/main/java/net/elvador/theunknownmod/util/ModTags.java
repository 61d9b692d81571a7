/*
 * Builds tag keys in the "theunknownmod" namespace for blocks and items. Items declares a single
 * item tag named "undying_corpse_requested_items", whose contents come from a data file of that
 * name.
 */
package net.elvador.theunknownmod.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {

    public static class Blocks {
        private static TagKey<Block> tag(String name) {
            return BlockTags.create(new ResourceLocation("theunknownmod", name));
        }
    }


    public static class Items {
        /**
         * This static field calls tag() even though tag() is declared below it. That works because
         * tag() is a static method and does not depend on field order.
         */
        public static final TagKey<Item> UNDYING_CORPSE_REQUESTED_ITEMS = tag("undying_corpse_requested_items");
        private static TagKey<Item> tag(String name) {
            return ItemTags.create(new ResourceLocation("theunknownmod", name));
        }
    }
}
