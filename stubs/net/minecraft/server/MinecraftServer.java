// Stand-in for Minecraft's MinecraftServer (not the real game): one overworld, ticked with Forge's server tick events around it.
package net.minecraft.server;

import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.LootTables;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final LootTables lootTables = new LootTables();

    public MinecraftServer() {
        this.overworld = new ServerLevel(this);
    }

    /** overworld */
    public ServerLevel m_129783_() {
        return overworld;
    }

    /** getLootTables */
    public LootTables m_129898_() {
        return lootTables;
    }

    /** One server tick with time to spare (what the host's `tick` runs). */
    public void m_5705_() {
        m_5705_(() -> true);
    }

    /** tickServer: ServerTickEvent START, the level's tick, ServerTickEvent END. */
    public void m_5705_(BooleanSupplier hasTimeLeft) {
        // Only the overworld ticks here; the real server ticks every loaded dimension.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, hasTimeLeft, this));
        overworld.m_8793_(hasTimeLeft);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, hasTimeLeft, this));
    }
}
