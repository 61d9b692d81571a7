package net.elvador.theunknownmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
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
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import org.junit.jupiter.api.Test;
import standin.Host;

class MobsBehaviourTest {

    private static Mob summon(String id, double x, double z) {
        String line = Game.run("summon " + (id.contains(":") ? id : "theunknownmod:" + id) + " " + x + " 63 " + z).get(0);
        return (Mob) Host.level.m_6815_(Integer.parseInt(line.split("[# ]")[2]));
    }

    private static String n(Entity e) {
        return " " + e.m_19879_();
    }

    private static <T> List<T> all(Class<T> type) {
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
        for (int i = 0; i < 64; i++) {
            SaltiEntity s = (SaltiEntity) summon("salti", 10.5 + i % 8, 10.5 + i / 8);
            assertEquals(7f, s.m_21223_());
            Game.run("use" + n(s));
            if (s.m_21824_()) {
                tamed++;
                assertEquals(18f, s.m_21233_());
                assertEquals(3.5, s.m_21133_(Attributes.f_22281_));
                assertTrue(s.m_21830_(p) && s.m_21827_());
            }
        }
        assertTrue(tamed >= 5 && tamed <= 40, "tamed " + tamed);
        assertTrue(p.m_21205_().m_41619_());
        SaltiEntity s = all(SaltiEntity.class).stream().filter(SaltiEntity::m_21824_).findFirst().orElseThrow();
        Game.run("use" + n(s));
        assertFalse(s.m_21827_());
        Game.run("use" + n(s));
        assertTrue(s.m_21827_());
        Game.run("tick 2", "damage" + n(s) + " 5", "give minecraft:beef 2", "use" + n(s));
        assertEquals(16f, s.m_21223_());
        assertEquals(1, p.m_21205_().m_41613_());
    }

    @Test
    void saltiFightsForItsOwnerAndItselfAndHealsOnItsHits() {
        ServerPlayer p = Game.reset();
        SaltiEntity s = (SaltiEntity) summon("salti", 3.5, 0.5);
        s.m_21828_(p);
        Mob deer = summon("deer", 3.5, 6.5);
        Game.run("tick 2", "damage @p 1 by" + n(deer), "tick 2");
        assertEquals(deer, s.m_5448_());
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
        Game.run("tick 60");
        assertTrue(deer3.m_21223_() < 24);
        assertEquals(24 - deer3.m_21223_(), s.m_21223_() - 6, 1e-4);

        Game.run("time set 18000");
        Mob roamer = summon("roamernormal", 60.5, 6.5);
        Mob wild = summon("salti", 60.5, 0.5);
        Mob zombie = summon("minecraft:zombie", 160.5, 6.5);
        Mob wild2 = summon("salti", 160.5, 0.5);
        LivingEntity[] t = new LivingEntity[2];
        for (int i = 0; i < 100 && (t[0] == null || t[1] == null); i++) {
            Game.run("tick");
            t[0] = t[0] == null ? wild.m_5448_() : t[0];
            t[1] = t[1] == null ? wild2.m_5448_() : t[1];
        }
        assertEquals(roamer, t[0]);
        assertEquals(zombie, t[1]);
    }

    @Test
    void saltiWithoutABoneInHandIsNotTamed() {
        Game.reset();
        SaltiEntity s = (SaltiEntity) summon("salti", 3.5, 0.5);
        assertTrue(Game.printed(Game.run("use" + n(s)), "Nothing happened"));
        assertFalse(s.m_21824_());
        assertNull(s.m_21805_());
    }
}
