package net.elvador.theunknownmod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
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

    /**
     * Runs once, when the class is first loaded, so the mod boots a single time per test JVM and
     * every test shares the same host.
     */
    private static List<String> boot() {
        Host.boot();
        return Log.take();
    }

    /** Runs the commands and returns what the host printed. */
    static List<String> run(String... commands) {
        // Discards output left over from earlier direct calls, so the returned lines come only
        // from these commands.
        Log.take();
        for (String command : commands) {
            Host.run(command);
        }
        return Log.take();
    }

    /** Empties the world and puts a fresh player at the spawn, in survival. */
    static ServerPlayer reset() {
        // Loops over a copy, so removing entities does not change the collection being walked.
        for (Entity e : new ArrayList<>(Host.level.m_142646_().m_142273_())) {
            e.m_146870_();
        }
        ServerPlayer p = new ServerPlayer(Host.server, Host.level);
        p.m_7678_(0.5, 63, 0.5, 0, 0);
        Host.level.m_7967_(p);
        Host.player = p;
        run("tick");
        return p;
    }

    /** Summons the entity's kind at 5.5 63 5.5 with the tag `data` printed of it, as a player would type it back. */
    static <T extends Entity> T summonFromData(Entity e) {
        // The limit of 3 keeps the whole tag in data[2] even when it holds spaces; data[1] is the
        // entity's kind.
        String[] data = run("data " + e.m_19879_()).get(0).split(" ", 3);
        return summoned(run("summon " + data[1] + " 5.5 63 5.5 " + data[2]).get(0));
    }

    /** The entity a "Summoned #N id" line names. */
    @SuppressWarnings("unchecked")
    static <T extends Entity> T summoned(String line) {
        // "Summoned #12 x" splits on '#' or space into "Summoned", "", "12", "x", so index 2 is
        // the number.
        return (T) Host.level.m_6815_(Integer.parseInt(line.split("[# ]")[2]));
    }

    static boolean printed(List<String> out, String part) {
        return out.stream().anyMatch(line -> line.contains(part));
    }
}
