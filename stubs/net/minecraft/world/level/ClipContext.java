// Stand-in for Minecraft's ClipContext (not the real game): a ray from one point to another through the blocks.
package net.minecraft.world.level;

import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;

    public ClipContext(Vec3 from, Vec3 to) {
        this.from = from;
        this.to = to;
    }

    /** getFrom */
    public Vec3 m_45702_() {
        return from;
    }

    /** getTo */
    public Vec3 m_45693_() {
        return to;
    }
}
