// Stand-in for Minecraft's Mob (not the real game): goal and target selectors, navigation, move/look control, target, spawn hooks.
package net.minecraft.world.entity;

import net.minecraft.world.item.ArmorItem;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected MoveControl f_21342_;
    protected LookControl f_21365_;
    protected PathNavigation f_21344_;
    private Sensing sensing;
    @Nullable
    private LivingEntity target;
    private boolean aggressive;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21342_ = new MoveControl(this);
        this.f_21365_ = new LookControl(this);
        this.f_21344_ = this.m_6037_(level);
        if (level != null && !level.m_5776_()) {
            this.m_8099_();
        }
    }

    protected void m_8099_() {
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D);
    }

    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation m_21573_() {
        return this.f_21344_;
    }

    public MoveControl m_21566_() {
        return this.f_21342_;
    }

    public LookControl m_21563_() {
        return this.f_21365_;
    }

    public Sensing m_21574_() {
        if (this.sensing == null) this.sensing = new Sensing(this);
        return this.sensing;
    }

    @Nullable
    public LivingEntity m_5448_() {
        return this.target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    /**
     * Server AI, called from LivingEntity's aiStep: target goals and goals (started, stopped and
     * ticked every other tick, as in the game; the every-tick ones ticked on every tick), navigation, the brain
     * hook, then move and look control.
     */
    @Override
    protected void m_6140_() {
        // Sensing is never ticked here and there is no jump control step, unlike the game's AI
        // step.
        boolean fullUpdate = (this.f_19797_ + this.m_19879_()) % 2 == 0 || this.f_19797_ <= 1;
        this.f_21346_.tick(fullUpdate);
        this.f_21345_.tick(fullUpdate);
        this.f_21344_.tick();
        this.m_8024_();
        this.m_8025_();
        this.f_21342_.m_8126_();
        this.f_21365_.tick();
    }

    protected void m_8024_() {
    }

    /** getAmbientSound: none by default (ambient sounds are not played by this stand-in). */
    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    protected void m_8025_() {
    }

    /** Melee hit: the attack damage attribute as a mob attack. */
    public boolean m_7327_(Entity target) {
        // Only attack damage counts here; the game also adds enchantment damage, knockback and
        // fire aspect.
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        boolean hurt = target.m_6469_(DamageSource.m_19370_(this), damage);
        if (hurt) {
            this.m_19970_(this, target);
        }
        return hurt;
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        return spawnData;
    }

    public boolean m_21532_() {
        return this.persistenceRequired;
    }

    public boolean m_8023_() {
        return false;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    protected float m_21519_(EquipmentSlot slot) {
        // This is fixed for every slot; the game keeps a per-slot chance that defaults to this
        // value.
        return 0.085F;
    }

    public boolean m_7252_(ItemStack stack) {
        return true;
    }

    protected boolean m_7808_(ItemStack candidate, ItemStack existing) {
        // Only an empty slot is replaced; the game also ranks weapons and armour against the held
        // item.
        return existing.m_41619_() && !candidate.m_41619_();
    }

    public boolean m_6573_(Player player) {
        return true;
    }

    public boolean m_21444_(BlockPos pos) {
        return true;
    }

    public void m_21391_(Entity entity, float maxYaw, float maxPitch) {
        // Snaps the eyes onto the entity, ignoring the turn limits that the game applies.
        this.m_7618_(EntityAnchorArgument.Anchor.EYES, entity.m_146892_());
    }

    /** True on a tick the mob would catch fire in daylight: day, open sky above, and a random roll. */
    protected boolean m_21527_() {
        if (this.f_19853_.m_5776_() || !this.f_19853_.m_46461_() || this.m_20072_()) return false;
        BlockPos pos = new BlockPos(this.m_20185_(), this.m_20188_(), this.m_20189_());
        for (int y = pos.m_123342_(); y < 320; y++) {
            if (!this.f_19853_.m_46859_(new BlockPos(pos.m_123341_(), y, pos.m_123343_()))) return false;
        }
        // A fixed 1.2 in 30 (4%) roll; the game scales this chance by the brightness at the mob.
        return this.f_19796_.m_188501_() * 30.0F < 1.2F;
    }

    /** Right-click by a player: the mob's own interaction. */
    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return this.m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        BlockPos below = new BlockPos(pos.m_123341_(), pos.m_123342_() - 1, pos.m_123343_());
        // Any non-air block below passes; the game asks that block whether the type may spawn on
        // it.
        return reason == MobSpawnType.SPAWNER || !level.m_46859_(below);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", this.persistenceRequired);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.persistenceRequired = tag.m_128471_("PersistenceRequired");
    }

    /** getEquipmentSlotForItem: an armour piece's own slot, else the main hand. */
    public static EquipmentSlot m_147233_(ItemStack stack) {
        return stack.m_41720_() instanceof ArmorItem armor ? armor.m_40402_() : EquipmentSlot.MAINHAND;
    }
}
