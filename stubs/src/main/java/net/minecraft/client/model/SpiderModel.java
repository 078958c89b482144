// Stand-in for Minecraft 1.21.4 (host, not rebuilt): the spider model, plain boxes under the vanilla part names.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class SpiderModel extends EntityModel<LivingEntityRenderState> {
    private static final String[] LEGS = {"hind_leg", "middle_hind_leg", "middle_front_leg", "front_leg"};
    private final ModelPart head;

    public SpiderModel(ModelPart root) {
        super(root);
        this.head = root.getChild("head");
    }

    public static LayerDefinition createSpiderBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        CubeDeformation none = new CubeDeformation(0.0F);
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(32, 4).addBox(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 8.0F, none), PartPose.offset(0.0F, 15.0F, -3.0F));
        root.addOrReplaceChild("body0", CubeListBuilder.create().addBox(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, none), PartPose.offset(0.0F, 15.0F, 0.0F));
        root.addOrReplaceChild("body1", CubeListBuilder.create().texOffs(0, 12).addBox(-5.0F, -4.0F, -6.0F, 10.0F, 8.0F, 12.0F, none), PartPose.offset(0.0F, 15.0F, 9.0F));
        for (int i = 0; i < LEGS.length; i++) {
            for (int side = -1; side <= 1; side += 2) {
                root.addOrReplaceChild((side < 0 ? "right_" : "left_") + LEGS[i], CubeListBuilder.create().texOffs(18, 0).addBox(side < 0 ? -15.0F : -1.0F, -1.0F, -1.0F, 16.0F, 2.0F, 2.0F, none), PartPose.offset(4.0F * side, 15.0F, 2.0F - i));
            }
        }
        return LayerDefinition.create(mesh, 64, 32);
    }

    /**
     * Only the head turns here, while Minecraft's spider model also angles the eight legs down and
     * out and swings them as it walks in setupAnim, so in this stub they stay level and still.
     */
    @Override
    public void setupAnim(LivingEntityRenderState renderState) {
        super.setupAnim(renderState);
        head.yRot = renderState.yRot * ((float) Math.PI / 180.0F);
        head.xRot = renderState.xRot * ((float) Math.PI / 180.0F);
    }
}
