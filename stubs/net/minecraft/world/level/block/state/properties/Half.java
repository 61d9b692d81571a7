// Stand-in for Minecraft's Half (not the real game): top or bottom half of a block.
package net.minecraft.world.level.block.state.properties;

public enum Half {
    TOP,
    BOTTOM
}
