// Stand-in for Minecraft's TargetingConditions (not the real game): who may be targeted, by range, sight and selector.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class TargetingConditions {
    public static final TargetingConditions f_26872_ = m_148352_();
    private final boolean isCombat;
    private double range = -1.0;
    private boolean checkLineOfSight = true;
    private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean isCombat) {
        this.isCombat = isCombat;
    }

    public static TargetingConditions m_148352_() {
        return new TargetingConditions(true);
    }

    public static TargetingConditions m_148353_() {
        return new TargetingConditions(false);
    }

    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions m_148355_() {
        this.checkLineOfSight = false;
        return this;
    }

    public TargetingConditions m_26888_(Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    public boolean m_26885_(LivingEntity source, LivingEntity target) {
        if (target == null || source == target) return false;
        if (!target.m_6084_() || target.m_5833_()) return false;
        if (this.selector != null && !this.selector.test(target)) return false;
        if (this.isCombat) {
            if (target instanceof Player p && p.m_7500_()) return false;
            if (source != null && source.m_7307_(target)) return false;
        }
        if (source != null) {
            if (this.range > 0.0) {
                // Minecraft first scales the range by how visible the target is, for example when
                // it is invisible, before the 2-block floor; this stub uses the plain range.
                double r = Math.max(this.range, 2.0);
                if (source.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()) > r * r) return false;
            }
            if (this.checkLineOfSight && source instanceof Mob mob && !mob.m_21574_().m_148306_(target)) return false;
        }
        return true;
    }
}
