// Stand-in for Minecraft's TagLoader (not the real game): tag contents, from code for vanilla tags and from data/<ns>/tags/<folder>/<path>.json on the classpath.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.Deserializers;

public final class TagLoader {
    private static final Map<TagKey<?>, Set<ResourceLocation>> BUILT_IN = new HashMap<>();
    private static final Map<TagKey<?>, Set<ResourceLocation>> LOADED = new HashMap<>();

    private TagLoader() {
    }

    /** Gives a vanilla tag its contents in code. */
    static <T> TagKey<T> builtIn(TagKey<T> tag, String... ids) {
        Set<ResourceLocation> set = new LinkedHashSet<>();
        for (String id : ids) {
            set.add(new ResourceLocation(id));
        }
        BUILT_IN.put(tag, set);
        return tag;
    }

    /** Whether the object with this registry name is in the tag. */
    public static boolean contains(TagKey<?> tag, @Nullable ResourceLocation id) {
        return id != null && values(tag).contains(id);
    }

    /** Everything in the tag: its code contents plus its file's values, "#other" tags expanded. */
    public static synchronized Set<ResourceLocation> values(TagKey<?> tag) {
        // Contents are cached on first use and never reloaded, unlike the game, which rebuilds
        // tags on each data pack reload.
        Set<ResourceLocation> cached = LOADED.get(tag);
        if (cached == null) {
            cached = new LinkedHashSet<>();
            LOADED.put(tag, cached);
            collect(tag, cached, new HashSet<>());
        }
        return cached;
    }

    private static void collect(TagKey<?> tag, Set<ResourceLocation> out, Set<TagKey<?>> seen) {
        if (!seen.add(tag)) {
            return;
        }
        Set<ResourceLocation> builtIn = BUILT_IN.get(tag);
        if (builtIn != null) {
            out.addAll(builtIn);
        }
        Object json = read("data/" + tag.location().m_135827_() + "/tags/" + tag.folder() + "/" + tag.location().m_135815_() + ".json");
        if (!(json instanceof Map<?, ?> root)) {
            return;
        }
        if (Boolean.TRUE.equals(root.get("replace"))) {
            out.clear();
        }
        Object values = root.get("values");
        if (!(values instanceof List<?> list)) {
            return;
        }
        for (Object v : list) {
            String id = v instanceof Map<?, ?> m ? String.valueOf(m.get("id")) : String.valueOf(v);
            if (id.startsWith("#")) {
                collect(new TagKey<>(tag.folder(), new ResourceLocation(id.substring(1))), out, seen);
            } else {
                out.add(new ResourceLocation(id));
            }
        }
    }

    @Nullable
    private static Object read(String path) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = TagLoader.class.getClassLoader();
        }
        // Only the first matching file on the classpath is read, whereas the game merges the same
        // tag from every data pack.
        try (InputStream in = loader.getResourceAsStream(path)) {
            return in == null ? null : Deserializers.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
    }
}
