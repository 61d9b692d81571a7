/*
 * Exercises the mod's blocks and world generation through scripted commands passed to Game.run,
 * checking both the printed lines and the block states read back from the host level. Each test
 * starts with Game.reset, which returns the player the commands act for. Commands such as "give",
 * "hold", "use", "break" and "setblock" then change the one shared level, so later steps in a test
 * see what earlier steps placed. Drops, sounds and xp come back as "[drop]", "[sound]" and "[xp]"
 * lines. The feature and biome-modifier checks read the registered objects and the bundled JSON
 * directly instead of generating terrain.
 */
package net.elvador.theunknownmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.elvador.theunknownmod.block.ModBlocks;
import net.elvador.theunknownmod.block.custom.GlowberryVendorBlock;
import net.elvador.theunknownmod.block.custom.SydiCropBlock;
import net.elvador.theunknownmod.world.feature.ModConfiguredFeatures;
import net.elvador.theunknownmod.world.feature.ModPlacedFeatures;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.Host;

class BlocksWorldTest {

    /**
     * Returns the block state at a position in the host level; the tests read y 63 for whatever a
     * "use" on the y 62 ground placed.
     */
    private static BlockState at(int x, int y, int z) {
        return Host.level.m_8055_(new BlockPos(x, y, z));
    }

    @Test
    void vendorFacesItsPlacerAndTradesOneWoeCoinForItsReward() {
        ServerPlayer p = Game.reset();
        // The player stands at x 45.5, east of the vendor placed on top of 42 62 0, so a FACING of
        // EAST means the vendor turned toward its placer.
        Game.run("tp 45.5 63 0.5", "give theunknownmod:glowberry_vendor", "hold 0", "use 42 62 0");
        assertEquals(Direction.EAST, at(42, 63, 0).m_61143_(GlowberryVendorBlock.FACING));
        // Wheat seeds in slot 0 and then an empty slot 5 are both tried on the vendor; neither may
        // drop a reward or play a sound.
        List<String> out = Game.run("give minecraft:wheat_seeds", "use 42 63 0", "hold 5", "use 42 63 0");
        assertFalse(Game.printed(out, "[drop]") || Game.printed(out, "[sound]"), out.toString());
        // The one seed is still there, so an item that is not a coin is never taken.
        assertEquals(1, p.m_150109_().m_8020_(0).m_41613_());
        // Two coins go into slot 1, and one use must spend exactly one of them, leaving 1 in hand.
        out = Game.run("give theunknownmod:woe_coin 2", "hold 1", "use 42 63 0");
        assertEquals(1, p.m_21205_().m_41613_());
        assertTrue(Game.printed(out, "[sound] minecraft:block.amethyst_block.chime"), out.toString());
        assertTrue(Game.printed(out, "[drop] 1 theunknownmod:glowberry_bar"), out.toString());
        // The reward item entity must sit at x 43, one block east of the vendor, on the side it
        // faces.
        assertTrue(Host.level.m_142646_().m_142273_().stream()
                .anyMatch(e -> e instanceof ItemEntity && e.m_20183_().equals(new BlockPos(43, 63, 0))));
    }

    @Test
    void sydiSeedsPlantOnFarmlandDirtAndGrassAndTheCropGrowsToAgeFive() {
        ServerPlayer p = Game.reset();
        // Farmland at x 50 and dirt at x 52 are set up; x 54 keeps the ground that the reset left,
        // so the three seeds are tried on three different soils.
        Game.run("setblock 50 62 0 minecraft:farmland", "setblock 52 62 0 minecraft:dirt",
                "give theunknownmod:sydi_seeds 3", "hold 0", "use 50 62 0", "use 52 62 0", "use 54 62 0");
        for (int x = 50; x <= 54; x += 2) {
            assertEquals(ModBlocks.SYDI_CROP.get().m_49966_(), at(x, 63, 0));
        }
        // Three seeds and three successful plantings leave the hand empty.
        assertTrue(p.m_21205_().m_41619_());
        Game.run("give minecraft:bone_meal 5");
        // Bone meal is used at most three times and stops as soon as age 5 is reached, so a
        // stronger growth roll needs fewer uses.
        for (int i = 0; i < 3 && at(50, 63, 0).m_61143_(SydiCropBlock.AGE) < 5; i++) {
            Game.run("use 50 63 0");
        }
        assertEquals(5, at(50, 63, 0).m_61143_(SydiCropBlock.AGE));
        int left = p.m_21205_().m_41613_();
        // Starting from 5 bone meal, 2 to 4 left means 1 to 3 were spent reaching age 5.
        assertTrue(left >= 2 && left <= 4);
        // A fully grown crop rejects more bone meal with "Nothing happened" and must not use any
        // up.
        assertTrue(Game.printed(Game.run("use 50 63 0"), "Nothing happened"));
        assertEquals(left, p.m_21205_().m_41613_());

        BlockPos pos = new BlockPos(52, 63, 0);
        // A fixed seed of 8 makes the 1000 random ticks repeatable. The state is read again on
        // every pass because each growth step replaces it.
        RandomSource random = RandomSource.m_216335_(8);
        Set<Integer> ages = new HashSet<>(Set.of(at(52, 63, 0).m_61143_(SydiCropBlock.AGE)));
        for (int i = 0; i < 1000; i++) {
            at(52, 63, 0).m_222972_(Host.level, pos, random);
            ages.add(at(52, 63, 0).m_61143_(SydiCropBlock.AGE));
        }
        // Every age from 0 to 5 must show up, so random ticks alone carry the crop planted on dirt
        // all the way to maturity.
        assertEquals(Set.of(0, 1, 2, 3, 4, 5), ages);
    }

    @Test
    void sydiSeedsOnStonePlaceNothingAndAreKept() {
        ServerPlayer p = Game.reset();
        List<String> out = Game.run("setblock 56 62 0 minecraft:stone", "give theunknownmod:sydi_seeds 2", "hold 0", "use 56 62 0");
        // Stone is not a valid soil, so the use reports "Nothing happened", the spot above stays
        // air and both seeds remain.
        assertTrue(Game.printed(out, "Nothing happened"), out.toString());
        assertTrue(at(56, 63, 0).m_60795_());
        assertEquals(2, p.m_21205_().m_41613_());
    }

    /** The "[drop] count id" lines printed, without where. */
    private static List<String> drops(List<String> out) {
        // Cuts each drop line at " at ", so "[drop] 1 x at 1 2 3" becomes "[drop] 1 x". A drop
        // line with no " at " makes substring(0, -1) throw.
        return out.stream().filter(l -> l.startsWith("[drop] ")).map(l -> l.substring(0, l.indexOf(" at "))).toList();
    }

    @Test
    void brokenBlocksDropWhatTheirLootTablesGive() {
        Game.reset();
        Game.run("give minecraft:iron_pickaxe");
        String[] ores = {"citrine_crystal_ore", "deepslate_citrine_crystal_ore"};
        for (int o = 0; o < 2; o++) {
            String set = "setblock 60 62 0 theunknownmod:" + ores[o];
            Game.run(set);
            // Hardness is 4 for the plain ore and 6 for the deepslate ore.
            assertEquals(o == 0 ? 4f : 6f, at(60, 62, 0).m_60800_(Host.level, new BlockPos(60, 62, 0)));
            // Breaking with the empty slot 5 must yield neither a drop nor xp.
            List<String> out = Game.run("hold 5", "break 60 62 0");
            assertFalse(Game.printed(out, "[drop]") || Game.printed(out, "[xp]"), out.toString());
            // The xp is random, so the pickaxe break is repeated ten times. Each run must give
            // exactly one crystal and 3 to 7 xp.
            for (int i = 0; i < 10; i++) {
                out = Game.run(set, "hold 0", "break 60 62 0");
                assertEquals(List.of("[drop] 1 theunknownmod:citrine_crystal"), drops(out), out.toString());
                int xp = Integer.parseInt(out.stream().filter(l -> l.startsWith("[xp] ")).findFirst().orElseThrow().substring(5));
                assertTrue(xp >= 3 && xp <= 7, "xp " + xp);
            }
        }
        Game.run("setblock 60 62 0 minecraft:grass_block");
        // These three blocks are broken while the pickaxe is still held from "hold 0", and each
        // must drop itself.
        for (String name : new String[]{"amethyst_bricks_stairs", "amethyst_lantern", "glowberry_vendor"}) {
            List<String> out = Game.run("setblock 62 63 0 theunknownmod:" + name, "break 62 63 0");
            assertEquals(List.of("[drop] 1 theunknownmod:" + name), drops(out), out.toString());
        }
        BlockPos pos = new BlockPos(62, 63, 0);
        // A double slab is written into the level directly, which the plain-id setblock used
        // elsewhere cannot produce; breaking it must give 2 slabs.
        Host.level.m_7731_(pos, ModBlocks.WHITE_CONCRETE_SLAB.get().m_49966_().m_61124_(SlabBlock.f_56353_, SlabType.DOUBLE), 3);
        assertEquals(List.of("[drop] 2 theunknownmod:white_concrete_slab"), drops(Game.run("break 62 63 0")));
        // A freshly set crop is at age 0 and drops only seeds; at age 5 it drops seeds and then a
        // leaf, in that order.
        assertEquals(List.of("[drop] 1 theunknownmod:sydi_seeds"), drops(Game.run("setblock 62 63 0 theunknownmod:sydi_crop", "break 62 63 0")));
        Host.level.m_7731_(pos, ModBlocks.SYDI_CROP.get().m_49966_().m_61124_(SydiCropBlock.AGE, 5), 3);
        assertEquals(List.of("[drop] 1 theunknownmod:sydi_seeds", "[drop] 1 theunknownmod:sydi_leaf"), drops(Game.run("break 62 63 0")));
    }

    @Test
    void buildingBlocksPlaceAsTheirShapesWithTheirStrengthSoundAndLight() {
        ServerPlayer p = Game.reset();
        // Yaw 90 turns the player to face west, and the lantern placed at 70 63 -2 must give off
        // light level 15.
        Game.run("tp 70.5 63 0.5 90 0", "hold 0", "give theunknownmod:amethyst_lantern", "use 70 62 -2");
        assertEquals(15, at(70, 63, -2).m_60791_());
        // There are 17 bases with three shapes each, so 51 placements, each at the next z along x
        // 72.
        String[] bases = {"amethyst_bricks", "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
                "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"};
        int z = 0;
        for (String base : bases) {
            String name = base.startsWith("amethyst") ? base : base + "_concrete";
            String sound = base.startsWith("amethyst") ? "block.amethyst_block.place" : "block.stone.place";
            for (String shape : new String[]{"slab", "stairs", "wall"}) {
                // The player is moved to x 74.5 in the same z row each time, so every stair is
                // placed facing WEST, the way the player looks.
                List<String> out = Game.run("tp 74.5 63 " + (z + 0.5), "give theunknownmod:" + name + "_" + shape, "use 72 62 " + z);
                assertTrue(Game.printed(out, "[sound] minecraft:" + sound), name + shape + out);
                BlockState s = at(72, 63, z++);
                // Hardness is read at the origin position and must be 4 for every shape and base.
                assertEquals(4f, s.m_60800_(Host.level, BlockPos.f_121853_), name + shape);
                switch (shape) {
                    case "slab" -> assertEquals(SlabType.BOTTOM, s.m_61143_(SlabBlock.f_56353_));
                    case "stairs" -> assertEquals(Direction.WEST, s.m_61143_(StairBlock.f_56841_));
                    // A wall with no neighbours must report its first boolean wall property as
                    // true.
                    default -> assertTrue(s.m_61143_(WallBlock.f_57949_));
                }
            }
        }
        BlockPos under = new BlockPos(74, 66, 0);
        Game.run("setblock 74 66 0 minecraft:stone", "give theunknownmod:amethyst_bricks_slab");
        // The item is used directly so the hit can be on the underside (DOWN face) of the stone at
        // y 66; the slab then lands at y 65 as a TOP half.
        p.m_21205_().m_41661_(new UseOnContext(p, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(74.5, 66, 0.5), Direction.DOWN, under, false)));
        assertEquals(SlabType.TOP, at(74, 65, 0).m_61143_(SlabBlock.f_56353_));
    }

    @Test
    void worldFeaturesAreRegisteredWithTheirSettings() {
        Game.reset();
        for (int o = 0; o < 2; o++) {
            var configured = (o == 0 ? ModConfiguredFeatures.CITRINE_CRYSTAL_ORE : ModConfiguredFeatures.DEEPSLATE_CITRINE_CRYSTAL_ORE).get();
            assertEquals(Feature.f_65731_, configured.feature());
            OreConfiguration ore = (OreConfiguration) configured.config();
            // Both ore features use a vein size of 7.
            assertEquals(7, ore.f_67839_);
            OreConfiguration.TargetBlockState target = ore.f_161005_.get(0);
            assertEquals((o == 0 ? ModBlocks.CITRINE_CRYSTAL_ORE : ModBlocks.DEEPSLATE_CITRINE_CRYSTAL_ORE).get().m_49966_(), target.f_161033_);
            // Each ore's target rule accepts its own host block and rejects the other ore's host;
            // the pair is swapped between the two passes.
            assertTrue(target.f_161032_.m_213865_((o == 0 ? Blocks.f_50069_ : Blocks.f_152550_).m_49966_(), null));
            assertFalse(target.f_161032_.m_213865_((o == 0 ? Blocks.f_152550_ : Blocks.f_50069_).m_49966_(), null));
            PlacedFeature placed = (o == 0 ? ModPlacedFeatures.CITRINE_ORE_PLACED : ModPlacedFeatures.DEEPSLATE_CITRINE_ORE_PLACED).get();
            assertEquals(configured, placed.feature().m_203334_());
            // The placement list is read by position: the count of 7 at index 0 and the height
            // range at index 2, so reordering modifiers breaks these casts.
            assertEquals(7, ((CountPlacement) placed.placement().get(0)).count());
            HeightRangePlacement height = (HeightRangePlacement) placed.placement().get(2);
            // The bounds are absolute y values: -64 - 80 gives -144 and -64 + 80 gives 16.
            assertEquals(-64 - 80, height.minInclusive().y());
            assertEquals(-64 + 80, height.maxInclusive().y());
        }
        var crop = ModConfiguredFeatures.SYDI_CROP.get();
        assertEquals(Feature.f_65761_, crop.feature());
        RandomPatchConfiguration patch = (RandomPatchConfiguration) crop.config();
        // The patch makes 20 tries, spread 6 blocks horizontally and 2 vertically.
        assertEquals(List.of(20, 6, 2), List.of(patch.tries(), patch.xzSpread(), patch.ySpread()));
        // The patch feature is unwrapped to its placed feature, then to its configured feature, to
        // reach the simple-block config inside.
        SimpleBlockConfiguration block = (SimpleBlockConfiguration) patch.feature().m_203334_().feature().m_203334_().config();
        // The provider is asked with a null random, so it must give the crop's default state
        // without using randomness.
        assertEquals(ModBlocks.SYDI_CROP.get().m_49966_(), block.toPlace().m_213972_(null, BlockPos.f_121853_));
        PlacedFeature placed = ModPlacedFeatures.SYDI_CROP_PLACED.get();
        assertEquals(crop, placed.feature().m_203334_());
        // The rarity filter lets the crop patch generate about once in 16 chunks.
        assertEquals(16, ((RarityFilter) placed.placement().get(0)).chance());
    }

    @Test
    void biomeModifiersAddExactlyThePlacedFeaturesToTheOverworld() throws Exception {
        Game.reset();
        Set<String> named = new HashSet<>();
        for (String f : new String[]{"add_citrine_ore", "add_deepslate_citrine_ore", "add_sydi_crop"}) {
            // Each modifier file is loaded from the classpath; a missing file gives a null stream,
            // and readAllBytes then fails.
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("data/theunknownmod/forge/biome_modifier/" + f + ".json")) {
                String json = new String(in.readAllBytes());
                assertTrue(json.contains("\"forge:add_features\"") && json.contains("\"#minecraft:is_overworld\""), json);
                // Only the first "features" value written as a single string is captured; a list
                // form would make find() fail.
                Matcher m = Pattern.compile("\"features\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
                assertTrue(m.find(), json);
                named.add(m.group(1));
            }
        }
        Set<String> registered = new HashSet<>();
        for (var o : List.of(ModPlacedFeatures.CITRINE_ORE_PLACED, ModPlacedFeatures.DEEPSLATE_CITRINE_ORE_PLACED, ModPlacedFeatures.SYDI_CROP_PLACED)) {
            assertTrue(o.isPresent());
            registered.add(o.getId().toString());
        }
        // The sets must match exactly, so each of the three files names a different registered
        // placed feature, and none is left out.
        assertEquals(registered, named);
    }
}
