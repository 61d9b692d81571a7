package net.elvador.theunknownmod.util;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

/**
 * Attaches the Sheath of Insight's stored position to a player and saves it with the player.
 */
public class PlayerRightClickSheathOfInsightProvider extends DataCapabilityProvider<PlayerRightClickSheathOfInsight> {
    /**
     * Static handle that the constructor and every lookup share; it exists before any provider is
     * built.
     */
    public static Capability<PlayerRightClickSheathOfInsight> PLAYER_RIGHT_CLICK = CapabilityManager.get(new CapabilityToken<PlayerRightClickSheathOfInsight>() { });

    public PlayerRightClickSheathOfInsightProvider() {
        // Gives each player a fresh default instance, plus the functions that save it to NBT and
        // load it back.
        super(PLAYER_RIGHT_CLICK, PlayerRightClickSheathOfInsight::new, PlayerRightClickSheathOfInsight::saveNBTData, PlayerRightClickSheathOfInsight::loadNBTData);
    }
}
