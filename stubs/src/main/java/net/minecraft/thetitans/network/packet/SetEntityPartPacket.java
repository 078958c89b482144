// Stand-in for the parent mod (net.minecraft.thetitans): model points a client reports, handed to the titan's serverSideHandle.
package net.minecraft.thetitans.network.packet;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.thetitans.entity.titan.BaseBossTitanEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SetEntityPartPacket(int entityId, Vec3[] points) implements CustomPacketPayload {
    public static final Type<SetEntityPartPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("thetitans", "set_entity_part"));

    public SetEntityPartPacket(int entityId, Vec3 point) {
        this(entityId, new Vec3[]{point});
    }

    public Type<SetEntityPartPacket> type() {
        return TYPE;
    }

    public static void handle(SetEntityPartPacket packet, IPayloadContext context) {
        if (context.player().level().getEntity(packet.entityId) instanceof BaseBossTitanEntity titan) {
            titan.serverSideHandle(titan, packet.points);
        }
    }
}
