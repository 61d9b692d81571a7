/*
 * Defines an animal that floats, strolls and looks around, and also runs an inner goal that finds
 * a nearby Blocks.f_50493_ block, walks to it and swaps it for Blocks.f_50440_ when the
 * mob-griefing event allows. On the server, right-clicking it with one of four listed items swaps
 * that item for another. GeckoLib picks walk or idle each frame from whether it moves. The goal
 * keeps its state in its own fields: nextStartTick spaces out searches, blockPos holds the target,
 * and tryTicks counts up while travelling and down while at the target.
 */
package net.elvador.theunknownmod.entity.custom;

import java.util.EnumSet;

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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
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

public class DeerEntity extends Animal implements IAnimatable {
    /**
     * One factory per entity, built from this instance and returned by getFactory, so GeckoLib
     * keeps animation state per deer.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public DeerEntity(EntityType<? extends Animal> entity, Level level) {
        super(entity, level);
    }

    /**
     * The f_22281_ value of 1.0 set here is what m_7327_ reads and truncates to an int.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 24.0D)
            .m_22268_(Attributes.f_22281_, 1.0D)
            .m_22268_(Attributes.f_22283_, 1.0D)
            .m_22268_(Attributes.f_22279_, 0.25D).m_22265_();
    }

    /**
     * The planting goal shares priority 1 with FloatGoal, ahead of strolling at 2 and both look
     * goals at 3; its arguments give speed modifier 1.3, horizontal rings 0 to 7 and vertical
     * range 1.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new DeerPlantGrass(this, 1.3, 8, 1));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
    }

    /**
     * Driven by the controller from registerControllers; both paths return CONTINUE, so one of the
     * two animations is always set.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (event.isMoving()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.deer.walk"));
            return PlayState.CONTINUE;
        }
    
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.deer.idle"));
        return PlayState.CONTINUE;
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parent) {
        return null;
    }

    /**
     * When m_6673_ accepts the source, nothing is scaled and false is returned. Otherwise, if
     * m_7639_ yields a non-null entity that is not a Player and m_7640_ is not an AbstractArrow,
     * the amount becomes (amount + 1) / 2: 6.0 gives 3.5, 1.0 stays 1.0, and 0.5 rises to 0.75.
     */
    public boolean m_6469_(DamageSource source, float pAmount) {
        if (this.m_6673_(source)) {
           return false;
        } else {
           Entity entity = source.m_7639_();
   
           if (entity != null && !(entity instanceof Player) && !(source.m_7640_() instanceof AbstractArrow)) {
              pAmount = (pAmount + 1.0F) / 2.0F;
           }
   
           return super.m_6469_(source, pAmount);
        }
     }
   
     public boolean m_7327_(Entity entityIn) {
        // The (int) cast truncates the attribute, so the 1.0 from setAttributes passes 1, and a
        // value of 1.9 would also pass 1; m_19970_ runs only when the target's m_6469_ reported
        // true.
        boolean hurt = entityIn.m_6469_(DamageSource.m_19370_(this), (int)this.m_21133_(Attributes.f_22281_));
        if (hurt) {
           this.m_19970_(this, entityIn);
        }
   
        return hurt;
     }

     public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();
        
        if (!this.f_19853_.f_46443_) {
           // Each branch takes one of the held item unless the player has instant build, then adds
           // the result to the inventory, or drops it when the inventory is full; the server-side
           // check keeps the trade from running twice.
           if (item == Items.f_42329_) {
              if (!player.m_150110_().f_35937_) {
                 itemstack.m_41774_(1);
              }
      
              giveOrDrop(player, Items.f_42276_.m_7968_());
              return InteractionResult.SUCCESS;
           } 
           else if (item == Items.f_42382_) {
            if (!player.m_150110_().f_35937_) {
               itemstack.m_41774_(1);
            }
    
            giveOrDrop(player, Items.f_42329_.m_7968_());
            return InteractionResult.SUCCESS;
         } 
         else if (item == Items.f_41866_) {
            if (!player.m_150110_().f_35937_) {
               itemstack.m_41774_(1);
            }
    
            giveOrDrop(player, Items.f_42799_.m_7968_());
            return InteractionResult.SUCCESS;
         } 
         else if (item == Items.f_151032_) {
            if (!player.m_150110_().f_35937_) {
               itemstack.m_41774_(1);
            }
    
            giveOrDrop(player, Items.f_42276_.m_7968_());
            return InteractionResult.SUCCESS;
         }
         

        }

        // Reached on the client and for any item not listed, so the superclass decides the result.
        return super.m_6071_(player, hand);
     }

     // The traded item goes into the inventory, or drops at the player's feet when it is full.
     private static void giveOrDrop(Player player, ItemStack result) {
        if (!player.m_150109_().m_36054_(result)) {
           player.m_36176_(result, false);
        }
     }
    
    @Override
    public void registerControllers(AnimationData data) {
        // A single controller routes every animation choice through predicate.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }   

    @Override
    protected void m_7355_(BlockPos blockPosIn, BlockState blockIn) {
        // Ignores both arguments and always plays f_11992_ with the fixed values 0.15F and 1.0F.
        this.m_5496_(SoundEvents.f_11992_, 0.15F, 1.0F);
    }

    @Override
    protected SoundEvent m_7515_() {
       return SoundEvents.f_11990_;
    }
 
    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
       return SoundEvents.f_11988_;
    }
 
    @Override
    protected SoundEvent m_5592_() {
       return SoundEvents.f_215672_;
    }
 
    @Override
    protected float m_6121_() {
       return 0.2F;
    }

    /**
     * Goal lifecycle: m_8036_ spaces out searches and looks for a target, m_8056_ starts the path
     * and rolls a stay limit, m_8037_ runs each tick, and m_8045_ ends the goal on timeout or when
     * the target stops qualifying.
     */
    class DeerPlantGrass extends Goal {
        /**
         * Once tryTicks climbs above this, m_8045_ returns false and the goal ends.
         */
        private static final int GIVE_UP_TICKS = 1200;
        /**
         * Base for maxStayTicks and for the bound of its random draw.
         */
        private static final int STAY_TICKS = 1200;
        /**
         * Base delay between searches and also the bound of the random part added to it.
         */
        private static final int INTERVAL_TICKS = 200;
        protected final DeerEntity mob;
        public final double speedModifier;
        /**
         * m_8036_ lowers this by one per call and searches only once it is 0; it starts at 0, so
         * the first call searches at once.
         */
        protected int nextStartTick;
        /**
         * Reset to 0 in m_8056_, then raised by one per tick away from the target and lowered by
         * one per tick at it.
         */
        protected int tryTicks;
        private int maxStayTicks;
        /**
         * Holds f_121853_ until a search succeeds; a failed search leaves it unchanged.
         */
        protected BlockPos blockPos = BlockPos.f_121853_;
        private boolean reachedTarget;
        private final int searchRange;
        private final int verticalSearchRange;
        /**
         * First vertical offset of the search, set to 0 by the constructor.
         */
        protected int verticalSearchStart;

        public DeerPlantGrass(DeerEntity entity, double speedModifier, int range) {
            // Defaults the vertical range to 1.
            this(entity, speedModifier, range, 1);
        }

        public DeerPlantGrass(DeerEntity entity, double speedModifier, int range, int verticalRange) {
            this.mob = entity;
            this.speedModifier = speedModifier;
            this.searchRange = range;
            this.verticalSearchStart = 0;
            this.verticalSearchRange = verticalRange;
            // Declares the MOVE and JUMP flags for the goal selector.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
        }

        public boolean m_8036_() {
            // Example: with nextStartTick at 3, three calls return false (3 to 2 to 1 to 0), and
            // the fourth call rolls a new delay and searches.
            if (this.nextStartTick > 0) {
                this.nextStartTick--;
                return false;
            } else {
                this.nextStartTick = this.nextStartTick(this.mob);
                return this.findNearestBlock();
            }
        }

        protected int nextStartTick(PathfinderMob creature) {
            // INTERVAL_TICKS plus a draw from the mob's random bounded by INTERVAL_TICKS, passed
            // through m_186073_.
            return m_186073_(INTERVAL_TICKS + creature.m_217043_().m_188503_(INTERVAL_TICKS));
        }

        public boolean m_8045_() {
            // Bounds are inclusive, so the goal ends once travel has outweighed standing by 1201
            // ticks. After m_8037_ replaces the block, isValidTarget fails and the goal ends at
            // the next check.
            return this.tryTicks >= -this.maxStayTicks
               && this.tryTicks <= GIVE_UP_TICKS
               && this.isValidTarget(this.mob.f_19853_, this.blockPos);
        }

        public void m_8056_() {
            this.moveMobToBlock();
            this.tryTicks = 0;
            // The bound of the outer draw is itself random (a draw under STAY_TICKS, plus
            // STAY_TICKS), so each run gets its own stay limit on top of STAY_TICKS.
            this.maxStayTicks = this.mob.m_217043_().m_188503_(this.mob.m_217043_().m_188503_(STAY_TICKS) + STAY_TICKS) + STAY_TICKS;
        }

        protected void moveMobToBlock() {
            // Aims at the centre of blockPos in x and z and one level higher in y; each cast to
            // float happens before 0.5 is added.
            this.mob.m_21573_().m_26519_(
               (float)this.blockPos.m_123341_() + 0.5D, this.blockPos.m_123342_() + 1, (float)this.blockPos.m_123343_() + 0.5D, this.speedModifier
            );
        }

        public double acceptedDistance() {
            // Radius passed to m_203195_ in m_8037_ to decide whether the target counts as
            // reached.
            return 1.0D;
        }
        
        protected BlockPos getMoveToTarget() {
            // m_8037_ steers toward and measures against this position, not blockPos itself.
            return this.blockPos.m_7494_();
        }

        public boolean m_183429_() {
            return true;
        }

        public void m_8037_() {
            BlockPos blockpos = this.getMoveToTarget();
            // Path recalculation follows tryTicks: the first tick away makes it 1, so re-pathing
            // happens when it reaches 40, 80 and so on. While at the target, tryTicks falls each
            // tick until m_8045_ sees it below -maxStayTicks.
            if (!blockpos.m_203195_(this.mob.m_20182_(), this.acceptedDistance())) {
               this.reachedTarget = false;
               ++this.tryTicks;
               if (this.shouldRecalculatePath()) {
                  this.mob
                     .m_21573_()
                     .m_26519_((float)blockpos.m_123341_() + 0.5D, blockpos.m_123342_(), (float)blockpos.m_123343_() + 0.5D, this.speedModifier);
               }
            } else {
               this.reachedTarget = true;
               --this.tryTicks;
               // Checks the block again because it may have changed since the search. If griefing
               // is denied, the mob simply stays until its stay limit runs out.
               if (this.mob.f_19853_.m_8055_(this.blockPos).m_60713_(Blocks.f_50493_)) { 
                  if (ForgeEventFactory.getMobGriefingEvent(this.mob.f_19853_, this.mob)) {
                     // Level event 2001 gets the state id of f_50493_'s default state before the
                     // block is overwritten with f_50440_ using flag 2.
                     this.mob.f_19853_.m_46796_(2001, this.blockPos, Block.m_49956_(Blocks.f_50493_.m_49966_()));
                     this.mob.f_19853_.m_7731_(this.blockPos, Blocks.f_50440_.m_49966_(), 2);
                  }
               }
                 
            }
        }

        public boolean shouldRecalculatePath() {
           // Also true for 0 and for negative multiples of 40, but it is only called right after
           // tryTicks has been raised.
           return this.tryTicks % 40 == 0;
        }

        protected boolean isReachedTarget() {
            // Reflects only the most recent m_8037_ call.
            return this.reachedTarget;
         }

         protected boolean findNearestBlock() {
            // With verticalSearchStart 0 and range 1, k visits 0, 1 and -1, then the step to 2
            // ends the loop, so the y offsets (k - 1) are -1, 0 and -2 from m_20183_(). Rings l
            // run from 0 to searchRange - 1. The first cell that passes both m_21444_ and
            // isValidTarget is stored, and the search returns.
            int i = this.searchRange;
            int j = this.verticalSearchRange;
            BlockPos blockpos = this.mob.m_20183_();
            BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
            for(int k = this.verticalSearchStart; k <= j; k = k > 0 ? -k : 1 - k) {
               for(int l = 0; l < i; ++l) {
                  // The dx and dz loops alternate sign the same way, walking outward ring by ring
                  // (ring l covers the square edge at distance l), so the first match is roughly
                  // the nearest candidate.
                  for(int dx = 0; dx <= l; dx = dx > 0 ? -dx : 1 - dx) {
                     // On a ring's inner columns only the two edge cells (dz = l and -l) are
                     // taken; the full row is scanned only at dx = ±l, so no cell of the ring is
                     // visited twice.
                     for(int dz = dx < l && dx > -l ? l : 0; dz <= l; dz = dz > 0 ? -dz : 1 - dz) {
                        mutablePos.m_122154_(blockpos, dx, k - 1, dz);
                        if (this.mob.m_21444_(mutablePos) && this.isValidTarget(this.mob.f_19853_, mutablePos)) {
                           // blockPos takes the mutable object itself; each search makes a new
                           // one, so later searches don't move an already stored target.
                           this.blockPos = mutablePos;
                           return true;
                        }
                     }
                  }
               }
            }
    
            return false;
        }

        
        protected boolean isValidTarget(LevelReader level, BlockPos pos) {
            // Accepts only a Blocks.f_50493_ block whose m_7494_() and that position's m_7494_()
            // both pass m_46859_; m_8045_ uses the same test, so the goal stops once the block
            // changes.
            return level.m_8055_(pos).m_60713_(Blocks.f_50493_) && level.m_46859_(pos.m_7494_()) && level.m_46859_(pos.m_7494_().m_7494_());
        }
    }
}
