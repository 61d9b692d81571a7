// Stand-in for GeckoLib's GeoProjectilesRenderer (not the real library): runs the model's animation and the render hooks for one projectile.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

import java.util.List;

/**
 * Like GeoEntityRenderer, but the texture comes from m_5478_ and, as in GeckoLib, the predicate is
 * told isMoving false, with an empty EntityModelData.
 */
public class GeoProjectilesRenderer<T extends Entity & IAnimatable> extends EntityRenderer<T> implements IGeoRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;
    private RenderFrame frame = new RenderFrame(getClass().getSimpleName());

    public GeoProjectilesRenderer(EntityRendererProvider.Context context, AnimatedGeoModel<T> modelProvider) {
        super(context);
        this.modelProvider = modelProvider;
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return modelProvider.getTextureResource(entity);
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
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        RenderFrame f = new RenderFrame(getClass().getSimpleName());
        frame = f;
        f.subject = String.valueOf(entity);
        f.shadowRadius = f_114477_;
        GeoModel model = modelProvider.getModel(modelProvider.getModelResource(entity));
        f.animationFile = modelProvider.getAnimationResource(entity);
        poseStack.m_85836_();
        // Yaw and pitch are the entity's current rotations. GeckoLib interpolates each between its
        // previous-tick and current value by the partial tick, so here the projectile turns in
        // whole-tick steps.
        poseStack.m_85845_(new Quaternion(0, entity.m_146908_() - 90, 0, true));
        poseStack.m_85845_(new Quaternion(0, 0, entity.m_146909_(), true));
        AnimationEvent<T> event = new AnimationEvent<>(entity, 0, 0, partialTick, false, List.of(new EntityModelData()));
        f.calls.add("setLivingAnimations");
        modelProvider.setLivingAnimations(entity, entity.m_19879_(), event);
        f.captureControllers(entity.getFactory().getOrCreateAnimationData(entity.m_19879_()));
        f.captureHead(modelProvider.getAnimationProcessor());
        ResourceLocation texture = m_5478_(entity);
        f.texture = texture;
        f.calls.add("getRenderType");
        RenderType type = getRenderType(entity, partialTick, poseStack, buffers, null, packedLight, texture);
        f.scaleX = poseStack.scaleX();
        f.scaleY = poseStack.scaleY();
        f.scaleZ = poseStack.scaleZ();
        render(model, entity, partialTick, type, poseStack, buffers, null, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTick, poseStack, buffers, packedLight);
    }
}
