/*
 * Defines a tameable GeckoLib-animated animal that also implements NeutralMob. setAttributes gives
 * the defaults, m_7105_ rewrites f_22276_ and f_22281_ whenever the tamed flag changes, and
 * m_6071_ handles taming with Items.f_42500_, healing with food and toggling m_21839_ for the
 * owner. Damage from non-player, non-arrow entities is roughly halved, its own hits heal it by 2,
 * and m_7757_ filters which targets it may attack for its owner. The NeutralMob methods keep no
 * state.
 */
package net.elvador.theunknownmod.entity.custom;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class SaltiEntity extends TamableAnimal implements IAnimatable, NeutralMob {

    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public SaltiEntity(EntityType<? extends TamableAnimal> type, Level world) {
        super(type, world);
    }

    /**
     * f_22276_ starts at 7, which matches the untamed value m_7105_ sets. f_22281_ starts at 3,
     * but m_7105_ sets its base to 3.5 whenever it runs.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 7)
                .m_22268_(Attributes.f_22281_, 3)
                .m_22268_(Attributes.f_22283_, 1.8f)
                .m_22268_(Attributes.f_22277_, 50)
                .m_22268_(Attributes.f_22279_, 0.35f).m_22265_();

    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(3, new LeapAtTargetGoal(this, 0.4f));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.4d, true));
        this.f_21345_.m_25352_(5, new FollowOwnerGoal(this, 1.2d, 10.0f, 2.0f, false));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this).m_26044_());
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class,
                10, false, false, this::m_21674_));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, RoamerNormalEntity.class, false));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, RoamerEyesEntity.class, false));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Zombie.class, false));
        this.f_21346_.m_25352_(7, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Movement is tested before m_21825_, so a moving entity plays walk even when m_21825_ is
        // true; the sit clip shows only while standing still. Every branch returns CONTINUE.
        if (event.isMoving()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.salti.walk"));
            return PlayState.CONTINUE;
        }
        if(this.m_21825_()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.salti.sit"));
            return PlayState.CONTINUE;
        }

        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.salti.idle"));
        return PlayState.CONTINUE;
    }
    
    @Nullable
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        return null;
    }

    @Override
    public boolean m_6469_(DamageSource source, float damage) {
        if (this.m_6673_(source)) {
            return false;
        } else if (source.m_19387_()) {
            return false;
        } else {
            Entity entity = source.m_7639_();

            if (entity != null && !(entity instanceof Player) && !(entity instanceof AbstractArrow)) {
                damage = (damage + 1.0F) / 2.0F;
            }

            return super.m_6469_(source, damage);
        }
    }

    /**
     * Damage is f_22281_ truncated to int, so the 3.5 base set by m_7105_ deals 3. Only an
     * accepted hit applies m_19970_ and heals this entity by 2 through m_5634_.
     */
    public boolean m_7327_(Entity entity) {
        boolean hurt = entity.m_6469_(DamageSource.m_19370_(this), (int)this.m_21133_(Attributes.f_22281_));
        if (hurt) {
            this.m_19970_(this, entity);
            this.m_5634_(2);
        }
        return hurt;
    }

    /**
     * Receives the new tamed flag and lets super apply it first. Taming sets the f_22276_ base to
     * 18 and calls m_21153_(18) so the two match at once. Untaming only lowers the base to 7 and
     * does not call m_21153_. f_22281_ goes to 3.5 in both cases.
     */
    public void m_7105_(boolean tamed) {
        super.m_7105_(tamed);
        if (tamed) {
            this.m_21051_(Attributes.f_22276_).m_22100_(18.0D);
            this.m_21153_(18.0F);
        } else {
            this.m_21051_(Attributes.f_22276_).m_22100_(7.0D);
        }
        this.m_21051_(Attributes.f_22281_).m_22100_(3.5D);

    }

    /**
     * On the side where f_46443_ is true, nothing is changed; the method only reports whether the
     * click is taken. The owner, any m_21824_ entity, or an untamed non-m_21660_ one offered
     * Items.f_42500_ gives CONSUME; everything else gives PASS.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();
        if (this.f_19853_.f_46443_) {
            boolean handled = this.m_21830_(player) || this.m_21824_() || itemstack.m_150930_(Items.f_42500_) && !this.m_21824_() && !this.m_21660_();
            return handled ? InteractionResult.CONSUME : InteractionResult.PASS;
        } else {
            if (this.m_21824_()) {
                // Food accepted by m_6898_ heals by the item's m_38744_ value, but only while
                // m_21223_ is below m_21233_. The stack shrinks by one unless the player's
                // f_35937_ ability is set.
                if (this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
                    this.m_5634_(itemstack.getFoodProperties(this).m_38744_());
                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }
                    this.m_146852_(GameEvent.f_157806_, this);
                    return InteractionResult.SUCCESS;
                }

                // Dye items skip this block and fall through to super.m_6071_ at the end of the
                // method. For other items, the owner toggles m_21839_ when super's result fails
                // m_19077_ or m_6162_ is true. In that case f_20899_ is cleared, f_21344_.m_26573_
                // is called and the target is set to null.
                if (!(item instanceof DyeItem)) {
                    InteractionResult interactionresult = super.m_6071_(player, hand);
                    if ((!interactionresult.m_19077_() || this.m_6162_()) && this.m_21830_(player)) {
                        this.m_21839_(!this.m_21827_());
                        this.f_20899_ = false;
                        this.f_21344_.m_26573_();
                        this.m_6710_(null);
                        return InteractionResult.SUCCESS;
                    }

                    return interactionresult;
                }
            } else if (itemstack.m_150930_(Items.f_42500_) && !this.m_21660_()) {
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }

                if (this.f_19796_.m_188503_(3) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
                    this.m_21828_(player);
                    this.f_21344_.m_26573_();
                    this.m_6710_(null);
                    this.m_21839_(true);
                    this.f_19853_.m_7605_(this, (byte)7);
                } else {
                    this.f_19853_.m_7605_(this, (byte)6);
                }

                return InteractionResult.SUCCESS;
            }

            return super.m_6071_(player, hand);
        }
    }

    /**
     * Accepts only items whose m_41472_ is true and whose food properties for this entity report
     * m_38746_.
     */
    public boolean m_6898_(ItemStack stack) {
        return stack.m_41720_().m_41472_() && stack.getFoodProperties(this).m_38746_();
    }

    /**
     * Creepers and Ghasts are always rejected. Another SaltiEntity is allowed unless it is
     * m_21824_ with the same m_21826_ as owner. A Player target of a Player owner is allowed only
     * when m_7099_ permits it. AbstractHorses with m_30614_ are refused, and any other
     * TamableAnimal is allowed only when it is not m_21824_. Everything else is allowed.
     */
    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        if (!(target instanceof Creeper) && !(target instanceof Ghast)) {
            if (target instanceof SaltiEntity) {
                SaltiEntity salti = (SaltiEntity)target;
                return !salti.m_21824_() || salti.m_21826_() != owner;
            } else if (target instanceof Player && owner instanceof Player && !((Player)owner).m_7099_((Player)target)) {
                return false;
            } else if (target instanceof AbstractHorse && ((AbstractHorse)target).m_30614_()) {
                return false;
            } else {
                return !(target instanceof TamableAnimal) || !((TamableAnimal)target).m_21824_();
            }
        } else {
            return false;
        }
    }

    /**
     * Requires m_21660_ to be false before deferring to the superclass check.
     */
    public boolean m_6573_(Player player) {
        return !this.m_21660_() && super.m_6573_(player);
    }

    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller",
                0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Always plays SoundEvents.f_11992_ with 0.15F and 1.0F, ignoring both the position and the
     * block state.
     */
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(SoundEvents.f_11992_, 0.15F, 1.0F);
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12617_;
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_11789_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12618_;
    }

    protected float m_6121_() {
        return 0.2F;
    }

    @Override
    public int m_6784_() {
        return 0;
    }

    @Override
    public void m_7870_(int remainingTime) {

    }

    @Nullable
    @Override
    public UUID m_6120_() {
        return null;
    }

    @Override
    public void m_6925_(@Nullable UUID persistentAngerTarget) {

    }

    @Override
    public void m_6825_() {

    }
}
