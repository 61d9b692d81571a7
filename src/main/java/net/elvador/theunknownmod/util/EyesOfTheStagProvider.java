package net.elvador.theunknownmod.util;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

/**
 * Attaches the haunting state of EyesOfTheStag to a player and saves it with the player.
 */
public class EyesOfTheStagProvider extends DataCapabilityProvider<EyesOfTheStag> {
    /**
     * Looked up by its token. It stays unusable until this capability type is registered.
     */
    public static Capability<EyesOfTheStag> EYES_OF_THE_STAG = CapabilityManager.get(new CapabilityToken<EyesOfTheStag>() { });

    public EyesOfTheStagProvider() {
        // A fresh state is built on first use. Saving and loading use its own methods.
        super(EYES_OF_THE_STAG, EyesOfTheStag::new, EyesOfTheStag::saveNBTData, EyesOfTheStag::loadNBTData);
    }
}
