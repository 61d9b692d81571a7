// Stand-in host's reader of text NBT (not the real game): reads back what `data` prints, as the game's commands take a tag.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

final class TextNbt {
    /** A key, namespaced ones too (CompoundTag prints them unquoted), up to the colon before its value. */
    private static final Pattern KEY = Pattern.compile("[\\w.+-]+(?::[\\w.+-]+)*(?=:)");
    /**
     * The pattern has no l suffix, so a long such as 5L is refused here, whereas the game's parser
     * reads it as a long tag.
     */
    private static final Pattern NUMBER = Pattern.compile("-?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?[bsfdBSFD]?");

    private final String text;
    private int at;

    private TextNbt(String text) {
        this.text = text;
    }

    /** The compound the whole text spells; a broken tag is refused. */
    static CompoundTag read(String text) {
        TextNbt reader = new TextNbt(text.trim());
        Tag tag = reader.value();
        if (!(tag instanceof CompoundTag compound) || reader.at != reader.text.length()) {
            throw reader.broken();
        }
        return compound;
    }

    private Tag value() {
        if (eat('{')) {
            CompoundTag tag = new CompoundTag();
            if (!eat('}')) {
                do {
                    Matcher key = KEY.matcher(text).region(at, text.length());
                    if (!key.lookingAt()) {
                        throw broken();
                    }
                    at = key.end() + 1;
                    tag.m_128365_(key.group(), value());
                } while (eat(','));
                expect('}');
            }
            return tag;
        }
        if (eat('[')) {
            // Only the I; prefix makes an array here; the game also reads B; and L; as byte and
            // long arrays.
            boolean ints = text.startsWith("I;", at);
            at += ints ? 2 : 0;
            List<Tag> items = new ArrayList<>();
            if (!eat(']')) {
                do {
                    items.add(value());
                } while (eat(','));
                expect(']');
            }
            if (ints) {
                return new IntArrayTag(items.stream().mapToInt(t -> ((IntTag) t).m_7047_()).toArray());
            }
            ListTag list = new ListTag();
            list.addAll(items);
            return list;
        }
        // Only double quotes start a string here, while the game also accepts single-quoted and
        // unquoted strings, reading true and false as bytes.
        if (eat('"')) {
            StringBuilder s = new StringBuilder();
            while (at < text.length() && text.charAt(at) != '"') {
                s.append(text.charAt(at) == '\\' && at + 1 < text.length() ? text.charAt(++at) : text.charAt(at));
                at++;
            }
            expect('"');
            return StringTag.m_129297_(s.toString());
        }
        Matcher number = NUMBER.matcher(text).region(at, text.length());
        if (!number.lookingAt()) {
            throw broken();
        }
        at = number.end();
        String n = number.group();
        char suffix = Character.toLowerCase(n.charAt(n.length() - 1));
        String digits = Character.isLetter(suffix) ? n.substring(0, n.length() - 1) : n;
        return switch (suffix) {
            case 'b' -> ByteTag.m_128266_(Byte.parseByte(digits));
            case 's' -> ShortTag.m_129258_(Short.parseShort(digits));
            case 'f' -> FloatTag.m_128566_(Float.parseFloat(digits));
            case 'd' -> DoubleTag.m_128500_(Double.parseDouble(digits));
            default -> digits.matches("-?\\d+") ? IntTag.m_128679_(Integer.parseInt(digits)) : DoubleTag.m_128500_(Double.parseDouble(digits));
        };
    }

    private boolean eat(char c) {
        if (at < text.length() && text.charAt(at) == c) {
            at++;
            return true;
        }
        return false;
    }

    private void expect(char c) {
        if (!eat(c)) {
            throw broken();
        }
    }

    private IllegalArgumentException broken() {
        return new IllegalArgumentException("Broken NBT at " + at + ": " + text);
    }
}
