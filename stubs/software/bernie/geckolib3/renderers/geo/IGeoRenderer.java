// Stand-in for GeckoLib's IGeoRenderer (not the real library): the shared render steps of GeckoLib renderers.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Quaternion;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * render(...) runs renderEarly, takes the buffer for the render type, walks every top-level bone
 * with renderRecursively (which walks its children) and then renderLate. Nothing is drawn; the
 * steps are recorded in {@link #lastFrame()}.
 */
public interface IGeoRenderer<T extends IAnimatable> {
    AnimatedGeoModel<T> getGeoModelProvider();

    /** Stand-in: the record of the last frame this renderer drew. */
    RenderFrame lastFrame();

    /** The render type for the texture; GeckoLib's default is entityCutoutNoCull. */
    default RenderType getRenderType(T animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource,
                                     VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        return RenderType.m_110458_(texture);
    }

    default void render(GeoModel model, T animatable, float partialTick, RenderType type, PoseStack poseStack,
                        MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        RenderFrame f = lastFrame();
        f.model = model.location;
        f.renderType = type;
        if (f.texture == null && type != null) {
            f.texture = type.texture();
        }
        f.red = red;
        f.green = green;
        f.blue = blue;
        f.alpha = alpha;
        f.calls.add("renderEarly");
        renderEarly(animatable, poseStack, partialTick, bufferSource, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        if (bufferSource != null) {
            buffer = bufferSource.m_6299_(type);
        }
        f.noteItems("(before bones)");
        for (GeoBone bone : model.topLevelBones) {
            renderRecursively(bone, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        f.calls.add("renderLate");
        renderLate(animatable, poseStack, partialTick, bufferSource, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        f.noteItems("(after bones)");
    }

    default void renderEarly(T animatable, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource,
                             VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }

    default void renderLate(T animatable, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource,
                            VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }

    /** One bone: moved to its pivot and angles, then its children; a hidden bone is skipped with its children. */
    default void renderRecursively(GeoBone bone, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                                   float red, float green, float blue, float alpha) {
        RenderFrame f = lastFrame();
        f.noteItems(bone.getName());
        f.calls.add("renderRecursively " + bone.getName());
        if (bone.isHidden()) {
            return;
        }
        f.bones.add(bone.getName());
        poseStack.m_85836_();
        poseStack.m_85837_(bone.getPivotX() / 16, bone.getPivotY() / 16, bone.getPivotZ() / 16);
        // Only the pivot and rotation are applied. GeckoLib also applies the bone's position
        // offset and scale, then draws its cubes.
        poseStack.m_85845_(new Quaternion(bone.getRotationX(), bone.getRotationY(), bone.getRotationZ(), false));
        poseStack.m_85837_(-bone.getPivotX() / 16, -bone.getPivotY() / 16, -bone.getPivotZ() / 16);
        for (GeoBone child : bone.childBones) {
            renderRecursively(child, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.m_85849_();
    }
}
