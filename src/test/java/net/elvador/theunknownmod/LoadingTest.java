/*
 * Checks through JUnit that the mod loads in the test host and that several of its parts work end
 * to end. The parts are an effect applied by command, a potion that is drunk, capability data
 * surviving a summon from printed data, a broken summon tag that is refused without stopping the
 * commands after it, and a look packet handled on the server. Every test starts with Game.reset
 * and then acts on the player it returns.
 */
package net.elvador.theunknownmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.elvador.theunknownmod.effect.ModMobEffects;
import net.elvador.theunknownmod.networking.ModMessages;
import net.elvador.theunknownmod.networking.packet.PlayerLookC2SPacket;
import net.elvador.theunknownmod.util.EntityDamageDollProvider;
import net.elvador.theunknownmod.util.EyesOfTheStagProvider;
import net.elvador.theunknownmod.util.PlayerRightClickSheathOfInsightProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class LoadingTest {

    @Test
    void startLoadsTheModAndTakesItsEffect() {
        ServerPlayer p = Game.reset();
        // The boot lines are passed as the failure message, so a missing load line shows what was
        // printed instead.
        assertTrue(Game.printed(Game.BOOT, "Loaded mod theunknownmod"), Game.BOOT.toString());
        List<String> out = Game.run("effect @p theunknownmod:bleed 10");
        assertTrue(Game.printed(out, "Applied theunknownmod:bleed"), out.toString());
        // The effect command takes seconds, so the 10 in the command becomes the expected 200 at
        // 20 ticks a second.
        assertEquals(200, p.m_21124_(ModMobEffects.BLEED.get()).m_19557_());
    }

    @Test
    void vexotoxinPotionDrunkGivesItsEffectAndLeavesABottle() {
        ServerPlayer p = Game.reset();
        // Five ticks after use, the checks expect 895 and 0 on the effect, and the main hand must
        // then hold Items.f_42590_, the bottle the test name speaks of.
        Game.run("give minecraft:potion{Potion:\"theunknownmod:vexotoxin_potion\"}", "use", "tick 5");
        MobEffectInstance effect = p.m_21124_(ModMobEffects.VEXOTOXIN.get());
        assertEquals(895, effect.m_19557_());
        assertEquals(0, effect.m_19564_());
        assertEquals(Items.f_42590_, p.m_21205_().m_41720_());
    }

    @Test
    void capabilityDataComesBackWhenSummonedWithWhatDataPrinted() {
        ServerPlayer p = Game.reset();
        // Values are set through ifPresent, so a capability that is not attached sets nothing
        // here; the failure then shows up below, where orElse(null) gives null.
        p.getCapability(PlayerRightClickSheathOfInsightProvider.PLAYER_RIGHT_CLICK).ifPresent(s -> s.setOriginalBlockPos(new BlockPos(3, 70, -4)));
        p.getCapability(EyesOfTheStagProvider.EYES_OF_THE_STAG).ifPresent(e -> {
            e.setHaunted(true);
            e.setTicksPassed(345);
            e.setHauntedPhase(2);
        });
        p.getCapability(EntityDamageDollProvider.ENTITY_DAMAGE_DONE_DOLL).ifPresent(d -> d.setDamageDoneDoll(12.5f));
        Entity deer = Game.summoned(Game.run("summon theunknownmod:deer 3 63 0").get(0));
        // The deer gets 7 while the player has 12.5, so each restored copy can be matched to its
        // own source and not to the other one.
        deer.getCapability(EntityDamageDollProvider.ENTITY_DAMAGE_DONE_DOLL).ifPresent(d -> d.setDamageDoneDoll(7f));

        // As the test name says, the copy is summoned from what the data command printed for the
        // player, and each value set above must be read back from it.
        Entity back = Game.summonFromData(p);
        assertEquals(new BlockPos(3, 70, -4), back.getCapability(PlayerRightClickSheathOfInsightProvider.PLAYER_RIGHT_CLICK).orElse(null).getOriginalBlockPos());
        var eyes = back.getCapability(EyesOfTheStagProvider.EYES_OF_THE_STAG).orElse(null);
        assertTrue(eyes.isHaunted());
        assertEquals(345, eyes.getTicksPassed());
        assertEquals(2, eyes.getHauntedPhase());
        assertEquals(12.5f, back.getCapability(EntityDamageDollProvider.ENTITY_DAMAGE_DONE_DOLL).orElse(null).getDamageDoneDoll());
        assertEquals(7f, Game.summonFromData(deer).getCapability(EntityDamageDollProvider.ENTITY_DAMAGE_DONE_DOLL).orElse(null).getDamageDoneDoll());
        assertEquals(5.5, back.m_20185_());
    }

    @Test
    void aBrokenTagIsRefusedAndTheHostGoesOn() {
        Game.reset();
        // The first command stops inside its tag and must print an error, while the second
        // command, the same one with a complete tag, still runs and list shows its deer at 5.0 of
        // 24.0 health.
        List<String> out = Game.run("summon theunknownmod:deer 0 63 0 {Health:", "summon theunknownmod:deer 0 63 0 {Health:5.0f}", "list");
        assertTrue(Game.printed(out, "error: Broken NBT"), out.toString());
        assertTrue(Game.printed(out, "theunknownmod:deer at 0.00 63.00 0.00 health 5.0/24.0"), out.toString());
    }

    @Test
    void lookPacketTurnsTheSendingPlayerInPlace() {
        ServerPlayer p = Game.reset();
        // The teleport fixes a known position and zero angles first, so the two angles from the
        // packet can be seen on the player while all three position checks show it was not moved.
        Game.run("tp 2.5 63 7.5 0 0");
        ModMessages.sendToServer(new PlayerLookC2SPacket(45f, -10f));
        assertEquals(45f, p.m_146908_());
        assertEquals(-10f, p.m_146909_());
        assertEquals(2.5, p.m_20185_());
        assertEquals(63, p.m_20186_());
        assertEquals(7.5, p.m_20189_());
    }
}
