// Stand-in for GeckoLib's AnimationProcessor (not the real library): the bones a model registered, by name.
package software.bernie.geckolib3.core.processor;

import software.bernie.geckolib3.core.IAnimatable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnimationProcessor<T extends IAnimatable> {
    private final List<IBone> bones = new ArrayList<>();

    /** The registered bone with exactly that name, or null. */
    public IBone getBone(String boneName) {
        for (IBone b : bones) {
            if (b.getName().equals(boneName)) {
                return b;
            }
        }
        return null;
    }

    public void registerModelRenderer(IBone bone) {
        bones.add(bone);
    }

    public void clearModelRendererList() {
        bones.clear();
    }

    public List<IBone> getModelRendererList() {
        return Collections.unmodifiableList(bones);
    }
}
