// Stand-in for the parent mod (net.minecraft.thetitans): the parent's mob effects the mod applies.
package net.minecraft.thetitans.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMobEffect {
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "thetitans");

    public static final DeferredHolder<MobEffect, MobEffect> ENTROPY_EXTINCTION = REGISTRY.register("entropy_extinction", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x000000) {
    });
}
