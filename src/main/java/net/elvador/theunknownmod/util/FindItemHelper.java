package net.elvador.theunknownmod.util;

import net.elvador.theunknownmod.item.custom.WraithfangWhistleItem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class FindItemHelper {

    public static ItemStack findWraithfangWhistle(Player player) {
        for (int i = 0; i < 9; i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            // The check on the hands makes the first hotbar stack match whenever either hand holds
            // a whistle, even if slot 0 holds something else.
            if (stack.m_41720_() instanceof WraithfangWhistleItem || player.m_21206_().m_41720_() instanceof WraithfangWhistleItem || player.m_21205_().m_41720_() instanceof WraithfangWhistleItem) {
                return stack;
            }
        }
        return ItemStack.f_41583_; // Return an empty ItemStack if not found
    }

}
