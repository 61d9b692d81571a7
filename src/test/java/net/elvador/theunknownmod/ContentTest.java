/*
 * Checks the mod's registrations as a whole: how many entries each registry holds under the
 * "theunknownmod" namespace, and that each item can be given and each block set. It also checks
 * that each entity type summons with its default attribute values and survives 100 ticks, and that
 * a hurt player's whistle calls a Wraithfang. The helper ours narrows registry keys to the
 * namespace, and values and features build on it.
 */
package net.elvador.theunknownmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collection;
import java.util.List;

import net.elvador.theunknownmod.block.ModBlocks;
import net.elvador.theunknownmod.entity.ModEntityTypes;
import net.elvador.theunknownmod.entity.custom.WraithfangEntity;
import net.elvador.theunknownmod.item.ModCreativeModeTab;
import net.elvador.theunknownmod.item.ModItems;
import net.elvador.theunknownmod.util.WraithfangWhistleHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import org.junit.jupiter.api.Test;
import standin.Host;

class ContentTest {

    private static List<ResourceLocation> ours(Collection<ResourceLocation> keys) {
        // Keeps only keys whose namespace is the mod id, so vanilla entries never count.
        return keys.stream().filter(k -> k.m_135827_().equals("theunknownmod")).toList();
    }

    private static <T> List<T> values(IForgeRegistry<T> registry) {
        return ours(registry.getKeys()).stream().map(registry::getValue).toList();
    }

    private static int features(String kind) {
        // Takes the first registry whose name contains the given text, and throws if none does.
        ForgeRegistry<?> r = RegistryManager.getRegistries().stream().filter(g -> g.getName().contains(kind)).findFirst().orElseThrow();
        return ours(r.getKeys()).size();
    }

    @Test
    void registersAllContentUnderTheModId() {
        List<ResourceLocation> blocks = ours(ForgeRegistries.BLOCKS.getKeys());
        // There are 61 blocks but only 60 have an item under the same id, so exactly one block has
        // no item of its own.
        assertEquals(61, blocks.size());
        assertEquals(60, blocks.stream().filter(b -> ForgeRegistries.ITEMS.getValue(b) != null).count());
        // The 102 items include those 60 block items.
        assertEquals(102, ours(ForgeRegistries.ITEMS.getKeys()).size());
        assertEquals(20, ours(ForgeRegistries.ENTITY_TYPES.getKeys()).size());
        assertEquals(1, ours(ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys()).size());
        assertEquals(7, ours(ForgeRegistries.MOB_EFFECTS.getKeys()).size());
        assertEquals(1, ours(ForgeRegistries.POTIONS.getKeys()).size());
        assertEquals(5, ours(ForgeRegistries.SOUND_EVENTS.getKeys()).size());
        assertEquals(3, features("configured_feature"));
        assertEquals(3, features("placed_feature"));
        // Each creative tab's icon must be the expected item: the infused crystal for one and the
        // amethyst bricks' item for the other.
        assertSame(ModItems.INFUSED_CITRINE_CRYSTAL.get(), ModCreativeModeTab.THEUNKNOWN_TAB.m_40787_().m_41720_());
        assertSame(ModBlocks.AMETHYST_BRICKS.get().m_5456_(), ModCreativeModeTab.THEUNKNOWNBLOCKS_TAB.m_40787_().m_41720_());
    }

    @Test
    void everyItemCanBeGivenAndEveryBlockPlaced() {
        ServerPlayer p = Game.reset();
        Inventory inv = p.m_150109_();
        for (ResourceLocation id : ours(ForgeRegistries.ITEMS.getKeys())) {
            // The inventory is cleared first, so a matching stack can only come from this give.
            inv.m_6211_();
            List<String> out = Game.run("give " + id);
            Item item = ForgeRegistries.ITEMS.getValue(id);
            boolean held = false;
            for (int i = 0; i < inv.m_6643_(); i++) {
                // All slots are scanned, since a give may land anywhere in the inventory.
                held |= inv.m_8020_(i).m_41720_() == item;
            }
            assertTrue(held, id + " " + out);
        }
        // Blocks are set one per x from 1000 along z 1000 and removed again after the check.
        int x = 1000;
        for (ResourceLocation id : ours(ForgeRegistries.BLOCKS.getKeys())) {
            BlockPos pos = new BlockPos(x++, 63, 1000);
            List<String> out = Game.run("setblock " + pos.m_123341_() + " 63 1000 " + id);
            Block block = ForgeRegistries.BLOCKS.getValue(id);
            assertSame(block, Host.level.m_8055_(pos).m_60734_(), id + " " + out);
            Host.level.m_7471_(pos, false);
        }
    }

    @Test
    void everyEntitySpawnsWithItsAttributesAndLivesOn() {
        Game.reset();
        List<EntityType<?>> types = values(ForgeRegistries.ENTITY_TYPES);
        int withAttributes = 0;
        for (int i = 0; i < types.size(); i++) {
            EntityType<?> type = types.get(i);
            // Summons are spaced 20 blocks apart from x 100. Each entity is later found by its
            // type and its exact x.
            int x = 100 + 20 * i;
            List<String> out = Game.run("summon " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " " + x + " 63 0");
            assertFalse(Game.printed(out, "error:"), out.toString());
            Entity e = Host.level.m_142646_().m_142273_().stream().filter(n -> n.m_6095_() == type && n.m_20185_() == x).findFirst().orElseThrow();
            if (e instanceof LivingEntity living) {
                // The cast is needed because DefaultAttributes takes only living entity types.
                @SuppressWarnings("unchecked")
                AttributeSupplier s = DefaultAttributes.m_22297_((EntityType<? extends LivingEntity>) type);
                assertNotNull(s, type.toString());
                // Every attribute in the default supplier must equal the entity's current value.
                s.values().forEach((a, v) -> assertEquals(v, living.m_21133_(a), type + " " + a));
                withAttributes++;
            }
        }
        // 17 of the 20 entity types are living and have defaults.
        assertEquals(17, withAttributes);
        // A hundred ticks with all of them present must print no error line, and the closing reset
        // clears them out.
        List<String> out = Game.run("tick 100");
        assertFalse(Game.printed(out, "error:"), out.toString());
        Game.reset();
    }

    @Test
    void hurtPlayerCallsWraithfangOnTheWhistleItHolds() {
        ServerPlayer p = Game.reset();
        // The bone is in slot 0 and the whistle in slot 1. Holding slot 1 and swapping puts the
        // whistle in the off hand, then the bone is held in the main hand; the deer is the
        // attacker.
        Game.run("give minecraft:bone", "give theunknownmod:wraithfang_whistle", "hold 1", "offhand", "hold 0",
                "summon theunknownmod:deer 4 63 0");
        assertWhistleCalls(p, p.m_21206_());

        p = Game.reset();
        // In this case the whistle sits in slot 3 and is held in the main hand, with 20 ticks
        // passing before the deer appears.
        Game.run("give minecraft:bone", "give minecraft:leather", "give minecraft:wheat", "give theunknownmod:wraithfang_whistle",
                "hold 3", "tick 20", "summon theunknownmod:deer 4 63 0");
        assertWhistleCalls(p, p.m_150109_().m_8020_(3));
    }

    private static void assertWhistleCalls(ServerPlayer p, ItemStack whistle) {
        assertSame(ModItems.WRAITHFANG_WHISTLE.get(), whistle.m_41720_());
        Entity deer = Host.level.m_142646_().m_142273_().stream().filter(e -> e.m_6095_() == ModEntityTypes.DEER.get()).findFirst().orElseThrow();
        // The deer damages the player by its "#n" reference.
        List<String> out = Game.run("damage @p 1 by #" + deer.m_19879_());
        Entity fang = Host.level.m_142646_().m_142273_().stream().filter(e -> e instanceof WraithfangEntity).findFirst().orElse(null);
        assertNotNull(fang, out.toString());
        // The identifier the helper reads back from the whistle must be the summoned Wraithfang's.
        assertEquals(fang.m_20149_(), WraithfangWhistleHelper.getWraithfangEntity(whistle));
        // The bone in slot 0 must still carry no tag, so only the whistle was written to.
        assertNull(p.m_150109_().m_8020_(0).m_41783_());
        Game.run("kill #" + fang.m_19879_());
    }
}
