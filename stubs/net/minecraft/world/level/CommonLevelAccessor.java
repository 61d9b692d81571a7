// Stand-in for Minecraft's CommonLevelAccessor (not the real game): a readable world.
package net.minecraft.world.level;

public interface CommonLevelAccessor extends LevelReader {
}
