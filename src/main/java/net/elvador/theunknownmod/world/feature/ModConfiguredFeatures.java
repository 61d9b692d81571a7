/*
 * Registers, through one DeferredRegister in the "theunknownmod" namespace, two ore features that
 * place the citrine crystal ore blocks into host blocks and a random patch that scatters the sydi
 * crop block. Ore target lists sit behind memoizing suppliers, so block lookups wait until
 * registration runs.
 */
package net.elvador.theunknownmod.world.feature;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.util.List;

import net.elvador.theunknownmod.block.ModBlocks;
import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.features.OreFeatures;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModConfiguredFeatures {
    /**
     * Each supplier registered here runs only when the registry event fires after
     * register(eventBus), not when this class loads.
     */
    public static final DeferredRegister<ConfiguredFeature<?, ?>> CONFIGURED_FEATURES =
            DeferredRegister.create(Registry.f_122881_, "theunknownmod");





    /**
     * Guava memoize runs the lambda on the first get and returns the same list afterwards. That
     * first get happens inside CITRINE_CRYSTAL_ORE's supplier, where ModBlocks.CITRINE_CRYSTAL_ORE
     * must already hold a block, or its get() throws.
     */
    public static final Supplier<List<OreConfiguration.TargetBlockState>> OVERWORLD_CITRINE_CRYSTAL_ORE = Suppliers.memoize(() -> List.of(
            OreConfiguration.m_161021_(OreFeatures.f_195072_, ModBlocks.CITRINE_CRYSTAL_ORE.get().m_49966_())));

    public static final Supplier<List<OreConfiguration.TargetBlockState>> OVERWORLD_DEEPSLATE_CITRINE_CRYSTAL_ORE = Suppliers.memoize(() -> List.of(
            OreConfiguration.m_161021_(OreFeatures.f_195073_, ModBlocks.DEEPSLATE_CITRINE_CRYSTAL_ORE.get().m_49966_())));

    /**
     * Pairs the target list with 7 as the OreConfiguration size; the deepslate entry below repeats
     * this with its own list.
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> CITRINE_CRYSTAL_ORE =
            CONFIGURED_FEATURES.register("citrine_crystal_ore", () -> new ConfiguredFeature<>(
                    Feature.f_65731_, new OreConfiguration(OVERWORLD_CITRINE_CRYSTAL_ORE.get(), 7)));

    public static final RegistryObject<ConfiguredFeature<?, ?>> DEEPSLATE_CITRINE_CRYSTAL_ORE =
            CONFIGURED_FEATURES.register("deepslate_citrine_crystal_ore", () -> new ConfiguredFeature<>(
                    Feature.f_65731_, new OreConfiguration(OVERWORLD_DEEPSLATE_CITRINE_CRYSTAL_ORE.get(), 7)));





    /**
     * 20 tries, horizontal spread 6 and vertical spread 2, each try placing the sydi crop block's
     * default state through a simple-block feature.
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> SYDI_CROP = CONFIGURED_FEATURES.register("sydi_crop",
            () -> new ConfiguredFeature<>(Feature.f_65761_,
                    new RandomPatchConfiguration(20, 6, 2,
                            PlacementUtils.m_206495_(Feature.f_65741_,
                                    new SimpleBlockConfiguration(
                                            BlockStateProvider.m_191382_(ModBlocks.SYDI_CROP.get()))))));


    /**
     * Must be called with the mod event bus, or none of these entries are registered and the
     * placed features that reference them find no holder.
     */
    public static void register(IEventBus eventBus) {
        CONFIGURED_FEATURES.register(eventBus);
    }
}
