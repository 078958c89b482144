// Stand-in for the parent mod (net.minecraft.thetitans): the render state of a titan's spirit
package net.minecraft.thetitans.client.model.state.titan;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class RenderStateTitanSpirit extends LivingEntityRenderState {
}
