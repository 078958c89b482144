/*
 * Builds and animates the head-mounted laser geometry for the gargoyle titan: an inflated box with
 * two crossed flat planes, hung from a Titan, Torso, Torso0, Body, Head bone chain.
 * createBodyLayer defines the mesh, the constructor looks up the named bones from the baked root,
 * and setupAnim poses them each frame from the entity held in RenderStateGargoyleTitan.titan.
 * setupAnim first works out interpolated head yaw and pitch relative to the body. It then plays
 * only the spawn or grow clip while the entity's AI is not ticking. Otherwise it applies
 * procedural head tracking and sway, followed by each attack and death keyframe clip at the
 * entity's animation speed.
 */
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

public class ModelGargoyleTitanLaser extends EntityAnimationsModel<RenderStateGargoyleTitan> {

    /**
     * Key for this model's layer, in the thetitans_variant namespace with layer name main.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("thetitans_variant", "modelgargoyletitanlaer"), "main");
    /**
     * Bone handles resolved once in the constructor; setupAnim and the procedural animate overload
     * change their rotations directly each frame.
     */
    private final ModelPart Titan;
    private final ModelPart Torso;
    private final ModelPart Torso0;
    private final ModelPart Body;
    private final ModelPart Head;
    private final ModelPart Laser;
    private final ModelPart LaserEnd;

    /**
     * Walks the baked tree one level at a time, so each name and parent here must match
     * createBodyLayer exactly, or getChild fails.
     */
    public ModelGargoyleTitanLaser(ModelPart root) {
        super(root);
        this.Titan = root.getChild("Titan");
        this.Torso = this.Titan.getChild("Torso");
        this.Torso0 = this.Torso.getChild("Torso0");
        this.Body = this.Torso0.getChild("Body");
        this.Head = this.Body.getChild("Head");
        this.Laser = this.Head.getChild("Laser");
        this.LaserEnd = this.Laser.getChild("LaserEnd");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partDefinition = meshdefinition.getRoot();

        // Titan sits at y 24 and the bones down to Head are empty, so the laser pivot ends up at
        // 24 - 15 - 3 - 9 - 3 = -6 on y and 0.5 - 2 - 3.6 = -5.1 on z, in model units.
        PartDefinition Titan = partDefinition.addOrReplaceChild("Titan", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        PartDefinition Torso = Titan.addOrReplaceChild("Torso", CubeListBuilder.create(), PartPose.offset(0.0F, -15.0F, 0.5F));

        PartDefinition Torso0 = Torso.addOrReplaceChild("Torso0", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

        PartDefinition Body = Torso0.addOrReplaceChild("Body", CubeListBuilder.create(), PartPose.offset(0.0F, -3.0F, 0.0F));

        PartDefinition Head = Body.addOrReplaceChild("Head", CubeListBuilder.create(), PartPose.offset(0.0F, -9.0F, -2.0F));

        // The 1x1x2 box runs from z -2.3 to -0.3, is inflated by 0.3 on every side, and is
        // textured from cell (0, 0).
        PartDefinition Laser = Head.addOrReplaceChild("Laser", CubeListBuilder.create().texOffs(0, 0).addBox(-0.5F, -0.5F, -2.3F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.3F)), PartPose.offset(0.0F, -3.0F, -3.6F));

        // Two zero-thickness 2x2 planes share texture cell (0, 3); each is rotated -1.5708 rad (a
        // quarter turn) about x and 0.7854 rad (an eighth turn) about z in opposite directions, so
        // the pair crosses in an X.
        Laser.addOrReplaceChild("Laser_r1", CubeListBuilder.create().texOffs(0, 3).addBox(0.0F, 0.0F, -1.0F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.5708F, 0.0F, -0.7854F));

        Laser.addOrReplaceChild("Laser_r2", CubeListBuilder.create().texOffs(0, 3).addBox(0.0F, 0.0F, -1.0F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.5708F, 0.0F, 0.7854F));

        // Holds no cubes; it only marks the point at z -2.3, the front face of the uninflated box.
        Laser.addOrReplaceChild("LaserEnd", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, -2.3F));

        // An 8x8 texture fits both unwraps: the box covers 6x3 pixels from (0, 0) and each plane
        // covers 4x4 from (0, 3).
        return LayerDefinition.create(meshdefinition, 8, 8);
    }

    @Override
    public void setupAnim(RenderStateGargoyleTitan renderState) {
        super.setupAnim(renderState);
        final EntityGargoyleTitan entity = renderState.titan;

        // Sitting counts only when the entity rides a vehicle that asks riders to sit; only then
        // is the body yaw recomputed from the vehicle below.
        boolean shouldSit = entity.isPassenger() && (entity.getVehicle() != null && entity.getVehicle().shouldRiderSit());
        // Each angle is blended between the previous and current tick by partialTick, so the pose
        // moves smoothly between ticks.
        float bodyRot = Mth.rotLerp(renderState.partialTick, entity.yBodyRotO, entity.yBodyRot);
        float headRot = Mth.rotLerp(renderState.partialTick, entity.yHeadRotO, entity.yHeadRot);
        // relativeYaw is the head yaw relative to the body, in degrees.
        float relativeYaw = headRot - bodyRot;
        if (shouldSit && entity.getVehicle() instanceof LivingEntity livingentity) {
            bodyRot = Mth.rotLerp(renderState.partialTick, livingentity.yBodyRotO, livingentity.yBodyRot);
            relativeYaw = headRot - bodyRot;
            // wrapDegrees brings the difference into -180..180 first, so 350 becomes -10 instead
            // of being clamped to 85. Worked through: headRot 100 and a vehicle body of 0 give
            // 100, clamped to 85, so bodyRot is 15, then 32 after the extra turn, and relativeYaw
            // ends at 68.
            float clampedYaw = Mth.wrapDegrees(relativeYaw);
            if (clampedYaw < -85.0F) {
                clampedYaw = -85.0F;
            }
            if (clampedYaw >= 85.0F) {
                clampedYaw = 85.0F;
            }
            bodyRot = headRot - clampedYaw;
            // Past 50° (2500 is 50 squared), the body turns a further 20% toward the head. For
            // example, clampedYaw = 60 gives bodyRot = headRot - 48 and relativeYaw = 48.
            if (clampedYaw * clampedYaw > 2500.0F) {
                bodyRot += clampedYaw * 0.2F;
            }
            relativeYaw = headRot - bodyRot;
        }
        float relativePitch = Mth.lerp(renderState.partialTick, entity.xRotO, entity.getXRot());
        // For an entity drawn upside down, both pitch and yaw flip sign.
        if (LivingEntityRenderer.isEntityUpsideDown(entity)) {
            relativePitch *= -1.0F;
            relativeYaw *= -1.0F;
        }
        // Converts degrees to radians for ModelPart rotations; for example, 68 degrees gives about
        // 1.187.
        float yHeadrotparse = relativeYaw * (float)Math.PI / 180F;
        float xRotparse = relativePitch * (float)Math.PI / 180F;
        // Dividing by 180/pi is the same degrees-to-radians step, applied to the whole rig from
        // the render state's yRot.
        Titan.yRot = renderState.yRot / (180F / (float)Math.PI);
        // While AI is not ticking, only the spawn clip (catchBasicID() of 0) or the grow clip
        // plays, through idleAnimationState with speed 0.0F; head tracking and sway are skipped.
        if (entity.isNoTickAI()) {

            this.animate(entity.idleAnimationState, entity.catchBasicID() == 0 ? AnimationGargoyleTitan.Spawn : AnimationGargoyleTitan.Grow, renderState.ageInTicks, 0.0F);
        } else {

            // Procedural head tracking and sway are set first, then every keyframe clip is applied
            // after them in this order at getAnimationSpeed().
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

    /**
     * Poses bones procedurally instead of from a clip, and returns at once while deathTicks is
     * positive, so no head tracking or sway is added during death.
     */
    public void animate(LivingEntityRenderState renderState, EntityGargoyleTitan titan, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        float swayFrequency = 0.22206666F;

        if (titan.deathTicks > 0) {
            return;
        }

        // The head follows only part of the look angles, 30% of yaw and 60% of pitch, so a 1.0 rad
        // yaw turns it 0.3 rad.
        this.Head.yRot = netHeadYaw * 0.3F;
        this.Head.xRot = headPitch * 0.6F;

        if (titan.onGround()) {
            // Sway applies only on the ground and scales with limbSwingAmount, so it is 0 when
            // standing still; Body runs 1 rad behind Torso0 in phase, and each peaks at 0.2 rad
            // when limbSwingAmount is 1.
            this.Torso0.zRot = Mth.cos(ageInTicks * swayFrequency) * 0.2F * limbSwingAmount;
            this.Body.zRot = Mth.cos(ageInTicks * swayFrequency - 1.0F) * 0.2F * limbSwingAmount;
        }

        // When airborne with sendPacketID() of 0, Head xRot drops and Torso0 xRot rises by
        // walkAnimationSpeed radians.
        if (titan.sendPacketID() == 0 && !titan.onGround()) {
            if (titan.sendPacketID() == 0)
            this.Head.xRot -= renderState.walkAnimationSpeed;
            this.Torso0.xRot += renderState.walkAnimationSpeed;
        }
    }
}
