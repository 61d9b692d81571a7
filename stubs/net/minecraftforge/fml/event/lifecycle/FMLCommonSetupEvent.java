// Stand-in for Forge's FMLCommonSetupEvent (not the real Forge): mod-bus setup event fired on both sides after registries.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
