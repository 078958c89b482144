/*
 * Extends the base entity render state with a reference to the small sun entity being drawn.
 */
package net.garreren.thetitans_variant.client.model.state.titan;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.garreren.thetitans_variant.entity.EntitySmallSun;

public class RenderStateSmallSun extends EntityRenderState {

    public EntitySmallSun sun;
}
