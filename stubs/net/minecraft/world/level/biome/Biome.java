// Stand-in for Minecraft's Biome (not the real game): the flat world has one plain biome.
package net.minecraft.world.level.biome;

public final class Biome {
}
