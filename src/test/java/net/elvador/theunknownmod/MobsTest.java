/*
 * Checks the mod's mobs through console commands on the shared level. The checks cover saved state
 * surviving a summon from printed data, hunting and retaliation, vanishing rules, attack damage
 * and spawn rules, the cultist's brain target and spawn rolls, and item trades with the corpse and
 * the deer. The helpers wrap repeated command sequences. The waiting helpers stop at a tick or
 * cycle cap, so a behaviour that never happens fails an assertion instead of hanging.
 */
package net.elvador.theunknownmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.elvador.theunknownmod.entity.custom.DreamweaverCultistEntity;
import net.elvador.theunknownmod.entity.custom.FarseekerOrbEntity;
import net.elvador.theunknownmod.entity.custom.RoamerNormalEntity;
import net.elvador.theunknownmod.entity.custom.SaltiEntity;
import net.elvador.theunknownmod.entity.custom.VexolotlEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Host;

class MobsTest {

    private static Mob spawn(String id, double x, double z) {
        // Unlike the summon helper in MobsBehaviourTest, this one needs the namespace inside the
        // id, as in "theunknownmod:curvene" or "minecraft:zombie".
        return Game.summoned(Game.run("summon " + id + " " + x + " 63 " + z).get(0));
    }

    /** Ticks until the player's health drops (at most 100 ticks); returns the ticks taken. */
    private static int tickUntilHurt(ServerPlayer p) {
        float h = p.m_21223_();
        int t = 0;
        // Health is compared with exact float equality, so any change ends the wait, even a rise.
        // The count returned includes the tick on which the change happened, and it is 100 when
        // nothing changed.
        while (p.m_21223_() == h && t < 100) {
            Game.run("tick");
            t++;
        }
        return t;
    }

    private static String count(String item) {
        // Returns the first inventory line that contains the text, or "none", so callers check the
        // amount with contains, as in "2 minecraft:bone".
        return Game.run("inv").stream().filter(l -> l.contains(item)).findFirst().orElse("none");
    }

    @Test
    void mobsKeepTheirSavedStateWhenSummonedWithWhatDataPrinted() {
        ServerPlayer p = Game.reset();
        SaltiEntity salti = (SaltiEntity) spawn("theunknownmod:salti", 3.5, -3.5);
        salti.m_21828_(p);
        salti.m_21839_(true);
        SaltiEntity saltiBack = Game.summonFromData(salti);
        assertTrue(saltiBack.m_21830_(p) && saltiBack.m_21827_());
        VexolotlEntity vexolotl = (VexolotlEntity) spawn("theunknownmod:vexolotl", -3.5, -3.5);
        vexolotl.m_27497_(true);
        vexolotl.m_21153_(11f);
        VexolotlEntity vexolotlBack = Game.summonFromData(vexolotl);
        assertTrue(vexolotlBack.m_27487_());
        assertEquals(11f, vexolotlBack.m_21223_());
        // A curvene stands at z 4.5 so the orb thrown just after has a mob to strike within the
        // three ticks.
        spawn("theunknownmod:curvene", 0.5, 4.5);
        Game.run("give theunknownmod:farseeker_orb", "use", "tick 3");
        FarseekerOrbEntity orb = (FarseekerOrbEntity) Host.level.m_142646_().m_142273_().stream()
                .filter(FarseekerOrbEntity.class::isInstance).findFirst().orElseThrow();
        String saved = Game.run("data " + orb.m_19879_()).get(0);
        // The text from Trident: onward is the stored item; the saved data of the summoned copy
        // must end with exactly that text, so both the item and the DealtDamage flag come back.
        String item = saved.substring(saved.indexOf("Trident:"));
        assertTrue(item.endsWith("DealtDamage:1b}"), item);
        String orbBack = Game.run("data " + Game.summonFromData(orb).m_19879_()).get(0);
        assertTrue(orbBack.endsWith(item), orbBack);
    }

    @Test
    void roamerNormalHuntsRetaliatesBitesThroughArmourAndVanishesInDaylight() {
        ServerPlayer p = Game.reset();
        // Creative mode at night keeps the player from being what the roamers pick.
        Game.run("time set 18000", "gamemode creative");
        Mob a = spawn("theunknownmod:roamernormal", 4, 0.5), b = spawn("theunknownmod:roamernormal", 6, 0.5);
        Mob z = spawn("minecraft:zombie", 10, 0.5);
        assertEquals(14, a.m_21233_());
        // The zombie's 1 damage takes a from 14 to 13. b was never hit, yet it also targets the
        // zombie, so a roamer's retaliation is taken up by a roamer beside it.
        Game.run("tick", "damage " + a.m_19879_() + " 1 by " + z.m_19879_(), "tick 2");
        assertEquals(13, a.m_21223_());
        assertEquals(z, a.m_5448_());
        assertEquals(z, b.m_5448_());
        // A roamer 40 blocks out, four blocks from a villager, must choose the villager within 100
        // ticks.
        Mob far = spawn("theunknownmod:roamernormal", 40, 40), v = spawn("minecraft:villager", 44, 40);
        Game.run("tick 100");
        assertEquals(v, far.m_5448_());

        p = Game.reset();
        Game.run("time set 18000");
        // With 20 armour the bite still takes the player from 20 to 17; the finally block sets the
        // armour back to 0 even when an assertion fails.
        p.m_21051_(Attributes.f_22284_).m_22100_(20);
        try {
            Mob r = spawn("theunknownmod:roamernormal", 3, 0.5);
            tickUntilHurt(p);
            assertEquals(p, r.m_5448_());
            assertEquals(17, p.m_21223_());
        } finally {
            p.m_21051_(Attributes.f_22284_).m_22100_(0);
        }
        // Daylight at time 6000 for 1000 ticks must remove every roamer, and no printed line may
        // name roamer_normal_death, so they vanish without dying.
        Game.run("gamemode creative", "time set 6000");
        List<String> out = Game.run("tick 1000");
        assertTrue(Host.level.m_142646_().m_142273_().stream().noneMatch(e -> e instanceof RoamerNormalEntity));
        assertFalse(Game.printed(out, "roamer_normal_death"), out.toString());
    }

    /** Repeats the commands until the mob is gone (at most 300 times); true when it went. */
    private static boolean vanishes(Mob m, String... cycle) {
        for (int i = 0; i < 300 && !m.m_213877_(); i++) {
            Game.run(cycle);
        }
        return m.m_213877_();
    }

    @Test
    void eyesFaceThePlayerAndVanishOnALookOrLostSight() {
        for (String id : new String[]{"eyes", "roamereyes"}) {
            ServerPlayer p = Game.reset();
            p.m_150110_().f_35934_ = true;
            // Yaw 90 turns the player away from the eyes at z 10.5; eyes facing back toward the
            // player need a yaw of ±180, which the check below tests within 0.01.
            Game.run("time set 18000", "tp 0.5 63 0.5 90 0");
            Mob eyes = spawn("theunknownmod:" + id, 0.5, 10.5);
            Game.run("tick");
            assertEquals(100, eyes.m_21233_());
            assertFalse(eyes.m_6094_());
            assertEquals(180, Math.abs(eyes.m_146908_()), 0.01);
            // Each cycle turns the player toward the eyes for one tick and then away. If the eyes
            // survive a look, forty more ticks must not remove them, so only the moment of looking
            // can make them vanish.
            for (int i = 0; i < 300 && !eyes.m_213877_(); i++) {
                Game.run("tp 0.5 63 0.5 0 0", "tick");
                if (!eyes.m_213877_()) {
                    Game.run("tick 40");
                    assertFalse(eyes.m_213877_(), "one roll per look");
                }
                Game.run("tp 0.5 63 0.5 90 0", "tick");
            }
            assertTrue(eyes.m_213877_());
            if (id.equals("roamereyes")) {
                // When roamereyes vanish they leave a roamer that targets the player.
                Mob roamer = (Mob) Host.level.m_142646_().m_142273_().stream().filter(e -> e instanceof RoamerNormalEntity).findFirst().get();
                assertEquals(p, roamer.m_5448_());
                Game.run("gamemode creative");
                // In creative, neither looking nor losing sight behind the stone at 0 64 5 may
                // make these eyes vanish within 300 cycles.
                Mob ignored = spawn("theunknownmod:roamereyes", 0.5, 10.5);
                assertFalse(vanishes(ignored, "tp 0.5 63 0.5 0 0", "tick", "setblock 0 64 5 minecraft:stone", "tick", "setblock 0 64 5 minecraft:air"));
                Game.run("gamemode survival");
                p.m_150110_().f_35934_ = true;
            }
            Mob walled = spawn("theunknownmod:" + id, 0.5, 10.5);
            // The player looks away while the stone is placed and removed each cycle, so only the
            // lost sight can make these eyes vanish.
            assertTrue(vanishes(walled, "tp 0.5 63 0.5 90 0", "setblock 0 64 5 minecraft:stone", "tick", "setblock 0 64 5 minecraft:air", "tick"));
            Game.run("setblock 0 64 5 minecraft:air");
            Mob hit = spawn("theunknownmod:" + id, 5, 5);
            // Attacked eyes vanish at once.
            Game.run("attack " + hit.m_19879_());
            assertTrue(hit.m_213877_());
        }
    }

    @Test
    void curveneHitsForItsAttackAndSpawnsOnGround() {
        ServerPlayer p = Game.reset();
        Game.run("time set 6000");
        Mob c = spawn("theunknownmod:curvene", 3, 0.5);
        assertEquals(18, c.m_21233_());
        tickUntilHurt(p);
        // The curvene's hit takes the player from 20 to 16, an attack of 4.
        assertEquals(16, p.m_21223_());
        EntityType<?> type = ModEntityTypes.CURVENE.get();
        // Natural spawning is allowed on the ground at 63 but not at 70, while a spawner spawn at
        // 70 is allowed.
        assertTrue(SpawnPlacements.m_217074_(type, Host.level, MobSpawnType.NATURAL, new BlockPos(20, 63, 20), Host.level.f_46441_));
        assertFalse(SpawnPlacements.m_217074_(type, Host.level, MobSpawnType.NATURAL, new BlockPos(20, 70, 20), Host.level.f_46441_));
        assertTrue(SpawnPlacements.m_217074_(type, Host.level, MobSpawnType.SPAWNER, new BlockPos(20, 70, 20), Host.level.f_46441_));
    }

    @Test
    void cultistTakesNoFallDamageAndFightsTheNearestValidPlayerEvery20Ticks() {
        ServerPlayer p = Game.reset();
        Game.run("time set 18000");
        DreamweaverCultistEntity c = (DreamweaverCultistEntity) spawn("theunknownmod:dreamweaver_cultist", 6, 0.5);
        // The main hand is emptied so that each hit uses the base attack: 20 to 17, then to 14.
        c.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        assertEquals(20, c.m_21233_());
        assertEquals(5, c.m_21230_());
        // The fall hurt call is refused and health stays at 20.
        assertFalse(c.m_6469_(DamageSource.f_19315_, 5));
        assertEquals(20, c.m_21223_());
        tickUntilHurt(p);
        assertEquals(p, c.m_6274_().m_21952_(MemoryModuleType.f_26372_).orElse(null));
        assertEquals(17, p.m_21223_());
        // No second hit lands in the 18 ticks after the first, and the next one comes within 4
        // ticks, so hits land 19 to 22 ticks apart, which fits a 20-tick spacing.
        Game.run("tick 18");
        assertEquals(17, p.m_21223_());
        assertTrue(tickUntilHurt(p) <= 4);
        assertEquals(14, p.m_21223_());
        // Within two ticks of the player turning creative the brain holds no target, and over 600
        // ticks the cultist must move more than a block from where it stood.
        Game.run("gamemode creative", "tick 2");
        assertFalse(c.m_6274_().m_21874_(MemoryModuleType.f_26372_));
        var at = c.m_20182_();
        Game.run("tick 600");
        assertTrue(c.m_20182_().m_82554_(at) > 1, "strolls");
    }

    @Test
    void cultistSpawnRollsLeaderAndWeaponOnlyWhereAllowed() {
        Game.reset();
        EntityType<DreamweaverCultistEntity> type = ModEntityTypes.DREAMWEAVER_CULTIST.get();
        int leaders = 0, armed = 0;
        Set<String> weapons = new HashSet<>();
        for (MobSpawnType reason : new MobSpawnType[]{MobSpawnType.COMMAND, MobSpawnType.PATROL, MobSpawnType.EVENT, MobSpawnType.STRUCTURE}) {
            // COMMAND gets 1000 rolls and each other reason 100, so 1300 spawns in all; that total
            // is the bound for armed below.
            for (int i = 0; i < (reason == MobSpawnType.COMMAND ? 1000 : 100); i++) {
                DreamweaverCultistEntity c = type.m_20615_(Host.level);
                c.m_6518_(Host.level, Host.level.m_6436_(c.m_20183_()), reason, null, null);
                CompoundTag tag = c.m_20240_(new CompoundTag());
                boolean leader = tag.m_128471_("PatrolLeader");
                // Only COMMAND spawns may roll a leader, and Patrolling is true exactly for
                // leaders and for every PATROL spawn.
                assertTrue(reason == MobSpawnType.COMMAND || !leader, reason.toString());
                assertEquals(leader || reason == MobSpawnType.PATROL, tag.m_128471_("Patrolling"));
                leaders += leader ? 1 : 0;
                if (!c.m_21205_().m_41619_()) {
                    armed++;
                    weapons.add(ForgeRegistries.ITEMS.getKey(c.m_21205_().m_41720_()).toString());
                }
            }
        }
        // Leader counts between 1 and 999 of the 1000 COMMAND rolls show that leadership is a
        // roll, neither always nor never.
        assertTrue(leaders > 0 && leaders < 1000);
        assertTrue(armed > 0 && armed < 1300);
        // Across the rolls all three weapons must appear, and no other item.
        assertEquals(Set.of("theunknownmod:bone_dagger", "minecraft:iron_sword", "minecraft:netherite_sword"), weapons);
    }

    @Test
    void undyingCorpseTradesRequestedItemsForWoeCoins() {
        ServerPlayer p = Game.reset();
        Mob corpse = spawn("theunknownmod:undying_corpse", 3, 0.5);
        String use = "use " + corpse.m_19879_();
        // With the bones held, one use turns 3 bones into 2 and gives one coin.
        Game.run("hold 0", "give minecraft:bone 3", "give minecraft:sweet_berries 1", use);
        assertTrue(count("bone").contains("2 minecraft:bone"));
        assertTrue(count("woe_coin").contains("1 theunknownmod:woe_coin"));
        // Holding slot 1 makes no trade.
        Game.run("hold 1");
        assertTrue(Game.printed(Game.run(use), "Nothing happened"));
        // In creative the trade still gives a second coin, but the bone count stays at 2, so
        // nothing is taken.
        Game.run("hold 0", "gamemode creative", use);
        assertTrue(count("bone").contains("2 minecraft:bone"));
        assertTrue(count("woe_coin").contains("2 theunknownmod:woe_coin"));
        p.m_150109_().m_6211_();
        // 64 bones fill one slot and 2240 berries fill 35 more, 36 full slots in all, so the coin
        // has no room and is printed as a drop.
        Game.run("gamemode survival", "give minecraft:bone 64", "give minecraft:sweet_berries 2240");
        assertTrue(Game.printed(Game.run(use), "[drop] 1 theunknownmod:woe_coin"));
    }

    @Test
    void deerSoftensNonPlayerDamageAndTrades() {
        ServerPlayer p = Game.reset();
        Mob deer = spawn("theunknownmod:deer", 20, 20), z = spawn("minecraft:zombie", 22, 20);
        assertEquals(24, deer.m_21233_());
        // Two 9-damage hits leaving 10 of 24 mean the zombie's hit took only 5, while the player's
        // hit took the full 9.
        Game.run("damage " + deer.m_19879_() + " 9 by " + z.m_19879_(), "tick 20", "damage " + deer.m_19879_() + " 9 by @p");
        assertEquals(10, deer.m_21223_());
        String[][] trades = {{"sweet_berries", "leather"}, {"wheat_seeds", "sweet_berries"}, {"grass", "rabbit_hide"}, {"glow_berries", "leather"}};
        // Each trade starts from an empty inventory with two of the input, and must end with one
        // input and one output, so each trade costs one item.
        for (String[] t : trades) {
            p.m_150109_().m_6211_();
            Game.run("hold 0", "give minecraft:" + t[0] + " 2", "use " + deer.m_19879_());
            assertTrue(count(t[1]).contains("1 minecraft:" + t[1]), t[1]);
            assertTrue(count(t[0]).contains("1 minecraft:" + t[0]), t[0]);
        }
        // The last trade, glow berries for leather, repeated in creative keeps the input at 1 and
        // adds a second leather.
        Game.run("gamemode creative", "hold 0", "use " + deer.m_19879_());
        assertTrue(count("glow_berries").contains("1 minecraft:glow_berries"));
        assertTrue(count("leather").contains("2 minecraft:leather"));
    }

    @Test
    void deerTurnsDirtToGrassEvery200To399TicksUnderMobGriefing() {
        Game.reset();
        Mob deer = spawn("theunknownmod:deer", 20.5, 20.5);
        Game.run("setblock 21 62 20 minecraft:dirt", "tick 10");
        // Dirt placed next to the deer is Blocks.f_50440_ within ten ticks.
        assertEquals(Blocks.f_50440_, Host.level.m_8055_(new BlockPos(21, 62, 20)).m_60734_());
        BlockPos last = null;
        int t = 0;
        // The block under the deer is kept as dirt and the spot it leaves is set back to
        // Blocks.f_50440_, so the loop ends when the spot under it is no longer dirt.
        while (t < 450 && (last == null || Host.level.m_8055_(last).m_60734_() == Blocks.f_50493_)) {
            BlockPos below = deer.m_20183_().m_7495_();
            if (!below.equals(last)) {
                if (last != null) {
                    Host.level.m_7731_(last, Blocks.f_50440_.m_49966_(), 3);
                }
                Host.level.m_7731_(last = below, Blocks.f_50493_.m_49966_(), 3);
            }
            Game.run("tick");
            t++;
        }
        // The bound of 180 to 410 gives slack around the 200 to 399 ticks in the test name.
        assertTrue(t >= 180 && t <= 410, "converted after " + t);
        GameRules.BooleanValue griefing = Host.level.m_46469_().m_46170_(GameRules.f_46132_);
        // Griefing is switched off for the second deer and restored in finally, together with that
        // deer's ground, even when the check fails.
        griefing.m_46246_(false, null);
        try {
            spawn("theunknownmod:deer", -20.5, -20.5);
            Game.run("setblock -21 62 -21 minecraft:dirt", "tick 10");
            assertEquals(Blocks.f_50493_, Host.level.m_8055_(new BlockPos(-21, 62, -21)).m_60734_());
        } finally {
            griefing.m_46246_(true, null);
            Game.run("setblock -21 62 -21 minecraft:grass_block");
        }
    }
}
