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
import net.minecraft.thetitans.api.EntityAnimationsModel;
import net.minecraft.thetitans.client.animated.titan.AnimationSpiderTitan;
import net.minecraft.thetitans.client.model.state.titan.RenderStateTitanSpirit;
import net.minecraft.thetitans.client.model.titan.ITitanModel;
import net.minecraft.util.Mth;
import net.garreren.thetitans_variant.client.animated.titan.AnimationLunarSpiderTitan;
import net.garreren.thetitans_variant.client.model.state.titan.RenderStateLunarSpiderTitan;
import net.garreren.thetitans_variant.entity.titan.EntityLunarSpiderTitan;

/**
 * Model for EntityLunarSpiderTitan: head look and leg walk, then the parent spider titan's clips
 * and the BloodMoon clip. The part names are the channel names of AnimationLunarSpiderTitan,
 * "Abdoman" included.
 */
public class ModelLunarSpiderTitan extends EntityAnimationsModel<RenderStateLunarSpiderTitan> implements ITitanModel {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("thetitans_variant", "modellunarspidertitan"), "main");
    private final ModelPart Thorax;
    private final ModelPart Head;
    private final ModelPart Abdoman;
    /**
     * The four left legs, then the four right legs, each side from front to back.
     */
    private final ModelPart[] legs;

    public ModelLunarSpiderTitan(ModelPart root) {
        super(root);
        this.Thorax = root.getChild("Thorax");
        this.Head = this.Thorax.getChild("Head");
        this.Abdoman = this.Thorax.getChild("Abdoman");
        this.legs = new ModelPart[] {
                this.Thorax.getChild("Frontleftupperarm"), this.Thorax.getChild("Frontleftupperleg"),
                this.Thorax.getChild("Backleftupperleg2"), this.Thorax.getChild("Backleftupperleg1"),
                this.Thorax.getChild("Frontrightupperarm"), this.Thorax.getChild("Frontrightupperleg"),
                this.Thorax.getChild("Backrightupperleg2"), this.Thorax.getChild("Backrightupperleg1") };
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partDefinition = meshdefinition.getRoot();

        // The thorax sits 9 units above the feet; everything else hangs from it.
        PartDefinition Thorax = partDefinition.addOrReplaceChild("Thorax", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 15.0F, 0.0F));

        Thorax.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(24, 0).addBox(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, -3.0F));

        Thorax.addOrReplaceChild("Abdoman", CubeListBuilder.create().texOffs(0, 16).addBox(-5.0F, -4.0F, 0.0F, 10.0F, 8.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 3.0F));

        // Each side's legs sit from z -1 (front) to 2 (back), tilted 45° down to the ground and
        // fanned in 22.5° steps from 33.75° forward to 33.75° back.
        String[][] names = { { "Frontleftupperarm", "Frontrightupperarm" }, { "Frontleftupperleg", "Frontrightupperleg" }, { "Backleftupperleg2", "Backrightupperleg2" }, { "Backleftupperleg1", "Backrightupperleg1" } };
        for (int i = 0; i < 4; i++) {
            float yRot = (1.5F - i) * 0.3926991F;
            // The front arms are 10 units long, the legs 16.
            float length = i == 0 ? 10.0F : 16.0F;
            PartDefinition left = Thorax.addOrReplaceChild(names[i][0], CubeListBuilder.create().texOffs(0, 36).addBox(-1.0F, -1.0F, -1.0F, length, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, 0.0F, i - 1.0F, 0.0F, yRot, 0.7853982F));
            PartDefinition right = Thorax.addOrReplaceChild(names[i][1], CubeListBuilder.create().texOffs(0, 36).addBox(1.0F - length, -1.0F, -1.0F, length, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 0.0F, i - 1.0F, 0.0F, -yRot, -0.7853982F));
            // The front arms bend down at the elbow, 9 units out.
            if (i == 0) {
                left.addOrReplaceChild("Frontleftlowerarm", CubeListBuilder.create().texOffs(0, 40).addBox(-1.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(9.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5235988F));
                right.addOrReplaceChild("Frontrightlowerarm", CubeListBuilder.create().texOffs(0, 40).addBox(-7.0F, -1.0F, -1.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.5235988F));
            }
        }

        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(RenderStateLunarSpiderTitan renderState) {
        super.setupAnim(renderState);
        EntityLunarSpiderTitan entity = renderState.spiderTitan;
        float walkFrequency = 0.6662F;
        float limbSwing = renderState.walkAnimationPos;
        float limbSwingAmount = renderState.walkAnimationSpeed;

        // The head follows the look yaw and pitch relative to the body, in radians.
        this.Head.yRot = renderState.yRot * ((float)Math.PI / 180F);
        this.Head.xRot = renderState.xRot * ((float)Math.PI / 180F);

        // Neighbouring legs are a quarter cycle apart and the right side runs half a cycle behind
        // the left. Each leg swings about y and lifts while it swings forward.
        for (int i = 0; i < 8; i++) {
            float phase = limbSwing * walkFrequency + (i % 4) * ((float)Math.PI / 2F) + (i < 4 ? 0.0F : (float)Math.PI);
            float side = i < 4 ? 1.0F : -1.0F;
            this.legs[i].yRot += Mth.cos(phase) * 0.4F * limbSwingAmount * side;
            this.legs[i].zRot -= Math.abs(Mth.sin(phase)) * 0.4F * limbSwingAmount * side;
        }

        this.animate(entity.Attack1, AnimationSpiderTitan.Attack1, renderState.ageInTicks, entity.getAnimationSpeed());
        this.animate(entity.Attack2, AnimationSpiderTitan.Attack2, renderState.ageInTicks, entity.getAnimationSpeed());
        this.animate(entity.Attack3, AnimationSpiderTitan.Attack3, renderState.ageInTicks, entity.getAnimationSpeed());
        this.animate(entity.Attack4, AnimationSpiderTitan.Attack4, renderState.ageInTicks, entity.getAnimationSpeed());
        this.animate(entity.Swing, AnimationSpiderTitan.Swing, renderState.ageInTicks, entity.getAnimationSpeed());
        this.animate(entity.Press, AnimationSpiderTitan.Press, renderState.ageInTicks, entity.getAnimationSpeed());
        this.animate(entity.Strike, AnimationSpiderTitan.Strike, renderState.ageInTicks, entity.getAnimationSpeed());
        this.animate(entity.SprayingPoison, AnimationSpiderTitan.SprayingPoison, renderState.ageInTicks, entity.getAnimationSpeed());
        this.animate(entity.Web, AnimationSpiderTitan.Web, renderState.ageInTicks, entity.getAnimationSpeed());
        this.animate(entity.Lightningthunder, AnimationSpiderTitan.Lightningthunder, renderState.ageInTicks, entity.getAnimationSpeed());
        this.animate(entity.Stun, AnimationSpiderTitan.Stun, renderState.ageInTicks, entity.getAnimationSpeed());
        this.animate(entity.Titanization, AnimationSpiderTitan.Titanization, renderState.ageInTicks, entity.getAnimationSpeed());
        this.animate(entity.Spawn, AnimationSpiderTitan.Spawn, renderState.ageInTicks, entity.getAnimationSpeed());
        this.animate(entity.Death, AnimationSpiderTitan.Death, renderState.ageInTicks, entity.getAnimationSpeed());
        this.animate(entity.BloodMoon, AnimationLunarSpiderTitan.BloodMoon, renderState.ageInTicks, entity.getAnimationSpeed());
    }

    /**
     * The spirit overload only pulls the head back onto the thorax, replacing its layer offset of
     * (0, 0, -3).
     */
    public void setupAnim(RenderStateTitanSpirit renderState) {
        this.Head.z = 0.0F;
    }
}
