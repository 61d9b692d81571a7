package net.elvador.theunknownmod.util;

import net.elvador.theunknownmod.item.custom.WraithfangWhistleItem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class FindItemHelper {

    public static ItemStack findWraithfangWhistle(Player player) {
        for (int i = 0; i < 9; i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() instanceof WraithfangWhistleItem) {
                return stack;
            }
        }
        // The main hand is one of the hotbar slots above; the off hand is not.
        if (player.m_21206_().m_41720_() instanceof WraithfangWhistleItem) {
            return player.m_21206_();
        }
        return ItemStack.f_41583_; // Return an empty ItemStack if not found
    }

}
