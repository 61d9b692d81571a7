// Stand-in for GeckoLib's AnimationFactory (not the real library): per-instance animation data of one animatable.
package software.bernie.geckolib3.core.manager;

import software.bernie.geckolib3.core.IAnimatable;

import java.util.HashMap;
import java.util.Map;

public class AnimationFactory {
    private final IAnimatable animatable;
    private final Map<Integer, AnimationData> dataById = new HashMap<>();

    public AnimationFactory(IAnimatable animatable) {
        this.animatable = animatable;
    }

    /** The data for one instance id; made on first use, when the animatable registers its controllers. */
    public AnimationData getOrCreateAnimationData(int uniqueID) {
        AnimationData data = dataById.get(uniqueID);
        if (data == null) {
            data = new AnimationData();
            dataById.put(uniqueID, data);
            animatable.registerControllers(data);
        }
        return data;
    }
}
