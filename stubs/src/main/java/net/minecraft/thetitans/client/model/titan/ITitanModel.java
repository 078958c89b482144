// Stand-in for the parent mod (net.minecraft.thetitans): a titan model that can also pose as a spirit
package net.minecraft.thetitans.client.model.titan;

import net.minecraft.thetitans.client.model.state.titan.RenderStateTitanSpirit;

public interface ITitanModel {

    void setupAnim(RenderStateTitanSpirit renderState);
}
