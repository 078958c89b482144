// Stand-in for NeoForge 21.4: player events on the game bus.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class PlayerEvent extends Event {
    public static class PlayerLoggedInEvent extends PlayerEvent {
        // The player who logged in; no handler here reads it.
        public PlayerLoggedInEvent(Player player) {
        }
    }
}
