// Stand-in only (not part of GeckoLib): what one GeckoLib renderer did in its last frame, for the host to print.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.core.processor.IBone;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Every GeckoLib renderer ({@link IGeoRenderer#lastFrame()}) fills one of these per frame:
 * <ul>
 * <li>renderer: the renderer's class name; texture: what the renderer's texture method gave;
 *     model / animationFile: the model's geo and animation file (animationFile null when none)</li>
 * <li>renderType: what getRenderType returned (kind + texture); scaleX/Y/Z: the pose scale right
 *     after getRenderType (the mod's scale); shadowRadius (NaN for items and armour)</li>
 * <li>animations: controller name -> current animation name ("" when none was set);
 *     missingAnimations: names set that the animation file lacks</li>
 * <li>headBone: name of the bone called head/Head (null if the model has none), headRotX/headRotY in
 *     radians after setCustomAnimations; moving / limbSwingAmount: what the predicate was told</li>
 * <li>bones: bones drawn (not hidden), in order; items: "drew item X at bone B";
 *     calls: the hooks run, in order; red/green/blue/alpha: the colour passed to render</li>
 * </ul>
 */
public final class RenderFrame {
    /** How an item drawn on a bone is named; the host may replace it (e.g. with its registry id). */
    public static Function<ItemStack, String> itemNamer = s -> String.valueOf(s.m_41720_());

    public final String renderer;
    public String subject;
    public ResourceLocation texture, model, animationFile;
    public RenderType renderType;
    public float scaleX = 1, scaleY = 1, scaleZ = 1;
    public float shadowRadius = Float.NaN;
    public boolean moving;
    public float limbSwingAmount;
    public final Map<String, String> animations = new LinkedHashMap<>();
    public final List<String> missingAnimations = new ArrayList<>();
    public String headBone;
    public float headRotX, headRotY;
    public final List<String> bones = new ArrayList<>();
    public final List<String> items = new ArrayList<>();
    public final List<String> calls = new ArrayList<>();
    public float red = 1, green = 1, blue = 1, alpha = 1;
    private int itemMark;

    public RenderFrame(String renderer) {
        this.renderer = renderer;
        this.itemMark = Minecraft.m_91087_().m_91291_().drawn.size();
    }

    /** Reads each controller's current animation. */
    @SuppressWarnings("rawtypes")
    public void captureControllers(AnimationData data) {
        for (AnimationController c : data.getAnimationControllers().values()) {
            animations.put(c.getName(), c.getCurrentAnimation() == null ? "" : c.getCurrentAnimation().animationName);
            missingAnimations.addAll(c.getMissingNames());
        }
    }

    /** Reads the head bone's angles. */
    public void captureHead(AnimationProcessor<?> processor) {
        for (IBone b : processor.getModelRendererList()) {
            if (b.getName().equalsIgnoreCase("head")) {
                headBone = b.getName();
                headRotX = b.getRotationX();
                headRotY = b.getRotationY();
                return;
            }
        }
    }

    /** Items drawn since the last note are put on this bone. */
    void noteItems(String bone) {
        List<ItemStack> drawn = Minecraft.m_91087_().m_91291_().drawn;
        while (itemMark < drawn.size()) {
            items.add("drew item " + itemNamer.apply(drawn.get(itemMark++)) + " at bone " + bone);
        }
    }

    /** One line: renderer, texture, model, render type, scale, animations, head angles in degrees, items. */
    public String describe() {
        StringBuilder b = new StringBuilder(renderer);
        b.append(" texture=").append(texture).append(" model=").append(model);
        b.append(" type=").append(renderType);
        b.append(String.format(" scale=%.2f", scaleX));
        if (!Float.isNaN(shadowRadius)) {
            b.append(String.format(" shadow=%.2f", shadowRadius));
        }
        b.append(" animations=").append(animations);
        if (!missingAnimations.isEmpty()) {
            b.append(" missing=").append(missingAnimations);
        }
        if (headBone != null) {
            b.append(String.format(" %s=(%.1f, %.1f)", headBone, Math.toDegrees(headRotX), Math.toDegrees(headRotY)));
        }
        for (String i : items) {
            b.append("; ").append(i);
        }
        return b.toString();
    }

    @Override
    public String toString() {
        return describe();
    }
}
