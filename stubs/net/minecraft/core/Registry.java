// Stand-in for Minecraft's Registry (not the real game): only the registry keys the mod names.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public abstract class Registry<T> {
    /** CONFIGURED_FEATURE_REGISTRY */
    public static final ResourceKey<Registry<ConfiguredFeature<?, ?>>> f_122881_ =
            ResourceKey.m_135788_(new ResourceLocation("worldgen/configured_feature"));
    /** PLACED_FEATURE_REGISTRY */
    public static final ResourceKey<Registry<PlacedFeature>> f_194567_ =
            ResourceKey.m_135788_(new ResourceLocation("worldgen/placed_feature"));
}
