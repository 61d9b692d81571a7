// Stand-in for Minecraft's SlabType (not the real game): where a slab sits.
package net.minecraft.world.level.block.state.properties;

public enum SlabType {
    TOP,
    BOTTOM,
    DOUBLE
}
