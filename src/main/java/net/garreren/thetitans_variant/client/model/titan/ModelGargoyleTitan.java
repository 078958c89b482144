package net.garreren.thetitans_variant.client.model.titan;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * The gargoyle's full body. It poses itself exactly as ModelGargoyleTitanLaser does, so the part path
 * Titan / Torso / Torso0 / Body / Head / Laser / LaserEnd, which RenderGargoyleTitan follows to aim
 * the laser, keeps the names and pivots of that model.
 */
public class ModelGargoyleTitan extends ModelGargoyleTitanLaser {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("thetitans_variant", "modelgargoyletitan"), "main");

    public ModelGargoyleTitan(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partDefinition = meshdefinition.getRoot();

        PartDefinition Titan = partDefinition.addOrReplaceChild("Titan", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        // The legs hang from the hips, 15 units above the feet, so they reach the ground.
        Titan.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(0, 36).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 15.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-3.0F, -15.0F, 0.5F));

        Titan.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(0, 36).mirror().addBox(-2.0F, 0.0F, -2.0F, 4.0F, 15.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offset(3.0F, -15.0F, 0.5F));

        PartDefinition Torso = Titan.addOrReplaceChild("Torso", CubeListBuilder.create(), PartPose.offset(0.0F, -15.0F, 0.5F));

        PartDefinition Torso0 = Torso.addOrReplaceChild("Torso0", CubeListBuilder.create().texOffs(0, 28).addBox(-4.0F, -3.0F, -2.5F, 8.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        PartDefinition Body = Torso0.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(0, 12).addBox(-6.0F, -9.0F, -3.5F, 12.0F, 9.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -3.0F, 0.0F));

        // The arms hang from the shoulders, just outside the 12 unit wide chest.
        Body.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(40, 28).addBox(-2.0F, -1.0F, -2.0F, 4.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-8.0F, -8.0F, 0.0F));

        Body.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(40, 28).mirror().addBox(-2.0F, -1.0F, -2.0F, 4.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offset(8.0F, -8.0F, 0.0F));

        // The head's front face is at z -4, just behind the Laser pivot at z -3.6.
        PartDefinition Head = Body.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -6.0F, -4.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -9.0F, -2.0F));

        // Laser and LaserEnd hold no cubes here; ModelGargoyleTitanLaser draws the beam.
        PartDefinition Laser = Head.addOrReplaceChild("Laser", CubeListBuilder.create(), PartPose.offset(0.0F, -3.0F, -3.6F));

        Laser.addOrReplaceChild("LaserEnd", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, -2.3F));

        // Every texOffs above fits in the 64x64 sheet.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }
}
