/*
 * Binds the provider base to EntityDamageDoll. The static capability comes from its token, and the
 * constructor passes EntityDamageDoll's no-argument constructor plus its save and load methods as
 * the factory and callbacks.
 */
package net.elvador.theunknownmod.util;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

/**
 * Attaches an EntityDamageDoll to every entity and saves it with the entity.
 */
public class EntityDamageDollProvider extends DataCapabilityProvider<EntityDamageDoll> {
    public static Capability<EntityDamageDoll> ENTITY_DAMAGE_DONE_DOLL = CapabilityManager.get(new CapabilityToken<EntityDamageDoll>() { });

    public EntityDamageDollProvider() {
        super(ENTITY_DAMAGE_DONE_DOLL, EntityDamageDoll::new, EntityDamageDoll::saveNBTData, EntityDamageDoll::loadNBTData);
    }
}
