// Stand-in host's output (not part of the game): what the game tells the player, sounds and drops, printed as they happen.
package standin;

import java.util.ArrayList;
import java.util.List;

public final class Log {
    private static final List<String> LINES = new ArrayList<>();

    private Log() {
    }

    /** Prints one line and keeps it, so a test can read what a command printed. */
    public static void say(String line) {
        System.out.println(line);
        synchronized (LINES) {
            LINES.add(line);
        }
    }

    /** The lines printed since the last call, and forgets them. */
    public static List<String> take() {
        synchronized (LINES) {
            List<String> out = new ArrayList<>(LINES);
            LINES.clear();
            return out;
        }
    }
}
