// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the skeleton model, plain boxes under the vanilla part names.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.SkeletonRenderState;

public class SkeletonModel<S extends SkeletonRenderState> extends EntityModel<S> {
    private final ModelPart head;

    public SkeletonModel(ModelPart root) {
        super(root);
        this.head = root.getChild("head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        CubeDeformation none = new CubeDeformation(0.0F);
        root.addOrReplaceChild("head", CubeListBuilder.create().addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, none), PartPose.ZERO)
                .addOrReplaceChild("hat", CubeListBuilder.create().texOffs(32, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.ZERO);
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, none), PartPose.ZERO);
        for (int side = -1; side <= 1; side += 2) {
            String name = side < 0 ? "right_" : "left_";
            root.addOrReplaceChild(name + "arm", CubeListBuilder.create().texOffs(40, 16).mirror(side > 0).addBox(-1.0F, -2.0F, -1.0F, 2.0F, 12.0F, 2.0F, none), PartPose.offset(5.0F * side, 2.0F, 0.0F));
            root.addOrReplaceChild(name + "leg", CubeListBuilder.create().texOffs(0, 16).mirror(side > 0).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 12.0F, 2.0F, none), PartPose.offset(2.0F * side, 12.0F, 0.0F));
        }
        return LayerDefinition.create(mesh, 64, 32);
    }

    /**
     * Only the head turns here, while Minecraft's skeleton model extends the humanoid model, whose
     * setupAnim also swings the arms and legs as the mob walks.
     */
    @Override
    public void setupAnim(S renderState) {
        super.setupAnim(renderState);
        head.yRot = renderState.yRot * ((float) Math.PI / 180.0F);
        head.xRot = renderState.xRot * ((float) Math.PI / 180.0F);
    }
}
