// Stand-in for Minecraft's Blocks (not the real game): the vanilla blocks the mod and the flat world use, registered as minecraft:<name>.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Grass block and farmland are plain Blocks here with no random ticks, so grass never spreads and
 * farmland keeps no moisture, unlike Minecraft's GrassBlock and FarmBlock.
 */
public final class Blocks {
    /** AIR */
    public static final Block f_50016_ = reg("air", new Block(Properties.m_60939_(Material.f_76296_).m_60910_().m_60996_()));
    /** STONE */
    public static final Block f_50069_ = reg("stone", new Block(Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F)));
    /** GRASS_BLOCK */
    public static final Block f_50440_ = reg("grass_block", new Block(Properties.m_60939_(Material.f_76315_).m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    /** DIRT */
    public static final Block f_50493_ = reg("dirt", new Block(Properties.m_60939_(Material.f_76314_).m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    /** DEEPSLATE */
    public static final Block f_152550_ = reg("deepslate", new Block(Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(3.0F, 6.0F)));
    /** FARMLAND */
    public static final Block f_50093_ = reg("farmland", new Block(Properties.m_60939_(Material.f_76314_).m_60978_(0.6F).m_60918_(SoundType.f_56739_)));
    /** COBWEB */
    public static final Block f_50033_ = reg("cobweb", new Block(Properties.m_60939_(Material.f_76273_).m_60910_().m_60999_().m_60978_(4.0F)));
    /** WHEAT */
    public static final Block f_50092_ = reg("wheat", new CropBlock(Properties.m_60939_(Material.f_76300_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56758_)));
    /** DISPENSER */
    public static final Block f_50061_ = reg("dispenser", new DispenserBlock(Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(3.5F)));
    /** WHITE_CONCRETE */
    public static final Block f_50542_ = concrete("white");
    /** ORANGE_CONCRETE */
    public static final Block f_50543_ = concrete("orange");
    /** MAGENTA_CONCRETE */
    public static final Block f_50544_ = concrete("magenta");
    /** LIGHT_BLUE_CONCRETE */
    public static final Block f_50545_ = concrete("light_blue");
    /** YELLOW_CONCRETE */
    public static final Block f_50494_ = concrete("yellow");
    /** LIME_CONCRETE */
    public static final Block f_50495_ = concrete("lime");
    /** PINK_CONCRETE */
    public static final Block f_50496_ = concrete("pink");
    /** GRAY_CONCRETE */
    public static final Block f_50497_ = concrete("gray");
    /** LIGHT_GRAY_CONCRETE */
    public static final Block f_50498_ = concrete("light_gray");
    /** CYAN_CONCRETE */
    public static final Block f_50499_ = concrete("cyan");
    /** PURPLE_CONCRETE */
    public static final Block f_50500_ = concrete("purple");
    /** BLUE_CONCRETE */
    public static final Block f_50501_ = concrete("blue");
    /** BROWN_CONCRETE */
    public static final Block f_50502_ = concrete("brown");
    /** GREEN_CONCRETE */
    public static final Block f_50503_ = concrete("green");
    /** RED_CONCRETE */
    public static final Block f_50504_ = concrete("red");
    /** BLACK_CONCRETE */
    public static final Block f_50505_ = concrete("black");

    private Blocks() {
    }

    private static Block concrete(String colour) {
        return reg(colour + "_concrete", new Block(Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(1.8F)));
    }

    private static Block reg(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
