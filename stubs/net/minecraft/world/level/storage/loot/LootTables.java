// Stand-in for Minecraft's LootTables (not the real game): loot tables read on first use from data/<ns>/loot_tables/<path>.json on the classpath.
package net.minecraft.world.level.storage.loot;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class LootTables {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /** get: the table, or the empty table when there is no such file. */
    public synchronized LootTable m_79217_(ResourceLocation id) {
        return tables.computeIfAbsent(id, LootTables::load);
    }

    private static LootTable load(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = LootTables.class.getClassLoader();
        }
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) {
                return LootTable.f_79105_;
            }
            // Bad JSON throws here; Minecraft logs it on reload and gives the empty table.
            return LootTable.fromJson(Deserializers.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            return LootTable.f_79105_;
        }
    }
}
