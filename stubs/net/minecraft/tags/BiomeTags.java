// Stand-in for Minecraft's BiomeTags (not the real game): the vanilla biome tags the mod names with their contents.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {
    /** WITHOUT_PATROL_SPAWNS */
    public static final TagKey<Biome> f_215806_ = TagLoader.builtIn(
            new TagKey<>("worldgen/biome", new ResourceLocation("minecraft", "without_patrol_spawns")),
            "minecraft:mushroom_fields");

    private BiomeTags() {
    }
}
