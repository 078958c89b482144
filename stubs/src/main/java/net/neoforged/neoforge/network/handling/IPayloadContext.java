// Stand-in for NeoForge 21.4: what a payload handler knows about where its payload came from.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();
}
