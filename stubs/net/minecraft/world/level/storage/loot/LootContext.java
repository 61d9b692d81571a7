// Stand-in for Minecraft's LootContext (not the real game): the level, random and values a loot roll reads.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootContext {
    private final RandomSource random;
    private final Map<LootContextParam<?>, Object> params;

    LootContext(RandomSource random, Map<LootContextParam<?>, Object> params) {
        this.random = random;
        this.params = params;
    }

    public RandomSource m_230907_() {
        return random;
    }

    /** getParamOrNull */
    @SuppressWarnings("unchecked")
    public <T> T m_78953_(LootContextParam<T> param) {
        return (T) params.get(param);
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private RandomSource random;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        /** withParameter */
        public <T> LootContext.Builder m_78972_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        /** withRandom */
        public LootContext.Builder m_230911_(RandomSource random) {
            this.random = random;
            return this;
        }

        /** create: fails when a value the set requires is missing. */
        public LootContext m_78975_(LootContextParamSet set) {
            // Only required values are checked here; the game's builder also throws when a value
            // was added that the set does not allow.
            for (LootContextParam<?> p : set.m_81394_()) {
                if (!params.containsKey(p)) {
                    throw new IllegalArgumentException("Missing required loot parameter " + p);
                }
            }
            return new LootContext(random != null ? random : level.f_46441_, params);
        }
    }
}
