// Stand-in for Minecraft's Player (not the real game): inventory and hands, abilities, cooldowns, food, attack, messages.
package net.minecraft.world.entity.player;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    /** abilities */
    protected final Abilities f_36077_ = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    /** foodData */
    protected FoodData f_36097_ = new FoodData();

    public Player(Level level, BlockPos pos, float yRot) {
        super(EntityType.f_20532_, level);
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0.0F);
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1F)
                .m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_("Player");
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** getAbilities */
    public Abilities m_150110_() {
        return f_36077_;
    }

    /** getCooldowns */
    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    /** hasCorrectToolForDrops: the block drops for anyone, or the held item is its right tool. */
    public boolean m_36298_(BlockState state) {
        return !state.m_60834_() || inventory.m_36056_().m_41720_().m_8096_(state);
    }

    /** getFoodData */
    public FoodData m_36324_() {
        return f_36097_;
    }

    /** isCreative */
    public boolean m_7500_() {
        return f_36077_.f_35937_;
    }

    @Override
    public boolean m_5833_() {
        return false;
    }

    /** canHarmPlayer */
    public boolean m_7099_(Player other) {
        // Always true; Minecraft refuses teammates when their team forbids friendly fire.
        return true;
    }

    /** displayClientMessage: prints "[actionbar] text" or "[chat] text". */
    public void m_5661_(Component message, boolean actionBar) {
        standin.Log.say((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
    }

    // ---- hands and armour come from the inventory ----

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        ItemStack old = m_6844_(slot);
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
        m_238392_(slot, old, stack);
    }

    // ---- combat ----

    @Override
    public boolean m_6673_(DamageSource source) {
        return super.m_6673_(source) || f_36077_.f_35934_ && !source.m_19378_();
    }

    /** getCurrentItemAttackStrengthDelay: ticks for a full-strength swing, from ATTACK_SPEED. */
    public float m_36333_() {
        return (float) (1.0 / m_21133_(Attributes.f_22283_) * 20.0);
    }

    /** getAttackStrengthScale: 1.0 once the attack timer is full. */
    public float m_36403_(float partialTicks) {
        return Math.max(0.0F, Math.min(1.0F, (f_20922_ + partialTicks) / m_36333_()));
    }

    /** resetAttackStrengthTicker */
    public void m_36334_() {
        this.f_20922_ = 0;
    }

    /**
     * attack: posts AttackEntityEvent (canceling stops it); damage is the ATTACK_DAMAGE attribute
     * scaled by the attack strength; a strong hit while falling (not on ground, not sprinting) is a
     * critical, posted as CriticalHitEvent; the target is hurt as a player attack, the held item's
     * hurtEnemy runs, and the attack timer restarts.
     */
    public void m_5706_(Entity target) {
        detectEquipmentUpdates();
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) {
            return;
        }
        float damage = (float) m_21133_(Attributes.f_22281_);
        float strength = m_36403_(0.5F);
        damage *= 0.2F + strength * strength * 0.8F;
        m_36334_();
        if (damage <= 0.0F) {
            return;
        }
        boolean vanillaCrit = strength > 0.9F && f_19789_ > 0.0F && !f_19861_ && !m_20072_()
                && !m_21023_(MobEffects.f_19610_) && !m_20159_() && target instanceof LivingEntity && !m_20142_();
        CriticalHitEvent crit = new CriticalHitEvent(this, vanillaCrit ? 1.5F : 1.0F, vanillaCrit);
        MinecraftForge.EVENT_BUS.post(crit);
        // In Forge the event's result can force or deny the critical; this stub ignores the result
        // and scales only vanilla criticals.
        if (vanillaCrit) {
            damage *= crit.getDamageModifier();
        }
        // Minecraft also adds enchantment damage, knockback, sweeping and food exhaustion to a
        // hit; none of that happens here.
        if (target.m_6469_(DamageSource.m_19344_(this), damage)) {
            m_21335_(target);
            ItemStack held = m_21205_();
            if (!f_19853_.m_5776_() && !held.m_41619_() && target instanceof LivingEntity living) {
                held.m_41640_(living, this);
                if (held.m_41619_()) {
                    m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                }
            }
        }
    }

    /** drop: throws the stack out in front of the player as an item entity. */
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_() || f_19853_.m_5776_()) {
            return null;
        }
        // includeThrowerName is ignored; Minecraft records the thrower and sets a pickup delay,
        // which this stub does not.
        ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        item.m_20256_(m_20154_().m_82490_(0.3));
        f_19853_.m_7967_(item);
        return item;
    }

    /** eat: adds the food to the food data, then uses up one (unless creative). */
    @Override
    public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.getFoodProperties(this);
        if (food != null) {
            f_36097_.m_38707_(food.m_38744_(), food.m_38745_());
        }
        return super.m_5584_(level, stack);
    }

    // ---- ticking and death ----

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.m_41518_();
        if (!f_19853_.m_5776_()) {
            f_36097_.m_38710_(this);
        }
    }

    /** causeFoodExhaustion: not for invulnerable (creative) players. */
    public void m_36399_(float exhaustion) {
        if (!f_36077_.f_35934_ && !f_19853_.m_5776_()) {
            f_36097_.m_38703_(exhaustion);
        }
    }

    /** aiStep: as for any living entity, ticks the inventory, then touches the entities close around it (arrows get picked up). */
    @Override
    public void m_8107_() {
        super.m_8107_();
        inventory.m_36068_();
        if (!f_19853_.m_5776_() && m_6084_()) {
            for (Entity e : f_19853_.m_6249_(this, m_20191_().m_82377_(1.0, 0.5, 1.0), x -> !x.m_213877_())) {
                e.m_6123_(this);
            }
        }
    }

    /** die: as for any living entity, then the death message in chat. */
    @Override
    public void m_6667_(DamageSource source) {
        boolean wasDead = f_20890_;
        super.m_6667_(source);
        if (f_20890_ && !wasDead) {
            standin.Log.say("[chat] " + source.m_6157_(this).getString());
        }
    }

    /** tickDeath: a dead player stays until the host respawns it. */
    @Override
    protected void m_6153_() {
        ++this.f_20919_;
    }

    // ---- saving ----

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        ListTag items = new ListTag();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack s = inventory.m_8020_(i);
            if (!s.m_41619_()) {
                CompoundTag t = s.m_41739_(new CompoundTag());
                // Slot is the stub's own index, 36-40 for armour and off hand; Minecraft saves
                // those as 100-103 and 150.
                t.m_128344_("Slot", (byte) i);
                items.add(t);
            }
        }
        tag.m_128365_("Inventory", items);
        tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
        CompoundTag abilities = new CompoundTag();
        abilities.m_128379_("invulnerable", f_36077_.f_35934_);
        abilities.m_128379_("instabuild", f_36077_.f_35937_);
        tag.m_128365_("abilities", abilities);
        f_36097_.m_38719_(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        ListTag items = tag.m_128437_("Inventory", Tag.TAG_COMPOUND);
        inventory.m_6211_();
        for (int i = 0; i < items.size(); i++) {
            CompoundTag t = items.m_128728_(i);
            inventory.m_6836_(t.m_128445_("Slot") & 255, ItemStack.m_41712_(t));
        }
        inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
        CompoundTag abilities = tag.m_128469_("abilities");
        f_36077_.f_35934_ = abilities.m_128471_("invulnerable");
        f_36077_.f_35937_ = abilities.m_128471_("instabuild");
        f_36097_.m_38715_(tag);
    }
}
