// Stand-in for Minecraft's AbsorptionMobEffect (not the real game): grants absorption points while active.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class AbsorptionMobEffect extends MobEffect {
    protected AbsorptionMobEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    /** Takes back up to 4 points per level when the effect ends. */
    @Override
    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
        entity.m_7911_(Math.max(0.0F, entity.m_6103_() - 4 * (amplifier + 1)));
        super.m_6386_(entity, map, amplifier);
    }

    /** Adds 4 absorption points per level. */
    @Override
    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
        entity.m_7911_(entity.m_6103_() + 4 * (amplifier + 1));
        super.m_6385_(entity, map, amplifier);
    }
}
