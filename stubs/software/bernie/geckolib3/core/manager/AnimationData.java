// Stand-in for GeckoLib's AnimationData (not the real library): the controllers of one animated instance.
package software.bernie.geckolib3.core.manager;

import software.bernie.geckolib3.core.controller.AnimationController;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AnimationData {
    private final Map<String, AnimationController> controllers = new LinkedHashMap<>();

    public AnimationController addAnimationController(AnimationController controller) {
        controllers.put(controller.getName(), controller);
        return controller;
    }

    /** Controllers by name, in the order they were added. */
    public Map<String, AnimationController> getAnimationControllers() {
        return Collections.unmodifiableMap(controllers);
    }
}
