// Stand-in for NeoForge 21.4: the client's own player joining a server, posted on the game bus on the client side.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {
    public static class LoggingIn extends ClientPlayerNetworkEvent {
        // The client's player; no handler here reads it.
        public LoggingIn(Player player) {
        }
    }
}
