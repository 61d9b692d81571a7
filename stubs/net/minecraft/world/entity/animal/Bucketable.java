// Stand-in for Minecraft's Bucketable (not the real game): a mob scooped up with a water bucket and released with its data.
package net.minecraft.world.entity.animal;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public interface Bucketable {
    boolean m_27487_();

    void m_27497_(boolean fromBucket);

    void m_6872_(ItemStack stack);

    void m_142278_(CompoundTag tag);

    ItemStack m_28282_();

    SoundEvent m_142623_();

    /** Copies the mob's health into the bucket stack's tag. */
    static void m_148822_(Mob mob, ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        // Only health is copied; the game also keeps the name and flags such as NoAI and Silent.
        tag.m_128350_("Health", mob.m_21223_());
    }

    static void m_148825_(Mob mob, CompoundTag tag) {
        if (tag.m_128441_("Health")) {
            mob.m_21153_(tag.m_128457_("Health"));
        }
    }

    /**
     * A water bucket used on the mob: the bucket becomes the mob's bucket item holding its data,
     * and the mob is gone.
     */
    static <T extends LivingEntity & Bucketable> Optional<InteractionResult> m_148828_(Player player, InteractionHand hand, T entity) {
        ItemStack held = player.m_21120_(hand);
        if (held.m_41720_() == Items.f_42447_ && entity.m_6084_()) {
            entity.m_5496_(entity.m_142623_(), 1.0F, 1.0F);
            ItemStack bucket = entity.m_28282_();
            entity.m_6872_(bucket);
            if (!entity.f_19853_.m_5776_()) {
                if (!player.m_150110_().f_35937_) {
                    held.m_41774_(1);
                }
                if (!player.m_150109_().m_36054_(bucket)) {
                    player.m_36176_(bucket, false);
                }
            }
            entity.m_146870_();
            return Optional.of(InteractionResult.SUCCESS);
        }
        return Optional.empty();
    }
}
