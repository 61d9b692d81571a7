// Stand-in for Minecraft's Style (not the real game): text style; the colour given is not kept.
package net.minecraft.network.chat;

public final class Style {
    public static final Style f_131099_ = new Style();

    private Style() {
    }

    public Style m_131148_(TextColor color) {
        return new Style();
    }
}
