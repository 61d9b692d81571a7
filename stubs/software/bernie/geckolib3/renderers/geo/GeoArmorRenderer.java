// Stand-in for GeckoLib's GeoArmorRenderer (not the real library): shows the bones of one armour slot and runs the render hooks.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * How armour is drawn (as the game's armour layer does it): setCurrentItem(entity, stack, slot),
 * applySlot(slot), then m_7695_ (renderToBuffer). The base m_7695_ runs the item's controllers
 * (extra data: stack, entity, slot), fitToBiped and render(...) with an entityTranslucent render type.
 * The host may use {@link #renderSlot} for the three steps; the frame is in {@link #lastFrame()}.
 * A bone name set here that the geo file lacks is an IllegalStateException naming both.
 */
public class GeoArmorRenderer<T extends ArmorItem & IAnimatable> implements IGeoRenderer<T> {
    private static final Map<Class<? extends ArmorItem>, Supplier<GeoArmorRenderer>> CONSTRUCTORS = new LinkedHashMap<>();
    private static final Map<Class<? extends ArmorItem>, GeoArmorRenderer> RENDERERS = new HashMap<>();

    public String headBone = "armorHead";
    public String bodyBone = "armorBody";
    public String rightArmBone = "armorRightArm";
    public String leftArmBone = "armorLeftArm";
    public String rightLegBone = "armorRightLeg";
    public String leftLegBone = "armorLeftLeg";
    public String rightBootBone = "armorRightBoot";
    public String leftBootBone = "armorLeftBoot";

    protected T currentArmorItem;
    protected LivingEntity entityLiving;
    protected ItemStack itemStack;
    protected EquipmentSlot armorSlot;
    public Matrix4f dispatchedMat = new Matrix4f();
    private final AnimatedGeoModel<T> modelProvider;
    private RenderFrame frame = new RenderFrame(getClass().getSimpleName());

    public GeoArmorRenderer(AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static void registerArmorRenderer(Class<? extends ArmorItem> itemClass, Supplier<GeoArmorRenderer> renderer) {
        CONSTRUCTORS.put(itemClass, renderer);
        RENDERERS.remove(itemClass);
    }

    /** Stand-in: the renderer registered for the item's class (made once), or null. */
    public static GeoArmorRenderer getRenderer(Class<? extends ArmorItem> itemClass) {
        Supplier<GeoArmorRenderer> s = CONSTRUCTORS.get(itemClass);
        return s == null ? null : RENDERERS.computeIfAbsent(itemClass, c -> s.get());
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

    @SuppressWarnings("unchecked")
    public GeoArmorRenderer setCurrentItem(LivingEntity entity, ItemStack stack, EquipmentSlot slot) {
        this.entityLiving = entity;
        this.itemStack = stack;
        this.armorSlot = slot;
        this.currentArmorItem = (T) stack.m_41720_();
        return this;
    }

    /** Hides every armour bone, then shows the slot's: head; body and arms; legs; boots. */
    public GeoArmorRenderer applySlot(EquipmentSlot slot) {
        modelProvider.getModel(modelProvider.getModelResource(currentArmorItem));
        for (String b : new String[]{headBone, bodyBone, rightArmBone, leftArmBone, rightLegBone, leftLegBone, rightBootBone, leftBootBone}) {
            setBoneVisibility(b, false);
        }
        switch (slot) {
            case HEAD -> setBoneVisibility(headBone, true);
            case CHEST -> {
                setBoneVisibility(bodyBone, true);
                setBoneVisibility(rightArmBone, true);
                setBoneVisibility(leftArmBone, true);
            }
            case LEGS -> {
                setBoneVisibility(rightLegBone, true);
                setBoneVisibility(leftLegBone, true);
            }
            case FEET -> {
                setBoneVisibility(rightBootBone, true);
                setBoneVisibility(leftBootBone, true);
            }
            default -> {
            }
        }
        return this;
    }

    /** Shows or hides a bone of the current model; a null name is skipped. */
    public void setBoneVisibility(String boneName, boolean visible) {
        if (boneName == null) {
            return;
        }
        IBone bone = modelProvider.getAnimationProcessor().getBone(boneName);
        if (bone == null) {
            throw new IllegalStateException("GeckoLib: no bone named '" + boneName + "' in "
                    + modelProvider.getModelResource(currentArmorItem));
        }
        ((GeoBone) bone).setHidden(!visible);
    }

    /** Would copy the wearer's biped pose onto the armour bones; there is no biped model here. */
    public void fitToBiped() {
        frame.calls.add("fitToBiped");
    }

    /** renderToBuffer */
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        GeoModel model = modelProvider.getModel(modelProvider.getModelResource(currentArmorItem));
        int id = getInstanceId(currentArmorItem);
        // Partial tick is 0 here, unlike GeckoLib, which passes the client's frame time.
        AnimationEvent<T> event = new AnimationEvent<>(currentArmorItem, 0, 0, 0, false, Arrays.asList(itemStack, entityLiving, armorSlot));
        frame.calls.add("setLivingAnimations");
        modelProvider.setLivingAnimations(currentArmorItem, id, event);
        poseStack.m_85836_();
        poseStack.m_85837_(0, 1.5, 0);
        poseStack.m_85841_(-1, -1, 1);
        dispatchedMat = poseStack.m_85850_().m_85861_().m_27658_();
        fitToBiped();
        render(model, currentArmorItem, 0, RenderType.m_110473_(getTextureLocation(currentArmorItem)), poseStack,
                Minecraft.m_91087_().m_91269_().m_110104_(), buffer, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }

    /** The animation instance of the stack being drawn. */
    public int getInstanceId(T animatable) {
        // Keyed by the stack object here, so an equal but separate stack gets fresh animation
        // data. GeckoLib instead derives the id from the slot, item, stack contents and wearer.
        return System.identityHashCode(itemStack);
    }

    /**
     * Stand-in for the game's armour layer: draws the stack worn in the slot and returns the frame
     * (controllers, bones shown, render type, colour).
     */
    public RenderFrame renderSlot(LivingEntity entity, ItemStack stack, EquipmentSlot slot) {
        frame = new RenderFrame(getClass().getSimpleName());
        frame.subject = String.valueOf(stack.m_41720_()) + " in " + slot;
        setCurrentItem(entity, stack, slot);
        frame.calls.add("applySlot");
        applySlot(slot);
        frame.model = modelProvider.getModelResource(currentArmorItem);
        frame.animationFile = modelProvider.getAnimationResource(currentArmorItem);
        frame.calls.add("renderToBuffer");
        m_7695_(new PoseStack(), VertexConsumer.NONE, 15728880, OverlayTexture.f_118083_, 1, 1, 1, 1);
        frame.captureControllers(currentArmorItem.getFactory().getOrCreateAnimationData(System.identityHashCode(stack)));
        frame.captureHead(modelProvider.getAnimationProcessor());
        return frame;
    }
}
