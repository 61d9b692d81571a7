// Stand-in for Minecraft's LootTable (not the real game): pools of weighted item entries rolled into stacks.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Understands pools with "rolls" (a number, or {"min","max"} uniform), optional "random_chance" and
 * "block_state_property" conditions, and entries of type item or empty with a "weight" and a
 * "set_count" function (a number or {"min","max"}). Other conditions and functions are not applied.
 */
public class LootTable {
    /** The empty table. */
    public static final LootTable f_79105_ = new LootTable(List.of());

    private final List<Map<?, ?>> pools;

    private LootTable(List<Map<?, ?>> pools) {
        this.pools = pools;
    }

    static LootTable fromJson(Object json) {
        List<Map<?, ?>> pools = new ArrayList<>();
        if (json instanceof Map<?, ?> root && root.get("pools") instanceof List<?> list) {
            for (Object p : list) {
                if (p instanceof Map<?, ?> pool) {
                    pools.add(pool);
                }
            }
        }
        return new LootTable(pools);
    }

    /** getRandomItems: one roll of every pool, split into stacks no bigger than the item allows. */
    public List<ItemStack> m_230922_(LootContext context) {
        RandomSource random = context.m_230907_();
        List<ItemStack> out = new ArrayList<>();
        for (Map<?, ?> pool : pools) {
            if (!conditionsPass(pool.get("conditions"), context)) {
                continue;
            }
            // "bonus_rolls" is never read, so luck never adds rolls as it does in the game.
            int rolls = number(pool.get("rolls"), random, 1);
            for (int r = 0; r < rolls; r++) {
                Map<?, ?> entry = pick(pool.get("entries"), context);
                if (entry != null && String.valueOf(entry.get("type")).endsWith("item")) {
                    addItem(entry, context, out);
                }
            }
        }
        return out;
    }

    private static Map<?, ?> pick(Object entries, LootContext context) {
        if (!(entries instanceof List<?> list)) {
            return null;
        }
        List<Map<?, ?>> open = new ArrayList<>();
        int total = 0;
        for (Object e : list) {
            if (e instanceof Map<?, ?> m && conditionsPass(m.get("conditions"), context)) {
                open.add(m);
                total += weight(m);
            }
        }
        if (total <= 0) {
            return null;
        }
        int n = context.m_230907_().m_188503_(total);
        for (Map<?, ?> m : open) {
            n -= weight(m);
            if (n < 0) {
                return m;
            }
        }
        return null;
    }

    private static int weight(Map<?, ?> entry) {
        Object w = entry.get("weight");
        return w instanceof Number n ? Math.max(0, n.intValue()) : 1;
    }

    private static void addItem(Map<?, ?> entry, LootContext context, List<ItemStack> out) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(String.valueOf(entry.get("name"))));
        if (item == null) {
            return;
        }
        int count = 1;
        if (entry.get("functions") instanceof List<?> functions) {
            for (Object f : functions) {
                if (f instanceof Map<?, ?> fn && String.valueOf(fn.get("function")).endsWith("set_count")
                        && conditionsPass(fn.get("conditions"), context)) {
                    count = number(fn.get("count"), context.m_230907_(), 1);
                }
            }
        }
        int max = Math.max(1, item.m_41459_());
        while (count > 0) {
            int n = Math.min(count, max);
            out.add(new ItemStack(item, n));
            count -= n;
        }
    }

    private static boolean conditionsPass(Object conditions, LootContext context) {
        if (conditions instanceof List<?> list) {
            for (Object c : list) {
                if (c instanceof Map<?, ?> m && String.valueOf(m.get("condition")).endsWith("random_chance")
                        && m.get("chance") instanceof Number chance && context.m_230907_().m_188501_() >= chance.floatValue()) {
                    return false;
                }
                if (c instanceof Map<?, ?> m && String.valueOf(m.get("condition")).endsWith("block_state_property")
                        && !stateMatches(context.m_78953_(LootContextParams.f_81461_), m)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The broken state is of the condition's "block" and has each of its "properties" at the named value. */
    private static boolean stateMatches(BlockState state, Map<?, ?> condition) {
        if (state == null || !String.valueOf(condition.get("block")).equals(String.valueOf(ForgeRegistries.BLOCKS.getKey(state.m_60734_())))) {
            return false;
        }
        if (condition.get("properties") instanceof Map<?, ?> properties) {
            for (Map.Entry<?, ?> e : properties.entrySet()) {
                // Values are compared as text, so a ranged {"min","max"} property value, which the
                // game accepts, never matches here.
                if (!hasValue(state, state.m_60734_().m_49965_().m_61081_(String.valueOf(e.getKey())), String.valueOf(e.getValue()))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static <T extends Comparable<T>> boolean hasValue(BlockState state, Property<T> property, String value) {
        return property != null && property.m_6940_(state.m_61143_(property)).equals(value);
    }

    /** A number provider: a plain number, {"value"}, or {"min","max"} rolled uniformly and rounded. */
    private static int number(Object v, RandomSource random, int fallback) {
        if (v instanceof Number n) {
            return (int) Math.round(n.doubleValue());
        }
        if (v instanceof Map<?, ?> m) {
            if (m.get("value") instanceof Number n) {
                return (int) Math.round(n.doubleValue());
            }
            if (m.get("min") instanceof Number lo && m.get("max") instanceof Number hi) {
                // Rounding a float drawn between min and max makes the ends half as likely: min 1,
                // max 3 gives 1 about a quarter, 2 about half and 3 about a quarter of the time,
                // while the game's uniform provider picks each whole number from floor(min) to
                // floor(max) equally.
                return Math.round(lo.floatValue() + random.m_188501_() * (hi.floatValue() - lo.floatValue()));
            }
        }
        // Other providers, such as a binomial {"n","p"}, give this fallback instead of a roll.
        return fallback;
    }
}
