// Stand-in for Minecraft's OreFeatures (not the real game): the rules for which rock an ore may replace.
package net.minecraft.data.worldgen.features;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public final class OreFeatures {
    /** STONE_ORE_REPLACEABLES */
    public static final RuleTest f_195072_ = new BlockMatchTest(Blocks.f_50069_);
    /** DEEPSLATE_ORE_REPLACEABLES */
    public static final RuleTest f_195073_ = new BlockMatchTest(Blocks.f_152550_);

    private OreFeatures() {
    }
}
