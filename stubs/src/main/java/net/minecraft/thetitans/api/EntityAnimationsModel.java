// Stand-in for the parent mod (net.minecraft.thetitans): the base of its keyframe-animated entity models
package net.minecraft.thetitans.api;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

// animate(state, clip, ageInTicks, speed) and the pose reset come from the host's Model/EntityModel.
public abstract class EntityAnimationsModel<T extends LivingEntityRenderState> extends EntityModel<T> {

    protected EntityAnimationsModel(ModelPart root) {
        super(root);
    }
}
