// Stand-in for NeoForge 21.4: registers payload handlers. The host runs in one process: a payload to the
// server is handed over as it is, one to the client passes through its codec as it would on the wire.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public static final Map<CustomPacketPayload.Type<?>, IPayloadHandler<?>> SERVER_HANDLERS = new HashMap<>();
    public static final Map<CustomPacketPayload.Type<?>, ClientHandler<?>> CLIENT_HANDLERS = new HashMap<>();

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, IPayloadHandler<T> handler) {
        SERVER_HANDLERS.put(type, handler);
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        CLIENT_HANDLERS.put(type, new ClientHandler<>(codec, handler));
        return this;
    }

    public record ClientHandler<T extends CustomPacketPayload>(StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        /** The client receives the payload: encoded, decoded and handled with the client's player. */
        @SuppressWarnings("unchecked")
        public void receive(CustomPacketPayload payload) {
            ByteBuf wire = Unpooled.buffer();
            codec.encode(wire, (T) payload);
            handler.handle(codec.decode(wire), () -> Minecraft.getInstance().player);
        }
    }
}
