// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a splash potion; where it lands, its effects reach living entities within 4 blocks, weaker farther off.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class ThrownPotion extends ThrowableItemProjectile {
    public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) {
        super(type, level);
    }

    public ThrownPotion(Level level, LivingEntity owner, ItemStack stack) {
        super(EntityType.POTION, owner, level, stack);
    }

    @Override
    protected double getDefaultGravity() {
        return 0.05;
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        // Only splashing is done; the game also handles water bottles, lingering clouds and the
        // splash level event.
        if (level instanceof ServerLevel serverLevel) {
            Entity direct = result instanceof EntityHitResult entityHit ? entityHit.getEntity() : null;
            PotionContents contents = getItem().get(DataComponents.POTION_CONTENTS);
            Iterable<MobEffectInstance> effects = contents != null ? contents.getAllEffects() : java.util.List.of();
            // Unlike the game, targets are not checked for whether potions can affect them.
            for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(4.0, 2.0, 4.0), LivingEntity::isAlive)) {
                double distSqr = distanceToSqr(target);
                if (distSqr < 16.0) {
                    double proximity = target == direct ? 1.0 : 1.0 - Math.sqrt(distSqr) / 4.0;
                    for (MobEffectInstance instance : effects) {
                        Holder<MobEffect> effect = instance.getEffect();
                        if (effect.value().isInstantenous()) {
                            effect.value().applyInstantenousEffect(serverLevel, this, getOwner(), target, instance.getAmplifier(), proximity);
                        } else {
                            int duration = (int) (proximity * instance.getDuration() + 0.5);
                            if (duration > 20) {
                                // Drops the ambient and visible flags, which the game copies over.
                                target.addEffect(new MobEffectInstance(effect, duration, instance.getAmplifier()), getOwner());
                            }
                        }
                    }
                }
            }
            discard();
        }
    }
}
