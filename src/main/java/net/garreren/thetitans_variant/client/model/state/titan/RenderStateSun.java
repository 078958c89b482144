/*
 * Extends the base entity render state with a reference to the sun entity being drawn.
 */
package net.garreren.thetitans_variant.client.model.state.titan;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.garreren.thetitans_variant.entity.EntitySun;

public class RenderStateSun extends EntityRenderState {

    public EntitySun sun;
}
