/*
 * Defines an item that launches a CryOfUrshokEntity in two ways: from a player's hand through
 * m_7203_, and from a dispenser through a behavior the constructor passes to
 * DispenserBlock.m_52672_. The hand path builds the entity in createCryEntity at the player's
 * coordinates, with the look vector tilted upward as its motion. The dispenser path puts it on the
 * block in front of the dispenser and sets no motion. Both hand the entity to level.m_7967_ and
 * then call m_41774_(1) on the stack, which the hand path skips when the player's
 * m_150110_().f_35937_ flag is set.
 */
package net.elvador.theunknownmod.item.custom;

import java.util.function.Consumer;

import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.elvador.theunknownmod.entity.custom.CryOfUrshokEntity;
import net.elvador.theunknownmod.item.client.CryOfUrshokRenderer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class CryOfUrshokItem extends Item implements IAnimatable {
    /**
     * GeckoLib animation state for this item, created once per item instance and returned by
     * getFactory.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public CryOfUrshokItem(Properties pProperties) {
        super(pProperties);

        // DISPENSE_ITEM_BEHAVIOR is static final, so it is already set when any instance is built
        // even though it is declared further down; every construction passes it along with this
        // item.
        DispenserBlock.m_52672_(this, DISPENSE_ITEM_BEHAVIOR);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The renderer is built on first request and then reused, so no CryOfUrshokRenderer exists
        // until something asks for the custom renderer.
        consumer.accept(new IClientItemExtensions() {
            private CryOfUrshokRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) {
                    renderer = new CryOfUrshokRenderer();
                }

                return renderer;
            }
        });
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        // Creating and spawning the entity and reducing the stack happen only when level.f_46443_
        // is false; otherwise the call falls through to the superclass result.
        if (!level.f_46443_) {
            Vec3 lookVec = player.m_20154_();
            CryOfUrshokEntity entity = createCryEntity(level, player, lookVec);

            level.m_7967_(entity);

            // When f_35937_ is set on the player's m_150110_() the stack is left as it is, so the
            // item is not used up.
            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
            }

            return InteractionResultHolder.m_19090_(itemStack);
        }
        return super.m_7203_(level, player, hand);
    }

    private CryOfUrshokEntity createCryEntity(Level world, Player player, Vec3 direction) {
        CryOfUrshokEntity entity = new CryOfUrshokEntity(ModEntityTypes.CRY_OF_URSHOK_ENTITY.get(), world);
        // The start height is 0.25 below the value from m_20188_, e.g. 65.62 becomes 65.37.
        entity.m_6034_(player.m_20185_(), player.m_20188_() - 0.25, player.m_20189_());
        // Only y is adjusted: a level look vector (1, 0, 0) becomes (1, 0.3, 0), tilting the
        // launch upward, while x and z pass through unscaled.
        entity.m_20334_(direction.f_82479_, direction.f_82480_ + 0.3, direction.f_82481_);

        return entity;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Sets the same idle animation on every call and returns CONTINUE, so it keeps looping
     * whatever the event holds.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.cry_of_urshok.idle"));
        return PlayState.CONTINUE;
    }

    private static final DispenseItemBehavior DISPENSE_ITEM_BEHAVIOR = new DefaultDispenseItemBehavior() {
        @Override
        public ItemStack m_7498_(BlockSource blockSource, ItemStack stack) {
            // The facing is read from the dispenser's block state property
            // DispenserBlock.f_52659_, and the spawn block is the neighbour in that direction.
            Direction direction = blockSource.m_6414_().m_61143_(DispenserBlock.f_52659_);
            BlockPos blockpos = blockSource.m_7961_().m_121945_(direction);
            Level level = blockSource.m_7727_();

            CryOfUrshokEntity entity = new CryOfUrshokEntity(ModEntityTypes.CRY_OF_URSHOK_ENTITY.get(), level);

            // Adding 0.5 to x and z centres the entity on the block, e.g. block (10, 64, -3) gives
            // (10.5, 64, -2.5); y stays at the block's bottom.
            entity.m_6034_(blockpos.m_123341_() + 0.5, blockpos.m_123342_(), blockpos.m_123343_() + 0.5);
            // Unlike the hand path, no motion vector is set; the only orientation given is the
            // value from direction.m_122435_().
            entity.m_146922_(direction.m_122435_());

            level.m_7967_(entity);

            // The dispensed stack is reduced by one every time, with no exemption like the one the
            // hand path has.
            stack.m_41774_(1);
            return stack;
        }
    };
}
