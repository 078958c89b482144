// Stand-in for NeoForge 21.4: the single-player server runs in this process, so a packet sent to it is
// handed to its registered handler at once, with the client's player as the sender. This process holds
// one client, that of Minecraft.getInstance().player: a packet sent to that player reaches it, a packet
// sent to any other player goes to a client that is not here.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    @SuppressWarnings("unchecked")
    public static void sendToServer(CustomPacketPayload payload) {
        IPayloadHandler<CustomPacketPayload> handler = (IPayloadHandler<CustomPacketPayload>) PayloadRegistrar.SERVER_HANDLERS.get(payload.type());
        if (handler == null) {
            throw new IllegalStateException("No server handler for payload " + payload.type().id());
        }
        handler.handle(payload, () -> Minecraft.getInstance().player);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        PayloadRegistrar.ClientHandler<?> handler = PayloadRegistrar.CLIENT_HANDLERS.get(payload.type());
        if (handler == null) {
            throw new IllegalStateException("No client handler for payload " + payload.type().id());
        }
        if (player == Minecraft.getInstance().player) {
            handler.receive(payload);
        }
    }
}
