// Stand-in for Minecraft's FollowOwnerGoal (not the real game): a tame animal walks after its owner, teleporting when far.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private LivingEntity owner;
    private final double speedModifier;
    private final float startDistance;
    private final float stopDistance;
    private int timeToRecalcPath;

    /**
     * canFly is ignored here, while the game uses it when judging teleport spots.
     */
    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this.tamable = tamable;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean m_8036_() {
        LivingEntity owner = this.tamable.m_21826_();
        if (owner == null || owner.m_5833_() || this.tamable.m_21827_()) return false;
        if (this.tamable.m_20280_(owner) < (double) (this.startDistance * this.startDistance)) return false;
        this.owner = owner;
        return true;
    }

    public boolean m_8045_() {
        if (this.tamable.m_21573_().m_26571_() || this.tamable.m_21827_()) return false;
        return this.tamable.m_20280_(this.owner) > (double) (this.stopDistance * this.stopDistance);
    }

    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    public void m_8041_() {
        this.owner = null;
        this.tamable.m_21573_().m_26573_();
    }

    public void m_8037_() {
        this.tamable.m_21563_().m_24960_(this.owner, 10.0F, 40.0F);
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10);
            if (this.tamable.m_20280_(this.owner) >= 144.0) {
                // Teleports straight to one block east of the owner, where the game tries random
                // nearby spots and checks that they are safe to stand on.
                this.tamable.m_7678_(this.owner.m_20185_() + 1.0, this.owner.m_20186_(), this.owner.m_20189_(), this.tamable.m_146908_(), this.tamable.m_146909_());
                this.tamable.m_21573_().m_26573_();
            } else {
                this.tamable.m_21573_().m_5624_(this.owner, this.speedModifier);
            }
        }
    }
}
