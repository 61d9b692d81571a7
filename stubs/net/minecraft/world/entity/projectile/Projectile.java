// Stand-in for Minecraft's Projectile (not the real game): owner, shooting, and hit dispatch.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) {
        this.cachedOwner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    /** The owner, found again by UUID among nearby entities after a reload. */
    @Nullable
    public Entity m_37282_() {
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) return this.cachedOwner;
        if (this.ownerUUID != null) {
            // The search only covers a box 256 blocks around the projectile; the game looks the
            // owner up by UUID across the whole server level.
            for (Entity e : this.f_19853_.m_6249_(this, this.m_20191_().m_82400_(256.0), e -> true)) {
                if (this.ownerUUID.equals(e.m_20148_())) {
                    this.cachedOwner = e;
                    return e;
                }
            }
        }
        return null;
    }

    public boolean m_150171_(Entity entity) {
        return entity != null && entity.m_20148_().equals(this.ownerUUID);
    }

    /** Sets velocity along the direction, scaled by speed, with a little random spread. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).m_82541_();
        dir = dir.m_82520_(this.f_19796_.m_188583_() * 0.0075 * inaccuracy, this.f_19796_.m_188583_() * 0.0075 * inaccuracy, this.f_19796_.m_188583_() * 0.0075 * inaccuracy).m_82490_(velocity);
        this.m_20256_(dir);
        double horizontal = Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_);
        this.m_146922_((float) (Math.atan2(dir.f_82479_, dir.f_82481_) * (180.0 / Math.PI)));
        this.m_146926_((float) (Math.atan2(dir.f_82480_, horizontal) * (180.0 / Math.PI)));
    }

    /** Shoots along the shooter's facing, adding the shooter's own motion. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRotOffset, float velocity, float inaccuracy) {
        float f = (float) (-Math.sin(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot)));
        float g = (float) -Math.sin(Math.toRadians(xRot + zRotOffset));
        float h = (float) (Math.cos(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot)));
        this.m_6686_(f, g, h, velocity, inaccuracy);
        Vec3 motion = shooter.m_20184_();
        this.m_20256_(this.m_20184_().m_82520_(motion.f_82479_, shooter.f_19861_ ? 0.0 : motion.f_82480_, motion.f_82481_));
    }

    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) {
            this.m_5790_((EntityHitResult) result);
        } else if (result.m_6662_() == HitResult.Type.BLOCK) {
            this.m_8060_((BlockHitResult) result);
        }
    }

    protected void m_5790_(EntityHitResult result) {
    }

    protected void m_8060_(BlockHitResult result) {
    }

    /** Living, not a spectator, and not the owner until the projectile has left the owner's box. */
    protected boolean m_5603_(Entity target) {
        if (target.m_5833_() || !target.m_6084_() || !target.m_6087_()) return false;
        return this.leftOwner || target != this.m_37282_();
    }

    @Override
    public void m_8119_() {
        if (!this.leftOwner) {
            Entity owner = this.m_37282_();
            this.leftOwner = owner == null || !owner.m_20191_().m_82400_(1.0).m_82381_(this.m_20191_());
        }
        super.m_8119_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // This stub saves the owner as a UUID string, while the game writes the "Owner" tag as an
        // int-array UUID.
        if (this.ownerUUID != null) tag.m_128359_("Owner", this.ownerUUID.toString());
        tag.m_128379_("LeftOwner", this.leftOwner);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Owner")) {
            try {
                this.ownerUUID = UUID.fromString(tag.m_128461_("Owner"));
                this.cachedOwner = null;
            } catch (IllegalArgumentException ignored) {
            }
        }
        this.leftOwner = tag.m_128471_("LeftOwner");
    }
}
