// Stand-in for Minecraft's VoxelShape (not the real game): a block shape; its box is not kept.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
}
