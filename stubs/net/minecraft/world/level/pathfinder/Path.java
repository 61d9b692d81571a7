// Stand-in for Minecraft's Path (not the real game): a straight path, just its end point.
package net.minecraft.world.level.pathfinder;

public class Path {
    private final Node end;
    private final double x;
    private final double y;
    private final double z;

    public Path(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        // Only the floored end point is kept; Minecraft's Path holds every node.
        this.end = new Node((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public Node m_77395_() {
        return this.end;
    }

    public double targetX() { return this.x; }
    public double targetY() { return this.y; }
    public double targetZ() { return this.z; }
}
