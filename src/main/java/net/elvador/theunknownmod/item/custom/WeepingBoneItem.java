/*
 * On use, plays a sound to the player. On the server it creates a SacrificiumEntity, places it at
 * the player's coordinates and adds it to the level, removing one item unless the player's
 * f_35937_ flag is true. A 200-tick cooldown is then applied and the stack is returned.
 */
package net.elvador.theunknownmod.item.custom;

import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.elvador.theunknownmod.entity.custom.SacrificiumEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WeepingBoneItem extends Item {
    public WeepingBoneItem(Properties pProperties) {
        super(pProperties);
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand pUsedHand) {
        player.m_5496_(SoundEvents.f_12424_, 0.5F, 0.5F);
        ItemStack itemStack = player.m_21120_(pUsedHand);
        // If the server side
        if (!level.f_46443_) {
            SacrificiumEntity sacrificium = ModEntityTypes.SACRIFICIUM.get().m_20615_(level);
            if (sacrificium == null) {
                // Returning here also skips the cooldown, so a failed creation leaves the item
                // usable.
                return super.m_7203_(level, player, pUsedHand); // Pass if entity cannot be created
            }
            sacrificium.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_()); // Spawn at player location
            level.m_7967_(sacrificium); // Add freshly spawned entity
            // When f_35937_ is true the stack keeps its count.
            if (player.m_150110_().f_35937_ == false) {
                itemStack.m_41774_(1);
            }
        }
        // This runs on both client and server because it sits outside the server-only block.
        player.m_36335_().m_41524_(this, 200);
        return InteractionResultHolder.m_19090_(itemStack);
    }
}
