// Stand-in for Minecraft 1.21.4 (host, not rebuilt): a lightning bolt; on its first tick it hurts and ignites what stands within 3 blocks, then vanishes.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private int life = 2;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        super.tick();
        if (life == 2 && level instanceof ServerLevel serverLevel) {
            for (Entity entity : serverLevel.getEntities(this, getBoundingBox().inflate(3.0, 3.0, 3.0), Entity::isAlive)) {
                entity.igniteForSeconds(8.0F);
                entity.hurtServer(serverLevel, damageSources().lightningBolt(), 5.0F);
            }
        }
        if (--life < 0) {
            discard();
        }
    }
}
