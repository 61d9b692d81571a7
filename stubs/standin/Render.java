// Stand-in host's `render` command (not the real game client): one frame of every entity's renderer, described.
package standin;

final class Render {
    private Render() {
    }

    static void frame() {
        Log.say("render: not yet");
    }
}
