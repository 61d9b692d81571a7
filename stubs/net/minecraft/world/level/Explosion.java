// Stand-in for Minecraft's Explosion (not the real game): hurts and pushes entities in reach (the mod's blasts break no blocks).
package net.minecraft.world.level;

import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final BlockInteraction interaction;

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, BlockInteraction interaction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.interaction = interaction;
    }

    /** explode: every entity within twice the radius takes damage that falls off with distance, and is pushed away. */
    public void m_46061_() {
        double reach = radius * 2.0;
        AABB box = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        for (Entity e : level.m_6249_(source, box, en -> true)) {
            double dist = Math.sqrt(e.m_20275_(x, y, z)) / reach;
            if (dist > 1.0) continue;
            double dx = e.m_20185_() - x, dy = e.m_20188_() - y, dz = e.m_20189_() - z;
            double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // Unlike Minecraft, blocks in the way give no shelter: impact is not scaled by how
            // much of the entity the blast sees.
            double impact = 1.0 - dist;
            e.m_6469_(DamageSource.m_19358_(this), (float) (int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            if (len > 0) {
                e.m_20256_(e.m_20184_().m_82520_(dx / len * impact, dy / len * impact, dz / len * impact));
            }
        }
    }

    /** finalizeExplosion: the sound. */
    public void m_46075_(boolean spawnParticles) {
        Level.saySound("minecraft:entity.generic.explode", x, y, z);
    }

    /** getSourceMob: the living thing that caused it, if any. */
    @Nullable
    public LivingEntity m_46079_() {
        return source instanceof LivingEntity le ? le : null;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "Explosion[%.1f %.1f %.1f r=%.1f %s]", x, y, z, radius, interaction);
    }

    public enum BlockInteraction {
        NONE
    }
}
