// Stand-in for GeckoLib's AnimationBuilder (not the real library): the queue of animation names to play.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnimationBuilder {
    private final List<String> names = new ArrayList<>();

    /** Queues an animation; it loops or not as its animation file says. */
    public AnimationBuilder addAnimation(String animationName) {
        names.add(animationName);
        return this;
    }

    /** Stand-in: the queued names, in order. */
    public List<String> getAnimationNames() {
        return Collections.unmodifiableList(names);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AnimationBuilder b && b.names.equals(names);
    }

    @Override
    public int hashCode() {
        return names.hashCode();
    }
}
