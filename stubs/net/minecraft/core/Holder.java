// Stand-in for Minecraft's Holder (not the real game): a reference to a registered or inline value.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface Holder<T> {
    /** value */
    T m_203334_();

    /** is(TagKey): inline holders belong to no tag. */
    default boolean m_203656_(TagKey<T> tag) {
        return false;
    }

    /** direct: wraps a value that is not looked up in a registry. */
    static <T> Holder<T> m_205709_(T value) {
        return new Direct<>(value);
    }

    final class Direct<T> implements Holder<T> {
        private final T value;

        Direct(T value) {
            this.value = value;
        }

        @Override
        public T m_203334_() {
            return value;
        }
    }
}
