/*
 * Draws the cultist through GeckoLib with DreamweaverCultistModel and one fixed texture, and adds
 * the entity's held item at the bone named mainHand. The calls must come in order: renderEarly
 * stores the buffer source and the texture in two fields. renderRecursively, whose parameters
 * carry neither, then reads those fields to draw the item and to fetch a fresh buffer for the
 * entity texture. getRenderType applies m_85841_ with 0.96 on each axis to the pose stack before
 * the superclass picks the render type.
 */
package net.elvador.theunknownmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Quaternion;

import net.elvador.theunknownmod.entity.custom.DreamweaverCultistEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class DreamweaverCultistRenderer extends GeoEntityRenderer<DreamweaverCultistEntity> {
    /**
     * Buffer source saved by renderEarly. It stays null until renderEarly has run, and
     * renderRecursively dereferences it whenever it draws the item at mainHand.
     */
    private MultiBufferSource rtb;
    /**
     * Texture saved by renderEarly. It is used to rebuild the entity-texture buffer after the held
     * item has been drawn.
     */
    private ResourceLocation whTexture;

    public DreamweaverCultistRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DreamweaverCultistModel());
        this.f_114477_ = 0f;

    }

    /**
     * Ignores its argument, so every cultist gets the same texture. m_5478_ below also routes
     * through here.
     */
    @Override
    public ResourceLocation getTextureLocation(DreamweaverCultistEntity animatable) {
        return new ResourceLocation("theunknownmod", "textures/entity/dreamweaver_cultist_texture.png");
    }

    @Override
    public RenderType getRenderType(DreamweaverCultistEntity animatable, float partialTick, PoseStack poseStack, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        poseStack.m_85841_(0.96f,0.96f,0.96f);
        return super.getRenderType(animatable, partialTick, poseStack, bufferSource, buffer, packedLight, texture);
    }

    @Override
    public void renderEarly(DreamweaverCultistEntity animatable, PoseStack stackIn, float ticks, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
        // Saved here because renderRecursively receives only a vertex consumer, not the buffer
        // source or the texture it needs for the held item.
        this.rtb = renderTypeBuffer;
        whTexture = getTextureLocation(animatable);
        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);    }

    @Override
    public void renderRecursively(GeoBone bone, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

        // Draws the held item at the main hand bone, then switches back to the entity's own buffer
        if(bone.getName().equals("mainHand")) {
            // Only a non-null result from m_41720_ draws an item. Otherwise the bone goes to the
            // superclass with the buffer it was given.
            if(this.animatable.m_21205_().m_41720_() != null) {
                // The new stack is built from the item alone, so only the item type is carried
                // over from the stack the entity holds.
                ItemStack itemStack = new ItemStack(this.animatable.m_21205_().m_41720_());
                poseStack.m_85836_();
                // Each axis adds the bone position to its pivot divided by 16. Z first subtracts
                // 0.7 from the pivot, so pivot Z 2 with position Z 0 gives (2 - 0.7) / 16 =
                // 0.08125.
                poseStack.m_85837_(bone.getPositionX() + bone.getPivotX() / 16, bone.getPositionY() + bone.getPivotY() / 16, bone.getPositionZ() + (bone.getPivotZ() - 0.7) / 16);
                poseStack.m_85841_(1f, 1f, 1f);
                // The bone's angles are in radians and the last argument marks these as degrees;
                // the extra 270 turns the item around X to line up with the hand.
                poseStack.m_85845_(new Quaternion((float) Math.toDegrees(bone.getRotationX()) + 270f, (float) Math.toDegrees(bone.getRotationY()), (float) Math.toDegrees(bone.getRotationZ()), true));
                // The item is drawn into rtb, the buffer source saved in renderEarly, not into the
                // buffer parameter.
                Minecraft.m_91087_().m_91291_().m_174269_(itemStack, ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLight, packedOverlay, poseStack, rtb, 0);
                // Only the local buffer is replaced, and it is what super.renderRecursively
                // receives for this bone.
                buffer = rtb.m_6299_(RenderType.m_110476_(whTexture));
                poseStack.m_85849_();
            }
        }
        super.renderRecursively(bone, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * A null argument passes the cast and still gets the texture, since getTextureLocation ignores
     * its argument. Any other Entity subtype throws ClassCastException.
     */
    public ResourceLocation m_5478_(Entity entity) {
        return getTextureLocation((DreamweaverCultistEntity) entity);
    }

}
