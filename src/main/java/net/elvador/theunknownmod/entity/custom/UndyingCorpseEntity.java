/*
 * Defines a passive mob that strolls, looks at players and trades. A right click with an item from
 * the requested-items tag gives the player one Woe Coin. It has no attack or target goals, and its
 * attribute builder sets only the values 30 and 0.18. For animation, one controller picks walk or
 * idle from isMoving, and getFactory returns the factory created once per entity.
 */
package net.elvador.theunknownmod.entity.custom;

import net.elvador.theunknownmod.item.ModItems;
import net.elvador.theunknownmod.util.ModTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Peaceful wandering corpse that trades a Woe Coin for any item of the
 * UNDYING_CORPSE_REQUESTED_ITEMS tag.
 */
public class UndyingCorpseEntity extends PathfinderMob implements IAnimatable {
    /**
     * Created once per entity, and getFactory must return this same object on every call.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public UndyingCorpseEntity(EntityType<? extends PathfinderMob> entity, Level level) {
        super(entity, level);
    }

    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.18D).m_22265_();
    }

    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Stroll speed 1.0 is its base speed, and it keeps off water while wandering.
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        // Both look goals share priority 3, so once one is running the other cannot preempt it.
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (event.isMoving()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.undying_corpse.walk"));
            return PlayState.CONTINUE;
        }

        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.undying_corpse.idle"));
        return PlayState.CONTINUE;
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The stack in the hand used for the click; it is shrunk in place, so the change shows
        // directly in that slot.
        ItemStack itemstack = player.m_21120_(hand);

        // Trades only on the server, in the deer's style: one requested item for one coin, and the
        // item is kept by a player with instant build.
        if (!this.f_19853_.f_46443_ && itemstack.m_204117_(ModTags.Items.UNDYING_CORPSE_REQUESTED_ITEMS)) {
            if (!player.m_150110_().f_35937_) {
                // A stack of one shrinks to empty, which leaves the hand empty.
                itemstack.m_41774_(1);
            }

            // A new single coin is made for every trade, so each requested item always yields
            // exactly one coin.
            ItemStack coin = ModItems.WOE_COIN.get().m_7968_();
            // A full inventory drops the coin at the player's feet instead of losing it.
            if (!player.m_150109_().m_36054_(coin)) {
                player.m_36176_(coin, false);
            }
            // Returning SUCCESS ends the interaction here, so the default handling never sees the
            // traded item.
            return InteractionResult.SUCCESS;
        }

        // Client calls and items outside the tag both fall through to the default handling, so the
        // trade itself happens only on the server.
        return super.m_6071_(player, hand);
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A transition length of 0 switches between walk and idle instantly.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
