// Stand-in for Minecraft's LookControl (not the real game): turns the mob toward a wanted point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    protected final Mob mob;
    private Vec3 wanted;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /**
     * Both turn limits are ignored; tick snaps straight to the point, where the game turns
     * gradually.
     */
    public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
        this.setLookAt(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
    }

    public void setLookAt(double x, double y, double z) {
        this.wanted = new Vec3(x, y, z);
    }

    public void tick() {
        if (this.wanted != null) {
            this.mob.m_7618_(EntityAnchorArgument.Anchor.EYES, this.wanted);
            this.wanted = null;
        }
    }
}
