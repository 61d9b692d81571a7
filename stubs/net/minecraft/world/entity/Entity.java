// Stand-in for Minecraft's Entity (not the real game): position, box, motion, tick, removal, ids, NBT and Forge capabilities.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds an entity's id, UUID, position, box, motion, rotation, flags, removal state and saved
 * data, and moves it over a flat world with a ground plane and no blocks; several game hooks do
 * nothing here.
 */
public abstract class Entity implements ICapabilityProvider {
    /** Entities stand on the flat world's ground at this height. */
    public static final double GROUND_Y = 63.0;
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private int id;
    protected UUID f_19820_; // uuid
    /** level */
    public Level f_19853_;
    /** random */
    protected final RandomSource f_19796_;
    /** entityData */
    protected final SynchedEntityData f_19804_;
    /** tickCount */
    public int f_19797_;
    /** onGround */
    public boolean f_19861_;
    /** noPhysics */
    public boolean f_19794_;
    /** fallDistance */
    public float f_19789_;
    /** invulnerableTime: ticks left in which a new hit must be stronger than the last to count. */
    public int f_19802_;
    /** xo, yo, zo: the position at the start of this tick */
    public double f_19790_;
    public double f_19791_;
    public double f_19792_;
    private Vec3 position = Vec3.f_82478_;
    private BlockPos blockPosition = BlockPos.f_121853_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private AABB bb;
    private EntityDimensions dimensions;
    @Nullable
    private RemovalReason removalReason;
    private boolean noGravity;
    private boolean invulnerable;
    private boolean sprinting;
    private boolean shiftKeyDown;
    private Pose pose = Pose.STANDING;
    private CompoundTag persistentData;
    private final CapabilityDispatcher forgeCaps = new CapabilityDispatcher();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.id = ENTITY_COUNTER.incrementAndGet();
        // The random is seeded from the id, so the same creation order gives the same UUIDs on
        // every run; the game seeds it unpredictably.
        this.f_19796_ = RandomSource.m_216335_(0x2545F4914F6CDD1DL * id);
        this.f_19820_ = new UUID(f_19796_.m_188505_() & 0xFFFFFFFFFFFF0FFFL | 0x4000L, f_19796_.m_188505_() & 0x3FFFFFFFFFFFFFFFL | 0x8000000000000000L);
        this.dimensions = type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_6034_(0.0, 0.0, 0.0);
        this.m_8097_();
        this.forgeCaps.gather(Entity.class, this);
    }

    /** defineSynchedData: each class defines its synched values with their defaults. */
    protected abstract void m_8097_();

    /** readAdditionalSaveData */
    protected abstract void m_7378_(CompoundTag tag);

    /** addAdditionalSaveData */
    protected abstract void m_7380_(CompoundTag tag);

    // ---- identity ----

    /** getType */
    public EntityType<?> m_6095_() {
        return type;
    }

    /** getId */
    public int m_19879_() {
        return id;
    }

    /** getUUID */
    public UUID m_20148_() {
        return f_19820_;
    }

    /** setUUID */
    public void m_20084_(UUID uuid) {
        this.f_19820_ = uuid;
    }

    /** getStringUUID */
    public String m_20149_() {
        return f_19820_.toString();
    }

    /** getEntityData */
    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    /** onSyncedDataUpdated */
    public void m_7350_(EntityDataAccessor<?> key) {
    }

    /** level() */
    public Level m_9236_() {
        return f_19853_;
    }

    /** getRandom */
    public RandomSource m_217043_() {
        return f_19796_;
    }

    /** getName: the type's registry name. */
    public Component m_7755_() {
        // Gives the registry name as literal text, unlike the game, which gives a custom name if
        // one is set and otherwise the type's translated description.
        return Component.m_237113_(typeName());
    }

    /** getDisplayName */
    public Component m_5446_() {
        return m_7755_();
    }

    String typeName() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        return key != null ? key.toString() : type.toString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + typeName() + "'/" + id + ", x=" + String.format("%.2f", m_20185_())
                + ", y=" + String.format("%.2f", m_20186_()) + ", z=" + String.format("%.2f", m_20189_()) + "]";
    }

    // ---- position, rotation, box ----

    /** getX */
    public double m_20185_() {
        return position.f_82479_;
    }

    /** getY */
    public double m_20186_() {
        return position.f_82480_;
    }

    /** getZ */
    public double m_20189_() {
        return position.f_82481_;
    }

    /** position */
    public Vec3 m_20182_() {
        return position;
    }

    /** blockPosition */
    public BlockPos m_20183_() {
        return blockPosition;
    }

    /** setPosRaw: moves without anything else (the box follows). */
    public void m_20343_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        this.blockPosition = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        this.bb = dimensions.m_20384_(x, y, z);
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        m_20343_(x, y, z);
    }

    /** moveTo: position and rotation, also as the previous position. */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.f_19790_ = x;
        this.f_19791_ = y;
        this.f_19792_ = z;
        m_146922_(yRot);
        m_146926_(xRot);
    }

    /** teleportTo */
    public void m_6021_(double x, double y, double z) {
        m_7678_(x, y, z, yRot, xRot);
    }

    /** getYRot */
    public float m_146908_() {
        return yRot;
    }

    /** setYRot */
    public void m_146922_(float yRot) {
        if (Float.isFinite(yRot)) {
            this.yRot = yRot;
        }
    }

    /** getXRot */
    public float m_146909_() {
        return xRot;
    }

    /** setXRot */
    public void m_146926_(float xRot) {
        if (Float.isFinite(xRot)) {
            this.xRot = xRot;
        }
    }

    /** setRot */
    protected void m_19915_(float yaw, float pitch) {
        m_146922_(yaw % 360.0F);
        m_146926_(pitch % 360.0F);
    }

    /** getYHeadRot */
    public float m_6080_() {
        return 0.0F;
    }

    /** setYHeadRot */
    public void m_5616_(float rot) {
    }

    /** lookAt: turns to face the point from the anchor. */
    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor.m_90377_(this);
        double dx = target.f_82479_ - from.f_82479_, dy = target.f_82480_ - from.f_82480_, dz = target.f_82481_ - from.f_82481_;
        double h = Math.sqrt(dx * dx + dz * dz);
        m_146926_((float) -(Math.atan2(dy, h) * (180.0 / Math.PI)));
        m_146922_((float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F);
        m_5616_(m_146908_());
    }

    /** getBoundingBox */
    public AABB m_20191_() {
        return bb;
    }

    /** getBbWidth */
    public float m_20205_() {
        return dimensions.f_20377_;
    }

    /** getEyeHeight */
    public float m_20192_() {
        return dimensions.f_20378_ * 0.85F;
    }

    /** getEyeY */
    public double m_20188_() {
        return position.f_82480_ + m_20192_();
    }

    /** getEyePosition */
    public Vec3 m_146892_() {
        return new Vec3(m_20185_(), m_20188_(), m_20189_());
    }

    /** getEyePosition(partialTicks) */
    public Vec3 m_20299_(float partialTicks) {
        // Ignores partialTicks, unlike the game, which interpolates from the previous tick's
        // position; getViewVector below likewise ignores it and uses the current rotation.
        return m_146892_();
    }

    /** getViewVector */
    public Vec3 m_20252_(float partialTicks) {
        float p = xRot * ((float) Math.PI / 180F), y = -yRot * ((float) Math.PI / 180F);
        double cy = Math.cos(y), sy = Math.sin(y), cp = Math.cos(p), sp = Math.sin(p);
        return new Vec3(sy * cp, -sp, cy * cp);
    }

    /** getLookAngle */
    public Vec3 m_20154_() {
        return m_20252_(1.0F);
    }

    /** distanceTo */
    public float m_20270_(Entity e) {
        return (float) Math.sqrt(m_20280_(e));
    }

    /** distanceToSqr */
    public double m_20280_(Entity e) {
        return position.m_82557_(e.position);
    }

    /** distanceToSqr */
    public double m_20275_(double x, double y, double z) {
        return position.m_82557_(new Vec3(x, y, z));
    }

    /** closerThan */
    public boolean m_19950_(Entity e, double distance) {
        return m_20280_(e) < distance * distance;
    }

    // ---- motion ----

    /** getDeltaMovement */
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    /** setDeltaMovement */
    public void m_20256_(Vec3 v) {
        this.deltaMovement = v;
    }

    /** setDeltaMovement */
    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    /** isNoGravity */
    public boolean m_20068_() {
        return noGravity;
    }

    /** setNoGravity */
    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /**
     * move: shifts the entity by the vector. Unless noPhysics, it cannot sink below the flat
     * world's ground (y 63): it lands there, stops falling and takes fall damage.
     */
    public void m_6478_(MoverType type, Vec3 delta) {
        // There is no collision with blocks or entities here, only the ground plane; the game
        // collides the movement against blocks.
        if (f_19794_) {
            m_6034_(m_20185_() + delta.f_82479_, m_20186_() + delta.f_82480_, m_20189_() + delta.f_82481_);
            return;
        }
        double ny = m_20186_() + delta.f_82480_;
        boolean landed = delta.f_82480_ <= 0 && ny <= GROUND_Y;
        if (ny < GROUND_Y) {
            ny = GROUND_Y;
        }
        double dy = ny - m_20186_();
        m_6034_(m_20185_() + delta.f_82479_, ny, m_20189_() + delta.f_82481_);
        this.f_19861_ = landed;
        m_7840_(dy, landed);
        if (landed && deltaMovement.f_82480_ < 0) {
            m_20334_(deltaMovement.f_82479_, 0.0, deltaMovement.f_82481_);
        }
        m_20101_();
    }

    /** checkFallDamage: collects fall distance while falling, hurts on landing. */
    protected void m_7840_(double dy, boolean onGround) {
        if (onGround) {
            if (f_19789_ > 0.0F) {
                m_142535_(f_19789_, 1.0F, DamageSource.f_19315_);
            }
            m_183634_();
        } else if (dy < 0.0) {
            f_19789_ -= (float) dy;
        }
    }

    /** causeFallDamage: nothing for plain entities. */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    /** resetFallDistance */
    public void m_183634_() {
        this.f_19789_ = 0.0F;
    }

    /** checkInsideBlocks: no block reacts to entities inside it here. */
    protected void m_20101_() {
    }

    // ---- flags ----

    /** isSprinting */
    public boolean m_20142_() {
        return sprinting;
    }

    /** setSprinting */
    public void m_6858_(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** setShiftKeyDown */
    public void m_20260_(boolean down) {
        this.shiftKeyDown = down;
        // Here the shift key sets the pose directly, so crouching follows it; in the game
        // setShiftKeyDown only sets a shared flag and the pose is updated separately.
        m_20124_(down ? Pose.CROUCHING : Pose.STANDING);
    }

    /** isCrouching */
    public boolean m_6047_() {
        return pose == Pose.CROUCHING;
    }

    /** setPose */
    public void m_20124_(Pose pose) {
        this.pose = pose;
    }

    /** isInWater: there is no water in the flat world. */
    public boolean m_20072_() {
        // Always false in this stub, where the game checks the fluid around the entity.
        return false;
    }

    /** isPassenger */
    public boolean m_20159_() {
        return false;
    }

    /** isSpectator */
    public boolean m_5833_() {
        return false;
    }

    /** isPickable */
    public boolean m_6087_() {
        return false;
    }

    /** canBeCollidedWith */
    public boolean m_5829_() {
        return false;
    }

    /** canCollideWith */
    public boolean m_7337_(Entity other) {
        return other.m_5829_() && !m_20365_(other);
    }

    /** isPassengerOfSameVehicle */
    public boolean m_20365_(Entity other) {
        return false;
    }

    /** isPushable */
    public boolean m_6094_() {
        return false;
    }

    /** isAlliedTo */
    public boolean m_7307_(Entity other) {
        return false;
    }

    /** interact: a player's right-click on this entity; nothing by default. */
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** playerTouch */
    public void m_6123_(Player player) {
    }

    /** shouldRender */
    public boolean m_6000_(double x, double y, double z) {
        return true;
    }

    /** isInvulnerableTo */
    public boolean m_6673_(DamageSource source) {
        return m_213877_() || invulnerable && !source.m_19378_();
    }

    // ---- life cycle ----

    /** tick */
    public void m_8119_() {
        m_6075_();
    }

    /** baseTick */
    public void m_6075_() {
        // Only records the previous position and counts ticks; the game's baseTick also handles
        // fire, water, lava, air and portals.
        this.f_19790_ = m_20185_();
        this.f_19791_ = m_20186_();
        this.f_19792_ = m_20189_();
        this.f_19797_++;
    }

    /** hurt: plain entities ignore damage. */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /** kill */
    public void m_6074_() {
        m_142687_(RemovalReason.KILLED);
    }

    /** discard */
    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    /** remove */
    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) {
            this.removalReason = reason;
            invalidateCaps();
        }
    }

    /** isRemoved */
    public boolean m_213877_() {
        return removalReason != null;
    }

    /** isAlive */
    public boolean m_6084_() {
        return !m_213877_();
    }

    /** getAddEntityPacket */
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    // ---- world interaction ----

    /** playSound: heard by everyone around. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // There is no silent check here; the game plays nothing for a silent entity.
        f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }

    /** getSoundSource */
    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    /** playStepSound */
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    /** gameEvent: nothing listens for game events here. */
    public void m_146852_(GameEvent event, @Nullable Entity cause) {
    }

    /** doEnchantDamageEffects: thorns-like enchantment reactions; none happen here. */
    public void m_19970_(LivingEntity attacker, Entity target) {
    }

    /** spawnAtLocation */
    @Nullable
    public ItemEntity m_19998_(ItemLike item) {
        return m_20000_(item, 0);
    }

    /** spawnAtLocation */
    @Nullable
    public ItemEntity m_20000_(ItemLike item, int yOffset) {
        return m_5552_(new ItemStack(item), (float) yOffset);
    }

    /** spawnAtLocation: drops the stack here as an item entity. */
    @Nullable
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || f_19853_.m_5776_()) {
            return null;
        }
        ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
        // Unlike the game, the dropped item gets no default pickup delay before being added.
        f_19853_.m_7967_(item);
        return item;
    }

    // ---- saving ----

    /** saveWithoutId: the entity's state, additional data, Forge data and capabilities. */
    public CompoundTag m_20240_(CompoundTag tag) {
        // Writes fewer keys than the game, which also saves Air, Fire and PortalCooldown among
        // others.
        tag.m_128365_("Pos", doubles(m_20185_(), m_20186_(), m_20189_()));
        tag.m_128365_("Motion", doubles(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
        ListTag rot = new ListTag();
        rot.add(FloatTag.m_128566_(yRot));
        rot.add(FloatTag.m_128566_(xRot));
        tag.m_128365_("Rotation", rot);
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128379_("OnGround", f_19861_);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128362_("UUID", f_19820_);
        if (noGravity) {
            tag.m_128379_("NoGravity", true);
        }
        if (persistentData != null) {
            tag.m_128365_("ForgeData", persistentData.m_6426_());
        }
        if (!forgeCaps.isEmpty()) {
            tag.m_128365_("ForgeCaps", forgeCaps.serializeNBT());
        }
        m_7380_(tag);
        return tag;
    }

    /** load */
    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6);
        ListTag motion = tag.m_128437_("Motion", 6);
        ListTag rot = tag.m_128437_("Rotation", 5);
        if (pos.size() == 3) {
            m_6034_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2));
        }
        if (motion.size() == 3) {
            m_20334_(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
        }
        if (rot.size() == 2) {
            m_146922_(rot.m_128775_(0));
            m_146926_(rot.m_128775_(1));
        }
        this.f_19789_ = tag.m_128457_("FallDistance");
        this.f_19861_ = tag.m_128471_("OnGround");
        this.invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) {
            this.f_19820_ = tag.m_128342_("UUID");
        }
        this.noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128425_("ForgeData", 10)) {
            this.persistentData = tag.m_128469_("ForgeData");
        }
        if (tag.m_128425_("ForgeCaps", 10)) {
            forgeCaps.deserializeNBT(tag.m_128469_("ForgeCaps"));
        }
        m_7378_(tag);
    }

    private static ListTag doubles(double... values) {
        ListTag list = new ListTag();
        for (double v : values) {
            list.add(DoubleTag.m_128500_(v));
        }
        return list;
    }

    // ---- Forge ----

    /** Forge: extra data saved with the entity under "ForgeData". */
    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    /** Forge: the capability from the providers attached by AttachCapabilitiesEvent. */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return valid ? forgeCaps.getCapability(cap, side) : LazyOptional.empty();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        return getCapability(cap, null);
    }

    private boolean valid = true;

    /** Forge: capabilities stop answering once the entity is removed (until revived). */
    public void invalidateCaps() {
        valid = false;
    }

    /** Forge: capabilities answer again (a dead player's, while its clone copies them). */
    public void reviveCaps() {
        valid = true;
    }

    /**
     * Only two reasons here; the game also has reasons for unloading and changing dimension.
     */
    public enum RemovalReason {
        KILLED,
        DISCARDED
    }
}
