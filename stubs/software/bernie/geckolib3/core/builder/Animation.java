// Stand-in for GeckoLib's Animation (not the real library): one named animation a controller plays.
package software.bernie.geckolib3.core.builder;

public class Animation {
    public final String animationName;

    public Animation(String animationName) {
        this.animationName = animationName;
    }

    @Override
    public String toString() {
        return animationName;
    }
}
