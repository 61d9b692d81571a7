// Stand-in for Forge's AutomaticEventSubscriber (not the real Forge): registers @Mod.EventBusSubscriber classes.
package net.minecraftforge.fml.javafmlmod;

import java.util.Arrays;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;

/** Called by the host for each class it finds annotated with @Mod.EventBusSubscriber. */
public class AutomaticEventSubscriber {
    /**
     * Registers cls's static listeners on the mod bus (bus = MOD) or MinecraftForge.EVENT_BUS
     * (bus = FORGE), if the annotation lists dist. Returns whether it was registered.
     */
    public static boolean inject(Class<?> cls, IEventBus modBus, Dist dist) {
        Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
        // modid() is ignored, while Forge registers a class only for the mod it names.
        if (sub == null || !Arrays.asList(sub.value()).contains(dist)) return false;
        IEventBus bus = sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS;
        bus.register(cls);
        return true;
    }
}
