/*
 * Tests the mod's items by having a player give, hold, use and attack through Game's commands,
 * then checks health, effects, attributes, item counts, damage values, cooldowns and the entities
 * that appear. summon takes the new entity from the printed "Summoned #" line. all lists entities
 * by class from a copy of the level's collection. cooldown proves a cooldown lasts an exact number
 * of ticks, and amp reports an effect's amplifier, or -1 when the effect is absent. Each test
 * starts from Game.reset().
 */
package net.elvador.theunknownmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.elvador.theunknownmod.effect.ModMobEffects;
import net.elvador.theunknownmod.entity.custom.FarseekerOrbEntity;
import net.elvador.theunknownmod.entity.custom.SacrificiumEntity;
import net.elvador.theunknownmod.entity.custom.ShakarBarbEntity;
import net.elvador.theunknownmod.entity.custom.WooperEntity;
import net.elvador.theunknownmod.entity.custom.WooperExplosiveEntity;
import net.elvador.theunknownmod.item.ModItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Host;

class ItemsTest {

    /**
     * Takes the first output line that starts with "Summoned #" and fails with the summon
     * arguments when there is no such line, for example when the summon is refused.
     */
    private static LivingEntity summon(String what) {
        for (String line : Game.run("summon " + what)) {
            if (line.startsWith("Summoned #")) {
                return Game.summoned(line);
            }
        }
        throw new AssertionError(what);
    }

    private static <T> List<T> all(Class<T> c) {
        // Copies the level's entity collection before streaming it.
        return new ArrayList<>(Host.level.m_142646_().m_142273_()).stream().filter(c::isInstance).map(c::cast).toList();
    }

    /** The item is on cooldown for exactly the given ticks. */
    private static void cooldown(Player p, Item item, int ticks) {
        // Still on cooldown after ticks − 1 ticks and off after one more, so the cooldown is
        // exactly ticks long; ticks must be at least 1.
        assertTrue(p.m_36335_().m_41519_(item));
        Game.run("tick " + (ticks - 1));
        assertTrue(p.m_36335_().m_41519_(item));
        Game.run("tick");
        assertFalse(p.m_36335_().m_41519_(item));
    }

    private static int amp(LivingEntity e, MobEffect effect) {
        MobEffectInstance i = e.m_21124_(effect);
        // -1 stands for no effect, so 0 means the first level.
        return i == null ? -1 : i.m_19564_();
    }

    @Test
    void sydiLeafGivesRegenerationFromTheMainHandOnly() {
        ServerPlayer p = Game.reset();
        // One of three leaves is used from the main hand: 380 ticks of f_19605_, two leaves left,
        // and a 20-tick cooldown.
        Game.run("give theunknownmod:sydi_leaf 3", "use");
        assertEquals(380, p.m_21124_(MobEffects.f_19605_).m_19557_());
        assertEquals(2, p.m_21205_().m_41613_());
        cooldown(p, ModItems.SYDI_LEAF.get(), 20);
        p.m_21195_(MobEffects.f_19605_);
        // Once the stack is in the off hand, using it gives no effect and takes no leaf.
        Game.run("offhand", "use");
        assertNull(p.m_21124_(MobEffects.f_19605_));
        assertEquals(2, p.m_21206_().m_41613_());
    }

    @Test
    void sydiSilkSalveHealsAndGivesResistance() {
        ServerPlayer p = Game.reset();
        // 8 damage leaves 12, and the salve brings it to 17, a heal of 5. It also gives 100 ticks
        // of f_19606_ and uses one of the two salves.
        Game.run("give theunknownmod:sydi_silk_salve 2", "damage @p 8", "use");
        assertEquals(17, p.m_21223_());
        assertEquals(100, p.m_21124_(MobEffects.f_19606_).m_19557_());
        assertEquals(1, p.m_21205_().m_41613_());
        cooldown(p, ModItems.SYDI_SILK_SALVE.get(), 60);
    }

    @Test
    void foodIsEatenToTheEndAndFillsFoodAndSaturation() {
        ServerPlayer p = Game.reset();
        // Hunger: 0.25 exhaustion a tick for 200 ticks, each 4.0 costs saturation (5) first, then food.
        Game.run("effect @p minecraft:hunger 10 49", "tick 200");
        // 50 exhaustion is 12 points of 4: saturation pays the first 5 and food the other 7, so 20
        // − 7 = 13 food and 0 saturation.
        assertEquals(List.of(13, 0f), List.of(p.m_36324_().m_38702_(), p.m_36324_().m_38722_()));
        Game.run("give theunknownmod:cooked_curvene_meat 2");
        long start = Host.level.m_46467_();
        Game.run("use");
        // Eating the meat takes 32 ticks and leaves one piece. Food ends at 20 with saturation 20.
        assertEquals(32, Host.level.m_46467_() - start);
        assertEquals(List.of(20, 20f, 1), List.of(p.m_36324_().m_38702_(), p.m_36324_().m_38722_(), p.m_21205_().m_41613_()));
        // 150 more exhaustion: 20 saturation, then 17 food (4.0 is left: only more than 4.0 costs a point).
        Game.run("effect @p minecraft:hunger 30 49", "tick 600", "give theunknownmod:botanical_honey_bottle", "hold 1");
        start = Host.level.m_46467_();
        Game.run("use");
        // Drinking the honey takes 40 ticks. It leaves 10 food and 2.8 saturation, and the hand
        // then holds Items.f_42590_.
        assertEquals(40, Host.level.m_46467_() - start);
        assertEquals(List.of(10, 2.8f), List.of(p.m_36324_().m_38702_(), p.m_36324_().m_38722_()));
        assertTrue(p.m_21205_().m_150930_(Items.f_42590_));
    }

    @Test
    void weepingBoneSummonsASacrificiumAtTheFeet() {
        ServerPlayer p = Game.reset();
        // The bone is used at 4.5, 63, -3.5. It prints the sound line, places the sacrificium at
        // the player's exact position, and takes one of two bones.
        List<String> out = Game.run("tp 4.5 63 -3.5", "give theunknownmod:weeping_bone 2", "use");
        assertTrue(Game.printed(out, "[sound] " + SoundEvents.f_12424_.m_11660_()), out.toString());
        assertEquals(p.m_20182_(), all(SacrificiumEntity.class).get(0).m_20182_());
        assertEquals(1, p.m_21205_().m_41613_());
        cooldown(p, ModItems.WEEPING_BONE.get(), 200);
        // After the 200-tick cooldown, a use in creative spawns a second sacrificium and does not
        // take the bone.
        Game.run("gamemode creative", "use");
        assertEquals(2, all(SacrificiumEntity.class).size());
        assertEquals(1, p.m_21205_().m_41613_());
    }

    @Test
    void wooperBottlesReleaseTwoOwnedWoopers() {
        ServerPlayer p = Game.reset();
        // Both bottles go to the inventory, and the first, in the selected slot, is used.
        Game.run("give theunknownmod:wooper_bottle", "give theunknownmod:wooper_explosive_bottle", "use");
        List<WooperEntity> woopers = all(WooperEntity.class);
        // Each bottle releases two woopers owned by the player, at y 64.
        assertEquals(2, woopers.size());
        for (WooperEntity w : woopers) {
            assertEquals(p, w.getOwner());
            assertEquals(64, w.m_20186_());
        }
        // The plain bottle takes 1 damage out of a maximum of 8 and then cools down for 700 ticks.
        // The explosive one takes 1 out of 4 and cools down for 400 ticks.
        assertEquals(1, p.m_21205_().m_41773_());
        assertEquals(8, p.m_21205_().m_41776_());
        cooldown(p, ModItems.WOOPER_BOTTLE.get(), 700);
        Game.run("hold 1", "use");
        List<WooperExplosiveEntity> explosive = all(WooperExplosiveEntity.class);
        assertEquals(2, explosive.size());
        assertTrue(explosive.stream().allMatch(w -> w.getOwner() == p));
        assertEquals(1, p.m_21205_().m_41773_());
        assertEquals(4, p.m_21205_().m_41776_());
        cooldown(p, ModItems.WOOPER_EXPLOSIVE_BOTTLE.get(), 400);
    }

    @Test
    void boneDaggerStacksSacrificialAwakeningOnKillsAndWearsOut() {
        ServerPlayer p = Game.reset();
        Game.run("give theunknownmod:bone_dagger", "tick");
        // In the main hand the dagger sets the two attributes to 4 and 2. In the off hand it
        // leaves the first at 1, so it counts only when held in the main hand.
        assertEquals(4, p.m_21133_(Attributes.f_22281_));
        assertEquals(2, p.m_21133_(Attributes.f_22283_));
        Game.run("offhand", "tick");
        assertEquals(1, p.m_21133_(Attributes.f_22281_));
        assertEquals(List.of("off hand: 1 theunknownmod:bone_dagger"),
                Game.run("inv").stream().filter(l -> l.contains("bone_dagger")).map(l -> l.split(" durability")[0]).toList());
        Game.run("offhand", "tick");
        LivingEntity deer = summon("theunknownmod:deer 2 63 0.5");
        Game.run("attack " + deer.m_19879_());
        // The first hit, on a full-health deer, does not kill it. It leaves 20 health and gives no
        // effect, because only kills stack the effect.
        assertEquals(20, deer.m_21223_());
        assertEquals(-1, amp(p, ModMobEffects.SACRIFICIAL_AWAKENING.get()));
        int hits = 1;
        // Kills raise the amplifier 0, 1, 2, 3 and then hold at 3. Each kill also resets the
        // effect to 300 ticks and f_19617_ to 200.
        for (int expected : new int[]{0, 1, 2, 3, 3}) {
            LivingEntity victim;
            do { // ModEvents lets a non-player survive a fatal hit at a 1% chance
                victim = summon("theunknownmod:deer 2 63 0.5");
                // Health 1 makes the hit fatal, and the loop repeats while a deer survives.
                victim.m_21153_(1);
                Game.run("attack " + victim.m_19879_());
                hits++;
            } while (victim.m_6084_());
            assertEquals(expected, amp(p, ModMobEffects.SACRIFICIAL_AWAKENING.get()));
            assertEquals(300, p.m_21124_(ModMobEffects.SACRIFICIAL_AWAKENING.get()).m_19557_());
            assertEquals(200, p.m_21124_(MobEffects.f_19617_).m_19557_());
        }
        // Each hit costs one durability, so the damage equals the number of attacks.
        assertEquals(hits, p.m_21205_().m_41773_());
        Game.run("setblock 3 63 3 minecraft:wheat", "break 3 63 3", "setblock 3 63 3 minecraft:cobweb", "break 3 63 3");
        // Breaking wheat and a cobweb costs one durability each.
        assertEquals(hits + 2, p.m_21205_().m_41773_());
        Item dagger = ModItems.BONE_DAGGER.get();
        ItemStack s = p.m_21205_();
        // The dagger's speed is 15 on f_50033_, 1.5 on f_50092_ and the default 1 on f_50069_.
        // Dark essence repairs it and a sydi leaf does not.
        assertEquals(15f, dagger.m_8102_(s, Blocks.f_50033_.m_49966_()));
        assertEquals(1.5f, dagger.m_8102_(s, Blocks.f_50092_.m_49966_()));
        assertEquals(1f, dagger.m_8102_(s, Blocks.f_50069_.m_49966_()));
        assertTrue(dagger.m_6832_(s, new ItemStack(ModItems.DARK_ESSENCE.get())));
        assertFalse(dagger.m_6832_(s, new ItemStack(ModItems.SYDI_LEAF.get())));
    }

    @Test
    void diggingTakesTheHeldBladesTimeInSurvivalAndNothingBreaksUnderItInCreative() {
        Game.reset();
        Game.run("give theunknownmod:bone_dagger", "give theunknownmod:rapier_weapon");
        // hand, dagger, rapier: strength x (30 with a harvesting tool, else 100) / the held item's speed
        String[][] digs = {{"2", "cobweb", "400"}, {"0", "cobweb", "8"}, {"1", "cobweb", "8"}, {"1", "stone", "15"}, {"1", "dirt", "5"}};
        for (String[] d : digs) {
            long start = Host.level.m_46467_();
            List<String> out = Game.run("hold " + d[0], "setblock 3 63 3 minecraft:" + d[1], "break 3 63 3");
            assertTrue(Game.printed(out, "Broke minecraft:" + d[1] + " at 3 63 3 in " + d[2] + " ticks"), out.toString());
            // The level's clock has to advance by exactly the printed number of ticks, so the
            // break really waits out the dig time.
            assertEquals(Long.parseLong(d[2]), Host.level.m_46467_() - start);
        }
        for (String slot : new String[]{"0", "1"}) {
            List<String> out = Game.run("gamemode creative", "hold " + slot, "setblock 3 63 3 minecraft:cobweb", "break 3 63 3");
            // In creative, neither blade breaks the cobweb.
            assertTrue(Game.printed(out, "Did not break minecraft:cobweb"), out.toString());
        }
    }

    @Test
    void farseekerOrbFliesStraightOrHomesOnAMonsterAndComesBack() {
        ServerPlayer p = Game.reset();
        Item orb = ModItems.FARSEEKER_ORB.get();
        LivingEntity curvene = summon("theunknownmod:curvene 3.5 63 3.5");
        // A plain throw costs one durability and a 20-tick cooldown, and hits the curvene 3.5
        // blocks away for 2.
        Game.run("give theunknownmod:farseeker_orb", "use");
        assertEquals(1, p.m_21205_().m_41773_());
        cooldown(p, orb, 20);
        assertEquals(18, curvene.m_21223_());
        // Puts the curvene back at its spot for the sneaking throw.
        curvene.m_7678_(3.5, 63, 3.5, 0, 0);
        Game.run("sneak on", "use");
        // The sneaking throw costs two more durability, going from 1 to 3, and 10 ticks later it
        // has taken 3 health, from 18 to 15.
        assertEquals(3, p.m_21205_().m_41773_());
        Game.run("tick 10");
        assertEquals(15, curvene.m_21223_());
        curvene.m_146870_();
        // Even with its target removed, the cooldown ends within 20 more ticks. After 200 ticks no
        // orb entity is left.
        assertTrue(p.m_36335_().m_41519_(orb));
        Game.run("tick 20");
        assertFalse(p.m_36335_().m_41519_(orb));
        Game.run("tick 200");
        assertTrue(all(FarseekerOrbEntity.class).isEmpty());
    }

    @Test
    void rapierStacksPrecisionSpeedUntilACriticalHit() {
        ServerPlayer p = Game.reset();
        Game.run("give theunknownmod:rapier_weapon", "tick");
        // The held rapier sets the two attributes to 3.5 and 1.3.
        assertEquals(3.5, p.m_21133_(Attributes.f_22281_), 1e-6);
        assertEquals(1.3, p.m_21133_(Attributes.f_22283_), 1e-6);
        LivingEntity deer = summon("theunknownmod:deer 2 63 0.5");
        MobEffect speed = ModMobEffects.PRECISION_SPEED.get();
        // Each hit raises the amplifier 0, 1, 2 and then holds at 2. Each hit resets the effect to
        // 50 ticks, checked 10 ticks after the hit.
        for (int expected : new int[]{0, 1, 2, 2}) {
            Game.run("attack " + deer.m_19879_(), "tick 10");
            assertEquals(expected, amp(p, speed));
            assertEquals(50, p.m_21124_(speed).m_19557_());
        }
        // Four hits of 3.5, and a 1-damage strike on each of the last two.
        assertEquals(8, deer.m_21223_());
        // Four attacks cost four durability.
        assertEquals(4, p.m_21205_().m_41773_());
        LivingEntity armoured = summon("theunknownmod:deer 2 63 -2");
        armoured.m_21051_(Attributes.f_22284_).m_22100_(20);
        // The item's hit method is called directly on a deer with 20 armour, and it takes exactly
        // 1 health, from 24 to 23.
        p.m_21205_().m_41720_().m_7579_(p.m_21205_(), armoured, p);
        assertEquals(23, armoured.m_21223_());
        // Teleporting 3 blocks up and attacking while falling lands a critical hit. The speed
        // effect is removed and the deer drops from 8 to 2.75, which is 5.25, or 3.5 × 1.5.
        Game.run("tp 0.5 66 0.5", "tick 3", "attack " + deer.m_19879_());
        assertEquals(-1, amp(p, speed));
        assertEquals(2.75, deer.m_21223_(), 1e-4);
    }

    @Test
    void savedAttributesShowPrecisionSpeedWhileItLastsAndTheCloaksHealth() {
        Game.reset();
        LivingEntity deer = summon("theunknownmod:deer 2 63 0.5");
        Game.run("give theunknownmod:cloak_of_the_stag", "use", "give theunknownmod:rapier_weapon", "tick");
        for (int i = 0; i < 3; i++) {
            Game.run("attack " + deer.m_19879_(), "tick 10");
        }
        String data = Game.run("data @p").get(0);
        // Matches the saved attack-speed entry, base 4.0, and picks out the amount of the
        // precision speed modifier at amplifier 2, which uses operation 2.
        Matcher speed = Pattern.compile("\\{Name:\"minecraft:generic.attack_speed\",Base:4.0d,Modifiers:\\[.*?"
                + "\\{Name:\"effect.theunknownmod.precision_speed_effect 2\",Amount:([0-9.]+)d,Operation:2,").matcher(data);
        assertTrue(speed.find(), data);
        // After three hits the amplifier is 2 and the amount is 0.9.
        assertEquals(0.9, Double.parseDouble(speed.group(1)), 1e-9);
        // The cloak adds a 12-point max-health modifier, from 20 to 32, saved under the name
        // "Armor modifier".
        assertTrue(data.contains("{Name:\"minecraft:generic.max_health\",Base:20.0d,Modifiers:[{Name:\"Armor modifier\",Amount:12.0d,Operation:0,"), data);
        data = Game.run("tick 50", "data @p").get(1);
        assertFalse(data.contains("precision_speed"), data);
    }

    @Test
    void shakarHookStrikesAroundWhenSneakingAndHealsPerTarget() {
        ServerPlayer p = Game.reset();
        LivingEntity near = summon("theunknownmod:deer 3 63 0.5");
        LivingEntity bleeding = summon("theunknownmod:deer 0.5 64.5 3");
        LivingEntity far = summon("theunknownmod:deer 5.5 63 0.5");
        LivingEntity above = summon("theunknownmod:deer 0.5 66 0.5");
        bleeding.m_7292_(new MobEffectInstance(ModMobEffects.BLEED.get(), 200));
        // 10 damage leaves the player at 10. The plain use leaves the nearby deer at 24, which is
        // its full health.
        Game.run("give theunknownmod:shakar_hook", "damage @p 10", "use");
        assertEquals(24, near.m_21223_());
        Game.run("sneak on", "use");
        // The sneaking use strikes deer within reach: the near one takes 5 and the bleeding one
        // takes 10. The deer 5 blocks away and the one 5.5 blocks up are not hit.
        assertEquals(19, near.m_21223_());
        assertEquals(14, bleeding.m_21223_());
        assertEquals(24, far.m_21223_());
        assertEquals(24, above.m_21223_());
        // The player heals 1 for each of the two targets struck, from 10 to 12. The cooldown is
        // 160 ticks.
        assertEquals(12, p.m_21223_());
        cooldown(p, ModItems.SHAKAR_HOOK.get(), 160);
        LivingEntity target = summon("theunknownmod:deer 2 63 -2");
        target.m_7292_(new MobEffectInstance(ModMobEffects.BLEED.get(), 200));
        // A direct hit through the item's method takes 1 health from a bleeding deer.
        p.m_21205_().m_41720_().m_7579_(p.m_21205_(), target, p);
        assertEquals(23, target.m_21223_());
    }

    @Test
    void shakarBarbThrowsBleedingBarbsWithThreeUsesThatComeBack() {
        ServerPlayer p = Game.reset();
        LivingEntity deer = summon("theunknownmod:deer 0.5 63 4");
        Game.run("give theunknownmod:shakar_barb", "use");
        // One use throws one barb, and 3 ticks later the deer 3.5 blocks away is bleeding.
        assertEquals(1, all(ShakarBarbEntity.class).size());
        Game.run("tick 3");
        assertTrue(deer.m_21023_(ModMobEffects.BLEED.get()));
        Game.run("use", "use");
        // Three throws give the item 3 damage. A fourth use throws nothing, so the number of barbs
        // stays the same.
        assertEquals(3, p.m_21205_().m_41773_());
        int barbs = all(ShakarBarbEntity.class).size();
        Game.run("use");
        assertEquals(barbs, all(ShakarBarbEntity.class).size());
        Game.run("tick 100");
        // Each 100-tick wait lowers the damage by one as a use comes back. A sneaking use throws
        // nothing and leaves the damage where it was.
        assertEquals(2, p.m_21205_().m_41773_());
        Game.run("sneak on", "use");
        assertEquals(2, p.m_21205_().m_41773_());
        Game.run("tick 100");
        assertEquals(1, p.m_21205_().m_41773_());
    }
}
