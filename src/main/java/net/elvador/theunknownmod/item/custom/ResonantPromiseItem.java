/*
 * Binds a stack to a living entity and later moves the player to it. The binding is kept as the
 * entity's UUID string and display name in the stack's NBT under EntityBoundUUID and
 * EntityBoundName. On server-side use it first tests a segment from the player along the look
 * vector; if the segment crosses a living entity, the nearest one is bound and the call returns.
 * Aiming at an entity therefore always rebinds instead of teleporting. Only when nothing is hit
 * does it parse the stored UUID and search for that entity, first through a level lookup and then
 * by scanning a cube around the player.
 */
package net.elvador.theunknownmod.item.custom;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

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

public class ResonantPromiseItem extends Item {
    public ResonantPromiseItem(Properties properties) {
        super(properties);
    }

    /** Helpers **/

    private String getUUIDStored(ItemStack itemStack) {
        // m_41783_ can return null here, so a stack with no tag or no EntityBoundUUID key yields
        // null, which m_7203_ treats as unbound.
        CompoundTag nbtData = itemStack.m_41783_();
        if (nbtData != null && nbtData.m_128441_("EntityBoundUUID")) {
            return nbtData.m_128461_("EntityBoundUUID");
        }
        return null;
    }

    private void setUUIDStored(ItemStack itemStack, String stringUUID) {
        // The result of m_41784_ is used without a null check; the new string replaces any earlier
        // binding.
        CompoundTag nbtData = itemStack.m_41784_();
        nbtData.m_128359_("EntityBoundUUID", stringUUID);
    }

    private String getEntityNameStored(ItemStack itemStack) {
        // Same lookup as getUUIDStored, but for the display name; only the tooltip reads it.
        CompoundTag nbtData = itemStack.m_41783_();
        if (nbtData != null && nbtData.m_128441_("EntityBoundName")) {
            return nbtData.m_128461_("EntityBoundName");
        }
        return null;
    }

    private void setEntityNameStored(ItemStack itemStack, String stringName) {
        CompoundTag nbtData = itemStack.m_41784_();
        nbtData.m_128359_("EntityBoundName", stringName);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        String boundName = getEntityNameStored(stack);
        tooltip.add(Component.m_237113_(" "));
        tooltip.add(Component.m_237113_("Bound To: " + boundName));
        tooltip.add(Component.m_237113_("[Right-click an entity to bind, then right-click to teleport!]"));
        super.m_7373_(stack, world, tooltip, flag);
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // All binding and teleport work happens on the server; on the client the method goes
        // straight to Item's handling.
        if (!world.m_5776_()) {
            String uuidString = getUUIDStored(stack);
            Vec3 startVec = player.m_20299_(1.0F);
            Vec3 lookVec = player.m_20252_(1.0F);
            // The end point is the start plus five times the look vector; for example, a look
            // vector of (0,0,1) from (10,64,10) gives (10,64,15).
            Vec3 endVec = startVec.m_82520_(lookVec.f_82479_ * 5, lookVec.f_82480_ * 5, lookVec.f_82481_ * 5);
            // The player itself is excluded and only LivingEntity instances are kept; each
            // candidate is then tested against the segment.
            List<Entity> entitiesInRange = world.m_6249_(player, player.m_20191_().m_82400_(5), e -> e instanceof LivingEntity);

            Entity closestEntity = null;
            double closestDistance = Double.MAX_VALUE;

            for (Entity entity : entitiesInRange) {
                AABB entityAABB = entity.m_20191_();
                // Empty when the segment misses this box; otherwise it holds the hit point, whose
                // distance from startVec ranks the candidates.
                Optional<Vec3> hitVec = entityAABB.m_82371_(startVec, endVec);

                if (hitVec.isPresent()) {
                    double distance = startVec.m_82554_(hitVec.get());
                    // Strict less-than keeps the first-seen entity when distances are equal; for
                    // example, hits at 2.0 and 3.5 bind the entity hit at 2.0.
                    if (distance < closestDistance) {
                        closestDistance = distance;
                        closestEntity = entity;
                    }
                }
            }

            // A hit stores both values and returns at once, so no teleport happens on the same
            // use.
            if (closestEntity != null) {
                setUUIDStored(stack, closestEntity.m_20148_().toString());
                setEntityNameStored(stack, closestEntity.m_7755_().getString());
                player.m_5661_(Component.m_237113_("Entity bound to the Resonant Promise!"), true);
                return InteractionResultHolder.m_19090_(stack);
            }

            if (uuidString != null) {
                // Strings written by setUUIDStored come from UUID.toString and parse back; a
                // malformed stored string makes fromString throw IllegalArgumentException.
                UUID uuid = UUID.fromString(uuidString);
                // The level lookup by UUID is run once to test and again to fetch the entity that
                // is used.
                if (world.m_46003_(uuid) != null) {
                    Entity boundEntity = world.m_46003_(uuid);
                    // The player is moved to the entity's three coordinates and the stack is
                    // charged 1; this branch then falls through to Item's result instead of
                    // returning here.
                    player.m_6021_(boundEntity.m_20185_(), boundEntity.m_20186_(), boundEntity.m_20189_());
                    player.m_5661_(Component.m_237113_("Teleported to the bound entity!"), true);
                    stack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
                } else {
                    // Fallback search: a cube reaching 128 blocks each way from the player, 256
                    // across, is scanned for any Entity with the matching UUID, and anything
                    // outside it counts as not found.
                    Entity boundEntity = world.m_45976_(Entity.class, new AABB(player.m_20185_() - 128, player.m_20186_() - 128, player.m_20189_() - 128, player.m_20185_() + 128, player.m_20186_() + 128, player.m_20189_() + 128))
                            .stream()
                            .filter(e -> e.m_20148_().equals(uuid))
                            .findFirst()
                            .orElse(null);

                    if (boundEntity != null) {
                        player.m_6021_(boundEntity.m_20185_(), boundEntity.m_20186_(), boundEntity.m_20189_());
                        player.m_5661_(Component.m_237113_("Teleported to the bound entity!"), true);
                        stack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
                        // This path returns a holder from m_19096_, while binding returns one from
                        // m_19090_.
                        return InteractionResultHolder.m_19096_(stack);
                    } else {
                        player.m_5661_(Component.m_237113_("The bound entity could not be found."), true);
                    }
                }
            } else {
                // Reached only when the segment hit nothing and no UUID is stored.
                player.m_5661_(Component.m_237113_("No entity is bound to this item."), true);
            }

        }

        return super.m_7203_(world, player, hand);
    }

}
