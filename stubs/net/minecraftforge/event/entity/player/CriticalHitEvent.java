// Stand-in for Forge's CriticalHitEvent (not the real Forge): posted during a player's attack about the critical hit.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class CriticalHitEvent extends PlayerEvent {
    /**
     * Final with no setter, where Forge's event lets listeners change the modifier.
     */
    private final float damageModifier;
    private final boolean vanillaCritical;

    /** damageModifier: the multiplier a critical applies (1.5 when vanillaCritical, else 1). */
    public CriticalHitEvent(Player player, float damageModifier, boolean vanillaCritical) {
        super(player);
        this.damageModifier = damageModifier;
        this.vanillaCritical = vanillaCritical;
    }

    public float getDamageModifier() {
        return damageModifier;
    }

    /** Whether the game's own rules made this hit critical. */
    public boolean isVanillaCritical() {
        return vanillaCritical;
    }
}
