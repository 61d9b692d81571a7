/*
 * Defines a passive GeckoLib-animated AmbientCreature with an f_22276_ of 1. Its only goal turns
 * it toward players within 10 blocks, and a damage override flattens most incoming hits to 2.0.
 * One animation controller calls predicate to choose the walk or idle clip under the deer
 * animation keys, and the sound getters return fixed vanilla SoundEvents.
 */
package net.elvador.theunknownmod.entity.custom;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class SacrificiumEntity extends AmbientCreature implements IAnimatable {

    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public SacrificiumEntity(EntityType<? extends AmbientCreature> type, Level world) {
        super(type, world);
    }

    public static AttributeSupplier setAttributes() {
        // Only f_22276_ is set, to 1. Every other attribute stays as the builder from Mob.m_21552_
        // has it.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1).m_22265_();

    }

    @Override
    protected void m_8099_() {
        // Only this one goal is registered and f_21346_ is left untouched, so no goal here picks a
        // target.
        this.f_21345_.m_25352_(1,
                new LookAtPlayerGoal(this, Player.class, 10.0F));
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (event.isMoving()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.deer.walk"));
            return PlayState.CONTINUE;
        }

        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.deer.idle"));
        return PlayState.CONTINUE;
    }

    @Override
    public boolean m_6469_(DamageSource source, float damage) {
        if (this.m_6673_(source)) {
            return false;
        } else {
            Entity entity = source.m_7639_();
            if (!this.f_19853_.f_46443_) {
                damage = 2.0F;
            }

            if (entity != null && !(entity instanceof Player) && !(entity instanceof AbstractArrow)) {
                damage = 2.0F;
            }

            return super.m_6469_(source, damage);
        }
    }

    public boolean m_7327_(Entity entity) {
        // Uses DamageSource.m_19370_ with this mob as the source, and casts the f_22281_ value to
        // int before passing it.
        boolean hurt = entity.m_6469_(DamageSource.m_19370_(this), (int)this.m_21133_(Attributes.f_22281_));
        if (hurt) {
            this.m_19970_(this, entity);
        }
        return hurt;
    }

    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller",
                0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_215671_;
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_215675_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_215672_;
    }

    protected float m_6121_() {
        return 0.2F;
    }
}
