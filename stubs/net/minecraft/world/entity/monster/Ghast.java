// Stand-in for Minecraft's Ghast (not the real game): only its type is used by the mod.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.level.Level;

/**
 * No fireball attack, unlike Minecraft's ghast.
 */
public class Ghast extends FlyingMob {
    public Ghast(EntityType<? extends Ghast> type, Level level) {
        super(type, level);
    }
}
