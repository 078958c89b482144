/*
 * Extends the living-entity render state with a reference to a lunar spider titan entity, for
 * renderer and model code to read.
 */
package net.garreren.thetitans_variant.client.model.state.titan;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.garreren.thetitans_variant.entity.titan.EntityLunarSpiderTitan;

public class RenderStateLunarSpiderTitan extends LivingEntityRenderState {

    public EntityLunarSpiderTitan spiderTitan;
}
