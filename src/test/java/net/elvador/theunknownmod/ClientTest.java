/*
 * Checks client rendering through the host's "render" command, which prints one line per drawn
 * entity or worn or held item. Each line gives the renderer, texture, model, animation controller,
 * bone angles and render-hook values. summon returns an entity's "#n id" label, entity resolves
 * that label to the live entity, and drawn picks the label's line out of the render output. Tests
 * change an entity's state (pathing, taming, damage, rotation, equipment) before rendering and
 * then match substrings with has.
 */
package net.elvador.theunknownmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.elvador.theunknownmod.item.ModItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Host;

class ClientTest {

    /** Summons the entity and returns its name as the host prints it ("#n theunknownmod:id"). */
    private static String summon(String id, int x, int z) {
        // Summons at y 63 and returns the text after "Summoned ". If no such line is printed,
        // orElseThrow fails the test.
        return Game.run("summon theunknownmod:" + id + " " + x + " 63 " + z).stream()
                .filter(l -> l.startsWith("Summoned ")).findFirst().orElseThrow().substring(9);
    }

    private static LivingEntity entity(String who) {
        // Parses the number between "#" and the first space, so "#12 theunknownmod:deer" looks up
        // entity 12 in the host level.
        return (LivingEntity) Host.level.m_6815_(Integer.parseInt(who.substring(1, who.indexOf(' '))));
    }

    private static String drawn(List<String> out, String who) {
        // Matches the label plus ": ", so a line is found only for that exact label. If none is
        // found, the error includes the whole output.
        return out.stream().filter(l -> l.startsWith(who + ": ")).findFirst().orElseThrow(() -> new AssertionError(who + " not drawn: " + out));
    }

    /**
     * Asserts every part occurs somewhere in the line, and names the first missing one.
     */
    private static void has(String line, String... parts) {
        for (String part : parts) {
            assertTrue(line.contains(part), part + " missing in: " + line);
        }
    }

    @Test
    void eachEntityIsDrawnByItsOwnRendererWithItsModelFiles() {
        // Rows with only an id and a renderer use the default paths shown in the comment; the rest
        // give their texture and model explicitly.
        Game.reset();
        // id Renderer [texture model]; by default textures/entity/<id>_texture.png and geo/<id>.geo.json
        String[] rows = {"deer Deer", "salti Salti", "wooper Wooper", "wooper_explosive WooperExplosive",
                "sacrificium Sacrificium", "roamernormal RoamerNormal entity/roamer_normal_texture roamer_normal",
                "eyes Eyes entity/eyes eyes", "roamereyes RoamerEyes entity/eyes eyes", "curvene Curvene",
                "wraithfang Wraithfang", "shakar_barb_entity ShakarBarbEntity entity/shakar_barb_entity shakar_barb_entity",
                "cry_of_urshok_entity CryOfUrshokEntity item/cry_of_urshok cry_of_urshok", "dreamweaver_cultist DreamweaverCultist",
                "vexolotl Vexolotl", "undying_corpse UndyingCorpse",
                "farseeker_orb_entity FarseekerOrbEntity item/farseeker_orb_texture farseeker_orb_entity",
                "shadowstag Shadowstag", "shadowstag_screamer ShadowstagScreamer", "shadowstag_waiter ShadowstagWaiter entity/eyes eyes",
                "shadowstag_player_shadow ShadowstagPlayerShadow"};
        // Entities are spread 4 blocks apart from x -40 along z 40 so they do not overlap.
        String[] who = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            who[i] = summon(rows[i].split(" ")[0], 4 * i - 40, 40);
        }
        List<String> out = Game.run("render");
        for (int i = 0; i < rows.length; i++) {
            String[] r = rows[i].split(" ");
            String line = drawn(out, who[i]);
            has(line, ": " + r[1] + "Renderer texture=theunknownmod:textures/" + (r.length > 2 ? r[2] : "entity/" + r[0] + "_texture")
                    + ".png model=theunknownmod:geo/" + (r.length > 2 ? r[3] : r[0]) + ".geo.json ");
            // Any "missing=" field on the line fails the test.
            assertTrue(!line.contains("missing="), line);
        }
    }

    @Test
    void animationFollowsTheEntitysState() {
        Game.reset();
        // This deer is sent on a path toward x 30 at speed 1, then ticked twice so it is moving
        // when drawn; the second deer, never moved, must idle.
        String moving = summon("deer", 20, 20);
        ((Mob) entity(moving)).m_21573_().m_26519_(30, 63, 20, 1.0);
        Game.run("tick 2");
        String still = summon("deer", 20, 30);
        String salti = summon("salti", 2, -3);
        List<String> out = Game.run("render");
        has(drawn(out, moving), "controller=animation.deer.walk");
        has(drawn(out, still), "controller=animation.deer.idle");
        has(drawn(out, salti), "controller=animation.salti.idle");

        TamableAnimal pet = (TamableAnimal) entity(salti);
        Game.run("give minecraft:bone 64", "hold 0");
        // Bones are fed one at a time, up to 64, until the salti is tamed; "use" aims at it by the
        // number from its label.
        for (int i = 0; i < 64 && !pet.m_21824_(); i++) {
            Game.run("use " + salti.split(" ")[0]);
        }
        // After taming it must also be sitting, which the next render must show as the sit
        // animation.
        assertTrue(pet.m_21824_() && pet.m_21827_());
        has(drawn(Game.run("tick", "render"), salti), "controller=animation.salti.sit");

        Game.reset();
        String cultist = summon("dreamweaver_cultist", -4, -4);
        out = Game.run("tick 3", "render");
        // Three ticks must leave the cultist's brain with the checked activity active, and the
        // render must then show its run animation.
        assertTrue(entity(cultist).m_6274_().m_21954_(Activity.f_37988_));
        has(drawn(out, cultist), "controller=animation.dreamweaver_cultist.run");
        ServerPlayer p = Game.reset();
        String stag = summon("shadowstag", 20, 0);
        // Damaging the stag by the player and then waiting 25 ticks must make the player its
        // target and switch it to the run animation.
        out = Game.run("tick", "damage " + stag.split(" ")[0] + " 1 by @p", "tick 25", "render");
        assertEquals(p, ((Mob) entity(stag)).m_5448_());
        has(drawn(out, stag), "controller=animation.shadowstag.run");
    }

    @Test
    void headBonesTurnByHeadPitchAndYaw() {
        Game.reset();
        String[] ids = {"roamernormal", "wraithfang", "dreamweaver_cultist", "vexolotl", "shadowstag"};
        String[] who = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            who[i] = summon(ids[i], 5 * i - 10, 30);
            LivingEntity e = entity(who[i]);
            // Each entity gets pitch 20 and a head yaw 30 degrees past its body yaw.
            e.m_146926_(20f);
            e.f_20885_ = e.f_20883_ + 30f;
        }
        List<String> out = Game.run("render");
        // Each one must print its head bone (named head or Head) as (-20.0, -30.0).
        for (String w : who) {
            // printed in degrees from the bone's radians: pitch and head-minus-body yaw, negated as GeckoLib passes them
            assertTrue(drawn(out, w).matches(".* (head|Head)=\\(-20\\.0, -30\\.0\\).*"), drawn(out, w));
        }
        String deer = summon("deer", 24, 30);
        // A deer prints no head bone at all; "ead=" covers both spellings.
        assertTrue(!drawn(Game.run("render"), deer).contains("ead="));
    }

    @Test
    void renderHooksScaleShadowEyesAndHeldItem() {
        Game.reset();
        // Each row is an id followed by the expected key=value pieces. The pieces are split off
        // after the first space, and all must appear on that entity's line.
        String[] rows = {"curvene scale=3.50 shadow=0.00", "undying_corpse scale=3.00 shadow=0.50", "shakar_barb_entity scale=0.60",
                "dreamweaver_cultist scale=0.96", "shadowstag_waiter scale=0.00", "deer scale=3.00 shadow=0.70",
                "salti shadow=0.40", "eyes type=eyes(", "roamereyes type=eyes("};
        String[] who = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            who[i] = summon(rows[i].split(" ")[0], 4 * i - 20, -30);
        }
        // Index 3 is the cultist. The bone dagger given to its main hand must be drawn last, at
        // its mainHand bone.
        entity(who[3]).m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.BONE_DAGGER.get()));
        List<String> out = Game.run("render");
        for (int i = 0; i < rows.length; i++) {
            has(drawn(out, who[i]), rows[i].split(" ", 2)[1].split(" "));
        }
        // Index 0, the curvene, must also use the entityCutoutNoCull render type.
        has(drawn(out, who[0]), "type=entityCutoutNoCull(");
        assertTrue(drawn(out, who[3]).endsWith("; drew item theunknownmod:bone_dagger at bone mainHand"), drawn(out, who[3]));
    }

    @Test
    void wornStagArmourShowsItsSlotBonesTintedAndIdles() {
        ServerPlayer p = Game.reset();
        // Labels worn pieces as "#id minecraft:player wears 1 theunknownmod:" plus the item id.
        String me = "#" + p.m_19879_() + " minecraft:player wears 1 theunknownmod:";
        // "hold 0" then "use" equips the cloak, and "hold 1" then "use" equips the helm, before
        // one render.
        List<String> out = Game.run("give theunknownmod:cloak_of_the_stag", "give theunknownmod:helm_of_the_stag",
                "hold 0", "use", "hold 1", "use", "render");
        // The cloak shows its body, arm and leg bones with a white tint, and the undyed helm only
        // its head bone, tinted A06540.
        has(drawn(out, me + "cloak_of_the_stag"), "CloakOfTheStagRenderer", "animations={controller=animation.cloak_of_the_stag.idle}",
                "bones=[armorBody, armorLeftArm, armorLeftLeg, armorRightArm, armorRightLeg] tint=FFFFFF");
        has(drawn(out, me + "helm_of_the_stag"), "HelmOfTheStagRenderer", "animations={controller=animation.helm_of_the_stag.idle}",
                "bones=[armorHead] tint=A06540");

        // The head slot is emptied so the dyed helm can be equipped in its place.
        p.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        // A display color of 255 is drawn as tint 0000FF.
        out = Game.run("give theunknownmod:helm_of_the_stag{display:{color:255}}", "inv", "hold 0", "use", "render");
        // The inventory listing must show the helm at full durability, 800/800.
        assertTrue(Game.printed(out, "slot 0: 1 theunknownmod:helm_of_the_stag durability 800/800 | Charged attacks"), out.toString());
        // The listing prints the color as unpadded hex, so 255 appears as "#FF", while the tint is
        // padded to six digits.
        assertTrue(Game.printed(out, "| Color: #FF"), out.toString());
        has(drawn(out, me + "helm_of_the_stag"), "bones=[armorHead] tint=0000FF");
    }

    @Test
    void heldGeckoItemsAreDrawnByTheirItemRenderers() {
        ServerPlayer p = Game.reset();
        // Labels held items as "#id minecraft:player holds 1 theunknownmod:" plus the item id.
        String me = "#" + p.m_19879_() + " minecraft:player holds 1 theunknownmod:";
        // The orb in slot 1 is moved to the offhand, then slot 0 is held, so the cry is in the
        // main hand and the orb in the off hand when drawn.
        List<String> out = Game.run("give theunknownmod:cry_of_urshok", "give theunknownmod:farseeker_orb", "hold 1", "offhand", "hold 0", "render");
        has(drawn(out, me + "cry_of_urshok"), "CryOfUrshokRenderer texture=theunknownmod:textures/item/cry_of_urshok.png model=theunknownmod:geo/cry_of_urshok.geo.json",
                "animations={controller=animation.cry_of_urshok.idle}");
        has(drawn(out, me + "farseeker_orb"), "FarseekerOrbRenderer texture=theunknownmod:textures/item/farseeker_orb_texture.png",
                "model=theunknownmod:geo/farseeker_orb.geo.json", "animations={controller=animation.farseeker_orb.idle}");
    }
}
