// Stand-in for Minecraft's DefaultRandomPos (not the real game): a random spot near a mob on the flat ground.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    /** A point within the horizontal range of the mob, at the mob's own height. */
    @Nullable
    public static Vec3 m_148403_(Mob mob, int horizontal, int vertical) {
        RandomSource random = mob.m_217043_();
        double x = Math.floor(mob.m_20185_()) + random.m_188503_(2 * horizontal + 1) - horizontal + 0.5;
        double z = Math.floor(mob.m_20189_()) + random.m_188503_(2 * horizontal + 1) - horizontal + 0.5;
        // Never null here, and vertical is ignored, unlike the game.
        return new Vec3(x, mob.m_20186_(), z);
    }
}
