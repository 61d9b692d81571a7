// Stand-in for GeckoLib's GeckoLibCache (not the real library): loads geo and animation files from the classpath.
package software.bernie.geckolib3.resource;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Files are read from assets/&lt;namespace&gt;/&lt;path&gt; on the classpath, once each. A geo file gives
 * the bones of "minecraft:geometry"[0] (name, parent, pivot, rotation); an animation file gives the
 * keys of its "animations" object. A missing or unreadable file is an IllegalStateException naming it.
 */
public final class GeckoLibCache {
    /**
     * Both caches fill on first use and are never cleared, so a file changed while running is not
     * read again. GeckoLib rebuilds its model and animation maps on every resource reload.
     */
    private static final Map<String, GeoModel> MODELS = new HashMap<>();
    private static final Map<String, Set<String>> ANIMATIONS = new HashMap<>();

    private GeckoLibCache() {
    }

    /**
     * A model is parsed on its first request, keyed by the location's string form. GeckoLib loads
     * all models up front during resource reload, and its lookup only reads that map.
     */
    public static synchronized GeoModel getModel(ResourceLocation location) {
        String key = String.valueOf(location);
        GeoModel cached = MODELS.get(key);
        if (cached == null) {
            cached = readModel(location);
            MODELS.put(key, cached);
        }
        return cached;
    }

    /** The animation names in the file, in file order; an empty set when the location is null. */
    public static synchronized Set<String> getAnimationNames(ResourceLocation location) {
        if (location == null) {
            return Set.of();
        }
        String key = String.valueOf(location);
        Set<String> cached = ANIMATIONS.get(key);
        if (cached == null) {
            // Only the animation names are kept. GeckoLib parses each animation's length, loop
            // mode and bone keyframes.
            Object anims = asMap(parse(read(location), location)).get("animations");
            if (!(anims instanceof Map<?, ?> m)) {
                throw new IllegalStateException("GeckoLib: animation file " + location + " has no \"animations\" object");
            }
            Set<String> names = new LinkedHashSet<>();
            for (Object k : m.keySet()) {
                names.add((String) k);
            }
            cached = Collections.unmodifiableSet(names);
            ANIMATIONS.put(key, cached);
        }
        return cached;
    }

    private static GeoModel readModel(ResourceLocation location) {
        Map<String, Object> root = asMap(parse(read(location), location));
        Object geos = root.get("minecraft:geometry");
        if (!(geos instanceof List<?> list) || list.isEmpty()) {
            throw new IllegalStateException("GeckoLib: geo file " + location + " has no \"minecraft:geometry\" entry");
        }
        Object bones = asMap(list.get(0)).get("bones");
        GeoModel model = new GeoModel(location);
        Map<String, GeoBone> byName = new LinkedHashMap<>();
        List<Map<String, Object>> pending = new ArrayList<>();
        if (bones instanceof List<?> bl) {
            for (Object o : bl) {
                pending.add(asMap(o));
            }
        }
        // Parents may be listed after their children, so place bones once their parent exists.
        while (!pending.isEmpty()) {
            boolean placed = false;
            for (int i = 0; i < pending.size(); i++) {
                Map<String, Object> b = pending.get(i);
                String parentName = (String) b.get("parent");
                if (parentName != null && !byName.containsKey(parentName)) {
                    continue;
                }
                String name = String.valueOf(b.get("name"));
                GeoBone parent = parentName == null ? null : byName.get(parentName);
                GeoBone bone = new GeoBone(name, vec(b.get("pivot")), vec(b.get("rotation")));
                if (parent == null) {
                    model.topLevelBones.add(bone);
                } else {
                    parent.childBones.add(bone);
                }
                byName.put(name, bone);
                pending.remove(i--);
                placed = true;
            }
            if (!placed) {
                throw new IllegalStateException("GeckoLib: geo file " + location + " names a parent bone it lacks: "
                        + pending.get(0).get("parent"));
            }
        }
        return model;
    }

    private static float[] vec(Object o) {
        float[] v = new float[3];
        if (o instanceof List<?> l) {
            for (int i = 0; i < 3 && i < l.size(); i++) {
                v[i] = ((Number) l.get(i)).floatValue();
            }
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        if (o instanceof Map<?, ?> m) {
            return (Map<String, Object>) m;
        }
        return Map.of();
    }

    /**
     * Files come from the classpath, not from the game's resource manager that GeckoLib reads, so
     * a resource pack cannot replace a model or animation file in this stub.
     */
    private static String read(ResourceLocation location) {
        String s = String.valueOf(location);
        int colon = s.indexOf(':');
        String path = "assets/" + s.substring(0, colon) + "/" + s.substring(colon + 1);
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) {
            cl = GeckoLibCache.class.getClassLoader();
        }
        try (InputStream in = cl.getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("GeckoLib: missing resource file " + path + " (for " + s + ")");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("GeckoLib: cannot read " + path + ": " + e.getMessage(), e);
        }
    }

    private static Object parse(String text, ResourceLocation location) {
        try {
            Json p = new Json(text);
            Object v = p.value();
            p.ws();
            if (p.pos != text.length()) {
                throw p.error("trailing text");
            }
            return v;
        } catch (IllegalArgumentException e) {
            throw new IllegalStateException("GeckoLib: bad JSON in " + location + ": " + e.getMessage(), e);
        }
    }

    /** A small JSON reader: objects become LinkedHashMaps, arrays Lists, numbers Doubles. */
    private static final class Json {
        private final String s;
        private int pos;

        Json(String s) {
            this.s = s;
        }

        void ws() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
                pos++;
            }
        }

        IllegalArgumentException error(String what) {
            return new IllegalArgumentException(what + " at character " + pos);
        }

        Object value() {
            ws();
            if (pos >= s.length()) {
                throw error("unexpected end");
            }
            char c = s.charAt(pos);
            switch (c) {
                case '{':
                    return object();
                case '[':
                    return array();
                case '"':
                    return string();
                default:
                    if (s.startsWith("true", pos)) {
                        pos += 4;
                        return Boolean.TRUE;
                    }
                    if (s.startsWith("false", pos)) {
                        pos += 5;
                        return Boolean.FALSE;
                    }
                    if (s.startsWith("null", pos)) {
                        pos += 4;
                        return null;
                    }
                    return number();
            }
        }

        Map<String, Object> object() {
            Map<String, Object> m = new LinkedHashMap<>();
            pos++;
            ws();
            if (peek('}')) {
                return m;
            }
            while (true) {
                ws();
                if (pos >= s.length() || s.charAt(pos) != '"') {
                    throw error("expected a key");
                }
                String k = string();
                ws();
                expect(':');
                m.put(k, value());
                ws();
                if (peek('}')) {
                    return m;
                }
                expect(',');
            }
        }

        List<Object> array() {
            List<Object> l = new ArrayList<>();
            pos++;
            ws();
            if (peek(']')) {
                return l;
            }
            while (true) {
                l.add(value());
                ws();
                if (peek(']')) {
                    return l;
                }
                expect(',');
            }
        }

        String string() {
            StringBuilder b = new StringBuilder();
            pos++;
            while (pos < s.length()) {
                char c = s.charAt(pos++);
                if (c == '"') {
                    return b.toString();
                }
                if (c == '\\') {
                    if (pos >= s.length()) {
                        break;
                    }
                    char e = s.charAt(pos++);
                    switch (e) {
                        case 'n' -> b.append('\n');
                        case 't' -> b.append('\t');
                        case 'r' -> b.append('\r');
                        case 'b' -> b.append('\b');
                        case 'f' -> b.append('\f');
                        case 'u' -> {
                            if (pos + 4 > s.length()) {
                                throw error("bad \\u escape");
                            }
                            b.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16));
                            pos += 4;
                        }
                        default -> b.append(e);
                    }
                } else {
                    b.append(c);
                }
            }
            throw error("unterminated string");
        }

        Double number() {
            int start = pos;
            while (pos < s.length() && "+-0123456789.eE".indexOf(s.charAt(pos)) >= 0) {
                pos++;
            }
            if (start == pos) {
                throw error("unexpected character '" + s.charAt(pos) + "'");
            }
            try {
                return Double.valueOf(s.substring(start, pos));
            } catch (NumberFormatException e) {
                throw error("bad number");
            }
        }

        boolean peek(char c) {
            if (pos < s.length() && s.charAt(pos) == c) {
                pos++;
                return true;
            }
            return false;
        }

        void expect(char c) {
            if (!peek(c)) {
                throw error("expected '" + c + "'");
            }
        }
    }
}
