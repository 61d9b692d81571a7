// Stand-in for Minecraft's EntityAnchorArgument (not the real game): only the Anchor (the eyes) entities look from.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
    public enum Anchor {
        EYES;

        /** apply: the anchor point on the entity. */
        public Vec3 m_90377_(Entity entity) {
            return new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
        }
    }
}
