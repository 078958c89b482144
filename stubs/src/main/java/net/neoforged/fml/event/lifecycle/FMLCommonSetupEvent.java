// Stand-in for NeoForge 21.4: common setup, posted on every mod bus.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
