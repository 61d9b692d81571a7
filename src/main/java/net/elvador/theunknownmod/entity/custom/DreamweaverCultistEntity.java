/*
 * Defines a hostile patrolling mob driven by a Brain whose sensors and memories come from the two
 * static lists, with DreamweaverCultistAi building and switching its behaviour. On each server AI
 * tick, m_8024_ ticks the brain and then lets DreamweaverCultistAi update the activity. The
 * GeckoLib predicate reads that brain state to choose run, walk or idle. Spawning may arm it from
 * a weighted pick and sets flags by spawn reason. Two synced booleans, dancing and summoner, get
 * their false defaults in m_8097_ and are exposed through getters and setters.
 */
package net.elvador.theunknownmod.entity.custom;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Dynamic;

import net.elvador.theunknownmod.item.ModItems;
import net.elvador.theunknownmod.util.DreamweaverCultistAi;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.DebugPackets;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.monster.PatrollingMonster;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class DreamweaverCultistEntity extends PatrollingMonster implements IAnimatable {
    /**
     * Registered against this class; m_8097_ defines it as false, and m_6518_ sets it false again
     * on every spawn.
     */
    private static final EntityDataAccessor<Boolean> DATA_SUMMONER = SynchedEntityData.m_135353_(DreamweaverCultistEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Passed with MEMORY_TYPES to Brain.m_21923_ in m_5490_; these are the sensors the brain
     * receives.
     */
    protected static final ImmutableList<SensorType<? extends Sensor<? super DreamweaverCultistEntity>>> SENSOR_TYPES  = ImmutableList.of(
        SensorType.f_26811_, 
        SensorType.f_26812_, 
        SensorType.f_26810_, 
        SensorType.f_26814_, 
        SensorType.f_26819_);
    
    /**
     * Memories the brain can hold; the predicate reads f_26372_ and f_26370_, so both must stay in
     * this list.
     */
    protected static final ImmutableList<MemoryModuleType<?>> MEMORY_TYPES = ImmutableList.of(MemoryModuleType.f_26371_, 
        MemoryModuleType.f_26379_, 
        MemoryModuleType.f_148204_, 
        MemoryModuleType.f_148205_, 
        MemoryModuleType.f_26368_, 
        MemoryModuleType.f_148206_, 
        MemoryModuleType.f_26347_, 
        MemoryModuleType.f_26346_, 
        MemoryModuleType.f_26332_, 
        MemoryModuleType.f_26381_, 
        MemoryModuleType.f_26382_, 
        MemoryModuleType.f_26370_, 
        MemoryModuleType.f_26326_, 
        MemoryModuleType.f_26372_, 
        MemoryModuleType.f_26373_, 
        MemoryModuleType.f_26374_, 
        MemoryModuleType.f_26377_, 
        MemoryModuleType.f_26334_, 
        MemoryModuleType.f_26335_, 
        MemoryModuleType.f_26383_, 
        MemoryModuleType.f_26336_, 
        MemoryModuleType.f_26339_, 
        MemoryModuleType.f_26341_, 
        MemoryModuleType.f_26342_, 
        MemoryModuleType.f_26340_, 
        MemoryModuleType.f_26344_, 
        MemoryModuleType.f_26333_, 
        MemoryModuleType.f_26351_, 
        MemoryModuleType.f_26376_, 
        MemoryModuleType.f_26352_, 
        MemoryModuleType.f_26353_, 
        MemoryModuleType.f_26343_, 
        MemoryModuleType.f_26345_, 
        MemoryModuleType.f_26354_, 
        MemoryModuleType.f_26355_, 
        MemoryModuleType.f_26356_);

    private static final EntityDataAccessor<Boolean> DATA_IS_DANCING = SynchedEntityData.m_135353_(DreamweaverCultistEntity.class, EntityDataSerializers.f_135035_);
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public DreamweaverCultistEntity(EntityType<? extends PatrollingMonster> entity, Level world) {
        super(entity, world);
        ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        this.m_21573_().m_7008_(true);
    }

    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 20.0D)
            .m_22268_(Attributes.f_22281_, 3.0D)
            .m_22268_(Attributes.f_22283_, 1.0D)
            .m_22268_(Attributes.f_22284_, 5.0D)
            .m_22268_(Attributes.f_22279_, 0.3F).m_22265_();
    }

    @Override
    protected Brain.Provider<DreamweaverCultistEntity> m_5490_() {
        // Builds a fresh provider from the two lists on each call; m_8075_ uses it to decode saved
        // brain data.
        return Brain.m_21923_(MEMORY_TYPES, SENSOR_TYPES);
    }

    @Override
    protected Brain<?> m_8075_(Dynamic<?> pDynamic) {
        // The decoded brain goes to DreamweaverCultistAi.makeBrain, which sets up its activities
        // before it is returned.
        return DreamweaverCultistAi.makeBrain(this, this.m_5490_().m_22073_(pDynamic));
    }

    @Override
    public Brain<DreamweaverCultistEntity> m_6274_() {
        // Unchecked cast that holds because the brain comes from a provider typed for this class.
        return (Brain<DreamweaverCultistEntity>)super.m_6274_();
    }
    
    @Override
    protected void m_8025_() {
        super.m_8025_();
        DebugPackets.m_133695_(this);
    }
    
    public void m_7350_(EntityDataAccessor<?> dataParam) {
        super.m_7350_(dataParam);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        if ((
                reason != MobSpawnType.PATROL && 
                reason != MobSpawnType.EVENT && 
                reason != MobSpawnType.STRUCTURE && 
                worldIn.m_213780_().m_188501_() < 0.06F) && 
            this.m_7490_()) 
        {
            this.m_33075_(true);
        }
        
        RandomSource random = worldIn.m_213780_();
        // Draws below 0.4 equip a weapon; with uniform draws that gives about 32% bone dagger, 6%
        // f_42383_ and 2% f_42393_ overall.
        if (random.m_188501_() < 0.4) {
            this.m_8061_(EquipmentSlot.MAINHAND, this.createSpawnWeapon());
        }
        if (reason == MobSpawnType.PATROL) {
            // Applies to every PATROL spawn, whatever happened above.
            this.m_33077_(true);
        }
        setDataSummoner(false);

        // Returns spawnDataIn exactly as passed in.
        return spawnDataIn;
    }

    public void setDataSummoner(boolean val) {   
        this.m_20088_().m_135381_(DATA_SUMMONER, Boolean.valueOf(val));
    }

    public boolean isDataSummoner() {
        return this.m_20088_().m_135370_(DATA_SUMMONER);
    }

    private ItemStack createSpawnWeapon() {
       // Uses the entity's own random f_19796_, not the level's. Below 0.8 gives the dagger, from
       // 0.8 up to 0.95 gives f_42383_, and 0.95 or more gives f_42393_; for example, 0.9 yields
       // f_42383_.
       Float ranFloat = this.f_19796_.m_188501_();
       if (ranFloat < 0.8) {
            return new ItemStack(ModItems.BONE_DAGGER.get());
       }
       else if (ranFloat < 0.95) {
            return new ItemStack(Items.f_42383_);
       }
       else {
            return new ItemStack(Items.f_42393_);
       }
    }

    public boolean m_7307_(Entity entityIn) {
        if (super.m_7307_(entityIn)) {
            return true;
        }
        return false;
    }

    public boolean m_7252_(ItemStack pStack) {   
        // Returns true for every stack, including empty ones.
        return true;
    }

    public void m_238392_(EquipmentSlot slotIn, ItemStack oldStackIn, ItemStack newStackIn) {
        super.m_238392_(slotIn, oldStackIn, newStackIn);
    }
    
    @Override
    protected void m_5907_() {
    }

    @Override
    protected float m_21519_(EquipmentSlot pSlot) {
        // Returns 0 for every slot.
        return 0;
    }

    @Override
    protected boolean m_7808_(ItemStack pCandidate, ItemStack pExisting) {
        return super.m_7808_(pCandidate, pExisting);
    }

    @Override
    public ItemStack m_21205_() {
        
        return super.m_21205_();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // Returns false without calling super when m_6673_ accepts the source or the source
        // reports m_146707_().
        if (this.m_6673_(source) || source.m_146707_()) {
            return false;
        }
        return super.m_6469_(source, amount);
     }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Run needs both an alert state (activity f_37988_, a non-null m_5448_() or memory
        // f_26372_) and motion (moving or memory f_26370_). Example: a cultist with a target that
        // stands still without f_26370_ plays idle, not run.
        if ((this.m_6274_().m_21954_(Activity.f_37988_) || this.m_5448_() != null || this.m_6274_().m_21876_(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT))
            && (event.isMoving() || this.m_6274_().m_21876_(MemoryModuleType.f_26370_, MemoryStatus.VALUE_PRESENT))) 
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.dreamweaver_cultist.run"));
            return PlayState.CONTINUE;
        }
        if (event.isMoving() || this.m_6274_().m_21876_(MemoryModuleType.f_26370_, MemoryStatus.VALUE_PRESENT)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.dreamweaver_cultist.walk"));
            return PlayState.CONTINUE;
        }
    
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.dreamweaver_cultist.idle"));
        return PlayState.CONTINUE;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
    }

    @Override
    protected void m_8024_() {
        // The ServerLevel cast requires this to run on the server level. The label push and the
        // m_7238_ call must stay paired around the brain tick, and the activity update runs after
        // the tick so it sees fresh memories.
        this.f_19853_.m_46473_().m_6180_("dreamweaverCultistBrain");
        this.m_6274_().m_21865_((ServerLevel)this.f_19853_, this);
        this.f_19853_.m_46473_().m_7238_();
        DreamweaverCultistAi.updateActivity(this);
        super.m_8024_();
    }

    
    public boolean isDancing() {
        // Reads the synced value through f_19804_, defined as false in m_8097_.
        return this.f_19804_.m_135370_(DATA_IS_DANCING);
    }

    public void setDancing(boolean dancing) {
        this.f_19804_.m_135381_(DATA_IS_DANCING, Boolean.valueOf(dancing));
    }

    @Override
    protected void m_8097_() {
        // Both accessors must be defined here before any getter or setter uses them.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_IS_DANCING, false);
        this.f_19804_.m_135372_(DATA_SUMMONER, false);
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }    

    @Override
    protected void m_7355_(BlockPos blockPosIn, BlockState blockIn) {
        this.m_5496_(SoundEvents.f_12395_, 0.15F, 1.0F);
    }

    @Override
    protected SoundEvent m_7515_() {
       return SoundEvents.f_12554_;
    }
 
    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
       return SoundEvents.f_11921_;
    }
 
    @Override
    protected SoundEvent m_5592_() {
       return SoundEvents.f_11920_;
    }
 
    @Override
    protected float m_6121_() {
       return 0.2F;
    }

    public void playSoundEvent(SoundEvent sound) {
        // Plays any given sound at the 0.2F from m_6121_ and the pitch from m_6100_.
        this.m_5496_(sound, this.m_6121_(), this.m_6100_());
    }
}
