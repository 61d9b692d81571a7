// Stand-in for Minecraft's Shapes (not the real game): makes block shapes.
package net.minecraft.world.phys.shapes;

public final class Shapes {
    private Shapes() {
    }

    /** box: a box in block units (0..1). */
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) {
        // The bounds are ignored here; Minecraft's Shapes.box builds a shape of that box.
        return new VoxelShape();
    }
}
