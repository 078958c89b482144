/*
 * Registers the three gargoyle titan sound events under the "thetitans_variant" namespace and
 * looks them up by path. init must run before REGISTRY's registration event fires, because each
 * register call queues an entry on it.
 */
package net.garreren.thetitans_variant.init;

import java.util.HashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.thetitans.TheTitans;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSound
{
    private static HashMap<String, SoundEvent> soundEvents = new HashMap<String, SoundEvent>();

    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "thetitans_variant");
    public static void init()
    {

        register( "titan.gargoyle.living");
        register( "titan.gargoyle.grunt");
        register( "titan.gargoyle.death");



    }

    public static void register(String soundPath)
    {
        TheTitans.LOGGER.debug("TitanArmorMaterial register sound: " + soundPath);
        ResourceLocation resLoc = ResourceLocation.fromNamespaceAndPath("thetitans_variant", soundPath);
        SoundEvent event = SoundEvent.createVariableRangeEvent(resLoc);
        // The supplier returns the event built above, so the registered entry and the map entry
        // are the same instance.
        REGISTRY.register(soundPath, () -> event);
        soundEvents.put(soundPath, event);
    }

    public static SoundEvent get(String soundPath)
    {
        // Reads from the game registry, not soundEvents, so it finds a sound only after
        // registration has run.
        return BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.fromNamespaceAndPath("thetitans_variant", soundPath));
    }
}
