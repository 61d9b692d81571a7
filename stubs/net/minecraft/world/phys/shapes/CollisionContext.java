// Stand-in for Minecraft's CollisionContext (not the real game): who is asking for a block's shape.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
