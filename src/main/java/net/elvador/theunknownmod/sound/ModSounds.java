/*
 * Declares this mod's sound events through a deferred register. Each constant calls
 * registerSoundEvent, which queues a supplier building a SoundEvent, and register attaches the
 * queue to the event bus so Forge creates the events during registration.
 */
package net.elvador.theunknownmod.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Static initialisers run in textual order, so SOUND_EVENTS must stay above the constants that
     * call register on it.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "theunknownmod");

    /**
     * The same name serves as the registry key and as the ResourceLocation path; for example
     * "shadowstag_angry" becomes theunknownmod:shadowstag_angry.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        return SOUND_EVENTS.register(name, () -> new SoundEvent(new ResourceLocation("theunknownmod", name)));
    }

    public static final RegistryObject<SoundEvent> ROAMER_NORMAL_IDLE = registerSoundEvent("roamer_normal_idle");
    public static final RegistryObject<SoundEvent> ROAMER_NORMAL_HURT = registerSoundEvent("roamer_normal_hurt");
    public static final RegistryObject<SoundEvent> ROAMER_NORMAL_DEATH = registerSoundEvent("roamer_normal_death");
    public static final RegistryObject<SoundEvent> SHADOWSTAG_SCREAMER_IDLE = registerSoundEvent("shadowstag_screamer_idle");
    public static final RegistryObject<SoundEvent> SHADOWSTAG_ANGRY = registerSoundEvent("shadowstag_angry");

    public static void register(IEventBus eventBus){
        SOUND_EVENTS.register(eventBus);
    }
}
