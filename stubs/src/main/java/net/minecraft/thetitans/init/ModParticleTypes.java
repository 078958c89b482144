// Stand-in for the parent mod (net.minecraft.thetitans): the parent's particle types the mod emits.
package net.minecraft.thetitans.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModParticleTypes {
    public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, "thetitans");

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BIG_LARGE_SMOKE = REGISTRY.register("big_large_smoke", () -> new SimpleParticleType(false));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BIG_CAMPFIRE_COSY_SMOKE = REGISTRY.register("big_campfire_cosy_smoke", () -> new SimpleParticleType(false));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> CLOUD_HARD = REGISTRY.register("cloud_hard", () -> new SimpleParticleType(false));
}
