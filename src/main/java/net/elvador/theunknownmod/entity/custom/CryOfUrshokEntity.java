/*
 * A GeckoLib-animated entity that adjusts the vector from m_20184_ each tick and counts ticks
 * spent with f_19861_ set. After 60 such ticks it opens. Once, it gives two effects to every
 * LivingEntity within 30 units on each axis and plays a sound. Then age counts up, and at 100 it
 * calls m_146870_, plays another sound and passes the top and bottom items to m_19998_. The open
 * and animationStarted flags set in m_8119_ steer predicate's choice among the opening, in_air and
 * idle animations.
 */
package net.elvador.theunknownmod.entity.custom;

import java.util.List;

import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.elvador.theunknownmod.item.ModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class CryOfUrshokEntity extends Entity implements IAnimatable {
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);
    private ItemStack urshokStack = new ItemStack(ModItems.CRY_OF_URSHOK.get());
    private int age = 0;
    private int ticksPassedSinceGround = 0;
    private boolean open = false;
    private boolean animationStarted = false;

    public CryOfUrshokEntity(EntityType<? extends CryOfUrshokEntity> type, Level level) {
        super(type, level);
    }

    public CryOfUrshokEntity (Level pLevel, ItemStack pStack) {
        super(ModEntityTypes.CRY_OF_URSHOK_ENTITY.get(), pLevel);
        this.urshokStack = pStack.m_41777_();
    }

    public void m_19915_(float yaw, float pitch) {
        // Java's % keeps the sign, so -370 becomes -10 and 725 becomes 5; values are brought below
        // 360 in magnitude, not made positive.
        this.m_146922_(yaw % 360.0F);
        this.m_146926_(pitch % 360.0F);
    }
    private <E extends IAnimatable>PlayState predicate(AnimationEvent<E> event) {
        // Falls back to an empty string when no animation is running, so the equals checks below
        // fail and an animation gets set.
        String currentAnimation = event.getController().getCurrentAnimation() != null ? event.getController().getCurrentAnimation().animationName : "";
        if (open) {
            // The opening animation is requested only on the first call after m_8119_ clears
            // animationStarted.
            if (!animationStarted) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.cry_of_urshok.opening"));
                animationStarted = true;
            }
            return PlayState.CONTINUE;
        } else {
            if (event.isMoving()) {
                // Switches only when the current animation differs, so a running in_air or idle
                // loop is not replaced on each call.
                if (!currentAnimation.equals("animation.cry_of_urshok.in_air")) {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.cry_of_urshok.in_air"));
                }
                return PlayState.CONTINUE;
            }
            if (!currentAnimation.equals("animation.cry_of_urshok.idle"))
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.cry_of_urshok.idle"));
            return PlayState.CONTINUE;
        }
    }
    @Override
    protected void m_8097_() {

    }
    @Override
    public void m_8119_() {
    // While m_20068_ is false, 0.07 is taken off the y of the vector each tick before m_6478_ uses
    // it.
    if (!this.m_20068_()) {
        m_20256_(m_20184_().m_82520_(0.0, -0.07, 0.0));
    }

        m_6478_(MoverType.SELF, m_20184_());

        // Scaling by 0.98 each tick shrinks the vector geometrically, to about 0.82 of its size
        // after ten ticks.
        m_20256_(m_20184_().m_82490_(0.98));

        // ticksPassedSinceGround is never reset, so the 60 ticks need not be consecutive.
        if (this.f_19861_) {
            this.ticksPassedSinceGround++;
            m_20256_(m_20184_().m_82542_(0.7, -0.5, 0.7));
        }
        if (this.ticksPassedSinceGround >= 60) {
            // age is 0 only on the first tick past the threshold, so the effects and sound happen
            // once. Setting open and clearing animationStarted make predicate start the opening
            // animation.
            if (this.age == 0) {
                this.open = true;
                this.animationStarted = false;
                // The box reaches radius on each side, a cube 60 units wide centred on the
                // entity's position.
                double radius = 30.0;
                Vec3 thisPos = m_20182_();
                AABB area = new AABB(thisPos.f_82479_ - radius, thisPos.f_82480_ - radius, thisPos.f_82481_ - radius, thisPos.f_82479_ + radius, thisPos.f_82480_ + radius, thisPos.f_82481_ + radius);
                List<LivingEntity> entities = f_19853_.m_45976_(LivingEntity.class, area);
                entities.forEach(e -> {
                    // Durations are in ticks: 600 at amplifier 0 and 300 at amplifier 1.
                    e.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 600, 0));
                    e.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 300, 1));
                });

                this.f_19853_.m_5594_(null, this.m_20183_(), SoundEvents.f_215750_, SoundSource.HOSTILE, 1.0F, 1.0F);
            }

            // Past the threshold, age grows every tick, so removal comes on the 100th tick,
            // counting the opening one.
            this.age++;
        }

        if (this.age >= 100) {
            m_146870_();
            f_19853_.m_5594_(null, m_20183_(), SoundEvents.f_12018_, SoundSource.PLAYERS, 1F, 1F);

                m_19998_(ModItems.CRY_OF_URSHOK_TOP.get());
                m_19998_(ModItems.CRY_OF_URSHOK_BOTTOM.get());

        }
        super.m_8119_();
    }

    public boolean m_6000_(double pX, double pY, double pZ) {
        return true;
    }

    @Override
    protected void m_7378_(CompoundTag tag) {

    }

    @Override
    protected void m_7380_(CompoundTag tag) {

    }

    @Override
    public Packet<?> m_5654_() {
        return (new ClientboundAddEntityPacket(this));
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller named "controller" with a transition length of 0 ticks, driven by
        // predicate.
        data.addAnimationController(new AnimationController(this, "controller", 0,  this::predicate));
    }
    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
