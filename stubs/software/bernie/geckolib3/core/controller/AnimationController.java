// Stand-in for GeckoLib's AnimationController (not the real library): calls its predicate and keeps the animation set.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Stand-in records for a host: {@link #getName()}, {@link #getCurrentAnimation()} (null until the
 * predicate set one), {@link #getQueuedNames()} and {@link #getMissingNames()}
 * (names set that the model's animation file lacks).
 */
public class AnimationController<T extends IAnimatable> {
    private final String name;
    private final IAnimationPredicate<T> predicate;
    private AnimationBuilder current;
    private Animation currentAnimation;
    private PlayState lastPlayState;
    private final List<String> missing = new ArrayList<>();

    /**
     * The transition length is ignored here, unlike GeckoLib, which blends into a new animation
     * over that many ticks.
     */
    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
        this.name = name;
        this.predicate = predicate;
    }

    /** Plays the builder's animations; setting the same queue again does not restart it. */
    public void setAnimation(AnimationBuilder builder) {
        if (builder == null || builder.getAnimationNames().isEmpty()) {
            current = null;
            currentAnimation = null;
            return;
        }
        if (builder.equals(current)) {
            return;
        }
        current = builder;
        currentAnimation = new Animation(builder.getAnimationNames().get(0));
    }

    public Animation getCurrentAnimation() {
        return currentAnimation;
    }

    public String getName() {
        return name;
    }

    public List<String> getQueuedNames() {
        return current == null ? List.of() : current.getAnimationNames();
    }

    public List<String> getMissingNames() {
        return Collections.unmodifiableList(missing);
    }

    /**
     * Stand-in for one animation update: hands the event to the predicate, then checks the queued
     * names against the animation file's names (null when the model has no animation file).
     */
    public PlayState process(AnimationEvent<T> event, Set<String> fileAnimations) {
        event.setController(this);
        lastPlayState = predicate.test(event);
        missing.clear();
        for (String n : getQueuedNames()) {
            if (fileAnimations == null || !fileAnimations.contains(n)) {
                missing.add(n);
            }
        }
        return lastPlayState;
    }

    @FunctionalInterface
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}
