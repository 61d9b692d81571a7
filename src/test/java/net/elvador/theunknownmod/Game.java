package net.elvador.theunknownmod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import standin.Host;
import standin.Log;

/**
 * Drives the mod through the stand-in host, as a player typing commands would. The mod loads once
 * per test JVM; reset() clears the world between tests.
 */
final class Game {
    /** What the host printed while it loaded the mod. */
    static final List<String> BOOT = boot();

    private Game() {
    }

    private static List<String> boot() {
        Host.boot();
        return Log.take();
    }

    /** Runs the commands and returns what the host printed. */
    static List<String> run(String... commands) {
        Log.take();
        for (String command : commands) {
            Host.run(command);
        }
        return Log.take();
    }

    /** Removes every entity but the player, who is healed, emptied and put back at the spawn. */
    static ServerPlayer reset() {
        for (Entity e : new ArrayList<>(Host.level.m_142646_().m_142273_())) {
            if (e != Host.player) {
                e.m_146870_();
            }
        }
        ServerPlayer p = Host.player;
        for (MobEffectInstance effect : new ArrayList<>(p.m_21220_())) {
            p.m_21195_(effect.m_19544_());
        }
        p.m_150109_().m_6211_();
        p.m_21153_(p.m_21233_());
        p.m_20260_(false);
        p.m_6858_(false);
        p.m_7678_(0.5, 63, 0.5, 0, 0);
        run("gamemode survival", "tick");
        return p;
    }

    static boolean printed(List<String> out, String part) {
        return out.stream().anyMatch(line -> line.contains(part));
    }
}
