// Stand-in for Minecraft's AbstractHorse (not the real game): only its tamed flag is used by the mod.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Animal {
    private boolean tamed;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
    }

    public boolean m_30614_() {
        // Nothing here sets tamed, so this is always false, unlike the game's horses.
        return this.tamed;
    }
}
