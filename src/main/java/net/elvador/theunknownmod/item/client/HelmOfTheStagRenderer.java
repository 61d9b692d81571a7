/*
 * Renders the helm as GeckoLib armor through its own m_7695_, which can tint the model. It picks
 * red, green and blue from the stack when the stack's item is a DyeableLeatherItem. It then
 * fetches the model and advances its animations with an event built from the current stack, entity
 * and slot. Next it applies m_85836_, m_85837_ and m_85841_ to the pose stack, records
 * dispatchedMat, calls fitToBiped and renders, closing with m_85849_. It reads itemStack,
 * currentArmorItem, entityLiving and armorSlot, so these must be set before it is called.
 */
package net.elvador.theunknownmod.item.client;

import java.util.Arrays;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.theunknownmod.item.custom.HelmOfTheStag;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class HelmOfTheStagRenderer extends GeoArmorRenderer<HelmOfTheStag> {

    public HelmOfTheStagRenderer() {
        super(new HelmOfTheStagModel());

        // These are the same bone names as the cloak renderer uses, matched here against
        // helm_of_the_stag.geo.json.
        this.headBone = "armorHead";
        this.bodyBone = "armorBody";
        this.rightArmBone ="armorRightArm";
        this.leftArmBone = "armorLeftArm";
        this.rightLegBone = "armorLeftLeg";
        this.leftLegBone = "armorRightLeg";
        this.rightBootBone = "armorLeftBoot";
        this.leftBootBone = "armorRightBoot";
    }


    public void m_7695_(PoseStack stack, VertexConsumer vertexBuilder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Dyeable items tint the model with their color.
        ItemStack helmStack = this.itemStack;
        // A stack whose item is not a DyeableLeatherItem keeps the red, green and blue passed in.
        // For example, colorCode 0xFF8000 gives red 255/255 = 1.0, green 128/255 ≈ 0.502 and blue
        // 0.
        if (helmStack.m_41720_() instanceof DyeableLeatherItem dyeableItem) {
            int colorCode = dyeableItem.m_41121_(helmStack);
            red = ((colorCode >> 16) & 255) / 255.0F;  // red component
            green = ((colorCode >> 8) & 255) / 255.0F; // green component
            blue = (colorCode & 255) / 255.0F;         // blue component
        }
        // The model lookup, the animation event and the render call below are all keyed by
        // currentArmorItem.
        GeoModel model = getGeoModelProvider().getModel(getGeoModelProvider().getModelResource(this.currentArmorItem));
        // The animation step of the method this replaces; without it the helm never plays its idle.
        getGeoModelProvider().setLivingAnimations(this.currentArmorItem, this.getInstanceId(this.currentArmorItem),
                new AnimationEvent<>(this.currentArmorItem, 0, 0, 0, false, Arrays.asList(this.itemStack, this.entityLiving, this.armorSlot)));

        // Move and flip the model into the biped's frame.
        stack.m_85836_();
        stack.m_85837_(0,1.5,0);
        stack.m_85841_(-1,-1,1);

        // dispatchedMat is read only after the translation and the flip, so it reflects both.
        // fitToBiped runs after it and before render.
        this.dispatchedMat = stack.m_85850_().m_85861_().m_27658_();
        this.fitToBiped();
        // The render call passes the possibly tinted red, green and blue with alpha unchanged. It
        // uses a render type built from this item's texture location.
        this.render(model, this.currentArmorItem, 0, RenderType.m_110473_(this.getTextureLocation(this.currentArmorItem)), stack, Minecraft.m_91087_().m_91269_().m_110104_(), vertexBuilder, packedLight, OverlayTexture.f_118083_, red, green, blue, alpha);



        stack.m_85849_();
    }
}
