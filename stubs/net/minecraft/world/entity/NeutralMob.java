// Stand-in for Minecraft's NeutralMob (not the real game): persistent anger at one target.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

public interface NeutralMob {
    int m_6784_();

    void m_7870_(int remainingPersistentAngerTime);

    @Nullable
    UUID m_6120_();

    void m_6925_(@Nullable UUID persistentAngerTarget);

    void m_6825_();

    default boolean m_21674_(LivingEntity entity) {
        return entity != null && entity.m_20148_().equals(this.m_6120_());
    }

    default boolean m_21660_() {
        return this.m_6784_() > 0;
    }
}
