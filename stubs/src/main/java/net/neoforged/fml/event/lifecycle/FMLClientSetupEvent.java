// Stand-in for NeoForge 21.4: client setup, posted on the mod bus of a client.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
