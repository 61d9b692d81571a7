// Stand-in for GeckoLib's AnimationEvent (not the real library): what a controller's predicate is told each frame.
package software.bernie.geckolib3.core.event.predicate;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

import java.util.ArrayList;
import java.util.List;

public class AnimationEvent<T extends IAnimatable> {
    private final boolean isMoving;
    private final List<Object> extraData;
    private AnimationController<T> controller;

    /**
     * The animatable, limb swing and partial tick are dropped here, unlike GeckoLib's event, which
     * keeps them behind getters.
     */
    public AnimationEvent(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving,
                          List<Object> extraData) {
        this.isMoving = isMoving;
        this.extraData = extraData == null ? List.of() : extraData;
    }

    public boolean isMoving() {
        return isMoving;
    }

    /** The controller whose predicate is being called. */
    public AnimationController<T> getController() {
        return controller;
    }

    public void setController(AnimationController<T> controller) {
        this.controller = controller;
    }

    /** The extra data entries that are instances of the type, in order. */
    public <D> List<D> getExtraDataOfType(Class<D> type) {
        List<D> out = new ArrayList<>();
        for (Object o : extraData) {
            if (type.isInstance(o)) {
                out.add(type.cast(o));
            }
        }
        return out;
    }
}
