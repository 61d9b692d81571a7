package net.elvador.theunknownmod.item.custom;

import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.elvador.theunknownmod.entity.custom.WooperEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WooperBottleItem extends Item {
    public WooperBottleItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand pUsedHand) {
        // Each use spawns two of these entities at the same spot above the player, each owned by
        // the user.
        ItemStack itemStack = player.m_21120_(pUsedHand);
        // If the server side
        if (!level.f_46443_) {
            // Create the Wooper Entity
            WooperEntity wooperOne = ModEntityTypes.WOOPER.get().m_20615_(level);
            if (wooperOne == null) {
                return super.m_7203_(level, player, pUsedHand); // Pass if entity cannot be created
            }
            wooperOne.m_6034_(player.m_20185_(), player.m_20186_() + 1, player.m_20189_()); // Spawn just above the player
            wooperOne.setOwner(player);
            level.m_7967_(wooperOne); // Add freshly spawned entity
            // Create the Wooper Entity
            WooperEntity wooperTwo = ModEntityTypes.WOOPER.get().m_20615_(level);
            // If the second one fails, the first is already in the world and the item takes no
            // damage and gets no cooldown.
            if (wooperTwo == null) {
                return super.m_7203_(level, player, pUsedHand); // Pass if entity cannot be created
            }
            wooperTwo.m_6034_(player.m_20185_(), player.m_20186_() + 1, player.m_20189_()); // Spawn just above the player
            wooperTwo.setOwner(player);
            level.m_7967_(wooperTwo); // Add freshly spawned entity
        }
        // Damage the item and apply a cooldown of 700 ticks (35 seconds)
        itemStack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
        player.m_36335_().m_41524_(this, 700);
        // Return the item stack with updated state
        return InteractionResultHolder.m_19090_(itemStack);
    }
}
