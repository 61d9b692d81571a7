// Stand-in for GeckoLib's GeckoLib (not the real library): the library's start-up switch.
package software.bernie.geckolib3;

public class GeckoLib {
    /** Called once by the mod; the stand-in has nothing to hook. */
    public static void initialize() {
    }
}
