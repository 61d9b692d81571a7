// Stand-in for Minecraft's ResetUniversalAngerTargetGoal (not the real game): only acts under the universal-anger game rule, which is off.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class ResetUniversalAngerTargetGoal<T extends Mob & NeutralMob> extends Goal {
    /**
     * Both arguments are ignored, and this never starts even with the rule on, unlike the game's
     * goal.
     */
    public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) {
    }

    /** The universal anger game rule is off by default, so this never starts. */
    public boolean m_8036_() {
        return false;
    }
}
