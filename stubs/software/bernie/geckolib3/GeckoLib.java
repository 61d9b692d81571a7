// Stand-in for GeckoLib's GeckoLib (not the real library): the library's start-up switch.
package software.bernie.geckolib3;

public class GeckoLib {
    private static boolean initialized;

    /** Called once by the mod; the stand-in has nothing to hook, so it only remembers it ran. */
    public static void initialize() {
        initialized = true;
    }
}
