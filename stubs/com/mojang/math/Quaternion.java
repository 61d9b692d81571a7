// Stand-in for Mojang's Quaternion (not the real game): a rotation built from X, Y, Z Euler angles.
package com.mojang.math;

public class Quaternion {
    private final float i, j, k, r;

    /** Rotation about X, then Y, then Z; angles in degrees when {@code degrees}, else radians. */
    public Quaternion(float x, float y, float z, boolean degrees) {
        float c = degrees ? (float) (Math.PI / 180) : 1f;
        float[] q = mul(axis(1, 0, 0, x * c), mul(axis(0, 1, 0, y * c), axis(0, 0, 1, z * c)));
        i = q[0];
        j = q[1];
        k = q[2];
        r = q[3];
    }

    private static float[] axis(float ax, float ay, float az, float angle) {
        float s = (float) Math.sin(angle / 2);
        return new float[]{ax * s, ay * s, az * s, (float) Math.cos(angle / 2)};
    }

    private static float[] mul(float[] a, float[] b) {
        return new float[]{
                a[3] * b[0] + a[0] * b[3] + a[1] * b[2] - a[2] * b[1],
                a[3] * b[1] - a[0] * b[2] + a[1] * b[3] + a[2] * b[0],
                a[3] * b[2] + a[0] * b[1] - a[1] * b[0] + a[2] * b[3],
                a[3] * b[3] - a[0] * b[0] - a[1] * b[1] - a[2] * b[2]};
    }

    public float i() {
        return i;
    }

    public float j() {
        return j;
    }

    public float k() {
        return k;
    }

    public float r() {
        return r;
    }
}
