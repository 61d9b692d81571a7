// Stand-in for Forge's FMLClientSetupEvent (not the real Forge): mod-bus setup event fired on the client after common setup.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
