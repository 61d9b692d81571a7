// Stand-in for GeckoLib's AnimatedGeoModel (not the real library): resource paths, bone registry and the animation update.
package software.bernie.geckolib3.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.resource.GeckoLibCache;

import java.util.Set;

public abstract class AnimatedGeoModel<T extends IAnimatable> {
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();
    private GeoModel currentModel;

    public abstract ResourceLocation getModelResource(T object);

    public abstract ResourceLocation getTextureResource(T object);

    public abstract ResourceLocation getAnimationResource(T animatable);

    /** Loads the geo file (once; see GeckoLibCache) and, when it is not the current one, registers its bones. */
    public GeoModel getModel(ResourceLocation location) {
        GeoModel model = GeckoLibCache.getModel(location);
        if (model != currentModel) {
            processor.clearModelRendererList();
            for (GeoBone bone : model.allBones()) {
                registerBone(bone);
            }
            currentModel = model;
        }
        return model;
    }

    public void registerBone(GeoBone bone) {
        processor.registerModelRenderer(bone);
    }

    public AnimationProcessor<T> getAnimationProcessor() {
        return processor;
    }

    /**
     * One animation update: bones back to their file pose, each controller of this instance calls its
     * predicate (names it sets are checked against the animation file), then setCustomAnimations.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setLivingAnimations(T animatable, Integer instanceId, AnimationEvent animationEvent) {
        if (currentModel == null) {
            getModel(getModelResource(animatable));
        }
        for (GeoBone bone : currentModel.allBones()) {
            bone.resetPose();
        }
        Set<String> names = GeckoLibCache.getAnimationNames(getAnimationResource(animatable));
        AnimationData data = animatable.getFactory().getOrCreateAnimationData(instanceId);
        // Controllers here only record the names their predicates set, while GeckoLib's processor
        // also moves the bones by the animation keyframes.
        for (AnimationController controller : data.getAnimationControllers().values()) {
            controller.process(animationEvent, names);
        }
        setCustomAnimations(animatable, instanceId, animationEvent);
    }

    /** Hook for code that moves bones after the animations (e.g. turning the head). */
    public void setCustomAnimations(T animatable, int instanceId, AnimationEvent animationEvent) {
    }
}
