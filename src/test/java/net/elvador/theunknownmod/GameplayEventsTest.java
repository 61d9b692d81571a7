/*
 * Checks the mod's event-driven gameplay by driving the host through Game and by calling the mod's
 * classes directly: capabilities that attach, save and follow a player through death, the waiter's
 * haunting and its shadowstag ending, haunted actions, the armor bypass effect, the low blessing
 * on fatal hits, and the cultist patrol spawner. Every test begins with Game.reset(), so the world
 * holds only a fresh player at the spawn. The helpers read capabilities and list or add entities
 * straight in Host.level, with no command and no printed line.
 */
package net.elvador.theunknownmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.elvador.theunknownmod.entity.custom.DreamweaverCultistEntity;
import net.elvador.theunknownmod.entity.custom.ShadowstagEntity;
import net.elvador.theunknownmod.entity.custom.ShadowstagPlayerShadowEntity;
import net.elvador.theunknownmod.event.ModEvents;
import net.elvador.theunknownmod.util.DreamweaverCultistPatrolSpawner;
import net.elvador.theunknownmod.util.EntityDamageDollProvider;
import net.elvador.theunknownmod.util.EyesOfTheStag;
import net.elvador.theunknownmod.util.EyesOfTheStagProvider;
import net.elvador.theunknownmod.util.PlayerRightClickSheathOfInsightProvider;
import net.elvador.theunknownmod.util.ShadowstagUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Log;

class GameplayEventsTest {

    /**
     * Gives null when the entity lacks the capability, so a setter chained on the result throws
     * NullPointerException instead of failing an assertion.
     */
    static <T> T cap(Entity e, Capability<T> c) {
        return e.getCapability(c).orElse(null);
    }

    static EyesOfTheStag eyes(Entity e) {
        return cap(e, EyesOfTheStagProvider.EYES_OF_THE_STAG);
    }

    /**
     * Adds a mob of the type at x, 63, z without the summon command, so no "Summoned" line is
     * printed.
     */
    static <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T e = type.m_20615_(Host.level);
        e.m_7678_(x, 63, z, 0, 0);
        Host.level.m_7967_(e);
        return e;
    }

    /**
     * Filters every entity now in the level by class; toList hands back a list that later spawns
     * or removals do not change.
     */
    static <T extends Entity> List<T> all(Class<T> c) {
        return Host.level.m_142646_().m_142273_().stream().filter(c::isInstance).map(c::cast).toList();
    }

    @Test
    void capabilitiesAttachSaveAndFollowThePlayerThroughDeath() {
        ServerPlayer p = Game.reset();
        LivingEntity deer = spawn(ModEntityTypes.DEER.get(), 20, 20);
        cap(deer, EntityDamageDollProvider.ENTITY_DAMAGE_DONE_DOLL).setDamageDoneDoll(7.5f);
        List<String> out = Game.run("data @p", "data " + deer.m_19879_());
        assertTrue(out.get(0).contains("eyes_of_the_stag") && out.get(0).contains("player_right_click_insight_release")
                && out.get(0).contains("damage_done_doll"), out.get(0));
        // The deer saves damage_done_doll but not eyes_of_the_stag, so the eyes capability is
        // attached to players and not to this mob.
        assertTrue(out.get(1).contains("damageDoneDoll:7.5f") && !out.get(1).contains("eyes_of_the_stag"), out.get(1));
        LivingEntity deerBack = ModEntityTypes.DEER.get().m_20615_(Host.level);
        // A fresh deer loads the first deer's saved tag, so the 7.5 has to survive a save and load
        // round trip.
        deerBack.m_20258_(deer.m_20240_(new CompoundTag()));
        assertEquals(7.5f, cap(deerBack, EntityDamageDollProvider.ENTITY_DAMAGE_DONE_DOLL).getDamageDoneDoll());

        eyes(p).setHaunted(true);
        eyes(p).setTicksPassed(345);
        eyes(p).setHauntedPhase(2);
        cap(p, PlayerRightClickSheathOfInsightProvider.PLAYER_RIGHT_CLICK).setOriginalBlockPos(new BlockPos(3, 70, -4));
        cap(p, EntityDamageDollProvider.ENTITY_DAMAGE_DONE_DOLL).setDamageDoneDoll(2.5f);
        ServerPlayer back = new ServerPlayer(Host.server, Host.level);
        // back is made from p's saved tag before p dies, which tests the player capabilities' save
        // and load apart from the death copy.
        back.m_20258_(p.m_20240_(new CompoundTag()));
        // 25 damage is more than the player's 20 health, so p dies and the host prints a respawn
        // with a new Host.player.
        out = Game.run("damage @p 25");
        assertTrue(Game.printed(out, "Respawned"), out.toString());
        // The loaded copy and the respawned player have to carry all five values, so the death
        // handling copies every capability across.
        for (Entity e : List.of(back, Host.player)) {
            assertTrue(eyes(e).isHaunted());
            assertEquals(345, eyes(e).getTicksPassed());
            assertEquals(2, eyes(e).getHauntedPhase());
            assertEquals(new BlockPos(3, 70, -4), cap(e, PlayerRightClickSheathOfInsightProvider.PLAYER_RIGHT_CLICK).getOriginalBlockPos());
            assertEquals(2.5f, cap(e, EntityDamageDollProvider.ENTITY_DAMAGE_DONE_DOLL).getDamageDoneDoll());
        }
        assertNotSame(p, Host.player);
        // The respawned player is a new object that keeps p's id and has full health, and p itself
        // no longer exposes the eyes capability.
        assertEquals(p.m_20148_(), Host.player.m_20148_());
        assertEquals(20f, Host.player.m_21223_());
        assertFalse(p.getCapability(EyesOfTheStagProvider.EYES_OF_THE_STAG).isPresent());
        // Clears the haunting set above, so the respawned player is not left haunted.
        eyes(Host.player).setHaunted(false);
    }

    @Test
    void waiterHauntsAVisiblePlayerAndTheHauntingEndsWithAShadowstag() {
        ServerPlayer p = Game.reset();
        // Two stone blocks at x 3 stand between the player at 0.5 and the waiter at 6.5, so during
        // these 60 ticks the waiter cannot see the player and must not haunt.
        Game.run("setblock 3 63 0 minecraft:stone", "setblock 3 64 0 minecraft:stone", "summon theunknownmod:shadowstag_waiter 6.5 63 0.5", "tick 60");
        assertFalse(eyes(p).isHaunted());
        Game.run("setblock 3 64 0 minecraft:air", "setblock 3 63 0 minecraft:air");
        // Once the wall is gone, ticks up to 100 times and stops as soon as the haunting starts.
        for (int i = 0; i < 100 && !eyes(p).isHaunted(); i++) {
            Game.run("tick");
        }
        assertTrue(eyes(p).isHaunted());
        Game.run("tick");
        // One tick after the haunting starts, no waiter is left in the level.
        assertTrue(all(LivingEntity.class).stream().noneMatch(e -> e.m_6095_() == ModEntityTypes.SHADOWSTAG_WAITER.get()));
        int before = eyes(p).getTicksPassed();
        Game.run("tick 50");
        int grown = eyes(p).getTicksPassed() - before;
        // The bound accepts a counter that grows one to two per tick, for example 50 ticks adding
        // anywhere from 50 to 100.
        assertTrue(grown >= 50 && grown <= 100, "grew " + grown);

        // 11999 is one tick short of 12000. After a single tick at 40.5, 63, 40.5 the haunting
        // ends, the counter goes back to 0, and exactly one shadowstag appears at the player's x
        // and z with the player as its target.
        eyes(p).setTicksPassed(11999);
        Game.run("tp 40.5 63 40.5", "tick");
        assertFalse(eyes(p).isHaunted());
        assertEquals(0, eyes(p).getTicksPassed());
        List<ShadowstagEntity> stags = all(ShadowstagEntity.class);
        assertEquals(1, stags.size());
        assertEquals(p, stags.get(0).m_5448_());
        assertEquals(40.5, stags.get(0).m_20185_());
        assertEquals(40.5, stags.get(0).m_20189_());
    }

    @Test
    void hauntedActionsSpawnShadowsPlaySoundsOrHurtALittle() {
        ServerPlayer p = Game.reset();
        // Throws away earlier output, so only the lines from the 300 calls are parsed.
        Log.take();
        for (int i = 0; i < 300; i++) {
            ShadowstagUtil.hauntedActions(p);
        }
        Set<String> sounds = new HashSet<>();
        for (String line : Log.take()) {
            String[] w = line.split(" ");
            // Word 1 of each printed line is taken as the sound id, and words 3 and 5 as x and z,
            // which must lie within 1 of the player's 0.5.
            assertTrue(Math.abs(Double.parseDouble(w[3]) - 0.5) <= 1 && Math.abs(Double.parseDouble(w[5]) - 0.5) <= 1, line);
            sounds.add(w[1]);
        }
        // 300 calls are enough for three distinct sounds to appear and no more.
        assertEquals(3, sounds.size(), sounds.toString());
        // Over all 300 calls the player loses only 0.1 health in total, which is the small hurt
        // branch.
        assertEquals(19.9f, p.m_21223_(), 1e-4);
        List<ShadowstagPlayerShadowEntity> shadows = all(ShadowstagPlayerShadowEntity.class);
        // Shadows must come both with the player as target and with no target.
        assertTrue(shadows.stream().anyMatch(s -> s.m_5448_() == p) && shadows.stream().anyMatch(s -> s.m_5448_() == null));
        for (ShadowstagPlayerShadowEntity s : shadows) {
            assertEquals(64, s.m_20186_());
            // The distance is measured from 0, 0 and not from the player at 0.5: within 12 for
            // shadows hunting the player and within 8 for the rest.
            assertTrue(Math.hypot(s.m_20185_(), s.m_20189_()) <= (s.m_5448_() == p ? 12 : 8));
        }
    }

    @Test
    void aPlayerWhoIsNotHauntedIsLeftAloneHoweverLongItTicks() {
        ServerPlayer p = Game.reset();
        // The counter is already past the 11999 that ends a haunting in the waiter test, yet with
        // the haunted flag off nothing is allowed to happen.
        eyes(p).setTicksPassed(12000);
        List<String> out = Game.run("tick 3000");
        // After 3000 ticks the player is still the only entity, with the counter and health
        // untouched and no sound lines printed.
        assertEquals(List.of(p), all(Entity.class));
        assertEquals(12000, eyes(p).getTicksPassed());
        assertEquals(20f, p.m_21223_());
        assertFalse(Game.printed(out, "[sound]"), out.toString());
        // Puts the counter back to 0 after the check.
        eyes(p).setTicksPassed(0);
    }

    @Test
    void armorBypassIgnoresArmourAndCapsAHitAtAFifthOfMaxHealth() {
        Game.reset();
        LivingEntity plain = spawn(ModEntityTypes.DREAMWEAVER_CULTIST.get(), 20, 20);
        LivingEntity big = spawn(ModEntityTypes.DREAMWEAVER_CULTIST.get(), 24, 20);
        LivingEntity small = spawn(ModEntityTypes.DREAMWEAVER_CULTIST.get(), 28, 20);
        // Only big and small get the effect. Each cultist takes a hit from the player: 12, 12 and
        // 3.
        Game.run("effect " + big.m_19879_() + " theunknownmod:armor_bypass 10", "effect " + small.m_19879_() + " theunknownmod:armor_bypass 10",
                "damage " + plain.m_19879_() + " 12 by @p", "damage " + big.m_19879_() + " 12 by @p", "damage " + small.m_19879_() + " 3 by @p");
        // Without the effect, armour removes a twenty-fifth: 12 × 24/25 = 11.52, which leaves 20 −
        // 11.52 = 8.48.
        assertEquals(20f - 12f * 24f / 25f, plain.m_21223_(), 1e-4);
        // With the effect, the 12-point hit is cut to a fifth of the 20 max health, 4, and armour
        // takes nothing off, leaving 16.
        assertEquals(16f, big.m_21223_());
        // 3 is under the cap of 4, so the whole hit lands with no armour reduction: 20 − 3 = 17.
        assertEquals(17f, small.m_21223_());
    }

    @Test
    void lowBlessingSavesSomeMobsFromAFatalHitButNeverAPlayer() {
        ServerPlayer p = Game.reset();
        // A blessed cultist should end with 10 health, amplifier 3 and an extra effect. A blessed
        // deer should end with 8 health, amplifier 2 and no extra effect. The tries bound how many
        // mobs are killed while waiting for one blessing.
        blessed(ModEntityTypes.DREAMWEAVER_CULTIST.get(), 600, 10f, 3, MobEffects.f_19606_);
        blessed(ModEntityTypes.DEER.get(), 3000, 8f, 2, null);
        // 20 damage kills the player outright, with a respawn and no totem line, because the
        // blessing never covers players.
        List<String> out = Game.run("damage @p 20");
        assertTrue(p.m_21224_() && Game.printed(out, "Respawned") && !Game.printed(out, "totem"), out.toString());
    }

    /** `kill` on fresh mobs of the type until one is blessed (then not "Killed"); checks what the blessing gave it. */
    static void blessed(EntityType<? extends LivingEntity> type, int tries, float health, int absorption, MobEffect extra) {
        for (int i = 0; i < tries; i++) {
            LivingEntity e = spawn(type, 30, 30);
            // kill is aimed at the mob's id. The mob survived exactly when no "Killed #" line was
            // printed.
            List<String> out = Game.run("kill #" + e.m_19879_());
            assertEquals(!e.m_6084_(), Game.printed(out, "Killed #"), out.toString());
            if (e.m_6084_()) {
                assertEquals(health, e.m_21223_());
                // The f_19617_ effect's amplifier has to match the expected value, and each of the
                // three effects has to last 600 ticks.
                assertEquals(absorption, e.m_21124_(MobEffects.f_19617_).m_19564_());
                for (MobEffect effect : new MobEffect[]{MobEffects.f_19617_, MobEffects.f_19600_, MobEffects.f_19619_}) {
                    assertEquals(600, e.m_21124_(effect).m_19557_());
                }
                assertEquals(extra != null, e.m_21023_(MobEffects.f_19606_));
                assertTrue(Game.printed(out, "minecraft:item.totem.use"));
                e.m_146870_();
                return;
            }
            // Each mob that died is discarded before the next try.
            e.m_146870_();
        }
        // Reached only when none of the tries produced a blessing.
        throw new AssertionError("no " + type + " blessed in " + tries);
    }

    @Test
    void patrolSpawnsItsLeaderFirstThenTheRestAround() throws Exception {
        Game.reset();
        // Saves the level's time before setting it to 126000 for the spawn attempts; it is put
        // back right after the patrol is listed, so later tests see the old time.
        long time = Host.level.m_46468_();
        Game.run("time set 126000");
        int size = 0;
        for (int i = 0; i < 200 && size == 0; i++) {
            // The spawner is called directly, up to 200 times, until it reports a nonzero number
            // of spawned cultists.
            size = new DreamweaverCultistPatrolSpawner().m_7995_(Host.level, true, true);
        }
        List<DreamweaverCultistEntity> patrol = all(DreamweaverCultistEntity.class);
        Game.run("time set " + time);
        // The first cultist in the level list is taken as the leader.
        DreamweaverCultistEntity leader = patrol.get(0);
        // The patrol size is one more than the ceiling of the value read at the leader's position;
        // for example 2.3 gives 3 + 1 = 4.
        assertEquals((int) Math.ceil(Host.level.m_6436_(leader.m_20183_()).m_19056_()) + 1, size);
        assertEquals(size, patrol.size());
        // The leader stands at least 24 and less than 48 blocks from 0 on each axis.
        assertTrue(Math.abs(leader.m_20185_()) >= 24 && Math.abs(leader.m_20185_()) < 48, "x " + leader.m_20185_());
        assertTrue(Math.abs(leader.m_20189_()) >= 24 && Math.abs(leader.m_20189_()) < 48, "z " + leader.m_20189_());
        for (DreamweaverCultistEntity c : patrol) {
            CompoundTag tag = c.m_20240_(new CompoundTag());
            // Only the leader saves PatrolLeader and a PatrolTargetX, while every member saves
            // Patrolling and stands at y 63.
            assertEquals(c == leader, tag.m_128471_("PatrolLeader"));
            assertEquals(c == leader, tag.m_128441_("PatrolTargetX"));
            assertTrue(tag.m_128471_("Patrolling"));
            assertEquals(63, c.m_20186_());
            // The bound is 2·(4·(size − 1))²; for a size of 4 that is 2 × 12² = 288, which allows
            // up to 12 blocks on each horizontal axis.
            assertTrue(c.m_20280_(leader) <= 2 * Math.pow(4 * (size - 1), 2));
        }

        // Reflection reaches the spawner instance that ModEvents.ForgeEvents keeps, and that
        // instance's private nextTick.
        Field f = ModEvents.ForgeEvents.class.getDeclaredField("DREAMWEAVER_CULTIST_PATROL_SPAWNER");
        Field next = DreamweaverCultistPatrolSpawner.class.getDeclaredField("nextTick");
        f.setAccessible(true);
        next.setAccessible(true);
        next.setInt(f.get(null), 500);
        Game.run("tick 100");
        // 500 falls to 400 over 100 ticks, so the event handler lowers nextTick by one each server
        // tick.
        assertEquals(400, next.getInt(f.get(null)));
    }
}
