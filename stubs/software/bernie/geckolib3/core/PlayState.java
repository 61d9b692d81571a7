// Stand-in for GeckoLib's PlayState (not the real library): what a predicate tells its controller.
package software.bernie.geckolib3.core;

/**
 * Only CONTINUE exists here; GeckoLib's PlayState also has STOP.
 */
public enum PlayState {
    CONTINUE
}
