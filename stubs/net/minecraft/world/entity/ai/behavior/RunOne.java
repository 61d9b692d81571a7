// Stand-in for Minecraft's RunOne (not the real game): runs one of its behaviours, chosen by weight.
package net.minecraft.world.entity.ai.behavior;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.util.Pair;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class RunOne<E extends LivingEntity> extends Behavior<E> {
    private final List<Pair<Behavior<? super E>, Integer>> behaviors;

    public RunOne(List<Pair<Behavior<? super E>, Integer>> behaviors) {
        super(ImmutableMap.of());
        this.behaviors = behaviors;
    }

    /** Tries the behaviours in a weighted random order and starts the first that can start. */
    protected void m_6735_(ServerLevel level, E owner, long gameTime) {
        Map<Behavior<? super E>, Float> score = new HashMap<>();
        List<Behavior<? super E>> order = new ArrayList<>();
        for (Pair<Behavior<? super E>, Integer> p : this.behaviors) {
            score.put(p.getFirst(), -(float) Math.pow(owner.m_217043_().m_188501_(), 1.0F / p.getSecond()));
            order.add(p.getFirst());
        }
        order.sort(Comparator.comparing(score::get));
        for (Behavior<? super E> b : order) {
            if (!b.isRunning() && b.tryStart(level, owner, gameTime)) return;
        }
    }

    protected boolean m_6737_(ServerLevel level, E owner, long gameTime) {
        for (Pair<Behavior<? super E>, Integer> p : this.behaviors) {
            if (p.getFirst().isRunning() && p.getFirst().m_6737_(level, owner, gameTime)) return true;
        }
        return false;
    }

    protected boolean m_7773_(long gameTime) {
        return false;
    }

    protected void m_6725_(ServerLevel level, E owner, long gameTime) {
        for (Pair<Behavior<? super E>, Integer> p : this.behaviors) {
            if (p.getFirst().isRunning()) p.getFirst().tickOrStop(level, owner, gameTime);
        }
    }

    protected void m_6732_(ServerLevel level, E owner, long gameTime) {
        for (Pair<Behavior<? super E>, Integer> p : this.behaviors) {
            if (p.getFirst().isRunning()) p.getFirst().doStop(level, owner, gameTime);
        }
    }
}
