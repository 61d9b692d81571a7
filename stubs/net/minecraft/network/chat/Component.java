// Stand-in for Minecraft's Component (not the real game): chat text, literal or translatable (shown by key, no language files).
package net.minecraft.network.chat;

public interface Component {
    /** The plain text of this component and its siblings. */
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }
}
