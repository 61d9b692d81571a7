/*
 * Declares and registers the mod's blocks through a Forge DeferredRegister under the
 * "theunknownmod" namespace: two ores, a crop, a vendor block, stone and amethyst decorations, and
 * a slab, stairs and wall for each of sixteen concrete colours. Static fields are initialised in
 * textual order when the class loads. Every entry except the crop goes through registerBlock,
 * which also queues a BlockItem of the same name in ModItems.ITEMS; the crop is registered
 * straight on BLOCKS, so no item for it is created here. Nothing is built until register attaches
 * BLOCKS to an event bus and Forge fires the block registry event; only then do the suppliers run
 * and the RegistryObject fields resolve.
 */
package net.elvador.theunknownmod.block;

import java.util.function.Supplier;

import net.elvador.theunknownmod.block.custom.GlowberryVendorBlock;
import net.elvador.theunknownmod.block.custom.SydiCropBlock;
import net.elvador.theunknownmod.item.ModCreativeModeTab;
import net.elvador.theunknownmod.item.ModItems;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state, filled in during class initialisation, so the first use of ModBlocks
 * (such as calling register) queues every entry below at once.
 */
public class ModBlocks {
    /**
     * Must stay the first static field, because every later initialiser calls registerBlock or
     * BLOCKS.register; if BLOCKS were still null at that point, class initialisation would fail
     * with a NullPointerException. Registering the same name twice on it fails with an exception,
     * so each name string below must be unique and must be a valid lowercase resource-location
     * path.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "theunknownmod");

    /**
     * The lambda is stored, not run: the DropExperienceBlock and its properties are only built
     * when the registry event calls the supplier. The UniformInt built from 3 and 7 is passed as
     * the second constructor argument, the block's experience provider.
     */
    public static final RegistryObject<Block> CITRINE_CRYSTAL_ORE = registerBlock("citrine_crystal_ore",
            ()-> new DropExperienceBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60978_(4f)
                    .m_60918_(SoundType.f_154654_)
                    .m_60999_(), UniformInt.m_146622_(3,7)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);
    /**
     * Built the same way as CITRINE_CRYSTAL_ORE, with the same experience provider arguments 3 and
     * 7; the only difference in the property chain is the float argument, 6f here instead of 4f.
     */
    public static final RegistryObject<Block> DEEPSLATE_CITRINE_CRYSTAL_ORE = registerBlock("deepslate_citrine_crystal_ore",
            ()-> new DropExperienceBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60978_(6f)
                    .m_60918_(SoundType.f_154654_)
                    .m_60999_(), UniformInt.m_146622_(3,7)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);


                    // crops
    public static final RegistryObject<Block> SYDI_CROP = BLOCKS.register("sydi_crop",()-> new SydiCropBlock(
            BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)));


                    // vendor block
    public static final RegistryObject<Block> GLOWBERRY_VENDOR = registerBlock("glowberry_vendor",
            ()-> new GlowberryVendorBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_)
                    .m_60978_(6f)
                    .m_60999_().m_60955_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

                    // deco
    public static final RegistryObject<Block> STONE_PILLAR = registerBlock("stone_pillar",
            ()-> new RotatedPillarBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_).m_60978_(2f)
                    .m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Base for the stairs and wall below, which call get() on this entry while they are being
     * constructed; it has to stay declared ahead of them so that it is created first.
     */
    public static final RegistryObject<Block> AMETHYST_BRICKS = registerBlock("amethyst_bricks",
            ()-> new Block(BlockBehaviour.Properties.m_60939_(Material.f_164531_)
                    .m_60918_(SoundType.f_154654_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * The lambda passed to m_60953_ ignores its block-state argument and returns 15 for every
     * state. Unlike the other amethyst entries, its properties start from a two-argument call that
     * also takes a MaterialColor, and the chain has no m_60999_ call.
     */
    public static final RegistryObject<Block> AMETHYST_LANTERN = registerBlock("amethyst_lantern",
            ()-> new Block(BlockBehaviour.Properties.m_60944_(Material.f_164531_, MaterialColor.f_76422_)
                    .m_60978_(0.3F)
                    .m_60918_(SoundType.f_154654_).m_60953_((input)-> 15)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * A plain Block whose property chain has the same shape as the concrete slabs, except that its
     * float argument is 1f instead of 4f.
     */
    public static final RegistryObject<Block> COBBLED_CALCITE = registerBlock("cobbled_calcite",
            ()-> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(1f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Repeats the property chain of AMETHYST_BRICKS but builds its own Properties object instead
     * of reusing that entry's, so editing the bricks' chain leaves this slab unchanged.
     */
    public static final RegistryObject<Block> AMETHYST_BRICKS_SLAB = registerBlock("amethyst_bricks_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_164531_)
                    .m_60918_(SoundType.f_154654_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * AMETHYST_BRICKS is read twice here. The properties call get() as soon as this supplier runs,
     * while the base-state lambda delays its get() until StairBlock asks for the state. Both reads
     * assume the bricks entry already exists. That holds because it is declared earlier and
     * DeferredRegister creates entries in the order they were added; moving this field above
     * AMETHYST_BRICKS would make get() fail during registration.
     */
    public static final RegistryObject<Block> AMETHYST_BRICKS_STAIRS = registerBlock("amethyst_bricks_stairs",
            ()-> new StairBlock(() -> ModBlocks.AMETHYST_BRICKS.get().m_49966_(), BlockBehaviour.Properties
                    .m_60926_(ModBlocks.AMETHYST_BRICKS.get())), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Same property chain as AMETHYST_BRICKS, but a separate entry with its own registry name and
     * block item; no other entry in this class uses it as a base.
     */
    public static final RegistryObject<Block> POLISHED_AMETHYST_BRICKS = registerBlock("polished_amethyst_bricks",
            ()-> new Block(BlockBehaviour.Properties.m_60939_(Material.f_164531_)
                    .m_60918_(SoundType.f_154654_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Another independent copy of the amethyst-brick chain; within this class, only its registry
     * name sets it apart from POLISHED_AMETHYST_BRICKS.
     */
    public static final RegistryObject<Block> EYE_CHISELED_AMETHYST_BRICKS = registerBlock("eye_chiseled_amethyst_bricks",
            ()-> new Block(BlockBehaviour.Properties.m_60939_(Material.f_164531_)
                    .m_60918_(SoundType.f_154654_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Starts its properties from AMETHYST_BRICKS.get() and then applies m_60918_ and m_60999_
     * again on top. It therefore also depends on the bricks being created earlier in the same
     * registration pass.
     */
    public static final RegistryObject<Block> AMETHYST_BRICKS_WALL = registerBlock("amethyst_bricks_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_60926_(ModBlocks.AMETHYST_BRICKS.get())
                    .m_60918_(SoundType.f_154654_).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

//CONCRETE BLOCKS
                    //white
    public static final RegistryObject<Block> WHITE_CONCRETE_SLAB = registerBlock("white_concrete_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * The method reference Blocks.f_50542_::m_49966_ reads the vanilla static field when this
     * supplier runs, not when the class loads. The properties start from that same vanilla block
     * and then apply 4f again, whereas the matching slab and wall build theirs from scratch with
     * the shared stone chain.
     */
    public static final RegistryObject<Block> WHITE_CONCRETE_STAIRS = registerBlock("white_concrete_stairs",
            ()-> new StairBlock(Blocks.f_50542_::m_49966_, BlockBehaviour.Properties
                    .m_60926_(Blocks.f_50542_).m_60978_(4f)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Uses the same chain as WHITE_CONCRETE_SLAB. Every concrete slab and wall in this class has
     * identical property values whatever its colour; only the name and the block class differ.
     */
    public static final RegistryObject<Block> WHITE_CONCRETE_WALL = registerBlock("white_concrete_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);
                    //black
    public static final RegistryObject<Block> BLACK_CONCRETE_SLAB = registerBlock("black_concrete_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Follows the white stairs pattern with its own vanilla base constant. That constant appears
     * twice, in the base-state reference and in the properties; both have to name the same block
     * for the shape and the properties to match.
     */
    public static final RegistryObject<Block> BLACK_CONCRETE_STAIRS = registerBlock("black_concrete_stairs",
            ()-> new StairBlock(Blocks.f_50505_::m_49966_, BlockBehaviour.Properties
                    .m_60926_(Blocks.f_50505_).m_60978_(4f)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Identical to the other concrete walls; as with every registerBlock entry, it also queues a
     * block item named black_concrete_wall in ModItems.ITEMS.
     */
    public static final RegistryObject<Block> BLACK_CONCRETE_WALL = registerBlock("black_concrete_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);
                            //orange
    public static final RegistryObject<Block> ORANGE_CONCRETE_SLAB = registerBlock("orange_concrete_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Like every concrete stairs entry, it is based on a vanilla block rather than a ModBlocks
     * field, so its place in the declaration order does not matter for registration.
     */
    public static final RegistryObject<Block> ORANGE_CONCRETE_STAIRS = registerBlock("orange_concrete_stairs",
            ()-> new StairBlock(Blocks.f_50543_::m_49966_, BlockBehaviour.Properties
                    .m_60926_(Blocks.f_50543_).m_60978_(4f)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Same shared chain as the other concrete walls; the wall shape comes from WallBlock itself,
     * not from any property in the chain.
     */
    public static final RegistryObject<Block> ORANGE_CONCRETE_WALL = registerBlock("orange_concrete_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);
                    //magenta
    public static final RegistryObject<Block> MAGENTA_CONCRETE_SLAB = registerBlock("magenta_concrete_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Adding a colour takes three entries: the stairs need a vanilla base constant used in both
     * places, while the slab and wall need only the shared chain.
     */
    public static final RegistryObject<Block> MAGENTA_CONCRETE_STAIRS = registerBlock("magenta_concrete_stairs",
            ()-> new StairBlock(Blocks.f_50544_::m_49966_, BlockBehaviour.Properties
                    .m_60926_(Blocks.f_50544_).m_60978_(4f)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    public static final RegistryObject<Block> MAGENTA_CONCRETE_WALL = registerBlock("magenta_concrete_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);
                            //light blue
    public static final RegistryObject<Block> LIGHT_BLUE_CONCRETE_SLAB = registerBlock("light_blue_concrete_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Same stairs pattern; the vanilla constant in the method reference and the one passed to
     * m_60926_ are the same field here, as they are in the other colours.
     */
    public static final RegistryObject<Block> LIGHT_BLUE_CONCRETE_STAIRS = registerBlock("light_blue_concrete_stairs",
            ()-> new StairBlock(Blocks.f_50545_::m_49966_, BlockBehaviour.Properties
                    .m_60926_(Blocks.f_50545_).m_60978_(4f)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    public static final RegistryObject<Block> LIGHT_BLUE_CONCRETE_WALL = registerBlock("light_blue_concrete_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);
                            // lime
    public static final RegistryObject<Block> LIME_CONCRETE_SLAB = registerBlock("lime_concrete_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Lime stairs follow the same two-use pattern of one vanilla constant; only that constant and
     * the name change from colour to colour.
     */
    public static final RegistryObject<Block> LIME_CONCRETE_STAIRS = registerBlock("lime_concrete_stairs",
            ()-> new StairBlock(Blocks.f_50495_::m_49966_, BlockBehaviour.Properties
                    .m_60926_(Blocks.f_50495_).m_60978_(4f)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    public static final RegistryObject<Block> LIME_CONCRETE_WALL = registerBlock("lime_concrete_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);
                    // pink
    public static final RegistryObject<Block> PINK_CONCRETE_SLAB = registerBlock("pink_concrete_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    public static final RegistryObject<Block> PINK_CONCRETE_STAIRS = registerBlock("pink_concrete_stairs",
            ()-> new StairBlock(Blocks.f_50496_::m_49966_, BlockBehaviour.Properties
                    .m_60926_(Blocks.f_50496_).m_60978_(4f)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Pink wall, identical in properties to every other concrete wall and slab here.
     */
    public static final RegistryObject<Block> PINK_CONCRETE_WALL = registerBlock("pink_concrete_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);
                // yellow
    public static final RegistryObject<Block> YELLOW_CONCRETE_SLAB = registerBlock("yellow_concrete_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    public static final RegistryObject<Block> YELLOW_CONCRETE_STAIRS = registerBlock("yellow_concrete_stairs",
            ()-> new StairBlock(Blocks.f_50494_::m_49966_, BlockBehaviour.Properties
                    .m_60926_(Blocks.f_50494_).m_60978_(4f)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    public static final RegistryObject<Block> YELLOW_CONCRETE_WALL = registerBlock("yellow_concrete_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);
                // gray
    public static final RegistryObject<Block> GRAY_CONCRETE_SLAB = registerBlock("gray_concrete_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Gray stairs; as with the others, the vanilla field is resolved when this block's supplier
     * runs during the registry event.
     */
    public static final RegistryObject<Block> GRAY_CONCRETE_STAIRS = registerBlock("gray_concrete_stairs",
            ()-> new StairBlock(Blocks.f_50497_::m_49966_, BlockBehaviour.Properties
                    .m_60926_(Blocks.f_50497_).m_60978_(4f)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    public static final RegistryObject<Block> GRAY_CONCRETE_WALL = registerBlock("gray_concrete_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);
                    // light gray
    public static final RegistryObject<Block> LIGHT_GRAY_CONCRETE_SLAB = registerBlock("light_gray_concrete_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    public static final RegistryObject<Block> LIGHT_GRAY_CONCRETE_STAIRS = registerBlock("light_gray_concrete_stairs",
            ()-> new StairBlock(Blocks.f_50498_::m_49966_, BlockBehaviour.Properties
                    .m_60926_(Blocks.f_50498_).m_60978_(4f)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Light gray wall; its registry name and block item name are both the string
     * light_gray_concrete_wall.
     */
    public static final RegistryObject<Block> LIGHT_GRAY_CONCRETE_WALL = registerBlock("light_gray_concrete_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);
                    // cyan
    public static final RegistryObject<Block> CYAN_CONCRETE_SLAB = registerBlock("cyan_concrete_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    public static final RegistryObject<Block> CYAN_CONCRETE_STAIRS = registerBlock("cyan_concrete_stairs",
            ()-> new StairBlock(Blocks.f_50499_::m_49966_, BlockBehaviour.Properties
                    .m_60926_(Blocks.f_50499_).m_60978_(4f)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    public static final RegistryObject<Block> CYAN_CONCRETE_WALL = registerBlock("cyan_concrete_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);
                        // purple
    public static final RegistryObject<Block> PURPLE_CONCRETE_SLAB = registerBlock("purple_concrete_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Purple stairs, same pattern as the white stairs, with its own vanilla base constant.
     */
    public static final RegistryObject<Block> PURPLE_CONCRETE_STAIRS = registerBlock("purple_concrete_stairs",
            ()-> new StairBlock(Blocks.f_50500_::m_49966_, BlockBehaviour.Properties
                    .m_60926_(Blocks.f_50500_).m_60978_(4f)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    public static final RegistryObject<Block> PURPLE_CONCRETE_WALL = registerBlock("purple_concrete_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);
                        // blue
    public static final RegistryObject<Block> BLUE_CONCRETE_SLAB = registerBlock("blue_concrete_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    public static final RegistryObject<Block> BLUE_CONCRETE_STAIRS = registerBlock("blue_concrete_stairs",
            ()-> new StairBlock(Blocks.f_50501_::m_49966_, BlockBehaviour.Properties
                    .m_60926_(Blocks.f_50501_).m_60978_(4f)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    public static final RegistryObject<Block> BLUE_CONCRETE_WALL = registerBlock("blue_concrete_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);
                        // BROWN
    public static final RegistryObject<Block> BROWN_CONCRETE_SLAB = registerBlock("brown_concrete_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Brown stairs; the extra 4f call after copying from the vanilla base is the same in all
     * sixteen concrete stairs entries.
     */
    public static final RegistryObject<Block> BROWN_CONCRETE_STAIRS = registerBlock("brown_concrete_stairs",
            ()-> new StairBlock(Blocks.f_50502_::m_49966_, BlockBehaviour.Properties
                    .m_60926_(Blocks.f_50502_).m_60978_(4f)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    public static final RegistryObject<Block> BROWN_CONCRETE_WALL = registerBlock("brown_concrete_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);
                        // green
    public static final RegistryObject<Block> GREEN_CONCRETE_SLAB = registerBlock("green_concrete_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    public static final RegistryObject<Block> GREEN_CONCRETE_STAIRS = registerBlock("green_concrete_stairs",
            ()-> new StairBlock(Blocks.f_50503_::m_49966_, BlockBehaviour.Properties
                    .m_60926_(Blocks.f_50503_).m_60978_(4f)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    public static final RegistryObject<Block> GREEN_CONCRETE_WALL = registerBlock("green_concrete_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);
                            // RED
    public static final RegistryObject<Block> RED_CONCRETE_SLAB = registerBlock("red_concrete_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Red stairs, the last stairs entry; it is built the same way as the others.
     */
    public static final RegistryObject<Block> RED_CONCRETE_STAIRS = registerBlock("red_concrete_stairs",
            ()-> new StairBlock(Blocks.f_50504_::m_49966_, BlockBehaviour.Properties
                    .m_60926_(Blocks.f_50504_).m_60978_(4f)), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Last entry queued on BLOCKS; with it, class initialisation has added every block and block
     * item before register attaches the register to the bus.
     */
    public static final RegistryObject<Block> RED_CONCRETE_WALL = registerBlock("red_concrete_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(4f).m_60999_()), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB);

    /**
     * Queues the block supplier on BLOCKS and then a BlockItem under the same name, returning the
     * block's RegistryObject typed by the caller's block class. For example,
     * registerBlock("cobbled_calcite", ...) queues an entry named cobbled_calcite in both BLOCKS
     * and ModItems.ITEMS. Nothing is constructed here; each supplier runs later, when its
     * registry's event fires.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block, CreativeModeTab tab) {
        // toReturn has to exist before the item is queued, since the item supplier captures it and
        // resolves it with get() later.
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn, tab);
        return  toReturn;
    }

    /**
     * block.get() sits inside the supplier, so it resolves only when the item registry event runs;
     * Forge fires the block registry before the item registry, so the block exists by then. The
     * tab is handed to Item.Properties, which is the only place each block item's creative tab is
     * set.
     */
    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block, CreativeModeTab tab) {
        return ModItems.ITEMS.register(name, ()-> new BlockItem(block.get(), new Item.Properties().m_41491_(tab)));
    }

    /**
     * Call this once with the mod event bus during mod construction, before the registry events
     * fire. The call also loads this class, which runs every field initialiser above and queues
     * all entries. ModItems.ITEMS must be registered on the bus separately for the block items to
     * be created.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
