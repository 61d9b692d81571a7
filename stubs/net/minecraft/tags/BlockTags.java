// Stand-in for Minecraft's BlockTags (not the real game): block tags, the vanilla ones the mod names with their contents.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    /** LEAVES */
    public static final TagKey<Block> f_13035_ = TagLoader.builtIn(create(new ResourceLocation("minecraft", "leaves")),
            "minecraft:oak_leaves", "minecraft:spruce_leaves", "minecraft:birch_leaves", "minecraft:jungle_leaves",
            "minecraft:acacia_leaves", "minecraft:dark_oak_leaves", "minecraft:mangrove_leaves",
            "minecraft:azalea_leaves", "minecraft:flowering_azalea_leaves");

    private BlockTags() {
    }

    public static TagKey<Block> create(ResourceLocation name) {
        return new TagKey<>("blocks", name);
    }
}
