/*
 * Living-entity render state holding the gargoyle titan entity itself; the laser model's setupAnim
 * reads its motion and animation states through this field.
 */
package net.garreren.thetitans_variant.client.model.state.titan;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.garreren.thetitans_variant.entity.titan.EntityGargoyleTitan;

public class RenderStateGargoyleTitan extends LivingEntityRenderState {

    public EntityGargoyleTitan titan;
}
