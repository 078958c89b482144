// Stand-in for NeoForge 21.4: client setup, posted on the mod bus of a client.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
}
