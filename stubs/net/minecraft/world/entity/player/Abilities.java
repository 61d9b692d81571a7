// Stand-in for Minecraft's Abilities (not the real game): a player's game-mode abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    /** invulnerable */
    public boolean f_35934_;
    /** instabuild: creative mode (items are not used up) */
    public boolean f_35937_;
}
