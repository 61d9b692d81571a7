// Stand-in for Forge's ForgeEventFactory (not the real Forge): helpers the game and mods call to ask Forge events.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class ForgeEventFactory {
    /** Whether the entity may change blocks: the level's mobGriefing game rule (no listener overrides it here). */
    public static boolean getMobGriefingEvent(Level level, Entity entity) {
        return level.m_46469_().m_46207_(GameRules.f_46132_);
    }

    /** True when taming is vetoed; nothing listens for the taming event here, so never. */
    public static boolean onAnimalTame(Animal animal, Player tamer) {
        return false;
    }
}
