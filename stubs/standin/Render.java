// Stand-in host's `render` command (not the real game client): one frame of every entity, held item and worn armour, described.
package standin;

import java.util.ArrayList;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;
import software.bernie.geckolib3.renderers.geo.RenderFrame;

final class Render {
    private Render() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void frame() {
        int drawn = 0;
        for (Entity e : new ArrayList<>(Host.level.m_142646_().m_142273_())) {
            EntityRendererProvider provider = Loading.renderers.getEntityRenderers().get(e.m_6095_());
            if (provider != null) {
                // A new renderer is made from the provider for every entity in every frame, where
                // the game builds one per entity type when resources load.
                EntityRenderer renderer = provider.m_174009_(new EntityRendererProvider.Context());
                renderer.m_7392_(e, e.m_146908_(), 1f, new PoseStack(), Minecraft.m_91087_().m_91269_().m_110104_(), 15728880);
                Log.say(Commands.name(e) + ": " + ((IGeoRenderer<?>) renderer).lastFrame().describe());
                drawn++;
            }
            if (e instanceof LivingEntity living) {
                drawn += held(living) + armour(living);
            }
        }
        if (drawn == 0) {
            Log.say("Nothing to render");
        }
    }

    /** Held items with a renderer of their own (the game asks the item's client extensions). */
    private static int held(LivingEntity e) {
        int drawn = 0;
        for (ItemStack stack : new ItemStack[]{e.m_21205_(), e.m_21206_()}) {
            // Items without a custom renderer are skipped rather than drawn as ordinary models.
            BlockEntityWithoutLevelRenderer renderer = stack.m_41619_() ? null : IClientItemExtensions.of(stack.m_41720_()).getCustomRenderer();
            if (renderer != null) {
                renderer.m_108829_(stack, ItemTransforms.TransformType.FIRST_PERSON_RIGHT_HAND, new PoseStack(),
                        Minecraft.m_91087_().m_91269_().m_110104_(), 15728880, 0);
                Log.say(Commands.name(e) + " holds " + Commands.stack(stack) + ": " + detail(((IGeoRenderer<?>) renderer).lastFrame()));
                drawn++;
            }
        }
        return drawn;
    }

    private static int armour(LivingEntity e) {
        int drawn = 0;
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack stack = e.m_6844_(slot);
            if (stack.m_41720_() instanceof ArmorItem armor && GeoArmorRenderer.getRenderer(armor.getClass()) != null) {
                Log.say(Commands.name(e) + " wears " + Commands.stack(stack) + ": "
                        + detail(GeoArmorRenderer.getRenderer(armor.getClass()).renderSlot(e, stack, slot)));
                drawn++;
            }
        }
        return drawn;
    }

    /** The frame's line, with the bones drawn and the tint (RGB) they were drawn with. */
    private static String detail(RenderFrame f) {
        return f.describe() + " bones=" + f.bones
                + String.format(" tint=%02X%02X%02X", Math.round(f.red * 255), Math.round(f.green * 255), Math.round(f.blue * 255));
    }
}
