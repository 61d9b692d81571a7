// Stand-in for Mojang's PoseStack (not the real game): a real stack of 4x4 matrices, plus a record of the scale applied.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Each pose holds its matrix and (stand-in record) the product of the scale factors applied to it,
 * so a host can read the scale a renderer set: {@link #scaleX()}, {@link #scaleY()}, {@link #scaleZ()}.
 */
public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f(), 1, 1, 1));
    }

    /** pushPose */
    public void m_85836_() {
        Pose p = poses.peek();
        poses.push(new Pose(p.matrix.m_27658_(), p.sx, p.sy, p.sz));
    }

    /** popPose */
    public void m_85849_() {
        if (poses.size() <= 1) {
            throw new IllegalStateException("PoseStack: pop without a matching push");
        }
        poses.pop();
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        Pose p = poses.peek();
        p.matrix.scale(x, y, z);
        p.sx *= x;
        p.sy *= y;
        p.sz *= z;
    }

    /** translate */
    public void m_85837_(double x, double y, double z) {
        poses.peek().matrix.translate((float) x, (float) y, (float) z);
    }

    /** mulPose */
    public void m_85845_(Quaternion q) {
        poses.peek().matrix.multiply(Matrix4f.rotation(q));
    }

    /** last: the current pose. */
    public Pose m_85850_() {
        return poses.peek();
    }

    /** Stand-in record: product of the scales applied to the current pose, per axis. */
    public float scaleX() {
        return poses.peek().sx;
    }

    public float scaleY() {
        return poses.peek().sy;
    }

    public float scaleZ() {
        return poses.peek().sz;
    }

    /**
     * Holds no normal matrix, unlike the game's Pose, which carries one as well.
     */
    public static final class Pose {
        private final Matrix4f matrix;
        private float sx, sy, sz;

        Pose(Matrix4f matrix, float sx, float sy, float sz) {
            this.matrix = matrix;
            this.sx = sx;
            this.sy = sy;
            this.sz = sz;
        }

        /** pose: the matrix. */
        public Matrix4f m_85861_() {
            return matrix;
        }
    }
}
