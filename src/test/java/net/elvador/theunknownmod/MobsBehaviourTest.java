/*
 * Drives the mod's creatures with console commands and ticks in the shared test level, then checks
 * their taming, targeting, attacks, lifetimes, buckets and saved data. Small helpers build command
 * text from entities and gather entities of one class from Host.level. Every test starts with
 * Game.reset and moves time forward only through tick commands, so the tick counts in the
 * assertions are counts of game updates since a known point.
 */
package net.elvador.theunknownmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.elvador.theunknownmod.entity.custom.SaltiEntity;
import net.elvador.theunknownmod.entity.custom.ShadowstagScreamerEntity;
import net.elvador.theunknownmod.entity.custom.VexolotlEntity;
import net.elvador.theunknownmod.entity.custom.WooperEntity;
import net.elvador.theunknownmod.entity.custom.WooperExplosiveEntity;
import net.elvador.theunknownmod.effect.ModMobEffects;
import net.elvador.theunknownmod.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.entity.EquipmentSlot;
import org.junit.jupiter.api.Test;
import standin.Host;

class MobsBehaviourTest {

    private static <T extends Entity> T summon(String id, double x, double z) {
        // The generic return lets callers assign the result to SaltiEntity, Mob or Entity without
        // a cast, and the mob always stands at height 63; an id that contains a colon is used as
        // given. For example, summon("salti", 10.5, 10.5) runs "summon theunknownmod:salti 10.5 63
        // 10.5".
        return Game.summoned(Game.run("summon " + (id.contains(":") ? id : "theunknownmod:" + id) + " " + x + " 63 " + z).get(0));
    }

    private static String n(Entity e) {
        // The leading space lets callers append the result straight after a command word, as in
        // "use" + n(s).
        return " " + e.m_19879_();
    }

    /** Dead, or saved by the mod's 1% blessing against a fatal hit (which makes it glow). */
    private static boolean killed(LivingEntity e) {
        return e.m_21224_() || e.m_21023_(MobEffects.f_19619_);
    }

    private static <T> List<T> all(Class<T> type) {
        // A new list is built on each call, so it is a snapshot in the level's own order and does
        // not follow later spawns or removals.
        List<T> out = new ArrayList<>();
        for (Entity e : Host.level.m_142646_().m_142273_()) {
            if (type.isInstance(e)) out.add(type.cast(e));
        }
        return out;
    }

    @Test
    void saltiTamesWithABoneOneTimeInThreeThenSitsAndEatsMeatForItsOwner() {
        ServerPlayer p = Game.reset();
        Game.run("give minecraft:bone 64");
        int tamed = 0;
        // The 64 salti stand on an 8 by 8 grid, with i % 8 picking the column and i / 8 the row,
        // so each use reaches a fresh mob; the empty hand checked after the loop shows that all 64
        // bones were used up.
        for (int i = 0; i < 64; i++) {
            SaltiEntity s = summon("salti", 10.5 + i % 8, 10.5 + i / 8);
            assertEquals(7f, s.m_21223_());
            Game.run("use" + n(s));
            if (s.m_21824_()) {
                tamed++;
                assertEquals(18f, s.m_21233_());
                assertEquals(3.5, s.m_21133_(Attributes.f_22281_));
                assertTrue(s.m_21830_(p) && s.m_21827_());
            }
        }
        // At one chance in three about 21 of 64 should tame; the bounds of 5 to 40 let normal luck
        // pass but still catch a salti that always or never tames.
        assertTrue(tamed >= 5 && tamed <= 40, "tamed " + tamed);
        assertTrue(p.m_21205_().m_41619_());
        // Each owner use flips the state that was asserted true at taming, so two uses bring it
        // back; both directions are checked.
        SaltiEntity s = all(SaltiEntity.class).stream().filter(SaltiEntity::m_21824_).findFirst().orElseThrow();
        Game.run("use" + n(s));
        assertFalse(s.m_21827_());
        Game.run("use" + n(s));
        assertTrue(s.m_21827_());
        // The single use with two beef in hand must leave one beef, so one use eats exactly one
        // piece.
        Game.run("tick 2", "damage" + n(s) + " 5", "give minecraft:beef 2", "use" + n(s));
        assertEquals(16f, s.m_21223_());
        assertEquals(1, p.m_21205_().m_41613_());
    }

    @Test
    void saltiFightsForItsOwnerAndItselfAndHealsOnItsHits() {
        ServerPlayer p = Game.reset();
        SaltiEntity s = summon("salti", 3.5, 0.5);
        s.m_21828_(p);
        Mob deer = summon("deer", 3.5, 6.5);
        // The ticks on both sides of the hit let the salti's goals see its owner hurt by the deer
        // and answer by targeting that deer.
        Game.run("tick 2", "damage @p 1 by" + n(deer), "tick 2");
        assertEquals(deer, s.m_5448_());
        // The target is cleared between cases, so each later check sees a new choice and not the
        // one left from before.
        s.m_6710_(null);
        Mob deer2 = summon("deer", -3.5, 6.5);
        Game.run("attack" + n(deer2), "tick 2");
        assertEquals(deer2, s.m_5448_());
        s.m_6710_(null);
        Mob deer3 = summon("deer", -3.5, -6.5);
        assertTrue(Game.printed(Game.run("damage" + n(s) + " 23 by" + n(deer3)), "health 6.0"));
        assertFalse(s.m_6469_(DamageSource.f_19319_, 5));
        Game.run("tick 2");
        assertEquals(deer3, s.m_5448_());
        // The loop waits until the deer falls below its full 24 health, for at most 200 ticks, so
        // the checks below catch the salti's first hit.
        for (int i = 0; i < 200 && deer3.m_21223_() == 24; i++) {
            Game.run("tick");
        }
        // Printed health was 6.0 before the fight; the deer losing 2 while the salti reaches 8
        // shows a single hit both dealt 2 and healed the salti by 2.
        assertEquals(22f, deer3.m_21223_());
        assertEquals(8f, s.m_21223_());

        // It is night during the wild pairs. The two pairs stand 100 blocks apart on x, so each
        // wild salti is expected to pick the mob beside it.
        Game.run("time set 18000");
        Mob roamer = summon("roamernormal", 60.5, 6.5);
        Mob wild = summon("salti", 60.5, 0.5);
        Mob zombie = summon("minecraft:zombie", 160.5, 6.5);
        Mob wild2 = summon("salti", 160.5, 0.5);
        LivingEntity[] t = new LivingEntity[2];
        // t keeps the first target seen for each wild salti, so a later change of target cannot
        // hide which mob it picked first.
        for (int i = 0; i < 200 && (t[0] == null || t[1] == null); i++) {
            Game.run("tick");
            t[0] = t[0] == null ? wild.m_5448_() : t[0];
            t[1] = t[1] == null ? wild2.m_5448_() : t[1];
        }
        assertEquals(roamer, t[0]);
        assertEquals(zombie, t[1]);
    }

    @Test
    void tamedSaltiSparesItsOwnerAndFightsAVillagerWithoutTheWildOnes() {
        ServerPlayer p = Game.reset();
        SaltiEntity s = summon("salti", 3.5, 0.5);
        s.m_21828_(p);
        Mob wild = summon("salti", 6.5, 0.5);
        Mob villager = summon("minecraft:villager", 3.5, 5.5);
        // The owner strikes its own salti, and twenty ticks later the salti must still have no
        // target.
        Game.run("tick 2", "attack" + n(s), "tick 20");
        assertNull(s.m_5448_());
        // After the villager hits it, the tamed salti targets the villager, while the wild salti
        // three blocks away stays without a target.
        Game.run("damage" + n(s) + " 1 by" + n(villager), "tick 4");
        assertEquals(villager, s.m_5448_());
        assertNull(wild.m_5448_());
    }

    @Test
    void vexolotlBitesWithVexotoxinAndTravelsInABucketWithItsData() {
        ServerPlayer p = Game.reset();
        Mob v = summon("vexolotl", 3.5, 0.5);
        // The player's attack makes the vexolotl target the player; forty ticks give it time to
        // bite and apply vexotoxin.
        Game.run("tick 2", "attack" + n(v), "tick 40");
        assertEquals(p, v.m_5448_());
        assertTrue(p.m_21223_() < 20 && p.m_21023_(ModMobEffects.VEXOTOXIN.get()));
        Game.run("give minecraft:water_bucket", "use" + n(v));
        assertTrue(v.m_213877_());
        ItemStack bucket = p.m_21205_();
        assertEquals(ModItems.VEXOLOTL_BUCKET.get(), bucket.m_41720_());
        // Health is read from the bucket's tag here and from the placed mob below; both must be
        // 11, so the value travels through the item both ways.
        assertEquals(11f, bucket.m_41783_().m_128457_("Health"));
        Game.run("use 5 62 0");
        VexolotlEntity back = all(VexolotlEntity.class).get(0);
        assertEquals(11f, back.m_21223_());
        assertTrue(back.m_27487_() && back.m_8023_());
        assertEquals(Items.f_42446_, p.m_21205_().m_41720_());
    }

    @Test
    void woopersFlyAtTheirOwnersFoeAndBothKindsLive400Ticks() {
        Game.reset();
        // The two woopers are counted after the explosive one is summoned, so a count of 2 also
        // shows that the explosive one is not a WooperEntity.
        Game.run("give theunknownmod:wooper_bottle", "use");
        Mob explosive = summon("wooper_explosive", 40.5, 40.5);
        List<WooperEntity> woopers = all(WooperEntity.class);
        assertEquals(2, woopers.size());
        Mob deer = summon("deer", 0.5, 6.5);
        ItemStack helm = new ItemStack(ModItems.HELM_OF_THE_STAG.get());
        // Every wooper hit on the helmeted deer shows up on the helm, whose value must be a whole
        // multiple of 6 and at least 6.
        deer.m_8061_(EquipmentSlot.HEAD, helm);
        Game.run("tick 2", "damage @p 1 by" + n(deer), "tick 2");
        for (WooperEntity w : woopers) {
            assertEquals(deer, w.m_5448_());
        }
        // t starts at 4 to count the two tick commands already run, so 400 - t below brings the
        // total since release to exactly 400; the wooper is alive then and dead on the next tick.
        int t = 4;
        for (; deer.m_21223_() == 24 && t < 300; t++) {
            Game.run("tick");
        }
        assertTrue(deer.m_21223_() < 24);
        assertTrue(helm.m_41773_() >= 6 && helm.m_41773_() % 6 == 0);
        WooperEntity w = woopers.get(0);
        // Each wooper takes the same 5 damage, but the expected health left differs with the
        // source: 7.0 when the deer hits and 5.0 when the player hits.
        assertTrue(Game.printed(Game.run("damage" + n(w) + " 5 by" + n(deer)), "health 7.0"));
        assertTrue(Game.printed(Game.run("damage" + n(woopers.get(1)) + " 5 by @p"), "health 5.0"));
        assertTrue(Game.printed(Game.run("damage" + n(explosive) + " 5"), "health 2.0"));
        assertFalse(w.m_6469_(DamageSource.f_19315_, 5) || explosive.m_6469_(DamageSource.f_19315_, 5));
        Game.run("tick " + (400 - t));
        assertTrue(w.m_6084_() && explosive.m_6084_());
        Game.run("tick");
        assertTrue(killed(w));
        assertEquals(1f, explosive.m_21223_());
    }

    @Test
    void explosiveWooperBlowsUpNextToItsTargetWithoutBreakingBlocks() {
        Game.reset();
        Game.run("give theunknownmod:wooper_explosive_bottle", "use");
        assertEquals(2, all(WooperExplosiveEntity.class).size());
        Mob deer = summon("deer", 1.5, 0.5);
        // The player's attack on the deer starts the fight; within two ticks an explosion sound
        // must be printed, fewer than two explosive woopers remain, and the deer is hurt.
        List<String> out = Game.run("attack" + n(deer), "tick 2");
        assertTrue(Game.printed(out, "entity.generic.explode"), out.toString());
        assertTrue(all(WooperExplosiveEntity.class).size() < 2);
        assertTrue(deer.m_21223_() < 23);
        // The block at 1 62 0 is the ground under the deer at 1.5 0.5; it is still not air, which
        // shows that the blast broke no blocks.
        assertFalse(Host.level.m_8055_(new BlockPos(1, 62, 0)).m_60795_());
    }

    @Test
    void sacrificiumCountsEveryHitAsTwoSoAnyHitKillsIt() {
        Game.reset();
        Mob s = summon("sacrificium", 3.5, 0.5);
        assertEquals(1f, s.m_21223_());
        // Even 0.1 damage kills the one-health mob, because every hit counts as 2.
        Game.run("damage" + n(s) + " 0.1");
        assertTrue(killed(s));
        s = summon("sacrificium", 3.5, 5.5);
        // Raising max and current health to 5 lets the fixed amount be measured: 5 minus 2 prints
        // 3.0, and after twenty ticks a player attack leaves 1, again 2 less.
        s.m_21051_(Attributes.f_22276_).m_22100_(5);
        s.m_21153_(5);
        assertTrue(Game.printed(Game.run("damage" + n(s) + " 0.1"), "health 3.0"));
        Game.run("tick 20", "attack" + n(s));
        assertEquals(1f, s.m_21223_());
    }

    @Test
    void wraithfangFliesAtItsTargetBitesAndLivesLongerWithOne() {
        ServerPlayer p = Game.reset();
        Mob w = summon("wraithfang", 8.5, 0.5);
        Game.run("summon theunknownmod:wraithfang -20.5 70 0.5");
        // The second wraithfang, summoned 29 blocks away at height 70 and given no target, is
        // taken as the second Mob in the level's list.
        Mob lone = all(Mob.class).get(1);
        assertEquals(16f, w.m_21223_());
        w.m_6710_(p);
        Game.run("tick 60");
        // The player's health must be below 20 and a multiple of 4, so every bite is expected to
        // deal 4.
        assertTrue(p.m_21223_() < 20 && p.m_21223_() % 4 == 0, "health " + p.m_21223_());
        assertTrue(lone.m_6084_() && lone.m_20186_() > 68);
        // Resistance at amplifier 4 is five levels, enough to stop the player's damage for the
        // rest of the test. With the 60 ticks before, the lone one counts as dead after 61 ticks.
        Game.run("tick", "effect @p minecraft:resistance 60 4");
        assertTrue(killed(lone));
        // The one with a target lasts longer: it is alive after 61 + 139 = 200 ticks and dead on
        // the next one.
        Game.run("tick 139");
        assertTrue(w.m_6084_());
        Game.run("tick");
        assertTrue(killed(w));
    }

    @Test
    void shadowstagTargetsItsAttackerAndRunsItsFourAbilitiesOnTheirCooldowns() {
        ServerPlayer p = Game.reset();
        Mob a = summon("shadowstag", 10.5, 0.5);
        assertEquals(177f, a.m_21223_());
        assertTrue(a.m_21532_());
        // The stag must pick the player by itself within 200 ticks.
        for (int i = 0; i < 200 && a.m_5448_() == null; i++) {
            Game.run("tick");
        }
        assertEquals(p, a.m_5448_());
        // A player does not strike back; its health lasts the whole fight.
        LivingEntity b = summon("minecraft:player", 20.5, 0.5);
        b.m_21051_(Attributes.f_22276_).m_22100_(1000);
        b.m_21153_(1000);
        // It looks at its feet, so no screamer that lands before its eyes is stared away.
        b.m_146926_(90);
        // Switching the host player to creative leaves the second player, which dealt the hit, as
        // the stag's target.
        Game.run("gamemode creative", "damage" + n(a) + " 1 by" + n(b), "tick 2");
        assertEquals(b, a.m_5448_());
        int t = 2;
        // Its goals tick on every other tick, as in the game, so each counter takes twice its ticks.
        for (; all(ShadowstagScreamerEntity.class).isEmpty() && t < 400; t++) {
            Game.run("tick");
        }
        // As the note above says, goals run on every other tick, so the first screamer appears
        // after about 240 ticks, that is about 120 goal updates.
        assertTrue(t > 235 && t < 245, "first screamer after " + t);
        Game.run("tick 100");
        // The player is moved 30 blocks away, and 30 ticks later the stag must be within 12 of it,
        // with a second screamer by then.
        b.m_6021_(50.5, 63, 0.5);
        Game.run("tick 30");
        assertEquals(2, all(ShadowstagScreamerEntity.class).size());
        assertTrue(a.m_20270_(b) < 12);
        Game.run("tick 40");
        assertEquals(3, all(ShadowstagScreamerEntity.class).size());
        assertTrue(b.m_21124_(MobEffects.f_216964_).m_19557_() <= 100);
        assertFalse(a.m_21023_(MobEffects.f_19609_));
        // Only after 200 more ticks does the stag carry MobEffects.f_19609_, with a fourth
        // screamer, and every screamer then targets the second player.
        Game.run("tick 200");
        assertTrue(a.m_21023_(MobEffects.f_19609_));
        assertEquals(4, all(ShadowstagScreamerEntity.class).size());
        for (ShadowstagScreamerEntity s : all(ShadowstagScreamerEntity.class)) {
            assertEquals(b, s.m_5448_());
        }
    }

    @Test
    void shadowstagLandsNoHitWhileInvisibleAndHitsAgainOnceVisible() {
        ServerPlayer p = Game.reset();
        // Resistance keeps the player alive through the stag's repeated hits for the whole test.
        Game.run("effect @p minecraft:resistance 60 4");
        Mob a = summon("shadowstag", 2.5, 0.5);
        // The wait ends when p.f_20916_ first reads 10, which the counting below treats as a
        // landed hit.
        for (int i = 0; i < 200 && p.f_20916_ != 10; i++) {
            Game.run("tick");
        }
        assertEquals(p, a.m_5448_());
        // The goal is checked on the stag's next full update, one tick at most.
        Game.run("effect" + n(a) + " minecraft:invisibility 5", "tick");
        int hits = 0;
        while (a.m_21023_(MobEffects.f_19609_)) {
            Game.run("tick");
            // A hit counts against the invisible phase only while the stag still has the effect,
            // so a hit on the tick it wears off is not counted.
            hits += p.f_20916_ == 10 && a.m_21023_(MobEffects.f_19609_) ? 1 : 0;
        }
        assertEquals(0, hits);
        // In the 60 ticks after visibility returns, at least one hit must land.
        for (int i = 0; i < 60; i++) {
            Game.run("tick");
            hits += p.f_20916_ == 10 ? 1 : 0;
        }
        assertTrue(hits > 0);
    }

    @Test
    void screamerBlindsAPlayerWhoStaresAtItFromNearAndVanishes() {
        ServerPlayer p = Game.reset();
        // At yaw 0 the player faces positive z, so the screamers at z 20.5 and 5.5 are in view and
        // the one at -5.5 is behind.
        Game.run("tp 0.5 63 0.5 0 2");
        Mob far = summon("shadowstag_screamer", 0.5, 20.5);
        Mob behind = summon("shadowstag_screamer", 0.5, -5.5);
        Game.run("tick 10");
        // From 20 blocks the screamer only takes the player as its target without blinding; the
        // one 5 blocks away, once stared at, is removed and leaves more than 90 ticks of
        // MobEffects.f_19610_.
        assertEquals(p, far.m_5448_());
        assertNull(behind.m_5448_());
        assertFalse(p.m_21023_(MobEffects.f_19610_));
        Mob near = summon("shadowstag_screamer", 0.5, 5.5);
        Game.run("tick 10");
        assertTrue(near.m_213877_() && far.m_6084_());
        assertTrue(p.m_21124_(MobEffects.f_19610_).m_19557_() > 90);
        // The direct hurt call is refused, yet the 0.1 damage command removes the far one.
        assertFalse(far.m_6469_(DamageSource.f_19315_, 5));
        Game.run("damage" + n(far) + " 0.1");
        assertTrue(far.m_213877_());
        // The screamer behind has then lived 10 + 10 + 579 = 599 ticks, at z -5.5 unmoved, and it
        // is gone on the 600th.
        Game.run("tick 579");
        assertTrue(behind.m_6084_());
        assertEquals(-5.5, behind.m_20189_());
        Game.run("tick");
        assertTrue(behind.m_213877_());
    }

    @Test
    void playerShadowChasesItsTargetAndVanishesByIt() {
        ServerPlayer p = Game.reset();
        Mob chaser = summon("shadowstag_player_shadow", 8.5, 0.5);
        Mob idle = summon("shadowstag_player_shadow", -20.5, 0.5);
        Mob hit = summon("shadowstag_player_shadow", -20.5, 20.5);
        chaser.m_6710_(p);
        // last is taken before each tick, so after the loop it holds the distance on the tick in
        // which the chaser vanished, and that distance must be below 1.5.
        double last = 9;
        int t = 0;
        for (; t < 100 && chaser.m_6084_(); t++) {
            last = chaser.m_20270_(p);
            Game.run("tick");
        }
        assertTrue(chaser.m_213877_() && last < 1.5, "last " + last);
        assertFalse(hit.m_6469_(DamageSource.f_19315_, 5));
        Game.run("attack" + n(hit));
        assertTrue(hit.m_213877_());
        // After 199 - t more ticks the idle one has lived 199 ticks in total; it must still be
        // alive then and gone after one more, 200 in all.
        Game.run("tick " + (199 - t));
        assertTrue(idle.m_6084_());
        Game.run("tick");
        assertTrue(idle.m_213877_());
    }

    @Test
    void mobsGetTheirOwnSavedFieldsBackAfterSaveAndLoad() {
        ServerPlayer p = Game.reset();
        SaltiEntity s = summon("salti", 3.5, 0.5);
        s.m_21828_(p);
        s.m_21839_(true);
        VexolotlEntity v = summon("vexolotl", 5.5, 0.5);
        v.m_27497_(true);
        Entity orb = summon("farseeker_orb_entity", 7.5, 0.5);
        // The orb's tag is edited and loaded back so it carries a set DealtDamage flag and an item
        // stack given 5 through m_41721_. These are the fields the round trip below must keep.
        CompoundTag orbTag = orb.m_20240_(new CompoundTag());
        orbTag.m_128379_("DealtDamage", true);
        ItemStack stack = new ItemStack(ModItems.FARSEEKER_ORB.get());
        stack.m_41721_(5);
        orbTag.m_128365_("Trident", stack.m_41739_(new CompoundTag()));
        orb.m_20258_(orbTag);
        // Each entity is saved, a new entity of its type is loaded from that tag, and saving the
        // new one must give an equal tag, so every field that is written is also read back.
        for (Entity e : List.of(s, v, orb)) {
            CompoundTag tag = e.m_20240_(new CompoundTag());
            Entity back = e.m_6095_().m_20615_(Host.level);
            back.m_20258_(tag);
            assertEquals(tag, back.m_20240_(new CompoundTag()));
        }
        assertTrue(Game.printed(Game.run("data" + n(orb)), "DealtDamage:1b"));
        assertTrue(Game.printed(Game.run("data" + n(s)), "Sitting:1b"));
    }

    @Test
    void saltiWithoutABoneInHandIsNotTamed() {
        Game.reset();
        SaltiEntity s = summon("salti", 3.5, 0.5);
        // Using a salti with an empty hand prints Nothing happened and leaves it untamed.
        assertTrue(Game.printed(Game.run("use" + n(s)), "Nothing happened"));
        assertFalse(s.m_21824_());
    }
}
