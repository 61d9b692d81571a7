// Stand-in for Minecraft's TamableAnimal (not the real game): owner, tame flag, ordered-to-sit and sitting pose, saved.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    /**
     * Kept in plain fields rather than the game's synced entity data flags.
     */
    private boolean tame;
    private boolean orderedToSit;
    private boolean inSittingPose;
    @Nullable
    private UUID ownerUUID;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public boolean m_21824_() {
        return this.tame;
    }

    public void m_7105_(boolean tame) {
        this.tame = tame;
    }

    public void m_21828_(Player player) {
        this.m_7105_(true);
        this.m_21816_(player.m_20148_());
    }

    @Nullable
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    public void m_21816_(@Nullable UUID uuid) {
        this.ownerUUID = uuid;
    }

    /** The owner, looked up among the level's players and living entities near this one. */
    @Nullable
    public LivingEntity m_21826_() {
        UUID uuid = this.ownerUUID;
        if (uuid == null) return null;
        // Also searches living entities within 256 blocks, where the game looks only among
        // players.
        for (Player p : this.f_19853_.m_6907_()) {
            if (uuid.equals(p.m_20148_())) return p;
        }
        for (LivingEntity e : this.f_19853_.m_45976_(LivingEntity.class, this.m_20191_().m_82400_(256.0))) {
            if (uuid.equals(e.m_20148_())) return e;
        }
        return null;
    }

    public boolean m_21830_(LivingEntity entity) {
        return entity != null && entity == this.m_21826_();
    }

    public boolean m_21827_() {
        return this.orderedToSit;
    }

    public void m_21839_(boolean orderedToSit) {
        this.orderedToSit = orderedToSit;
    }

    public boolean m_21825_() {
        return this.inSittingPose;
    }

    public void m_21837_(boolean sitting) {
        this.inSittingPose = sitting;
    }

    /** isAlliedTo: a tame animal is allied with its owner and with the owner's allies. */
    @Override
    public boolean m_7307_(Entity other) {
        LivingEntity owner = this.m_21824_() ? this.m_21826_() : null;
        if (owner != null) {
            return other == owner || owner.m_7307_(other);
        }
        return super.m_7307_(other);
    }

    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        return true;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (this.ownerUUID != null) {
            // Written as a string; the game writes the owner as a UUID int array.
            tag.m_128359_("Owner", this.ownerUUID.toString());
        }
        tag.m_128379_("Sitting", this.orderedToSit);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Owner")) {
            try {
                this.m_21816_(UUID.fromString(tag.m_128461_("Owner")));
                this.m_7105_(true);
            } catch (IllegalArgumentException e) {
                this.m_7105_(false);
            }
        }
        this.orderedToSit = tag.m_128471_("Sitting");
        this.m_21837_(this.orderedToSit);
    }
}
