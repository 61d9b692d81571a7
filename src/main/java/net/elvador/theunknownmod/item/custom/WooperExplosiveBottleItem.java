package net.elvador.theunknownmod.item.custom;

import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.elvador.theunknownmod.entity.custom.WooperExplosiveEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WooperExplosiveBottleItem extends Item {
    public WooperExplosiveBottleItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand pUsedHand) {
        // Same flow as the plain bottle: two explosive entities owned by the user, spawned 1 block
        // above the player.
        ItemStack itemStack = player.m_21120_(pUsedHand);
        // If the server side
        if (!level.f_46443_) {
            // Create the Wooper Explosive Entity
            WooperExplosiveEntity wooperOne = ModEntityTypes.WOOPER_EXPLOSIVE.get().m_20615_(level);
            if (wooperOne == null) {
                return super.m_7203_(level, player, pUsedHand); // Pass if entity cannot be created
            }
            wooperOne.m_6034_(player.m_20185_(), player.m_20186_() + 1, player.m_20189_()); // Spawn just above the player
            wooperOne.setOwner(player);
            level.m_7967_(wooperOne); // Add freshly spawned entity
            // Create the Wooper Explosive Entity
            WooperExplosiveEntity wooperTwo = ModEntityTypes.WOOPER_EXPLOSIVE.get().m_20615_(level);
            // A failure here leaves the first entity spawned while skipping the damage and
            // cooldown.
            if (wooperTwo == null) {
                return super.m_7203_(level, player, pUsedHand); // Pass if entity cannot be created
            }
            wooperTwo.m_6034_(player.m_20185_(), player.m_20186_() + 1, player.m_20189_()); // Spawn just above the player
            wooperTwo.setOwner(player);
            level.m_7967_(wooperTwo); // Add freshly spawned entity
        }
        // Damage the item and apply a cooldown of 400 ticks (20 seconds)
        itemStack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
        // 400 ticks is 20 seconds at 20 ticks per second.
        player.m_36335_().m_41524_(this, 400);
        // Return the item stack with updated state
        return InteractionResultHolder.m_19090_(itemStack);
    }

}
