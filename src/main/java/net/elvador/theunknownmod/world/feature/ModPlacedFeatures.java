/*
 * Registers placed features that attach placement rules to the configured features from
 * ModConfiguredFeatures. The two citrine ores each get seven attempts per chunk between anchors at
 * -80 and 80, and the sydi crop patch gets a rarity-filtered placement. Helper methods build the
 * ore modifier lists in a fixed order.
 */
package net.elvador.theunknownmod.world.feature;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModPlacedFeatures {
    public static final DeferredRegister<PlacedFeature> PLACED_FEATURES =
            DeferredRegister.create(Registry.f_194567_, "theunknownmod");

    /**
     * getHolder() returns an Optional, so get() throws unless the configured ore already has a
     * holder when this supplier runs.
     */
    public static final RegistryObject<PlacedFeature> CITRINE_ORE_PLACED = PLACED_FEATURES.register("citrine_ore_placed",
            () -> new PlacedFeature(ModConfiguredFeatures.CITRINE_CRYSTAL_ORE.getHolder().get(),
                    commonOrePlacement(7, // VeinsPerChunk
                            HeightRangePlacement.m_191692_(VerticalAnchor.m_158930_(-80), VerticalAnchor.m_158930_(80)))));

    public static final RegistryObject<PlacedFeature> DEEPSLATE_CITRINE_ORE_PLACED = PLACED_FEATURES.register("deepslate_citrine_ore_placed",
            () -> new PlacedFeature(ModConfiguredFeatures.DEEPSLATE_CITRINE_CRYSTAL_ORE.getHolder().get(),
                    commonOrePlacement(7, // VeinsPerChunk
                            HeightRangePlacement.m_191692_(VerticalAnchor.m_158930_(-80), VerticalAnchor.m_158930_(80)))));





    /**
     * The modifiers run in list order. The RarityFilter given 16 thins positions first, then each
     * survivor is spread within the chunk, passed through PlacementUtils.f_195352_, and checked by
     * the biome filter.
     */
    public static final RegistryObject<PlacedFeature> SYDI_CROP_PLACED = PLACED_FEATURES.register("sydi_crop_placed",
            () -> new PlacedFeature(ModConfiguredFeatures.SYDI_CROP.getHolder().get(),
                    List.of(RarityFilter.m_191900_(16), InSquarePlacement.m_191715_(),
                            PlacementUtils.f_195352_, BiomeFilter.m_191561_())));




    /**
     * Order matters because each modifier acts on the positions the previous one produced. The
     * count step fans one position into several, InSquarePlacement offsets each one horizontally,
     * the height range picks its y, and BiomeFilter drops positions in biomes that do not list
     * this feature.
     */
    public static List<PlacementModifier> orePlacement(PlacementModifier pCount, PlacementModifier pHeightRange) {
        return List.of(pCount, InSquarePlacement.m_191715_(), pHeightRange, BiomeFilter.m_191561_());
    }

    /**
     * With pCount 7, CountPlacement yields seven positions per chunk before spreading.
     */
    public static List<PlacementModifier> commonOrePlacement(int pCount, PlacementModifier pHeightRange) {
        return orePlacement(CountPlacement.m_191628_(pCount), pHeightRange);
    }

    /**
     * Same chain with a RarityFilter in place of the count, so pChance thins placements instead of
     * multiplying them.
     */
    public static List<PlacementModifier> rareOrePlacement(int pChance, PlacementModifier pHeightRange) {
        return orePlacement(RarityFilter.m_191900_(pChance), pHeightRange);
    }

    /**
     * Call this with the same bus as ModConfiguredFeatures.register, because every placed feature
     * here resolves a configured-feature holder.
     */
    public static void register(IEventBus eventBus) {
        PLACED_FEATURES.register(eventBus);
    }
}
