// Stand-in for the parent mod (net.minecraft.thetitans): the parent's sounds, registered under "thetitans" and looked up by name.
package net.minecraft.thetitans.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSound {
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "thetitans");

    static {
        for (String name : new String[]{"titan.birth", "titan.fall", "titan.land", "titan.step", "titan.strike", "titan.swing",
                "titan.summon.minion", "titan.guardian.laser", "groundsmash",
                "titan.witherskeleton.living", "titan.witherskeleton.grunt", "titan.witherskeleton.death",
                "titan.spider.living", "titan.spider.grunt", "titan.spider.death"}) {
            REGISTRY.register(name, SoundEvent::createVariableRangeEvent);
        }
    }

    public static SoundEvent get(String name) {
        return BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.fromNamespaceAndPath("thetitans", name));
    }
}
