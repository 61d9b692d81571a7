// Stand-in for Minecraft's GameRules (not the real game): the world's boolean and int rules.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    /** doPatrolSpawning */
    public static final Key<BooleanValue> f_46124_ = new Key<>("doPatrolSpawning", () -> new BooleanValue(true));
    /** mobGriefing */
    public static final Key<BooleanValue> f_46132_ = new Key<>("mobGriefing", () -> new BooleanValue(true));
    /** doDaylightCycle */
    public static final Key<BooleanValue> f_46140_ = new Key<>("doDaylightCycle", () -> new BooleanValue(true));
    /** randomTickSpeed */
    public static final Key<IntegerValue> f_46143_ = new Key<>("randomTickSpeed", () -> new IntegerValue(3));

    private final Map<Key<?>, Value> rules = new HashMap<>();

    /** getRule */
    @SuppressWarnings("unchecked")
    public <T extends Value> T m_46170_(Key<T> key) {
        return (T) rules.computeIfAbsent(key, k -> k.factory.get());
    }

    /** getBoolean */
    public boolean m_46207_(Key<BooleanValue> key) {
        return m_46170_(key).m_46223_();
    }

    /** getInt */
    public int m_46215_(Key<IntegerValue> key) {
        return m_46170_(key).m_46288_();
    }

    public static final class Key<T extends Value> {
        private final String id;
        private final Supplier<T> factory;

        Key(String id, Supplier<T> factory) {
            this.id = id;
            this.factory = factory;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    public abstract static class Value {
    }

    public static class BooleanValue extends Value {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        /** get */
        public boolean m_46223_() {
            return value;
        }

        /** set */
        public void m_46246_(boolean value, MinecraftServer server) {
            // The server is ignored and no change callback runs, while in Minecraft set also calls
            // the rule's change callback with the server.
            this.value = value;
        }
    }

    public static class IntegerValue extends Value {
        private int value;

        IntegerValue(int value) {
            this.value = value;
        }

        /** get */
        public int m_46288_() {
            return value;
        }
    }
}
