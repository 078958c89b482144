/*
 * Extends the living-entity render state with the solar skeleton titan entity, one optional beam
 * offset vector and a list of beam offset vectors.
 */
package net.garreren.thetitans_variant.client.model.state.titan;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.phys.Vec3;
import net.garreren.thetitans_variant.entity.titan.EntitySolarSkeletonTitan;

public class RenderStateSolarSkeletonTitan extends LivingEntityRenderState {

    public EntitySolarSkeletonTitan skeletonTitan;

    @Nullable
    public Vec3 beamOffset;

    /**
     * Starts as an empty list rather than null, so code can iterate it before anything is added.
     */
    public List<Vec3> beamOffsets = new ArrayList<>();
}
