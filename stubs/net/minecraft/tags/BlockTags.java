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
    /** MINEABLE_WITH_PICKAXE */
    public static final TagKey<Block> f_144282_ = TagLoader.builtIn(create(new ResourceLocation("minecraft", "mineable/pickaxe")),
            "minecraft:stone", "minecraft:deepslate", "minecraft:dispenser", "minecraft:white_concrete", "minecraft:orange_concrete",
            "minecraft:magenta_concrete", "minecraft:light_blue_concrete", "minecraft:yellow_concrete", "minecraft:lime_concrete",
            "minecraft:pink_concrete", "minecraft:gray_concrete", "minecraft:light_gray_concrete", "minecraft:cyan_concrete",
            "minecraft:purple_concrete", "minecraft:blue_concrete", "minecraft:brown_concrete", "minecraft:green_concrete",
            "minecraft:red_concrete", "minecraft:black_concrete");

    private BlockTags() {
    }

    public static TagKey<Block> create(ResourceLocation name) {
        return new TagKey<>("blocks", name);
    }
}
