// Stand-in for Minecraft's RunIf (not the real game): runs a behaviour only when a predicate holds.
package net.minecraft.world.entity.ai.behavior;

import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class RunIf<E extends LivingEntity> extends Behavior<E> {
    private final Predicate<E> predicate;
    private final Behavior<? super E> wrappedBehavior;

    public RunIf(Predicate<E> predicate, Behavior<? super E> wrappedBehavior) {
        super(wrappedBehavior.f_22522_);
        this.predicate = predicate;
        this.wrappedBehavior = wrappedBehavior;
    }

    protected boolean m_6114_(ServerLevel level, E owner) {
        return this.predicate.test(owner) && this.wrappedBehavior.m_6114_(level, owner);
    }

    protected boolean m_6737_(ServerLevel level, E owner, long gameTime) {
        // Delegates straight through; the game's canStillUse also needs a check-while-running
        // flag, false for this two-argument constructor, plus a passing predicate.
        return this.wrappedBehavior.m_6737_(level, owner, gameTime);
    }

    protected boolean m_7773_(long gameTime) {
        return this.wrappedBehavior.m_7773_(gameTime);
    }

    protected void m_6735_(ServerLevel level, E owner, long gameTime) {
        this.wrappedBehavior.m_6735_(level, owner, gameTime);
    }

    protected void m_6725_(ServerLevel level, E owner, long gameTime) {
        this.wrappedBehavior.m_6725_(level, owner, gameTime);
    }

    protected void m_6732_(ServerLevel level, E owner, long gameTime) {
        this.wrappedBehavior.m_6732_(level, owner, gameTime);
    }
}
