// Stand-in for Minecraft's FleeSunGoal (not the real game): fleeing a burn needs fire, which this stand-in's mobs never catch.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class FleeSunGoal extends Goal {
    public FleeSunGoal(PathfinderMob mob, double speedModifier) {
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    /** The game only flees while on fire in daylight; nothing sets mobs on fire here. */
    public boolean m_8036_() {
        return false;
    }
}
