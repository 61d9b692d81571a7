/*
 * On server-side use, gives the player INSIGHT_RELEASE for 200 ticks if they lack it, and records
 * the player's current coordinates in the PlayerRightClickSheathOfInsightProvider capability. The
 * coordinates are written only when the capability already holds an original block position, so
 * that must be set elsewhere first. The cooldown of 400 and the returned holder apply to every
 * use, on both sides.
 */
package net.elvador.theunknownmod.item.custom;

import net.elvador.theunknownmod.effect.ModMobEffects;
import net.elvador.theunknownmod.util.PlayerRightClickSheathOfInsightProvider;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SheathOfInsightItem extends Item {
    public SheathOfInsightItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        if (!level.m_5776_()) {
            // Either hand passes this check.
            if (hand == InteractionHand.MAIN_HAND || hand == InteractionHand.OFF_HAND) {
                // An existing INSIGHT_RELEASE is left as it is, so a repeated use neither
                // refreshes nor strengthens it.
                MobEffectInstance effectInstance = player.m_21124_(ModMobEffects.INSIGHT_RELEASE.get());
                // If player does not have the effect, apply it now.
                if (effectInstance == null) {
                    player.m_7292_(new MobEffectInstance(ModMobEffects.INSIGHT_RELEASE.get(), 200));
                }
                // store the player's current position in the capability
                player.getCapability(PlayerRightClickSheathOfInsightProvider.PLAYER_RIGHT_CLICK).ifPresent(insightRelease -> {
                    // The write is skipped while getOriginalBlockPos() is null, and ifPresent does
                    // nothing when the player lacks the capability.
                    if (insightRelease.getOriginalBlockPos() != null) {
                        insightRelease.setPosX(player.m_20185_());
                        insightRelease.setPosY(player.m_20186_());
                        insightRelease.setPosZ(player.m_20189_());
                    }
                });

            }
        }

        // Cooldown
        player.m_36335_().m_41524_(this, 400);

        // Returned on every path, so Item's own use handling is never reached.
        return InteractionResultHolder.m_19090_(itemStack);
    }
}
