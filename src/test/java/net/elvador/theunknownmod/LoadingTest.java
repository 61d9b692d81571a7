package net.elvador.theunknownmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.elvador.theunknownmod.effect.ModMobEffects;
import net.elvador.theunknownmod.networking.ModMessages;
import net.elvador.theunknownmod.networking.packet.PlayerLookC2SPacket;
import net.elvador.theunknownmod.potion.ModPotions;
import net.elvador.theunknownmod.util.EntityDamageDollProvider;
import net.elvador.theunknownmod.util.EyesOfTheStagProvider;
import net.elvador.theunknownmod.util.PlayerRightClickSheathOfInsightProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import org.junit.jupiter.api.Test;

class LoadingTest {

    @Test
    void startLoadsTheModAndTakesItsEffect() {
        ServerPlayer p = Game.reset();
        assertTrue(Game.printed(Game.BOOT, "Loaded mod theunknownmod"), Game.BOOT.toString());
        List<String> out = Game.run("effect @p theunknownmod:bleed 10");
        assertTrue(Game.printed(out, "Applied theunknownmod:bleed"), out.toString());
        assertEquals(200, p.m_21124_(ModMobEffects.BLEED.get()).m_19557_());
    }

    @Test
    void unknownEffectIsRefusedAndTheHostGoesOn() {
        Game.reset();
        List<String> out = Game.run("effect @p theunknownmod:no_such_effect 5", "effect @p theunknownmod:vexotoxin 5");
        assertTrue(Game.printed(out, "Unknown effect: theunknownmod:no_such_effect"), out.toString());
        assertTrue(Game.printed(out, "Applied theunknownmod:vexotoxin"), out.toString());
    }

    @Test
    void vexotoxinPotionHoldsItsEffect() {
        List<MobEffectInstance> effects = ModPotions.VEXOTOXIN_POTION.get().m_43488_();
        assertEquals(1, effects.size());
        assertEquals(ModMobEffects.VEXOTOXIN.get(), effects.get(0).m_19544_());
        assertEquals(900, effects.get(0).m_19557_());
        assertEquals(0, effects.get(0).m_19564_());
    }

    @Test
    void capabilityDataKeepsEveryFieldThroughNbt() {
        EntityDamageDollProvider doll = new EntityDamageDollProvider();
        doll.getCapability(EntityDamageDollProvider.ENTITY_DAMAGE_DONE_DOLL, null).ifPresent(d -> d.setDamageDoneDoll(12.5f));
        EntityDamageDollProvider dollBack = new EntityDamageDollProvider();
        dollBack.deserializeNBT(doll.serializeNBT());
        assertEquals(12.5f, dollBack.getCapability(EntityDamageDollProvider.ENTITY_DAMAGE_DONE_DOLL, null).resolve().get().getDamageDoneDoll());

        EyesOfTheStagProvider eyes = new EyesOfTheStagProvider();
        eyes.getCapability(EyesOfTheStagProvider.EYES_OF_THE_STAG, null).ifPresent(e -> {
            e.setHaunted(true);
            e.setTicksPassed(345);
            e.setHauntedPhase(2);
        });
        EyesOfTheStagProvider eyesBack = new EyesOfTheStagProvider();
        eyesBack.deserializeNBT(eyes.serializeNBT());
        var e = eyesBack.getCapability(EyesOfTheStagProvider.EYES_OF_THE_STAG, null).resolve().get();
        assertTrue(e.isHaunted());
        assertEquals(345, e.getTicksPassed());
        assertEquals(2, e.getHauntedPhase());

        PlayerRightClickSheathOfInsightProvider sheath = new PlayerRightClickSheathOfInsightProvider();
        sheath.getCapability(PlayerRightClickSheathOfInsightProvider.PLAYER_RIGHT_CLICK, null)
                .ifPresent(s -> s.setOriginalBlockPos(new BlockPos(3, 70, -4)));
        PlayerRightClickSheathOfInsightProvider sheathBack = new PlayerRightClickSheathOfInsightProvider();
        sheathBack.deserializeNBT(sheath.serializeNBT());
        assertEquals(new BlockPos(3, 70, -4),
                sheathBack.getCapability(PlayerRightClickSheathOfInsightProvider.PLAYER_RIGHT_CLICK, null).resolve().get().getOriginalBlockPos());
        // Each provider answers for its own capability only.
        assertTrue(!doll.getCapability(EyesOfTheStagProvider.EYES_OF_THE_STAG, null).isPresent());
    }

    @Test
    void lookPacketTurnsTheSendingPlayerInPlace() {
        ServerPlayer p = Game.reset();
        Game.run("tp 2.5 63 7.5 0 0");
        ModMessages.sendToServer(new PlayerLookC2SPacket(45f, -10f));
        assertEquals(45f, p.m_146908_());
        assertEquals(-10f, p.m_146909_());
        assertEquals(2.5, p.m_20185_());
        assertEquals(63, p.m_20186_());
        assertEquals(7.5, p.m_20189_());
    }
}
