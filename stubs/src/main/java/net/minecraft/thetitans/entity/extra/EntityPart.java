// Stand-in for the parent mod (net.minecraft.thetitans): a body part of a titan, sized by its `size` field.
package net.minecraft.thetitans.entity.extra;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.thetitans.entity.titan.BaseBossTitanEntity;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.neoforged.neoforge.entity.PartEntity;

public class EntityPart extends PartEntity<BaseBossTitanEntity> {
    public EntityDimensions size;

    public EntityPart(BaseBossTitanEntity parent, String name, float width, float height) {
        super(parent);
        this.size = EntityDimensions.scalable(width, height);
        this.refreshDimensions();
    }

    @Override
    public EntityDimensions getDimensions(Pose pose) {
        return size;
    }

    // A hit on the part hurts the titan.
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return getParent().hurtServer(level, source, amount);
    }
}
