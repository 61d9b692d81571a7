// Stand-in for Forge's FMLJavaModLoadingContext (not the real Forge): hands the mod being built its mod bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();
    private IEventBus modEventBus;

    public static FMLJavaModLoadingContext get() {
        return CONTEXT;
    }

    /** The loader sets the bus before it constructs the mod. */
    public static void setModEventBus(IEventBus bus) {
        CONTEXT.modEventBus = bus;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
