// Stand-in for the parent mod (net.minecraft.thetitans): its entry class, registering its registers and SetEntityPartPacket's handler.
package net.minecraft.thetitans;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.joml.Vector4f;

import net.minecraft.thetitans.init.ModEntity;
import net.minecraft.thetitans.network.packet.SetEntityPartPacket;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod("thetitans")
public class TheTitans {
    public static final Logger LOGGER = LogManager.getLogger(TheTitans.class);

    public TheTitans(IEventBus modBus) {
        ModEntity.register(modBus);
        modBus.addListener(RegisterPayloadHandlersEvent.class,
                event -> event.registrar("1").playToServer(SetEntityPartPacket.TYPE, SetEntityPartPacket::handle));
    }

    // Colour channels from 0-255 to 0-1.
    public static Vector4f transformColorRGBA(int r, int g, int b, int a) {
        return new Vector4f(r / 255.0F, g / 255.0F, b / 255.0F, a / 255.0F);
    }
}
