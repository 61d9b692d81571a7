// Stand-in for Minecraft's PlacementModifier (not the real game): one step that picks feature positions.
package net.minecraft.world.level.levelgen.placement;

public abstract class PlacementModifier {
}
