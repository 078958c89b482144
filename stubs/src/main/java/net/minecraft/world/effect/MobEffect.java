// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a status effect; instant ones act once when applied.
package net.minecraft.world.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    // Category and colour only matter to the inventory screen and particles here.
    public MobEffect(MobEffectCategory category, int color) {
    }

    public boolean isInstantenous() {
        return false;
    }

    public void applyInstantenousEffect(ServerLevel level, Entity source, Entity indirectSource, LivingEntity entity, int amplifier, double health) {
    }
}
