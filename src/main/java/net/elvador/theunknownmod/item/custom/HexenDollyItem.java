/*
 * Defines a plain item whose only added behavior is four fixed tooltip lines, the first a single
 * space. They are added before calling the superclass, so any lines it adds come after them.
 */
package net.elvador.theunknownmod.item.custom;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class HexenDollyItem extends Item {
    public HexenDollyItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        // A line holding only a space, which puts an empty-looking line ahead of the three text
        // lines.
        tooltip.add(Component.m_237113_(" "));
        tooltip.add(Component.m_237113_("The doll looks sad..."));
        tooltip.add(Component.m_237113_("[Get attacked for a surprise!]"));
        tooltip.add(Component.m_237113_("[Place in the Offhjand or Mainhand to gain abilties.]"));

        super.m_7373_(stack, world, tooltip, flag);
    }
}
