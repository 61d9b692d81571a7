package net.elvador.theunknownmod.entity.custom;

import net.elvador.theunknownmod.effect.ModMobEffects;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Barb thrown by the Shakar Barb item, built on arrow behaviour like the Farseeker orb but with no
 * return: whatever it hits, it is gone afterwards.
 */
public class ShakarBarbEntity extends AbstractArrow implements IAnimatable {
    /**
     * One factory per barb, so each flying barb keeps its own animation state.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public ShakarBarbEntity(EntityType<? extends ShakarBarbEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The barb has a single looping state whatever it is doing.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.shakar_barb_entity.idle"));
        return PlayState.CONTINUE;
    }

    /**
     * Nothing to pick up; the barb never stays in the ground long enough anyway.
     */
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    protected void m_5790_(EntityHitResult result) {
        Entity entity = result.m_82443_();
        Entity owner = this.m_37282_();
        // Without an owner the barb itself is named as the cause of damage.
        DamageSource damagesource = DamageSource.m_19361_(this, owner == null ? this : owner);
        // The flat 4 damage does not depend on speed. Bleed is applied only if that damage went
        // through and the target is living.
        if (entity.m_6469_(damagesource, 4.0F) && entity instanceof LivingEntity livingentity) {
            // 200 ticks of Bleed, the window in which the Shakar Hook deals its bonus damage.
            livingentity.m_7292_(new MobEffectInstance(ModMobEffects.BLEED.get(), 200));
        }
        // The sound plays on every entity hit, whether or not damage was dealt.
        this.m_5496_(SoundEvents.f_12514_, 1.0F, 1.0F);
        // Removed after any entity hit, so a barb can never pass through or hit twice.
        this.m_146870_();
    }

    protected void m_8060_(BlockHitResult result) {
        // The default block-hit handling runs first, so the block still receives the hit before
        // the barb is removed.
        super.m_8060_(result);
        // Breaks on the block instead of sticking in it.
        this.m_146870_();
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new
                AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }
}
