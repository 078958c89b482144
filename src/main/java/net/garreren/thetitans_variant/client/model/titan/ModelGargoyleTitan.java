package net.garreren.thetitans_variant.client.model.titan;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.thetitans.api.EntityAnimationsModel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.garreren.thetitans_variant.client.animated.titan.AnimationGargoyleTitan;
import net.garreren.thetitans_variant.client.model.state.titan.RenderStateGargoyleTitan;
import net.garreren.thetitans_variant.entity.titan.EntityGargoyleTitan;

public class ModelGargoyleTitan extends EntityAnimationsModel<RenderStateGargoyleTitan> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("thetitans_variant", "modelgargoyletitan"), "main");
    private final ModelPart Titan;
    private final ModelPart Torso;
    private final ModelPart Torso0;
    private final ModelPart Body;
    private final ModelPart Head;
    private final ModelPart Laser;
    private final ModelPart LaserEnd;
    private final ModelPart RightArm;
    private final ModelPart LeftArm;
    private final ModelPart RightLeg;
    private final ModelPart LeftLeg;

    /**
     * Titan / Torso / Torso0 / Body / Head / Laser / LaserEnd is the path RenderGargoyleTitan
     * follows to aim the laser, so those names and pivots must stay as in ModelGargoyleTitanLaer.
     */
    public ModelGargoyleTitan(ModelPart root) {
        super(root);
        this.Titan = root.getChild("Titan");
        this.Torso = this.Titan.getChild("Torso");
        this.Torso0 = this.Torso.getChild("Torso0");
        this.Body = this.Torso0.getChild("Body");
        this.Head = this.Body.getChild("Head");
        this.Laser = this.Head.getChild("Laser");
        this.LaserEnd = this.Laser.getChild("LaserEnd");
        this.RightArm = this.Body.getChild("RightArm");
        this.LeftArm = this.Body.getChild("LeftArm");
        this.RightLeg = this.Titan.getChild("RightLeg");
        this.LeftLeg = this.Titan.getChild("LeftLeg");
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

        // Laser and LaserEnd hold no cubes here; ModelGargoyleTitanLaer draws the beam.
        PartDefinition Laser = Head.addOrReplaceChild("Laser", CubeListBuilder.create(), PartPose.offset(0.0F, -3.0F, -3.6F));

        Laser.addOrReplaceChild("LaserEnd", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, -2.3F));

        // Every texOffs above fits in the 64x64 sheet.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(RenderStateGargoyleTitan renderState) {
        super.setupAnim(renderState);
        final EntityGargoyleTitan entity = renderState.titan;

        boolean shouldSit = entity.isPassenger() && (entity.getVehicle() != null && entity.getVehicle().shouldRiderSit());
        float f = Mth.rotLerp(renderState.partialTick, entity.yBodyRotO, entity.yBodyRot);
        float f1 = Mth.rotLerp(renderState.partialTick, entity.yHeadRotO, entity.yHeadRot);
        // f2 is the head yaw relative to the body, in degrees.
        float f2 = f1 - f;
        if (shouldSit && entity.getVehicle() instanceof LivingEntity livingentity) {
            f = Mth.rotLerp(renderState.partialTick, livingentity.yBodyRotO, livingentity.yBodyRot);
            f2 = f1 - f;
            float f3 = Mth.wrapDegrees(f2);
            // On a living vehicle the body stays within 85° of the head.
            if (f3 < -85.0F) {
                f3 = -85.0F;
            }
            if (f3 >= 85.0F) {
                f3 = 85.0F;
            }
            f = f1 - f3;
            // Past 50° the body turns a further 20% toward the head.
            if (f3 * f3 > 2500.0F) {
                f += f3 * 0.2F;
            }
            f2 = f1 - f;
        }
        float f6 = Mth.lerp(renderState.partialTick, entity.xRotO, entity.getXRot());
        // Upside down, pitch and relative yaw both flip.
        if (LivingEntityRenderer.isEntityUpsideDown(entity)) {
            f6 *= -1.0F;
            f2 *= -1.0F;
        }
        float yHeadrotparse = f2 * (float)Math.PI / 180F;
        float xRotparse = f6 * (float)Math.PI / 180F;
        Titan.yRot = renderState.yRot / (180F / (float)Math.PI);
        // Without AI, only the first frame of the spawn or grow clip is applied (speed 0).
        if (entity.isNoTickAI()) {

            this.animate(entity.idleAnimationState, entity.catchBasicID() == 0 ? AnimationGargoyleTitan.Spawn : AnimationGargoyleTitan.Grow, renderState.ageInTicks, 0.0F);
        } else {

            // Same states, clips and order as ModelGargoyleTitanLaer, so the laser part poses of
            // both models agree. Death comes last.
            this.animate(renderState, entity, renderState.walkAnimationPos, renderState.walkAnimationSpeed, renderState.ageInTicks, yHeadrotparse, xRotparse);
            this.animate(entity.Spawn, entity.catchBasicID() == 0 ? AnimationGargoyleTitan.Spawn : AnimationGargoyleTitan.Grow, renderState.ageInTicks, entity.getAnimationSpeed());
            this.animate(entity.Attack, AnimationGargoyleTitan.Attack, renderState.ageInTicks, entity.getAnimationSpeed());
            this.animate(entity.Swing, AnimationGargoyleTitan.Swing, renderState.ageInTicks, entity.getAnimationSpeed());
            this.animate(entity.Slam, AnimationGargoyleTitan.Slam, renderState.ageInTicks, entity.getAnimationSpeed());
            this.animate(entity.Groundboxing, AnimationGargoyleTitan.Groundboxing, renderState.ageInTicks, entity.getAnimationSpeed());
            this.animate(entity.Strike, AnimationGargoyleTitan.Strike, renderState.ageInTicks, entity.getAnimationSpeed());
            this.animate(entity.Press, AnimationGargoyleTitan.Press, renderState.ageInTicks, entity.getAnimationSpeed());
            this.animate(entity.MeteoriteShower, AnimationGargoyleTitan.MeteoriteShower, renderState.ageInTicks, entity.getAnimationSpeed());
            this.animate(entity.Laser, AnimationGargoyleTitan.Laser, renderState.ageInTicks, entity.getAnimationSpeed());
            this.animate(entity.Death, AnimationGargoyleTitan.Death, renderState.ageInTicks, entity.getAnimationSpeed());
        }
    }

    public void animate(LivingEntityRenderState renderState, EntityGargoyleTitan titan, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Sway frequency in radians per tick.
        float f = 0.22206666F;

        // While dying, the death clip drives the pose alone.
        if (titan.deathTicks > 0) {
            return;
        }

        this.Head.yRot = netHeadYaw * 0.3F;
        this.Head.xRot = headPitch * 0.6F;

        if (titan.onGround()) {
            this.Torso0.zRot = Mth.cos(ageInTicks * f) * 0.2F * limbSwingAmount;
            // Body sways like Torso0, 1 radian behind.
            this.Body.zRot = Mth.cos(ageInTicks * f - 1.0F) * 0.2F * limbSwingAmount;
        }

        // Airborne, walk speed tilts the head up and the torso forward.
        if (titan.sendPacketID() == 0 && !titan.onGround()) {
            this.Head.xRot -= renderState.walkAnimationSpeed;
            this.Torso0.xRot += renderState.walkAnimationSpeed;
        }
    }
}
