// Stand-in for Minecraft 1.21.4 (host, not rebuilt): makes damage sources of the vanilla damage types.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Fireball;

public class DamageSources {
    public DamageSource source(ResourceKey<DamageType> key, Entity directEntity, Entity causingEntity) {
        return new DamageSource(RegistryAccess.data(Registries.DAMAGE_TYPE).getOrThrow(key), directEntity, causingEntity);
    }

    private DamageSource source(ResourceKey<DamageType> key) {
        return source(key, null, null);
    }

    public DamageSource onFire() {
        return source(DamageTypes.ON_FIRE);
    }

    public DamageSource lightningBolt() {
        return source(DamageTypes.LIGHTNING_BOLT);
    }

    public DamageSource generic() {
        return source(DamageTypes.GENERIC);
    }

    public DamageSource wither() {
        return source(DamageTypes.WITHER);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return source(DamageTypes.MOB_ATTACK, mob, mob);
    }

    public DamageSource arrow(AbstractArrow arrow, Entity owner) {
        return source(DamageTypes.ARROW, arrow, owner);
    }

    /**
     * Always the fireball type in this stub, unlike Minecraft, which gives the unattributed
     * fireball type when owner is null.
     */
    public DamageSource fireball(Fireball fireball, Entity owner) {
        return source(DamageTypes.FIREBALL, fireball, owner);
    }

    /**
     * Always the explosion type in this stub, unlike Minecraft, which gives the player explosion
     * type when both entities are non-null.
     */
    public DamageSource explosion(Entity source, Entity attacker) {
        return source(DamageTypes.EXPLOSION, source, attacker);
    }

    public DamageSource indirectMagic(Entity source, Entity indirectEntity) {
        return source(DamageTypes.INDIRECT_MAGIC, source, indirectEntity);
    }
}
