// Stand-in for GeckoLib's GeoItemRenderer (not the real library): runs an item's animation and the render hooks for one stack.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

import java.util.List;

/**
 * m_108829_ (renderByItem) on a stack of the animated item: load the model, run the item's
 * controllers (the event's extra data is the stack; each stack object is its own instance),
 * getRenderType, then render(...). The frame is kept in {@link #lastFrame()}.
 */
public class GeoItemRenderer<T extends Item & IAnimatable> extends BlockEntityWithoutLevelRenderer implements IGeoRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;
    protected ItemStack currentItemStack;
    private RenderFrame frame = new RenderFrame(getClass().getSimpleName());

    public GeoItemRenderer(AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public ResourceLocation getTextureLocation(T animatable) {
        return modelProvider.getTextureResource(animatable);
    }

    @Override
    public AnimatedGeoModel<T> getGeoModelProvider() {
        return modelProvider;
    }

    @Override
    public RenderFrame lastFrame() {
        return frame;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void m_108829_(ItemStack stack, ItemTransforms.TransformType transform, PoseStack poseStack,
                          MultiBufferSource buffers, int packedLight, int packedOverlay) {
        RenderFrame f = new RenderFrame(getClass().getSimpleName());
        frame = f;
        T item = (T) stack.m_41720_();
        f.subject = String.valueOf(item) + " (" + transform + ")";
        currentItemStack = stack;
        // The instance id is the stack object's identity hash, so two equal but separate stacks
        // get separate animation data. GeckoLib's own item renderer derives the id from the
        // stack's contents instead.
        int id = System.identityHashCode(stack);
        GeoModel model = modelProvider.getModel(modelProvider.getModelResource(item));
        f.animationFile = modelProvider.getAnimationResource(item);
        // The event's partial tick is 0 here, where GeckoLib passes the client's frame time to the
        // item's animation event.
        AnimationEvent<T> event = new AnimationEvent<>(item, 0, 0, 0, false, List.of(stack));
        f.calls.add("setLivingAnimations");
        modelProvider.setLivingAnimations(item, id, event);
        f.captureControllers(item.getFactory().getOrCreateAnimationData(id));
        f.captureHead(modelProvider.getAnimationProcessor());
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.51, 0.5);
        ResourceLocation texture = getTextureLocation(item);
        f.texture = texture;
        f.calls.add("getRenderType");
        RenderType type = getRenderType(item, 0, poseStack, buffers, null, packedLight, texture);
        f.scaleX = poseStack.scaleX();
        f.scaleY = poseStack.scaleY();
        f.scaleZ = poseStack.scaleZ();
        render(model, item, 0, type, poseStack, buffers, null, packedLight, packedOverlay, 1, 1, 1, 1);
        poseStack.m_85849_();
    }
}
