/*
 * Defines a hostile GeckoLib-animated mob. A static attribute builder supplies its base values,
 * and m_8099_ fills both goal selectors. The tick override removes the mob when m_21527_ reports
 * true, and its melee hook deals damage through DamageSourceNilAttack. The controller registered
 * in registerControllers calls predicate to pick the walk or idle clip, while the remaining
 * overrides return fixed sounds and a fixed float.
 */
package net.elvador.theunknownmod.entity.custom;

import net.elvador.theunknownmod.sound.ModSounds;
import net.elvador.theunknownmod.util.DamageSourceNilAttack;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FleeSunGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class RoamerNormalEntity extends Monster implements IAnimatable {

    /**
     * Created in the field initializer with this entity as owner; getFactory returns this same
     * instance on every call.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public RoamerNormalEntity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
    }

    /**
     * Starts from Mob.m_21552_ and sets four attributes: f_22276_ to 14, f_22281_ to 3 (read back
     * later by m_7327_), f_22283_ to 1 and f_22279_ to 0.15. m_22265_ then turns the builder into
     * the returned supplier.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 14)
                .m_22268_(Attributes.f_22281_, 3)
                .m_22268_(Attributes.f_22283_, 1)
                .m_22268_(Attributes.f_22279_, 0.15f).m_22265_();

    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new FleeSunGoal(this, 2.1));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 2.1, false));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1f));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, true));
    }

    /**
     * Movement is checked first and gives the walk clip; otherwise idle plays. Both branches
     * return CONTINUE, so the controller keeps playing one of the two clips.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (event.isMoving()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.roamer_normal.walk"));
            return PlayState.CONTINUE;
        }

        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.roamer_normal.idle"));
        return PlayState.CONTINUE;
    }

    @Override
    public void m_8107_() {
        // This check runs before super.m_8107_. When both m_6084_ and m_21527_ are true, the mob
        // is removed with RemovalReason.DISCARDED, and the superclass tick is still called
        // afterwards in that same call.
        if (this.m_6084_()) {
            boolean burnsInDaylight = this.m_21527_();
            if (burnsInDaylight) {
                this.m_142687_(RemovalReason.DISCARDED);
            }
        }
        super.m_8107_();
    }

    /**
     * Damage is the current f_22281_ value truncated to int, so the base of 3 deals 3. m_19970_
     * runs only when the target's m_6469_ accepts the hit, and that boolean is returned unchanged.
     */
    public boolean m_7327_(Entity entity) {
        boolean hurt = entity.m_6469_(DamageSourceNilAttack.causeEntityDamage(this), (int)this.m_21133_(Attributes.f_22281_));
        if (hurt) {
            this.m_19970_(this, entity);
        }
        return hurt;
    }

    public void registerControllers(AnimationData data) {
        // A transition length of 0 makes switches between walk and idle immediate, and
        // "controller" is the name the controller is registered under.
        data.addAnimationController(new AnimationController(this, "controller",
                0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Ignores both the position and the block state and always plays SoundEvents.f_12395_ with
     * 0.15F and 1.0F.
     */
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(SoundEvents.f_12395_, 0.15F, 1.0F);
    }

    /**
     * The three sound getters return fixed ModSounds entries, resolved through get() each time
     * they are called.
     */
    protected SoundEvent m_7515_() {
        return ModSounds.ROAMER_NORMAL_IDLE.get();
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return ModSounds.ROAMER_NORMAL_HURT.get();
    }

    protected SoundEvent m_5592_() {
        return ModSounds.ROAMER_NORMAL_DEATH.get();
    }

    protected float m_6121_() {
        return 0.9F;
    }
}
