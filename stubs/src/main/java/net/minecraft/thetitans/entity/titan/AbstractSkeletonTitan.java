// Stand-in for the parent mod (net.minecraft.thetitans): a skeleton titan, sized by getSizeD.
package net.minecraft.thetitans.entity.titan;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;

public abstract class AbstractSkeletonTitan extends BaseBossTitanEntity {
    protected AbstractSkeletonTitan(EntityType<? extends AbstractSkeletonTitan> type, Level level) {
        super(type, level);
    }

    protected EntityDimensions getDefaultDimensions(Pose pose) {
        return super.getDefaultDimensions(pose).scale(getSizeD());
    }
}
