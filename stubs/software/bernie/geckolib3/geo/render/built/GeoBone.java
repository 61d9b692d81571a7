// Stand-in for GeckoLib's GeoBone (not the real library): one bone of a loaded geo model (no cubes).
package software.bernie.geckolib3.geo.render.built;

import software.bernie.geckolib3.core.processor.IBone;

import java.util.ArrayList;
import java.util.List;

/** Pivot and position are in model pixels; rotations in radians (the geo file gives degrees). */
public class GeoBone implements IBone {
    public final String name;
    public final List<GeoBone> childBones = new ArrayList<>();
    private final float pivotX, pivotY, pivotZ;
    private final float initialRotX, initialRotY, initialRotZ;
    private float rotationX, rotationY, rotationZ;
    private float positionX, positionY, positionZ;
    private boolean hidden;

    public GeoBone(String name, float[] pivot, float[] rotation) {
        this.name = name;
        pivotX = pivot[0];
        pivotY = pivot[1];
        pivotZ = pivot[2];
        initialRotX = rotationX = (float) Math.toRadians(rotation[0]);
        initialRotY = rotationY = (float) Math.toRadians(rotation[1]);
        initialRotZ = rotationZ = (float) Math.toRadians(rotation[2]);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public float getRotationX() {
        return rotationX;
    }

    @Override
    public float getRotationY() {
        return rotationY;
    }

    public float getRotationZ() {
        return rotationZ;
    }

    @Override
    public void setRotationX(float value) {
        rotationX = value;
    }

    @Override
    public void setRotationY(float value) {
        rotationY = value;
    }

    public float getPositionX() {
        return positionX;
    }

    public float getPositionY() {
        return positionY;
    }

    public float getPositionZ() {
        return positionZ;
    }

    public float getPivotX() {
        return pivotX;
    }

    public float getPivotY() {
        return pivotY;
    }

    public float getPivotZ() {
        return pivotZ;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /** Stand-in: back to the pose in the geo file (done before each animation update; visibility is kept). */
    public void resetPose() {
        rotationX = initialRotX;
        rotationY = initialRotY;
        rotationZ = initialRotZ;
        positionX = positionY = positionZ = 0;
    }
}
