/*
 * Extends the skeleton render state with a reference to a solar skeleton minion entity, for
 * renderer and model code to read.
 */
package net.garreren.thetitans_variant.client.model.state.minion;

import net.minecraft.client.renderer.entity.state.SkeletonRenderState;
import net.garreren.thetitans_variant.entity.minion.EntitySolarSkeletonMinion;

public class RenderStateSolarSkeletonMinion extends SkeletonRenderState {

    public EntitySolarSkeletonMinion entitySkeletonMinion;
}
