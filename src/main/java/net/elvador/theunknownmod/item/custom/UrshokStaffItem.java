/*
 * Keeps a class name string in the stack's tag under "StoredEntity". When the staff is used on the
 * server side with a non-empty name, it traces a 5-block segment along the player's look direction
 * and picks the nearest living entity whose box the segment hits. It calls m_6074_ on that entity
 * only if the entity's runtime class name equals the stored one, and then clears the name, so each
 * stored name is spent on one target. Every other outcome returns the m_19098_ result with the
 * stack unchanged.
 */
package net.elvador.theunknownmod.item.custom;

import java.util.List;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class UrshokStaffItem extends Item {

    public UrshokStaffItem(Properties properties) {
        super(properties);
    }

    public void storeEntity(ItemStack stack, String entityClass) {
        // Writing goes through m_41784_, while the readers below use m_41783_ and null-check it.
        CompoundTag tag = stack.m_41784_();
        tag.m_128359_("StoredEntity", entityClass);
    }

    public String getStoredEntity(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // An empty string means "nothing stored", which is what the use handler tests with
        // isEmpty.
        return tag != null ? tag.m_128461_("StoredEntity") : "";
    }

    public void clearStoredEntity(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            // Clearing writes "" instead of removing the key, and both readers treat that the same
            // as no entry.
            tag.m_128359_("StoredEntity", "");
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        String storedEntityClass = getStoredEntity(stack);

        if (!level.f_46443_ && !storedEntityClass.isEmpty()) {
            // Raycast to find the entity the player is looking at
            Vec3 startVec = player.m_20299_(1.0F);
            Vec3 lookVec = player.m_20252_(1.0F);
            // The end point is start plus five times the look vector, so a start of (10, 64, 10)
            // with look (0, 0, 1) gives an end of (10, 64, 15).
            Vec3 endVec = startVec.m_82520_(lookVec.f_82479_ * 5.0, lookVec.f_82480_ * 5.0, lookVec.f_82481_ * 5.0);

            // Find living entities within 5 blocks
            List<Entity> entitiesInRange = level.m_6249_(player, player.m_20191_().m_82400_(5.0), e -> e instanceof LivingEntity);

            Entity closestEntity = null;
            // Starting at MAX_VALUE lets the first hit always become the current closest.
            double closestDistance = Double.MAX_VALUE;

            for (Entity entity : entitiesInRange) {
                AABB entityAABB = entity.m_20191_();
                // An empty Optional means the segment misses this entity's box, so the entity is
                // skipped.
                Optional<Vec3> hitVec = entityAABB.m_82371_(startVec, endVec);

                if (hitVec.isPresent()) {
                    double distance = startVec.m_82554_(hitVec.get());
                    // A strict comparison keeps the earlier entity in list order when two hits are
                    // equally distant.
                    if (distance < closestDistance) {
                        closestDistance = distance;
                        closestEntity = entity;
                    }
                }
            }

            // If nothing was hit, closestEntity stays null and this test fails, falling through to
            // the default result.
            if (closestEntity instanceof LivingEntity target) {
                // getName gives the full binary class name, so a subclass of the stored class does
                // not match.
                if (target.getClass().getName().equals(storedEntityClass)) {
                    target.m_6074_();
                    clearStoredEntity(stack);
                    return InteractionResultHolder.m_19090_(stack);
                }
            }
        }

        return InteractionResultHolder.m_19098_(stack);
    }


    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        // A blank line comes first to separate these hints from the item name.
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Kill an entity while holding the staff..."));
        tooltip.add(Component.m_237113_("Then use on another."));
        super.m_7373_(stack, world, tooltip, flag);
    }


}
