/*
 * Checks the mod's mob effects: how often bleed and vexotoxin deal damage, vexotoxin never
 * dropping health below one, and attribute modifiers that grow with level and disappear when the
 * effect is removed. The tests use both game commands and direct effect calls on the player
 * returned by Game.reset.
 */
package net.elvador.theunknownmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;


import net.elvador.theunknownmod.effect.ModMobEffects;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class EffectsTest {

    @Test
    void bleedHurtsOnItsIntervalAndTwiceOnASprintingPlayer() {
        ServerPlayer p = Game.reset();
        Game.run("effect @p theunknownmod:bleed 10", "tick 30");
        // Bleed for 10 seconds at amplifier 0 hits every 30 ticks, so 30 ticks take one point,
        // from 20 to 19.
        assertEquals(19f, p.m_21223_());
        Game.run("sprint on", "tick 30");
        // While sprinting, the next 30 ticks take two points, from 19 to 17.
        assertEquals(17f, p.m_21223_());
        // 30 >> amplifier ticks between hits, every tick once the shift reaches 1 or less.
        MobEffect bleed = ModMobEffects.BLEED.get();
        // At amplifier 0 the interval is 30, so 60 is a damage tick and 59 is not; at amplifier 1
        // the interval is 15.
        assertTrue(bleed.m_6584_(60, 0) && !bleed.m_6584_(59, 0));
        assertTrue(bleed.m_6584_(15, 1) && !bleed.m_6584_(14, 1));
        // 30 >> 4 is 1 and 30 >> 5 is 0, so amplifiers 4 and 5 deal damage every tick.
        for (int duration = 1; duration < 10; duration++) {
            assertTrue(bleed.m_6584_(duration, 4) && bleed.m_6584_(duration, 5));
        }
    }

    @Test
    void vexotoxinNeverTakesHealthBelowOne() {
        ServerPlayer p = Game.reset();
        Game.run("effect @p theunknownmod:vexotoxin 10", "tick 60");
        // Sixty ticks at amplifier 0 take exactly one point.
        assertEquals(19f, p.m_21223_());
        MobEffect vexotoxin = ModMobEffects.VEXOTOXIN.get();
        // At amplifier 2, 15 is a damage tick and 16 is not; at amplifier 6, 7 is a damage tick.
        assertTrue(vexotoxin.m_6584_(15, 2) && !vexotoxin.m_6584_(16, 2) && vexotoxin.m_6584_(7, 6));
        p.m_21153_(2f);
        Game.run("effect @p theunknownmod:vexotoxin 30 6", "tick 200");
        // Starting from 2 health, 200 ticks at amplifier 6 stop at 1 and go no lower.
        assertEquals(1f, p.m_21223_());
    }

    @Test
    void effectModifiersScaleWithTheLevelWhileActive() {
        ServerPlayer p = Game.reset();
        double damage = p.m_21133_(Attributes.f_22281_);
        for (int level = 0; level < 4; level++) {
            p.m_7292_(new MobEffectInstance(ModMobEffects.SACRIFICIAL_AWAKENING.get(), 100, level));
            // Attack damage grows by 3 per level: +3 at level 0 and +12 at level 3.
            assertEquals(damage + 3 * (level + 1), p.m_21133_(Attributes.f_22281_), 1e-9);
            p.m_21195_(ModMobEffects.SACRIFICIAL_AWAKENING.get());
        }
        // With the effect removed, the base value must return.
        assertEquals(damage, p.m_21133_(Attributes.f_22281_), 1e-9);
        assertMultiplied(p, ModMobEffects.INSIGHT_RELEASE.get(), Attributes.f_22279_, 0.23);
    }

    private static void assertMultiplied(ServerPlayer p, MobEffect effect, Attribute attribute, double perLevel) {
        double base = p.m_21133_(attribute);
        for (int level = 0; level < 2; level++) {
            p.m_7292_(new MobEffectInstance(effect, 100, level));
            // The value is multiplied by 1 + perLevel × (level + 1), so 0.23 gives ×1.23 at level
            // 0 and ×1.46 at level 1.
            assertEquals(base * (1 + perLevel * (level + 1)), p.m_21133_(attribute), 1e-9);
            p.m_21195_(effect);
        }
        assertEquals(base, p.m_21133_(attribute), 1e-9);
    }
}
