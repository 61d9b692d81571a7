// Stand-in for Minecraft's ServerLevel (not the real game): the server's flat overworld, ticked by the server.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements ServerLevelAccessor {
    /** How far (in blocks, across) from a player blocks still get random ticks. */
    private static final int RANDOM_TICK_RANGE = 128;
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    /** players */
    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e instanceof ServerPlayer p && !p.m_213877_()) out.add(p);
        }
        return out;
    }

    /** isCloseToVillage: the flat world has no villages. */
    public boolean m_8736_(BlockPos pos, int sections) {
        return false;
    }

    /** removePlayerImmediately */
    public void m_143261_(ServerPlayer player, Entity.RemovalReason reason) {
        player.m_142687_(reason);
        // Every live entity ticks here; the game ticks only entities in loaded chunks and stops
        // ticking them once the level has been empty for a while.
        entities.remove(player);
    }

    /** setDayTime */
    public void m_8615_(long time) {
        this.dayTime = time;
    }

    /** tick: time moves on, blocks get random ticks, then every live entity ticks and removed ones leave. */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        gameTime++;
        if (m_46469_().m_46207_(GameRules.f_46140_)) dayTime++;
        randomTicks();
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_()) e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }

    /**
     * Random ticks as the game gives them: each tick, randomTickSpeed positions per 16x16x16 section near a
     * player; only blocks that differ from the flat ground can want them, so each such block is hit with
     * chance randomTickSpeed / 4096.
     */
    private void randomTicks() {
        int speed = m_46469_().m_46215_(GameRules.f_46143_);
        if (speed <= 0) return;
        List<? extends Player> players = m_6907_();
        for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(changedBlocks().entrySet())) {
            BlockState state = e.getValue();
            BlockPos pos = e.getKey();
            if (!state.m_60823_() || !nearPlayer(players, pos)) continue;
            if (f_46441_.m_188503_(4096) < speed && m_8055_(pos) == state) state.m_222972_(this, pos, f_46441_);
        }
    }

    private static boolean nearPlayer(List<? extends Player> players, BlockPos pos) {
        if (players.isEmpty()) return true;
        for (Player p : players) {
            if (Math.abs(p.m_20185_() - pos.m_123341_()) <= RANDOM_TICK_RANGE
                    && Math.abs(p.m_20189_() - pos.m_123343_()) <= RANDOM_TICK_RANGE) return true;
        }
        return false;
    }
}
