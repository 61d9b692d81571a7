/*
 * Drives a thrown orb that flies as an arrow, may home on a nearby creature, and curves back to
 * its thrower. Each m_8119_ call adjusts velocity before the base tick: while the IsHoming key in
 * persistent data is true it chases a target from a small box scan, and once dealtDamage is set or
 * m_36797_() holds it pulls toward the owner's eye position. A hit clears homing, deals 3 plus the
 * stack's enchantment bonus and sets dealtDamage, which ends entity hits. The stack and
 * dealtDamage persist under Trident and DealtDamage.
 */
package net.elvador.theunknownmod.entity.custom;

import javax.annotation.Nullable;

import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.elvador.theunknownmod.item.ModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class FarseekerOrbEntity extends AbstractArrow implements IAnimatable {
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Set only by the homing scan and never cleared in this class; while it is non-null the scan
     * is skipped.
     */
    LivingEntity target = null;
    /**
     * Replaced by stack.m_41777_() in the shooter constructor; it feeds the enchantment bonus and
     * is saved as Trident.
     */
    private ItemStack orbstack = new ItemStack(ModItems.FARSEEKER_ORB.get());
    private boolean dealtDamage;
    /**
     * Counts return ticks; the return sound plays only while it is 0, so once per throw.
     */
    public int clientSideReturnTridentTickCount;

    public FarseekerOrbEntity(EntityType<? extends FarseekerOrbEntity> entityType, Level level) {
        super(entityType, level);
    }

    public FarseekerOrbEntity(Level level, LivingEntity shooter, ItemStack stack) {
        super(ModEntityTypes.FARSEEKER_ORB_ENTITY.get(), shooter, level);
        this.orbstack = stack.m_41777_();
    }


    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Both branches set the same idle animation, so motion does not change what plays.
        if(event.isMoving()==true) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.farseeker_orb_entity.idle"));
            return PlayState.CONTINUE;
        }
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.farseeker_orb_entity.idle"));
        return PlayState.CONTINUE;
    }









    @Override
    public void m_8119_() {

        // After f_36704_ exceeds 4, dealtDamage is forced true, which starts the return and,
        // through m_6351_, stops entity hits.
        if (this.f_36704_ > 4) {
            this.dealtDamage = true;
        }
        Entity entity = this.m_37282_();
        int returnStrength = 1;


        if (getIsHoming(this) == false)
        {
            if ((this.dealtDamage || this.m_36797_()) && entity != null) {
                if (!this.isAcceptibleReturnOwner()) {

                    this.m_146870_();
                } else {
                    this.m_36790_(true);
                    Vec3 vec3 = entity.m_146892_().m_82546_(this.m_20182_());
                    // Nudges height by 1.5% of the vertical gap each call: an owner eye 10 above
                    // moves the orb up 0.15.
                    this.m_20343_(this.m_20185_(), this.m_20186_() + vec3.f_82480_ * 0.015D * returnStrength, this.m_20189_());
                    if (this.f_19853_.f_46443_) {
                        this.f_19791_ = this.m_20186_();
                    }

                    double steering = 0.05D * returnStrength;
                    // Keeps 95% of the current velocity and adds 0.05 along the unit vector to the
                    // owner; with speed 1 straight away from the owner this gives 0.95 - 0.05 =
                    // 0.9 away.
                    this.m_20256_(this.m_20184_().m_82490_(0.95D).m_82549_(vec3.m_82541_().m_82490_(steering)));
                    if (this.clientSideReturnTridentTickCount == 0) {
                        this.m_5496_(SoundEvents.f_12516_, 10.0F, 1.0F);
                    }

                    ++this.clientSideReturnTridentTickCount;

                }
            }
        } else if (getIsHoming(this) == true)
        {
            if(target==null)
            {
                int radius = 4;
                AABB area = new AABB(this.m_20183_()).m_82400_(radius);
                // The filter only records a target; nothing is collected
                this.f_19853_.m_6443_(LivingEntity.class, area, (e) -> {
                    if(e instanceof Player && e != this.m_37282_()) {
                        target = e;
                    } else if (e instanceof Monster) {
                        target = e;
                    }
                    return false;
                });
            } else
            {
                Vec3 direction = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
                // Replaces velocity with speed 0.6 toward the target rather than blending it with
                // the old motion.
                this.m_20256_(direction.m_82490_(0.6));
            }
            if ((this.dealtDamage || this.m_36797_()) && entity != null) {
            if (!this.isAcceptibleReturnOwner()) {

                this.m_146870_();
            } else {
                this.m_36790_(true);
                // Clearing IsHoming here hands later calls to the non-homing branch, which
                // continues the return.
                setIsHoming(this, false );
                Vec3 vec3 = entity.m_146892_().m_82546_(this.m_20182_());
                this.m_20343_(this.m_20185_(), this.m_20186_() + vec3.f_82480_ * 0.015D * returnStrength, this.m_20189_());
                if (this.f_19853_.f_46443_) {
                    this.f_19791_ = this.m_20186_();
                }

                double steering = 0.05D * returnStrength;
                this.m_20256_(this.m_20184_().m_82490_(0.95D).m_82549_(vec3.m_82541_().m_82490_(steering)));
                if (this.clientSideReturnTridentTickCount == 0) {
                    this.m_5496_(SoundEvents.f_12516_, 10.0F, 1.0F);
                }

                ++this.clientSideReturnTridentTickCount;
                }
            }
        }


        // Runs after the adjustments so the base tick works from the updated velocity and
        // position.
        super.m_8119_();
    }

    /**
     * Stores the flag in persistent data, not in what m_7380_ writes.
     */
    public void setIsHoming(FarseekerOrbEntity entity, boolean isHoming) {
        CompoundTag data = entity.getPersistentData();
        data.m_128379_("IsHoming", isHoming);
    }

    private boolean getIsHoming(FarseekerOrbEntity entity) {
        CompoundTag data = entity.getPersistentData();
        return data.m_128471_("IsHoming");
    }
    private boolean isAcceptibleReturnOwner() {
        Entity entity = this.m_37282_();
        if (entity != null && entity.m_6084_()) {
            // A null owner, or one for which m_6084_() is false, fails; otherwise the owner
            // qualifies unless it is a ServerPlayer for which m_5833_() is true.
            return !(entity instanceof ServerPlayer) || !entity.m_5833_();
        } else {
            return false;
        }
    }


    protected ItemStack m_7941_() {
        return this.orbstack.m_41777_();
    }

    @Nullable
    protected EntityHitResult m_6351_(Vec3 startVec, Vec3 endVec) {
        // Once dealtDamage is set no entity hit is reported, so the orb passes through creatures
        // while returning.
        return this.dealtDamage ? null : super.m_6351_(startVec, endVec);
    }

    protected void m_5790_(EntityHitResult result) {
        Entity entity = result.m_82443_();
        setIsHoming(this, false );
        float damage = 3.0F;
        if (entity instanceof LivingEntity livingentity) {
            // Example: a bonus of 2.5 against this target's m_6336_() gives 5.5 damage.
            damage += EnchantmentHelper.m_44833_(this.orbstack, livingentity.m_6336_());
        }

        Entity owner = this.m_37282_();
        // Attributed to the owner, or to the orb itself when it has no owner.
        DamageSource damagesource = DamageSource.m_19361_(this, owner == null ? this : owner);
        // Set before m_6469_ so the orb stops hitting entities even when the damage is refused.
        this.dealtDamage = true;
        SoundEvent soundevent = SoundEvents.f_12514_;
        if (entity.m_6469_(damagesource, damage)) {
            if (entity.m_6095_() == EntityType.f_20566_) {
                // For that entity type a successful hit returns here, skipping enchantment
                // effects, m_7761_, the bounce and the sound.
                return;
            }

            if (entity instanceof LivingEntity livingTarget) {
                if (owner instanceof LivingEntity) {
                    EnchantmentHelper.m_44823_(livingTarget, owner);
                    EnchantmentHelper.m_44896_((LivingEntity) owner, livingTarget);
                }

                this.m_7761_(livingTarget);
            }
        }

        // Reverses and damps velocity: (1, -0.5, 0) becomes (-0.01, 0.05, 0).
        this.m_20256_(this.m_20184_().m_82542_(-0.01D, -0.1D, -0.01D));


        this.m_5496_(soundevent, 1.0F, 1.0F);
    }

    protected boolean m_142470_(Player player) {
        return this.m_36797_() && this.m_150171_(player);
    }

    protected SoundEvent m_7239_() {
        return SoundEvents.f_12515_;
    }

    public void m_6123_(Player player) {

        // Only the player passing m_150171_ reaches the base handling, or anyone when there is no
        // owner.
        if(this.m_150171_(player) || this.m_37282_() == null) {
            super.m_6123_(player);
        }
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Keeps the default orb stack when no Trident compound is stored.
        if (compound.m_128425_("Trident", 10)) {
            this.orbstack = ItemStack.m_41712_(compound.m_128469_("Trident"));
        }

        this.dealtDamage = compound.m_128471_("DealtDamage");
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128365_("Trident", this.orbstack.m_41739_(new CompoundTag()));
        compound.m_128379_("DealtDamage", this.dealtDamage);
    }

    /**
     * With returnStrength fixed at 1, the base despawn timer runs only when pickup is not ALLOWED.
     */
    public void m_6901_() {
        int returnStrength = 1;
        if (this.f_36705_ != AbstractArrow.Pickup.ALLOWED || returnStrength <= 0) {
            super.m_6901_();
        }

    }





    protected float m_6882_() {
        return 0.99F;
    }

    public boolean m_6000_(double x, double y, double z) {
        return true;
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
