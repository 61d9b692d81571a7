// Stand-in for Minecraft's LivingEntity (not the real game): health, attributes, effects, equipment, hurt/death pipeline, movement.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Dynamic;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final ItemStack[] handItems = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final ItemStack[] armorItems = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    /** The stacks whose attribute modifiers are currently applied, by slot. */
    private final ItemStack[] appliedEquipment = new ItemStack[EquipmentSlot.values().length];
    private float health;
    private float absorptionAmount;
    /** yBodyRot */
    public float f_20883_;
    /** yHeadRot */
    public float f_20885_;
    /** dead */
    protected boolean f_20890_;
    /** jumping */
    protected boolean f_20899_;
    /** hurtTime */
    public int f_20916_;
    /** deathTime */
    public int f_20919_;
    /** lastHurt: the strongest hit taken within the invulnerability window. */
    protected float f_20898_;
    /** attackStrengthTicker: ticks since the last attack (a player hits at full strength once it reaches the attack delay). */
    public int f_20922_;
    @Nullable
    protected Player f_20888_; // lastHurtByPlayer
    protected int f_20889_; // lastHurtByPlayerTime
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable
    private Entity lastHurtMob;
    private int lastHurtMobTimestamp;
    protected Brain<?> f_20939_; // brain
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usingHand = InteractionHand.MAIN_HAND;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        this.attributes = new AttributeMap(supplier != null ? supplier : m_21183_().m_22265_());
        this.health = m_21233_();
        this.f_20883_ = m_146908_();
        this.f_20939_ = m_8075_(null);
    }

    /** defineSynchedData: living entities keep their own state in fields here. */
    @Override
    protected void m_8097_() {
    }

    /** createLivingAttributes */
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    // ---- brain (the MOBS part's Brain; plain living entities get an empty one) ----

    /** brainProvider */
    protected Brain.Provider<?> m_5490_() {
        return Brain.m_21923_(ImmutableList.of(), ImmutableList.of());
    }

    /** makeBrain */
    protected Brain<?> m_8075_(Dynamic<?> dynamic) {
        return m_5490_().m_22073_(dynamic);
    }

    /** getBrain */
    public Brain<?> m_6274_() {
        return f_20939_;
    }

    // ---- attributes ----

    /** getAttribute: null when this entity has no such attribute. */
    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    /** getAttributeValue */
    public double m_21133_(Attribute attribute) {
        return attributes.m_22181_(attribute);
    }

    /** getMobType */
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    /** isBaby */
    public boolean m_6162_() {
        return false;
    }

    // ---- health ----

    /** getHealth */
    public float m_21223_() {
        return health;
    }

    /** setHealth: kept between 0 and the max health. */
    public void m_21153_(float value) {
        this.health = Math.max(0.0F, Math.min(value, m_21233_()));
    }

    /** getMaxHealth: the MAX_HEALTH attribute. */
    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    /** heal */
    public void m_5634_(float amount) {
        float h = m_21223_();
        if (h > 0.0F) {
            // No LivingHealEvent is posted first, unlike Forge.
            m_21153_(h + amount);
        }
    }

    /** getAbsorptionAmount */
    public float m_6103_() {
        return absorptionAmount;
    }

    /** setAbsorptionAmount */
    public void m_7911_(float amount) {
        this.absorptionAmount = Math.max(0.0F, amount);
    }

    /** isDeadOrDying */
    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0.0F;
    }

    /** getArmorValue */
    public int m_21230_() {
        return (int) Math.floor(m_21133_(Attributes.f_22284_));
    }

    // ---- sounds ----

    /** getSoundVolume */
    protected float m_6121_() {
        return 1.0F;
    }

    /** getVoicePitch */
    public float m_6100_() {
        return m_6162_() ? (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.5F
                : (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.0F;
    }

    /** getHurtSound: none by default. */
    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    /** getDeathSound: none by default. */
    @Nullable
    protected SoundEvent m_5592_() {
        return null;
    }

    /** playHurtSound */
    protected void m_6677_(DamageSource source) {
        SoundEvent s = m_7975_(source);
        if (s != null) {
            m_5496_(s, m_6121_(), m_6100_());
        }
    }

    // ---- hurt and death ----

    /**
     * hurt: ignored while invulnerable to the source or dead. Within 10 of the 20 invulnerability
     * ticks after a hit only the part above the last hit counts. Then actuallyHurt, and death at 0.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // No LivingAttackEvent is posted before this check, unlike Forge's hurt.
        if (m_6673_(source) || f_19853_.m_5776_() || m_21224_()) {
            return false;
        }
        boolean full = true;
        if (f_19802_ > 10.0F) {
            if (amount <= f_20898_) {
                return false;
            }
            m_6475_(source, amount - f_20898_);
            f_20898_ = amount;
            full = false;
        } else {
            f_20898_ = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
            f_20916_ = 10;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) {
            m_6703_(living);
        }
        if (attacker instanceof Player p) {
            f_20889_ = 100;
            f_20888_ = p;
        }
        if (m_21224_()) {
            SoundEvent s = m_5592_();
            if (s != null) {
                m_5496_(s, m_6121_(), m_6100_());
            }
            m_6667_(source);
        } else if (full) {
            m_6677_(source);
        }
        return true;
    }

    /**
     * actuallyHurt: posts LivingHurtEvent (cancelable, amount may change) first, then armour,
     * Resistance and absorption reduce what reaches health.
     */
    protected void m_6475_(DamageSource source, float amount) {
        if (m_6673_(source)) {
            return;
        }
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        amount = event.getAmount();
        if (amount <= 0.0F) {
            return;
        }
        amount = m_21161_(source, amount);
        amount = m_6515_(source, amount);
        float afterAbsorb = Math.max(amount - m_6103_(), 0.0F);
        m_7911_(m_6103_() - (amount - afterAbsorb));
        // No LivingDamageEvent is posted before health drops, unlike Forge.
        if (afterAbsorb != 0.0F) {
            m_21153_(m_21223_() - afterAbsorb);
        }
    }

    /** getDamageAfterArmorAbsorb: armour and toughness, unless the source bypasses armour. */
    protected float m_21161_(DamageSource source, float amount) {
        // Worn armour loses no durability here, unlike the game.
        if (!source.m_19376_()) {
            float armor = (float) m_21230_();
            float toughness = (float) m_21133_(Attributes.f_22285_);
            float f = 2.0F + toughness / 4.0F;
            float f1 = Math.max(armor * 0.2F, Math.min(armor - amount / f, 20.0F));
            amount = amount * (1.0F - f1 / 25.0F);
        }
        return amount;
    }

    /** getDamageAfterMagicAbsorb: Resistance takes 20% per level, unless the source bypasses magic. */
    protected float m_6515_(DamageSource source, float amount) {
        // Protection enchantments are not applied here, unlike the game.
        if (source.m_19379_()) {
            return amount;
        }
        MobEffectInstance resistance = m_21124_(MobEffects.f_19606_);
        if (resistance != null && source != DamageSource.f_19317_) {
            int i = (resistance.m_19564_() + 1) * 5;
            amount = Math.max(amount * (25 - i) / 25.0F, 0.0F);
        }
        return amount <= 0.0F ? 0.0F : amount;
    }

    /** die: posts LivingDeathEvent (canceling keeps it alive), then marks it dead and drops its equipment. */
    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            return;
        }
        if (m_213877_() || f_20890_) {
            return;
        }
        this.f_20890_ = true;
        if (!f_19853_.m_5776_()) {
            m_6668_(source);
        }
        m_20124_(Pose.DYING);
    }

    /** dropAllDeathLoot: loot tables are not rolled for mobs here; only equipment drops. */
    protected void m_6668_(DamageSource source) {
        m_5907_();
    }

    /** dropEquipment: nothing for plain living entities. */
    protected void m_5907_() {
    }

    /** tickDeath: removed 20 ticks after dying. */
    protected void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !m_213877_()) {
            m_142687_(RemovalReason.KILLED);
        }
    }

    /** kill */
    @Override
    public void m_6074_() {
        m_6469_(DamageSource.f_19317_, Float.MAX_VALUE);
    }

    /** getKillCredit: the player who hurt it last, else the mob who did. */
    @Nullable
    public LivingEntity m_21232_() {
        if (f_20888_ != null) {
            return f_20888_;
        }
        return lastHurtByMob;
    }

    /** getLastHurtByMob */
    @Nullable
    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    /** getLastHurtByMobTimestamp */
    public int m_21213_() {
        return lastHurtByMobTimestamp;
    }

    /** setLastHurtByMob */
    public void m_6703_(@Nullable LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = f_19797_;
    }

    /** getLastHurtMob */
    @Nullable
    public LivingEntity m_21214_() {
        return lastHurtMob instanceof LivingEntity l ? l : null;
    }

    /** getLastHurtMobTimestamp */
    public int m_21215_() {
        return lastHurtMobTimestamp;
    }

    /** setLastHurtMob */
    public void m_21335_(Entity entity) {
        this.lastHurtMob = entity;
        this.lastHurtMobTimestamp = f_19797_;
    }

    /** hasLineOfSight: same level, within 128 blocks, and no block on the ray from eye to eye. */
    public boolean m_142582_(Entity other) {
        return other.f_19853_ == f_19853_ && m_20280_(other) <= 128.0 * 128.0 && f_19853_.m_45547_(new ClipContext(m_146892_(), other.m_146892_()))
                .m_6662_() == HitResult.Type.MISS;
    }

    /** causeFallDamage: one point per block beyond three. */
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // No LivingFallEvent is posted and Jump Boost does not lower the damage, unlike Forge.
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        if (damage > 0) {
            m_6469_(source, (float) damage);
            return true;
        }
        return false;
    }

    // ---- effects ----

    /** canBeAffected */
    public boolean m_7301_(MobEffectInstance instance) {
        // Always true here; the game refuses Regeneration and Poison for undead mobs.
        return true;
    }

    /** addEffect */
    public boolean m_7292_(MobEffectInstance instance) {
        return m_147207_(instance, null);
    }

    /** addEffect: a new effect is added; an existing one is merged by MobEffectInstance's update rule. */
    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
        if (!m_7301_(instance)) {
            return false;
        }
        // No MobEffectEvent.Applicable or Added is posted, unlike Forge.
        MobEffectInstance existing = activeEffects.get(instance.m_19544_());
        if (existing == null) {
            activeEffects.put(instance.m_19544_(), instance);
            m_147190_(instance, source);
            return true;
        }
        if (existing.m_19558_(instance)) {
            m_141973_(existing, true, source);
            return true;
        }
        return false;
    }

    /** onEffectAdded: applies the effect's attribute modifiers. */
    protected void m_147190_(MobEffectInstance instance, @Nullable Entity source) {
        if (!f_19853_.m_5776_()) {
            instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
        }
    }

    /** onEffectUpdated: re-applies the modifiers for the new amplifier. */
    protected void m_141973_(MobEffectInstance instance, boolean reapply, @Nullable Entity source) {
        if (reapply && !f_19853_.m_5776_()) {
            MobEffect effect = instance.m_19544_();
            effect.m_6386_(this, attributes, instance.m_19564_());
            effect.m_6385_(this, attributes, instance.m_19564_());
        }
    }

    /** onEffectRemoved: takes the effect's attribute modifiers away. */
    protected void m_7285_(MobEffectInstance instance) {
        if (!f_19853_.m_5776_()) {
            instance.m_19544_().m_6386_(this, attributes, instance.m_19564_());
        }
    }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    /** getEffect */
    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    /** getActiveEffects */
    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    /** removeEffectNoUpdate */
    @Nullable
    public MobEffectInstance m_6234_(@Nullable MobEffect effect) {
        return activeEffects.remove(effect);
    }

    /** removeEffect */
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = m_6234_(effect);
        if (removed != null) {
            m_7285_(removed);
            return true;
        }
        return false;
    }

    /**
     * tickEffects: each effect ticks (its hook runs on its trigger ticks); one that runs out posts
     * MobEffectEvent.Expired while still present, and is then removed with its modifiers.
     */
    protected void m_21217_() {
        for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) {
            MobEffectInstance instance = activeEffects.get(effect);
            if (instance == null) {
                continue;
            }
            if (!instance.m_19552_(this, () -> m_141973_(instance, true, null))) {
                if (!f_19853_.m_5776_()) {
                    MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
                    if (activeEffects.get(effect) == instance) {
                        activeEffects.remove(effect);
                        m_7285_(instance);
                    }
                }
            } else if (instance.m_19557_() % 600 == 0) {
                m_141973_(instance, false, null);
            }
        }
    }

    // ---- equipment ----

    /** getItemBySlot */
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems[slot.m_20749_()] : armorItems[slot.m_20749_()];
    }

    /** setItemSlot */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        ItemStack old = m_6844_(slot);
        if (slot.m_20743_() == EquipmentSlot.Type.HAND) {
            handItems[slot.m_20749_()] = stack;
        } else {
            armorItems[slot.m_20749_()] = stack;
        }
        m_238392_(slot, old, stack);
    }

    /** onEquipItem: called when a slot's stack is replaced. */
    public void m_238392_(EquipmentSlot slot, ItemStack oldStack, ItemStack newStack) {
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** swing: the arm-swing animation; nothing to show here. */
    public void m_6674_(InteractionHand hand) {
    }

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    /** getOffhandItem */
    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    /** getArmorSlots: feet, legs, chest, head. */
    public Iterable<ItemStack> m_6168_() {
        return Arrays.asList(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD));
    }

    /** broadcastBreakEvent: the client would show the break; nothing to do here. */
    public void m_21166_(EquipmentSlot slot) {
    }

    /** broadcastBreakEvent */
    public void m_21190_(InteractionHand hand) {
        m_21166_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /**
     * Applies the attribute modifiers of held and worn items (Item.m_7167_ for the slot) and takes
     * back those of items no longer there. Runs every tick (and before a player's attack).
     */
    public void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack current = m_6844_(slot);
            ItemStack effective = current.m_41619_() ? null : current;
            ItemStack applied = appliedEquipment[slot.ordinal()];
            // Stacks are compared by identity, so a stack changed in place keeps its modifiers;
            // the game compares contents and posts LivingEquipmentChangeEvent.
            if (effective == applied) {
                continue;
            }
            if (applied != null) {
                attributes.m_22161_(applied.m_41638_(slot));
            }
            if (effective != null) {
                attributes.m_22178_(effective.m_41638_(slot));
            }
            appliedEquipment[slot.ordinal()] = effective;
            float max = m_21233_();
            if (m_21223_() > max) {
                m_21153_(max);
            }
        }
    }

    // ---- using items ----

    /** startUsingItem: starts using the stack in the hand for its use duration. */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) {
            this.useItem = stack;
            this.useItemRemaining = stack.m_41779_();
            this.usingHand = hand;
        }
    }

    /** isUsingItem */
    public boolean m_6117_() {
        return !useItem.m_41619_() && useItemRemaining > 0;
    }

    /** getUsedItemHand */
    public InteractionHand m_7655_() {
        return usingHand;
    }

    /** stopUsingItem */
    public void m_5810_() {
        this.useItem = ItemStack.f_41583_;
        this.useItemRemaining = 0;
    }

    /** completeUsingItem: the item's finishUsingItem result replaces the stack in hand. */
    protected void m_8095_() {
        if (!useItem.m_41619_()) {
            ItemStack used = useItem;
            ItemStack result = used.m_41671_(f_19853_, this);
            if (result != used) {
                m_21008_(usingHand, result);
            }
            m_5810_();
        }
    }

    /** Ticks the item in use: Forge's onUsingTick, then finishing it when its time is up. */
    protected void updatingUsingItem() {
        if (useItem.m_41619_()) {
            return;
        }
        if (m_21120_(usingHand) != useItem) {
            m_5810_();
            return;
        }
        if (useItemRemaining > 0) {
            useItem.m_41720_().onUsingTick(useItem, this, useItemRemaining);
        }
        if (--useItemRemaining <= 0 && !f_19853_.m_5776_()) {
            useItemRemaining = 0;
            m_8095_();
        }
    }

    /** eat: uses up one of the stack (not for creative players). */
    public ItemStack m_5584_(Level level, ItemStack stack) {
        // No eating sound or food effects here, unlike the game.
        if (!(this instanceof Player p && p.m_150110_().f_35937_)) {
            stack.m_41774_(1);
        }
        return stack;
    }

    // ---- ticking and movement ----

    /**
     * tick: posts LivingTickEvent (canceling skips the tick), then the base tick (effects, death),
     * the item in use, equipment modifiers, and aiStep.
     */
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
            return;
        }
        super.m_8119_();
        updatingUsingItem();
        if (!f_19853_.m_5776_()) {
            detectEquipmentUpdates();
        }
        if (!m_21224_()) {
            m_8107_();
        }
        f_20885_ = m_6080_();
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        ++f_20922_;
        if (f_19802_ > 0) {
            --f_19802_;
        }
        if (f_20916_ > 0) {
            --f_20916_;
        }
        if (f_20889_ > 0) {
            --f_20889_;
        } else {
            f_20888_ = null;
        }
        m_21217_();
        if (m_21224_() && !m_213877_()) {
            m_6153_();
        }
    }

    /** aiStep: the server AI (Mob's goals), then movement with gravity and friction. */
    public void m_8107_() {
        if (!f_19853_.m_5776_()) {
            m_6140_();
        }
        m_7023_(Vec3.f_82478_);
    }

    /** serverAiStep: nothing for plain living entities; Mob runs its goals here. */
    protected void m_6140_() {
    }

    /** travel: applies the motion, falls unless noGravity, slows down by friction. */
    public void m_7023_(Vec3 input) {
        // The input is ignored here; the game's travel moves by it and handles fluids.
        Vec3 v = m_20184_();
        if (!m_20068_() && !f_19794_) {
            v = v.m_82520_(0.0, -0.08, 0.0);
            m_20256_(v);
        }
        m_6478_(MoverType.SELF, v);
        Vec3 after = m_20184_();
        double friction = f_19861_ ? 0.546 : 0.91;
        m_20334_(after.f_82479_ * friction, after.f_82480_ * 0.98, after.f_82481_ * friction);
    }

    /** isPickable: living entities can be hit (by projectiles, for one) while not removed. */
    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    /** getYHeadRot */
    @Override
    public float m_6080_() {
        return f_20885_;
    }

    /** setYHeadRot */
    @Override
    public void m_5616_(float rot) {
        this.f_20885_ = rot;
    }

    // ---- saving ----

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", m_21223_());
        tag.m_128376_("HurtTime", (short) f_20916_);
        tag.m_128376_("DeathTime", (short) f_20919_);
        tag.m_128350_("AbsorptionAmount", m_6103_());
        tag.m_128365_("Attributes", attributes.m_22180_());
        if (!activeEffects.isEmpty()) {
            ListTag list = new ListTag();
            for (MobEffectInstance i : activeEffects.values()) {
                list.add(i.m_19555_(new CompoundTag()));
            }
            tag.m_128365_("ActiveEffects", list);
        }
        ListTag hands = new ListTag();
        for (ItemStack s : handItems) {
            hands.add(s.m_41619_() ? new CompoundTag() : s.m_41739_(new CompoundTag()));
        }
        tag.m_128365_("HandItems", hands);
        ListTag armor = new ListTag();
        for (ItemStack s : armorItems) {
            armor.add(s.m_41619_() ? new CompoundTag() : s.m_41739_(new CompoundTag()));
        }
        tag.m_128365_("ArmorItems", armor);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // Saved attributes are never read back here, unlike the game.
        m_7911_(tag.m_128457_("AbsorptionAmount"));
        if (tag.m_128425_("ActiveEffects", Tag.TAG_LIST)) {
            ListTag list = tag.m_128437_("ActiveEffects", Tag.TAG_COMPOUND);
            for (int i = 0; i < list.size(); i++) {
                MobEffectInstance e = MobEffectInstance.m_19560_(list.m_128728_(i));
                if (e != null) {
                    activeEffects.put(e.m_19544_(), e);
                    m_147190_(e, null);
                }
            }
        }
        if (tag.m_128425_("Health", Tag.TAG_ANY_NUMERIC)) {
            m_21153_(tag.m_128457_("Health"));
        }
        f_20916_ = tag.m_128448_("HurtTime");
        f_20919_ = tag.m_128448_("DeathTime");
        List<ListTag> lists = List.of(tag.m_128437_("HandItems", Tag.TAG_COMPOUND), tag.m_128437_("ArmorItems", Tag.TAG_COMPOUND));
        for (int i = 0; i < lists.get(0).size() && i < handItems.length; i++) {
            handItems[i] = ItemStack.m_41712_(lists.get(0).m_128728_(i));
        }
        for (int i = 0; i < lists.get(1).size() && i < armorItems.length; i++) {
            armorItems[i] = ItemStack.m_41712_(lists.get(1).m_128728_(i));
        }
    }
}
