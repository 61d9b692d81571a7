// Stand-in for Minecraft's VoxelShape (not the real game): a block shape kept as one box (or none).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB box;

    /** A shape made of one box in block units (0..1), or an empty shape when box is null. */
    public VoxelShape(AABB box) {
        this.box = box;
    }
}
