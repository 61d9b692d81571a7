// Stand-in for Minecraft's MutableComponent (not the real game): a literal or translatable text with a style.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    private Style style = Style.f_131099_;

    MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130948_(Style style) {
        this.style = style;
        return this;
    }

    /**
     * A translatable text has no language file here, so it shows as its key, followed by its
     * arguments in brackets when it has any.
     */
    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder();
        if (literal != null) {
            sb.append(literal);
        } else {
            sb.append(key);
            if (args.length > 0) {
                sb.append(" [");
                for (int i = 0; i < args.length; i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    Object a = args[i];
                    sb.append(a instanceof Component c ? c.getString() : String.valueOf(a));
                }
                sb.append("]");
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
