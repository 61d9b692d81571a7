package net.elvador.theunknownmod.event;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

public class ClientEvents {

    /**
     * Client-only game-bus listeners; this class registers no handlers.
     */
    @Mod.EventBusSubscriber(modid = "theunknownmod", value = Dist.CLIENT)
    public static class ClientForgeEvents {

    }

    /**
     * Client-only mod-bus listeners, used for setup events; empty for now.
     */
    @Mod.EventBusSubscriber(modid = "theunknownmod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModBusEvents {

    }
}
