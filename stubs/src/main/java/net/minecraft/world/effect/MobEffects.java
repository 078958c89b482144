// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the vanilla effects the callers use; instant health and damage heal or hurt (the other way round for undead).
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MobEffects {
    /**
     * Only these five effects are registered in this stub, unlike the full set in Minecraft.
     */
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("slowness", new MobEffect(MobEffectCategory.HARMFUL, 0x5a6c81));
    public static final Holder<MobEffect> HEAL = register("instant_health", new HealOrHarm(MobEffectCategory.BENEFICIAL, 0xf82423, false));
    public static final Holder<MobEffect> HARM = register("instant_damage", new HealOrHarm(MobEffectCategory.HARMFUL, 0xa9656a, true));
    public static final Holder<MobEffect> INVISIBILITY = register("invisibility", new MobEffect(MobEffectCategory.BENEFICIAL, 0xf6f6f6));
    public static final Holder<MobEffect> WITHER = register("wither", new MobEffect(MobEffectCategory.HARMFUL, 0x736156));

    private static Holder<MobEffect> register(String name, MobEffect effect) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceKey.create(Registries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(name)), effect);
    }

    private static final class HealOrHarm extends MobEffect {
        private final boolean harm;

        HealOrHarm(MobEffectCategory category, int color, boolean harm) {
            super(category, color);
            this.harm = harm;
        }

        @Override
        public boolean isInstantenous() {
            return true;
        }

        @Override
        public void applyInstantenousEffect(ServerLevel level, Entity source, Entity indirectSource, LivingEntity entity, int amplifier, double health) {
            if (harm == entity.isInvertedHealAndHarm()) {
                entity.heal((float) (int) (health * (4 << amplifier) + 0.5));
            } else {
                // This stub always deals indirect magic damage here, while Minecraft deals plain
                // magic damage when source is null.
                entity.hurtServer(level, level.damageSources().indirectMagic(source, indirectSource), (float) (int) (health * (6 << amplifier) + 0.5));
            }
        }
    }
}
