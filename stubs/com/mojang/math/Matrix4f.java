// Stand-in for Mojang's Matrix4f (not the real game): a plain row-major 4x4 float matrix.
package com.mojang.math;

public class Matrix4f {
    private final float[] m = new float[16];

    /** The identity matrix. */
    public Matrix4f() {
        // The no-argument constructor in this stub starts from the identity, unlike Mojang's
        // Matrix4f, whose no-argument constructor leaves every entry zero until setIdentity is
        // called on it.
        m[0] = m[5] = m[10] = m[15] = 1;
    }

    /** copy */
    public Matrix4f m_27658_() {
        Matrix4f c = new Matrix4f();
        System.arraycopy(m, 0, c.m, 0, 16);
        return c;
    }

    /** this = this * other. */
    public void multiply(Matrix4f other) {
        float[] out = new float[16];
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                float s = 0;
                for (int k = 0; k < 4; k++) {
                    s += m[r * 4 + k] * other.m[k * 4 + c];
                }
                out[r * 4 + c] = s;
            }
        }
        System.arraycopy(out, 0, m, 0, 16);
    }

    public void scale(float x, float y, float z) {
        for (int r = 0; r < 4; r++) {
            m[r * 4] *= x;
            m[r * 4 + 1] *= y;
            m[r * 4 + 2] *= z;
        }
    }

    public void translate(float x, float y, float z) {
        for (int r = 0; r < 4; r++) {
            m[r * 4 + 3] += m[r * 4] * x + m[r * 4 + 1] * y + m[r * 4 + 2] * z;
        }
    }

    /** The rotation matrix of a unit quaternion. */
    public static Matrix4f rotation(Quaternion q) {
        float x = q.i(), y = q.j(), z = q.k(), w = q.r();
        Matrix4f o = new Matrix4f();
        o.m[0] = 1 - 2 * (y * y + z * z);
        o.m[1] = 2 * (x * y - z * w);
        o.m[2] = 2 * (x * z + y * w);
        o.m[4] = 2 * (x * y + z * w);
        o.m[5] = 1 - 2 * (x * x + z * z);
        o.m[6] = 2 * (y * z - x * w);
        o.m[8] = 2 * (x * z - y * w);
        o.m[9] = 2 * (y * z + x * w);
        o.m[10] = 1 - 2 * (x * x + y * y);
        return o;
    }
}
