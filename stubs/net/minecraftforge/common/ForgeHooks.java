// Stand-in for Forge's ForgeHooks (not the real Forge): Forge's checks the game and mods call.
package net.minecraftforge.common;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;

public class ForgeHooks {
    /**
     * Forge's spawn check: -1 denies, 1 forces, 0 leaves it to the game. Nothing listens for the
     * spawn-check event here, so it is always 0. (spawner is the game's BaseSpawner, or null.)
     */
    public static int canEntitySpawn(Mob entity, LevelAccessor level, double x, double y, double z,
                                     Object spawner, MobSpawnType spawnReason) {
        return 0;
    }
}
