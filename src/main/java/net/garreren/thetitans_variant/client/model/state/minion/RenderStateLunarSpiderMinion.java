/*
 * Extends the living-entity render state with a reference to a lunar spider minion entity, for
 * renderer and model code to read.
 */
package net.garreren.thetitans_variant.client.model.state.minion;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.garreren.thetitans_variant.entity.minion.EntityLunarSpiderMinion;

public class RenderStateLunarSpiderMinion extends LivingEntityRenderState {

    public EntityLunarSpiderMinion entitySpiderMinion;
}
