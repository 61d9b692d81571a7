// Stand-in for GeckoLib's IBone (not the real library): a bone whose angles can be set.
package software.bernie.geckolib3.core.processor;

public interface IBone {
    String getName();

    /** Radians. */
    float getRotationX();

    float getRotationY();

    void setRotationX(float value);

    void setRotationY(float value);
}
