/*
 * Tests further items through Game's commands: a thrown and dispensed cry of Urshok, the resonant
 * promise, the Urshok staff, the sheath of insight, the hexen dolly, the wraithfang whistle, the
 * stag cloak and helm, and every spawn egg. all matches entities by exact type, and summon returns
 * the entity with the highest id after a summon command. slay repeats fatal hits, because a mob
 * can survive one by ModEvents' blessing. Each test starts from Game.reset().
 */
package net.elvador.theunknownmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.elvador.theunknownmod.effect.ModMobEffects;
import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.elvador.theunknownmod.entity.custom.CryOfUrshokEntity;
import net.elvador.theunknownmod.entity.custom.DeerEntity;
import net.elvador.theunknownmod.entity.custom.SaltiEntity;
import net.elvador.theunknownmod.entity.custom.WraithfangEntity;
import net.elvador.theunknownmod.item.ModItems;
import net.elvador.theunknownmod.item.custom.UrshokStaffItem;
import net.elvador.theunknownmod.util.EntityDamageDoll;
import net.elvador.theunknownmod.util.EntityDamageDollProvider;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Host;

class ItemsUseTest {

    private static List<Entity> all(EntityType<?> type) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : Host.level.m_142646_().m_142273_()) {
            // Compares the exact type, so subclasses of other types are not counted.
            if (e.m_6095_() == type) {
                out.add(e);
            }
        }
        return out;
    }

    private static LivingEntity summon(String id, double x, double z) {
        // Every mob here is summoned at y 63.
        Game.run("summon theunknownmod:" + id + " " + x + " 63 " + z);
        return summonedLast();
    }

    private static LivingEntity summonedLast() {
        Entity last = null;
        for (Entity e : Host.level.m_142646_().m_142273_()) {
            // The entity with the highest id is taken as the newest; an empty level returns null.
            last = last == null || e.m_19879_() > last.m_19879_() ? e : last;
        }
        return (LivingEntity) last;
    }

    /** A fatal hit may be shrugged off (ModEvents' 1% blessing), so it is repeated until the mob dies. */
    private static void slay(LivingEntity e) {
        // Stops after five attempts even if the mob is still alive, which leaves the test's own
        // checks to fail.
        for (int i = 0; i < 5 && e.m_6084_(); i++) {
            Game.run("damage " + e.m_19879_() + " 100 by @p", "tick 11");
        }
    }

    @Test
    void cryOfUrshokLandsOpensAndBreaksApart() {
        ServerPlayer p = Game.reset();
        LivingEntity near = summon("deer", 4, 8);
        LivingEntity far = summon("deer", 0.5, -26);
        Game.run("give theunknownmod:cry_of_urshok", "use");
        // Using the cry from survival empties the hand.
        assertTrue(p.m_21205_().m_41619_());
        CryOfUrshokEntity cry = (CryOfUrshokEntity) all(ModEntityTypes.CRY_OF_URSHOK_ENTITY.get()).get(0);
        int t = 0, landed = -1;
        // Ticks until the player gets f_216964_, giving up at 300, and records the first tick the
        // cry touches the ground.
        while (!p.m_21023_(MobEffects.f_216964_) && t < 300) {
            Game.run("tick");
            t++;
            if (landed < 0 && cry.f_19861_) {
                landed = t;
            }
        }
        // The effects start 59 ticks after landing. The player gets 600 ticks at amplifier 0.
        assertEquals(59, t - landed);
        assertEquals(600, p.m_21124_(MobEffects.f_216964_).m_19557_());
        assertEquals(0, p.m_21124_(MobEffects.f_216964_).m_19564_());
        // The deer 8 blocks off gets f_19604_ for 300 ticks at amplifier 1. The deer 26 blocks off
        // gets nothing.
        assertEquals(300, near.m_21124_(MobEffects.f_19604_).m_19557_());
        assertEquals(1, near.m_21124_(MobEffects.f_19604_).m_19564_());
        assertFalse(far.m_21023_(MobEffects.f_216964_));
        Game.run("tick 98");
        // The cry survives 98 more ticks and is removed on the 99th, dropping one top and one
        // bottom.
        assertFalse(cry.m_213877_());
        List<String> out = Game.run("tick");
        assertTrue(cry.m_213877_());
        assertTrue(Game.printed(out, "[drop] 1 theunknownmod:cry_of_urshok_top"), out.toString());
        assertTrue(Game.printed(out, "[drop] 1 theunknownmod:cry_of_urshok_bottom"), out.toString());
        // Right-clicked on the ground 4 blocks east, it is thrown that way as in the air.
        Game.run("gamemode creative", "give theunknownmod:cry_of_urshok", "use 4 62 0");
        // In creative the item stays in the hand, and the thrown cry's first velocity component is
        // above 0.5.
        assertEquals(ModItems.CRY_OF_URSHOK.get(), p.m_21205_().m_41720_());
        assertTrue(all(ModEntityTypes.CRY_OF_URSHOK_ENTITY.get()).get(0).m_20184_().f_82479_ > 0.5);
    }

    @Test
    void cryOfUrshokFromADispenserStandsInFrontFacingOut() {
        ServerPlayer p = Game.reset();
        // Dispensing east from 5, 63, 5 stands the cry one block east, at the block centre 6.5,
        // 63, 5.5, facing east. The dispensed stack is used up.
        Game.run("give theunknownmod:cry_of_urshok", "dispense 5 63 5 east");
        Entity cry = all(ModEntityTypes.CRY_OF_URSHOK_ENTITY.get()).get(0);
        assertEquals(6.5, cry.m_20185_());
        assertEquals(63, cry.m_20186_());
        assertEquals(5.5, cry.m_20189_());
        assertEquals(Direction.EAST.m_122435_(), cry.m_146908_());
        assertTrue(p.m_21205_().m_41619_());
    }

    @Test
    void resonantPromiseBindsThenTeleportsToTheBoundEntity() {
        ServerPlayer p = Game.reset();
        Game.run("give theunknownmod:resonant_promise");
        // With nothing bound, use only prints a message.
        assertTrue(Game.printed(Game.run("use"), "No entity is bound to this item."));
        LivingEntity deer = summon("deer", 0.5, 3);
        LivingEntity behind = summon("deer", 0.5, -3);
        Game.run("use " + behind.m_19879_());
        // "use <id>" binds the deer behind the player, storing its id as text under
        // EntityBoundUUID.
        assertEquals(behind.m_20148_().toString(), p.m_21205_().m_41783_().m_128461_("EntityBoundUUID"));
        Game.run("tp 0.5 63 0.5 0 0");
        // Facing yaw 0, toward the deer at z 3, a plain use rebinds to that deer, and the
        // inventory line names it.
        assertTrue(Game.printed(Game.run("use"), "Entity bound to the Resonant Promise!"));
        assertTrue(Game.printed(Game.run("inv"), "Bound To: " + deer.m_7755_().getString()));
        Game.run("tp 10 63 10 180 0");
        assertTrue(Game.printed(Game.run("use"), "Teleported to the bound entity!"));
        // Teleporting puts the player exactly at the bound deer's position and costs one
        // durability.
        assertEquals(deer.m_20182_(), p.m_20182_());
        assertEquals(1, p.m_21205_().m_41773_());
        deer.m_146870_();
        assertTrue(Game.printed(Game.run("use"), "The bound entity could not be found."));
        // Once the deer is removed, use only reports that it is missing and costs no durability.
        assertEquals(1, p.m_21205_().m_41773_());
    }

    @Test
    void urshokStaffStoresAKillAndSlaysTheSameKindOnly() {
        ServerPlayer p = Game.reset();
        UrshokStaffItem staff = (UrshokStaffItem) ModItems.DISTORTED_KILLING.get();
        // The staff goes in both hands so the test can see which stack records the kill.
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(staff));
        p.m_21008_(InteractionHand.OFF_HAND, new ItemStack(staff));
        slay(summon("deer", 9, 9));
        Game.run("tick 25");
        // After the kill and 25 ticks, only the main-hand stack stores the deer's class name; the
        // off-hand stack still holds "".
        assertEquals(DeerEntity.class.getName(), staff.getStoredEntity(p.m_21205_()));
        assertEquals("", staff.getStoredEntity(p.m_21206_()));
        LivingEntity other = summon("undying_corpse", 0.5, 3);
        // Against a mob of another kind, use only prints "Nothing happened" and leaves that mob at
        // full health.
        assertTrue(Game.printed(Game.run("use"), "Nothing happened"));
        assertEquals(other.m_21233_(), other.m_21223_());
        other.m_146870_();
        LivingEntity deer = summon("deer", 0.5, 3);
        Game.run("use");
        // Against a deer, use hurts it and clears the stored kill.
        assertTrue(deer.m_21223_() < deer.m_21233_());
        assertEquals("", staff.getStoredEntity(p.m_21205_()));
        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        slay(summon("salti", 9, 9));
        // With the main hand empty, the kill is stored on the off-hand staff.
        assertEquals(SaltiEntity.class.getName(), staff.getStoredEntity(p.m_21206_()));
    }

    @Test
    void sheathOfInsightSendsThePlayerBackWhenItsEffectEnds() {
        ServerPlayer p = Game.reset();
        Game.run("give theunknownmod:sheath_of_insight", "tp 5.5 63 7.5", "use");
        // Use gives 200 ticks of the effect and starts a cooldown, and a second use does nothing.
        assertEquals(200, p.m_21124_(ModMobEffects.INSIGHT_RELEASE.get()).m_19557_());
        assertTrue(p.m_36335_().m_41519_(ModItems.SHEATH_OF_INSIGHT.get()));
        assertTrue(Game.printed(Game.run("use"), "Nothing happened"));
        Game.run("tick 199", "tp 20 90 -20");
        // The player is moved away and given a fall distance of 6 just before the last tick of the
        // effect.
        p.f_19789_ = 6;
        Game.run("tick");
        // When the effect ends, the player is back where it was used, with the fall distance reset
        // to 0.
        assertEquals(new Vec3(5.5, 63, 7.5), p.m_20182_());
        assertEquals(0, p.f_19789_);
        assertFalse(p.m_21023_(ModMobEffects.INSIGHT_RELEASE.get()));
    }

    @Test
    void hexenDollyMarksTheAttackerAndPaysBackHalfItsDamage() {
        ServerPlayer p = Game.reset();
        Game.run("give theunknownmod:hexen_dolly", "offhand");
        LivingEntity deer = summon("deer", 5, 5);
        EntityDamageDoll doll = deer.getCapability(EntityDamageDollProvider.ENTITY_DAMAGE_DONE_DOLL).orElse(null);
        // The deer hits the player for 6 and, 10 ticks later, for 4. The doll adds both to 10, and
        // the mark then has 70 ticks left.
        Game.run("damage @p 6 by " + deer.m_19879_(), "tick 10", "damage @p 4 by " + deer.m_19879_());
        assertEquals(70, deer.m_21124_(ModMobEffects.HEXENDOLLYEFFECT.get()).m_19557_());
        assertEquals(10, doll.getDamageDoneDoll());
        Game.run("effect " + deer.m_19879_() + " minecraft:glowing 1", "tick 69");
        // The deer is still at 24 after 69 ticks. On the 70th the mark ends and the deer takes
        // back half of the 10, dropping to 19, and the doll resets to 0.
        assertEquals(24, deer.m_21223_());
        Game.run("tick");
        assertEquals(19, deer.m_21223_());
        assertEquals(0, doll.getDamageDoneDoll());
        // With resistance on the player, a 70-damage hit records 50 on the doll.
        Game.run("effect @p minecraft:resistance 5 4", "damage @p 70 by " + deer.m_19879_());
        assertEquals(50, doll.getDamageDoneDoll());
    }

    @Test
    void wraithfangWhistleSummonsOneWraithfangAgainstTheFoe() {
        Game.reset();
        // "hold 3" selects the slot the whistle went to.
        Game.run("give theunknownmod:wraithfang_whistle", "hold 3");
        LivingEntity deer = summon("deer", 5, 5);
        // Resistance on the deer is in place before the deer hits the player, and that hit calls
        // one wraithfang within 1.5 blocks of 0, 0 with the deer as target.
        Game.run("effect " + deer.m_19879_() + " minecraft:resistance 30 4", "damage @p 1 by " + deer.m_19879_());
        WraithfangEntity fang = (WraithfangEntity) all(ModEntityTypes.WRAITHFANG.get()).get(0);
        assertTrue(Math.abs(fang.m_20185_()) <= 1.5 && Math.abs(fang.m_20189_()) <= 1.5);
        assertEquals(deer, fang.m_5448_());
        Game.run("tick 11", "damage @p 1 by " + deer.m_19879_());
        // A second hit 11 ticks later calls no further wraithfang.
        assertEquals(1, all(ModEntityTypes.WRAITHFANG.get()).size());
        Game.run("tick 189");
        // The first wraithfang is still alive 200 ticks after it was called.
        assertTrue(fang.m_6084_());
        Game.run("tick 40", "attack " + deer.m_19879_());
        // After 240 ticks it is gone, and the player's attack calls a new wraithfang against the
        // deer.
        assertFalse(fang.m_6084_());
        List<Entity> fangs = all(ModEntityTypes.WRAITHFANG.get());
        WraithfangEntity second = (WraithfangEntity) fangs.get(fangs.size() - 1);
        assertNotSame(fang, second);
        assertEquals(deer, second.m_5448_());
        deer.m_146870_();
        Game.run("tick 60");
        // With its target removed, the second wraithfang is still alive after 60 ticks and gone
        // within 40 more.
        assertTrue(second.m_6084_());
        Game.run("tick 40");
        assertFalse(second.m_6084_());
    }

    @Test
    void cloakOfTheStagAddsHealthAndToughnessWhileWorn() {
        ServerPlayer p = Game.reset();
        Game.run("give theunknownmod:cloak_of_the_stag", "use", "tick");
        // Worn, the cloak brings max health from 20 to 32 and raises f_22285_ to 2. The inventory
        // line shows its durability and description.
        assertEquals(32, p.m_21233_());
        assertEquals(2, p.m_21133_(Attributes.f_22285_));
        assertTrue(Game.printed(Game.run("inv"), "chest: 1 theunknownmod:cloak_of_the_stag durability 800/800 | Life flows into its wearer."));
        p.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        Game.run("tick");
        // Taking the cloak off brings both values back to 20 and 0.
        assertEquals(20, p.m_21233_());
        assertEquals(0, p.m_21133_(Attributes.f_22285_));
    }

    @Test
    void helmOfTheStagAddsToughnessAndArmourAndChargesItsHits() {
        ServerPlayer p = Game.reset();
        Game.run("give theunknownmod:helm_of_the_stag", "use", "tick");
        // Worn, the helm sets f_22285_ to 4 and f_22284_ to 1. The inventory shows its default
        // colour and then the dyed one.
        assertEquals(4, p.m_21133_(Attributes.f_22285_));
        assertEquals(1, p.m_21133_(Attributes.f_22284_));
        assertTrue(Game.printed(Game.run("inv"), "| Color: #A06540"));
        ItemStack helm = p.m_6844_(EquipmentSlot.HEAD);
        ((DyeableLeatherItem) helm.m_41720_()).m_41115_(helm, 0x3366CC);
        assertTrue(Game.printed(Game.run("inv"), "| Color: #3366CC"));
        LivingEntity deer = summon("deer", 0.5, 2);
        Game.run("attack " + deer.m_19879_());
        // An attack deals the player's 1 plus 1.3 more, leaving 24 − 2.3 = 21.7, and costs the
        // player 1 health, from 20 to 19.
        assertEquals(24 - 1.3f - 1, deer.m_21223_(), 1e-4);
        assertEquals(19, p.m_21223_());
        p.m_21153_(0.5f);
        Game.run("tick 20", "attack " + deer.m_19879_());
        // At 0.5 health the helm's charge costs the player nothing more.
        assertEquals(0.5f, p.m_21223_());
    }

    @Test
    void spawnEggsAndTheVexolotlBucketBringOutTheirMobs() {
        ServerPlayer p = Game.reset();
        int x = 2;
        // Every spawn egg in the item registry is used on the block at x, 62, 4, with x stepping
        // by 2.
        for (Item item : ForgeRegistries.ITEMS.getKeys().stream().map(ForgeRegistries.ITEMS::getValue).toList()) {
            if (item instanceof ForgeSpawnEggItem egg) {
                p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(egg));
                Game.run("use " + x + " 62 4");
                LivingEntity mob = summonedLast();
                assertEquals(egg.m_43228_(null), mob.m_6095_());
                // Each mob stands at the centre above that block, x + 0.5, 63, 4.5, and the egg is
                // used up.
                assertEquals(new Vec3(x + 0.5, 63, 4.5), mob.m_20182_());
                assertTrue(p.m_21205_().m_41619_());
                x += 2;
            }
        }
        // x goes from 2 to 24 in steps of 2, so exactly 11 spawn eggs were found.
        assertEquals(24, x);
        Game.run("give theunknownmod:vexolotl_bucket", "use 0 62 -3");
        // The vexolotl bucket releases a vexolotl and leaves Items.f_42446_ in the hand.
        assertEquals(ModEntityTypes.VEXOLOTL.get(), summonedLast().m_6095_());
        assertEquals(Items.f_42446_, p.m_21205_().m_41720_());
    }
}
