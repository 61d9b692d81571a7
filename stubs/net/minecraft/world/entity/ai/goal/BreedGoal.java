// Stand-in for Minecraft's BreedGoal (not the real game): two animals in love meet and ask for offspring.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    protected final Animal f_25113_;
    private final double speedModifier;
    private Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speedModifier) {
        this.f_25113_ = animal;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean m_8036_() {
        if (!this.f_25113_.isInLove()) return false;
        this.partner = null;
        double best = Double.MAX_VALUE;
        for (Animal a : this.f_25113_.f_19853_.m_45976_(this.f_25113_.getClass(), this.f_25113_.m_20191_().m_82400_(8.0))) {
            // Any other animal of the same class that is in love qualifies, while the game also
            // requires canMate.
            if (a != this.f_25113_ && a.isInLove() && this.f_25113_.m_20280_(a) < best) {
                best = this.f_25113_.m_20280_(a);
                this.partner = a;
            }
        }
        return this.partner != null;
    }

    public boolean m_8045_() {
        return this.partner.m_6084_() && this.partner.isInLove() && this.loveTime < 60;
    }

    public void m_8041_() {
        this.partner = null;
        this.loveTime = 0;
    }

    public void m_8037_() {
        this.f_25113_.m_21563_().m_24960_(this.partner, 10.0F, 40.0F);
        this.f_25113_.m_21573_().m_5624_(this.partner, this.speedModifier);
        ++this.loveTime;
        if (this.loveTime >= this.m_183277_(60) && this.f_25113_.m_20280_(this.partner) < 9.0) {
            // Unlike the game's spawnChildFromBreeding, this sets no 6000-tick cooldown on the
            // parents and drops no experience.
            AgeableMob child = this.f_25113_.m_142606_((ServerLevel) this.f_25113_.f_19853_, this.partner);
            this.f_25113_.resetLove();
            this.partner.resetLove();
            if (child != null) {
                child.m_146762_(-24000);
                child.m_7678_(this.f_25113_.m_20185_(), this.f_25113_.m_20186_(), this.f_25113_.m_20189_(), 0.0F, 0.0F);
                this.f_25113_.f_19853_.m_7967_(child);
            }
        }
    }
}
