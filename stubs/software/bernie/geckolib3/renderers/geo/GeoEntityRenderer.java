// Stand-in for GeckoLib's GeoEntityRenderer (not the real library): runs the model's animation and the render hooks for one living entity.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Quaternion;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

import java.util.List;

/**
 * One m_7392_ render: load the model, run the animation update (controllers' predicates, then the
 * model's setCustomAnimations), getRenderType, then render(...) = renderEarly, each bone through
 * renderRecursively, renderLate. The frame is kept in {@link #lastFrame()} (see RenderFrame).
 * The predicate is told the entity moves when its walk speed (limbSwingAmount, see walkSpeed) is 0.15 or more.
 * EntityModelData carries the head pitch and head-minus-body yaw, negated as GeckoLib does.
 */
public class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer<T> implements IGeoRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;
    protected T animatable;
    private RenderFrame frame = new RenderFrame(getClass().getSimpleName());

    public GeoEntityRenderer(EntityRendererProvider.Context context, AnimatedGeoModel<T> modelProvider) {
        super(context);
        this.modelProvider = modelProvider;
    }

    public ResourceLocation getTextureLocation(T animatable) {
        return modelProvider.getTextureResource(animatable);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return getTextureLocation(entity);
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
        this.animatable = entity;
        poseStack.m_85836_();
        // Body yaw is taken as it is now, with no partialTick. GeckoLib lerps the body and head
        // yaw from their previous-tick values by partialTick.
        float bodyYaw = entity.f_20883_;
        poseStack.m_85845_(new Quaternion(0, 180 - bodyYaw, 0, true));

        GeoModel model = modelProvider.getModel(modelProvider.getModelResource(entity));
        f.animationFile = modelProvider.getAnimationResource(entity);
        EntityModelData data = new EntityModelData();
        data.isSitting = entity.m_20159_();
        data.isChild = entity.m_6162_();
        data.headPitch = -entity.m_146909_();
        data.netHeadYaw = -wrapDegrees(entity.f_20885_ - bodyYaw);
        // Walk speed comes from position change and motion here. GeckoLib instead lerps the
        // entity's own limb-swing speed by partialTick.
        float limbSwingAmount = walkSpeed(entity);
        f.limbSwingAmount = limbSwingAmount;
        f.moving = !(limbSwingAmount > -0.15F && limbSwingAmount < 0.15F);
        AnimationEvent<T> event = new AnimationEvent<>(entity, entity.f_19797_, limbSwingAmount, partialTick, f.moving, List.of(data));
        f.calls.add("setLivingAnimations");
        modelProvider.setLivingAnimations(entity, entity.m_19879_(), event);
        f.captureControllers(entity.getFactory().getOrCreateAnimationData(entity.m_19879_()));
        f.captureHead(modelProvider.getAnimationProcessor());

        poseStack.m_85837_(0, 0.01F, 0);
        ResourceLocation texture = getTextureLocation(entity);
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

    @Override
    public void renderEarly(T animatable, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource,
                            VertexConsumer buffer, int packedLight, int packedOverlay,
                            float red, float green, float blue, float alpha) {
        this.animatable = animatable;
    }

    /**
     * How fast the entity walks: 4 x its horizontal travel in the last tick (position against the
     * start-of-tick position, or its motion if that is larger), at most 1.
     */
    private static float walkSpeed(LivingEntity entity) {
        double dx = entity.m_20185_() - entity.f_19790_;
        double dz = entity.m_20189_() - entity.f_19792_;
        Vec3 v = entity.m_20184_();
        double horizontal = Math.max(Math.sqrt(dx * dx + dz * dz), Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_));
        return (float) Math.min(1.0, horizontal * 4.0);
    }

    private static float wrapDegrees(float degrees) {
        float d = degrees % 360f;
        if (d >= 180f) {
            d -= 360f;
        }
        if (d < -180f) {
            d += 360f;
        }
        return d;
    }
}
