// Stand-in for Minecraft's GroundPathNavigation (not the real game): walking navigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class GroundPathNavigation extends PathNavigation {
    private boolean canOpenDoors;

    public GroundPathNavigation(Mob mob, Level level) {
        super(mob);
    }

    public void m_26477_(boolean canOpenDoors) {
        // This stub's straight-line navigation never reads the flag; the game passes it to its
        // path search.
        this.canOpenDoors = canOpenDoors;
    }
}
