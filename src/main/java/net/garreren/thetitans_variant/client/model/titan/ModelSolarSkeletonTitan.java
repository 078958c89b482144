/*
 * Builds and poses a skeletal titan that holds a flat blade, with a separate small cube hung above
 * it. createBodyLayer defines a part tree on a 64x64 texture, and the constructor looks up the
 * same parts by name, so the two must stay in step. Each frame setupAnim reads the entity from the
 * render state and turns the whole titan to its yaw. It then either applies one of two fixed poses
 * when the entity's AI is off, or runs the procedural walk and breath in animate followed by the
 * keyframe clips. sendPacketID and catchBasicID choose between the two pose sets.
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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.thetitans.api.EntityAnimationsModel;
import net.minecraft.thetitans.client.animated.titan.AnimationWitherSkeletonTitan;
import net.minecraft.thetitans.client.model.state.titan.RenderStateTitanSpirit;
import net.minecraft.thetitans.client.model.titan.ITitanModel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.garreren.thetitans_variant.client.animated.titan.AnimationSolarSkeletonTitan;
import net.garreren.thetitans_variant.client.model.state.titan.RenderStateSolarSkeletonTitan;
import net.garreren.thetitans_variant.entity.titan.EntitySolarSkeletonTitan;

/**
 * Renders RenderStateSolarSkeletonTitan states; the fields below are the posed parts, and the
 * public ones can also be read or posed from outside this class.
 */
public class ModelSolarSkeletonTitan extends EntityAnimationsModel<RenderStateSolarSkeletonTitan> implements ITitanModel {
	/**
	 * Key under which the layer from createBodyLayer is registered and later baked into the
	 * ModelPart handed to the constructor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("thetitans_variant", "modelsolarskeletontitan"), "main");
	/**
	 * Root part; setupAnim sets its yRot from the render yaw, and animate lowers its y while the
	 * entity rides.
	 */
	public final ModelPart Titan;
	public final ModelPart Body;
	public final ModelPart Hips;
	public final ModelPart Spine1;
	public final ModelPart Spine2;
	public final ModelPart Spine3;
	public final ModelPart Spine4;
	public final ModelPart Spine5;
	public final ModelPart Spine6;
	public final ModelPart Ribs;
	private final ModelPart LeftShoulder;
	private final ModelPart LeftForearm;
	/**
	 * LeftForearm0, RightForearm0 and HeldItem0 carry no cubes; they are bare pivots at fixed
	 * points on their parents.
	 */
	private final ModelPart LeftForearm0;
	public final ModelPart RightShoulder;
	public final ModelPart RightForearm;
	private final ModelPart RightForearm0;
	public final ModelPart HeldItem;
	private final ModelPart HeldItem0;
	private final ModelPart head;
	/**
	 * Hangs from Spine1, not from Ribs, so it follows the lowest spine segment.
	 */
	private final ModelPart bone9;
	private final ModelPart RightThigh;
	private final ModelPart RightFemur;
	private final ModelPart LeftThigh;
	private final ModelPart LeftFemur;
	public final ModelPart Sun;

	/**
	 * Each getChild call is made on the part's parent, so the lookup path must match the tree
	 * built in createBodyLayer; renaming or moving a part there makes construction fail here.
	 */
	public ModelSolarSkeletonTitan(ModelPart root) {
		super(root);
		this.Titan = root.getChild("Titan");
		this.Body = this.Titan.getChild("Body");
		this.Hips = this.Body.getChild("Hips");
		this.Spine1 = this.Hips.getChild("Spine1");
		this.Spine2 = this.Spine1.getChild("Spine2");
		this.Spine3 = this.Spine2.getChild("Spine3");
		this.Spine4 = this.Spine3.getChild("Spine4");
		this.Spine5 = this.Spine4.getChild("Spine5");
		this.Spine6 = this.Spine5.getChild("Spine6");
		this.Ribs = this.Spine6.getChild("Ribs");
		this.LeftShoulder = this.Ribs.getChild("LeftShoulder");
		this.LeftForearm = this.LeftShoulder.getChild("LeftForearm");
		this.LeftForearm0 = this.LeftForearm.getChild("LeftForearm0");
		this.RightShoulder = this.Ribs.getChild("RightShoulder");
		this.RightForearm = this.RightShoulder.getChild("RightForearm");
		this.RightForearm0 = this.RightForearm.getChild("RightForearm0");
		this.HeldItem = this.RightForearm.getChild("HeldItem");
		this.HeldItem0 = this.HeldItem.getChild("HeldItem0");
		this.head = this.Ribs.getChild("head");
		// bone9 is a child of Spine1, so a lookup on any other parent would not find it.
		this.bone9 = this.Spine1.getChild("bone9");
		this.RightThigh = this.Body.getChild("RightThigh");
		this.RightFemur = this.RightThigh.getChild("RightFemur");
		this.LeftThigh = this.Body.getChild("LeftThigh");
		this.LeftFemur = this.LeftThigh.getChild("LeftFemur");
		this.Sun = this.Titan.getChild("Sun");
	}
	/**
	 * Model units have y growing downward. Titan sits at y 24, and Body at -12 from it, so the
	 * hips pivot is at absolute y 12. Each leg is a 6-unit thigh plus a 6-unit femur, which
	 * reaches back down to y 24.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		PartDefinition Titan = partdefinition.addOrReplaceChild("Titan", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

		PartDefinition Body = Titan.addOrReplaceChild("Body", CubeListBuilder.create(), PartPose.offset(0.0F, -12.0F, 0.0F));

		PartDefinition Hips = Body.addOrReplaceChild("Hips", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

		// Six 2x2x1 segments, each offset 2 units up from the one below, stack from the hips to
		// the ribs. Their texture rows step up by 2 per segment, from v 30 to v 20.
		PartDefinition Spine1 = Hips.addOrReplaceChild("Spine1", CubeListBuilder.create().texOffs(10, 30).addBox(-1.0F, -2.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 2.0F));

		PartDefinition Spine2 = Spine1.addOrReplaceChild("Spine2", CubeListBuilder.create().texOffs(10, 28).addBox(-1.0F, -2.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -2.0F, 0.0F));

		PartDefinition Spine3 = Spine2.addOrReplaceChild("Spine3", CubeListBuilder.create().texOffs(10, 26).addBox(-1.0F, -2.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -2.0F, 0.0F));

		PartDefinition Spine4 = Spine3.addOrReplaceChild("Spine4", CubeListBuilder.create().texOffs(10, 24).addBox(-1.0F, -2.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -2.0F, 0.0F));

		PartDefinition Spine5 = Spine4.addOrReplaceChild("Spine5", CubeListBuilder.create().texOffs(10, 22).addBox(-1.0F, -2.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -2.0F, 0.0F));

		PartDefinition Spine6 = Spine5.addOrReplaceChild("Spine6", CubeListBuilder.create().texOffs(10, 20).addBox(-1.0F, -2.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -2.0F, 0.0F));

		// Ribs shares Spine6's pivot, so tilting any spine segment carries the ribs, arms and head
		// along with it.
		PartDefinition Ribs = Spine6.addOrReplaceChild("Ribs", CubeListBuilder.create().texOffs(16, 16).addBox(-4.0F, -2.0F, -4.0F, 8.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// Placed at x 5 on the ribs with a small rest rotation of about 5 degrees in pitch.
		// mirror() flips the texture so the right arm's UVs can be reused for the left side.
		PartDefinition LeftShoulder = Ribs.addOrReplaceChild("LeftShoulder", CubeListBuilder.create().texOffs(40, 16).mirror().addBox(-1.0F, -1.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false).texOffs(40, 16).mirror().addBox(-1.0F, -1.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(5.0F, -1.0F, -2.0F, 0.0872F, 0.0038F, -0.0435F));

		// Pivots 5 units down the shoulder with a -0.1745 rad (-10 degree) bend, the same value
		// animate uses as the forearm's rest angle and upper limit.
		PartDefinition LeftForearm = LeftShoulder.addOrReplaceChild("LeftForearm", CubeListBuilder.create().texOffs(40, 24).mirror().addBox(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(0.0F, 5.0F, 0.0F, -0.1745F, 0.0F, 0.0F));

		// Sits at the forearm's far end, 6 units down.
		LeftForearm.addOrReplaceChild("LeftForearm0", CubeListBuilder.create(), PartPose.offset(0.0F, 6.0F, 0.0F));

		PartDefinition RightShoulder = Ribs.addOrReplaceChild("RightShoulder", CubeListBuilder.create().texOffs(40, 16).addBox(-1.0F, -1.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -1.0F, -2.0F, 0.0872F, -0.0038F, 0.0435F));

		PartDefinition RightForearm = RightShoulder.addOrReplaceChild("RightForearm", CubeListBuilder.create().texOffs(40, 24).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 5.0F, 0.0F, -0.1745F, 0.0F, 0.0F));

		RightForearm.addOrReplaceChild("RightForearm0", CubeListBuilder.create(), PartPose.offset(0.0F, 6.0F, 0.0F));

		// The blade's cubes live in the child HeldItem_r1, which the constructor never fetches, so
		// the blade can only be moved, turned or scaled through HeldItem.
		PartDefinition HeldItem = RightForearm.addOrReplaceChild("HeldItem", CubeListBuilder.create(), PartPose.offset(0.0F, 3.3137F, 0.0F));

		// Two 16x16 quads with zero depth, placed 0.25 in front of and behind the pivot so the
		// blade shows from both sides. The rotations are pi/2, pi/4 and pi/2.
		HeldItem.addOrReplaceChild("HeldItem_r1", CubeListBuilder.create().texOffs(32, 33).addBox(-3.7574F, -12.2426F, 0.25F, 16.0F, 16.0F, 0.0F, new CubeDeformation(0.0F)).texOffs(32, 33).addBox(-3.7574F, -12.2426F, -0.25F, 16.0F, 16.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 1.5708F, 0.7854F, 1.5708F));

		// Lies 17.3 units along -z from the HeldItem pivot.
		HeldItem.addOrReplaceChild("HeldItem0", CubeListBuilder.create(), PartPose.offset(0.0F, -0.0037F, -17.3F));

		// An 8x8x8 cube whose bottom face sits on the pivot, placed 2 above and 2 in front of the
		// ribs' origin.
		Ribs.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -2.0F, -2.0F));

		Spine1.addOrReplaceChild("bone9", CubeListBuilder.create().texOffs(16, 27).addBox(-4.0F, -2.0F, -4.0F, 8.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// Thighs hang from Body at x -2 and x 2 with a -0.0873 rad (-5 degree) pitch, the same
		// base pitch animate uses when walking.
		PartDefinition RightThigh = Body.addOrReplaceChild("RightThigh", CubeListBuilder.create().texOffs(0, 16).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, 0.0F, 0.0F, -0.0873F, 0.0435F, 0.0035F));

		RightThigh.addOrReplaceChild("RightFemur", CubeListBuilder.create().texOffs(0, 24).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 6.0F, 0.0F, 0.1745F, 0.0F, 0.0F));

		PartDefinition LeftThigh = Body.addOrReplaceChild("LeftThigh", CubeListBuilder.create().texOffs(0, 16).mirror().addBox(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(2.0F, 0.0F, 0.0F, -0.0873F, -0.0435F, -0.0035F));

		LeftThigh.addOrReplaceChild("LeftFemur", CubeListBuilder.create().texOffs(0, 24).mirror().addBox(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(0.0F, 6.0F, 0.0F, 0.1745F, 0.0F, 0.0F));

		// Uses the same 8x8x8 box and texture origin as the head, but a deformation of -2 pulls
		// every face in by 2, so it draws as a 4x4x4 cube. Offset -24 from Titan puts its pivot at
		// absolute y 0, 24 units above the feet.
		Titan.addOrReplaceChild("Sun", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(-2.0F)), PartPose.offset(0.0F, -24.0F, 0.0F));

		// The UV offsets above assume this 64x64 texture size.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}
	/**
	 * Zero scale collapses HeldItem and everything under it, the blade quads and HeldItem0, onto
	 * the HeldItem pivot.
	 */
	public void setNo(){
		this.HeldItem.xScale=0;
		this.HeldItem.yScale=0;
		this.HeldItem.zScale=0;
	}

	@Override
	public void setupAnim(RenderStateSolarSkeletonTitan renderState) {
		// The superclass runs first, so every += below adds onto whatever pose the parts hold once
		// it returns.
		super.setupAnim(renderState);
		EntitySolarSkeletonTitan entity = renderState.skeletonTitan;
		float netHeadYaw;
		// Sitting needs a vehicle that is present and reports that riders should sit; riding
		// without sitting keeps the entity's own body yaw.
		boolean shouldSit = entity.isPassenger() && (entity.getVehicle() != null && entity.getVehicle().shouldRiderSit());
		// rotLerp blends last tick's and this tick's angle by partialTick, taking the short way
		// across the ±180 wrap.
		float bodyRot = Mth.rotLerp(renderState.partialTick, entity.yBodyRotO, entity.yBodyRot);
		float headRot = Mth.rotLerp(renderState.partialTick, entity.yHeadRotO, entity.yHeadRot);
		float relativeYaw = headRot - bodyRot;
		// On a living mount, yaw is measured from the mount's body and held to ±85 degrees.
		// Example: head 100, mount body 0 gives a yaw of 100, clamped to 85. The body becomes 15,
		// and because 85 squared is over 2500 it gains 17 and ends at 32, for a net yaw of 68.
		if (shouldSit && entity.getVehicle() instanceof LivingEntity livingEntity) {
			bodyRot = Mth.rotLerp(renderState.partialTick, livingEntity.yBodyRotO, livingEntity.yBodyRot);
			relativeYaw = headRot - bodyRot;
			// Wrapping to the -180 to 180 range first lets the clamp work after the yaw crosses
			// the seam.
			float clampedYaw = Mth.wrapDegrees(relativeYaw);
			if (clampedYaw < -85.0F) {
				clampedYaw = -85.0F;
			}

			if (clampedYaw >= 85.0F) {
				clampedYaw = 85.0F;
			}

			bodyRot = headRot - clampedYaw;
			// Past 50 degrees off the mount's body (50 squared is 2500) the body turns a fifth of
			// the way toward the head. With clampedYaw = 60 the body ends at head minus 48, and the
			// net yaw becomes 48.
			if (clampedYaw * clampedYaw > 2500.0F) {
				bodyRot += clampedYaw * 0.2F;
			}

			relativeYaw = headRot - bodyRot;
		}

		// Pitch gets the same partial-tick blend as yaw, but with a plain lerp because pitch does
		// not wrap.
		float relativePitch = Mth.lerp(renderState.partialTick, entity.xRotO, entity.getXRot());
		// For an entity rendered upside down, both look angles are negated so the head still turns
		// toward the real target.
		if (LivingEntityRenderer.isEntityUpsideDown(entity)) {
			relativePitch *= -1.0F;
			relativeYaw *= -1.0F;
		}
		float headYaw;
		float headPitch;

		// Degrees to radians; this yaw is only used by the look block just below.
		netHeadYaw = relativeYaw * (float) Math.PI / 180F;
		headPitch = relativePitch * (float) Math.PI / 180F;
		// Dividing by RAD_TO_DEG is also degrees to radians; Titan turns as a whole by this yaw.
		headYaw = renderState.yRot/Mth.RAD_TO_DEG;
		Titan.yRot = headYaw;

		// In this look pass, pitch 30 degrees (0.5236 rad) adds 0.471 to the head and 0.052 to
		// each of Spine3 through Spine6, so the spine gives 0.4 of the look in total. The
		// shoulders take back 0.209 so the arms do not swing up with the head.
		if (entity.sendPacketID() == 0) {
			this.head.xRot += headPitch * 0.9F;
			this.head.yRot += netHeadYaw * 0.5F;
			this.Spine6.xRot += headPitch * 0.1F;
			this.Spine6.yRot += netHeadYaw * 0.1F;
			this.Spine5.xRot += headPitch * 0.1F;
			this.Spine5.yRot += netHeadYaw * 0.1F;
			this.Spine4.xRot += headPitch * 0.1F;
			this.Spine4.yRot += netHeadYaw * 0.1F;
			this.Spine3.xRot += headPitch * 0.1F;
			this.Spine3.yRot += netHeadYaw * 0.1F;
			this.RightShoulder.xRot -= headPitch * 0.4F;
			this.LeftShoulder.xRot -= headPitch * 0.4F;
		}
		// With AI off, one of two fixed poses is set and neither animate nor any keyframe clip
		// runs.
		if (renderState.skeletonTitan.isNoTickAI()) {
			// Lying pose: Body is pitched -90 degrees, moved 10 units down and 13 along z, and the
			// limbs get fixed angles.
			if(entity.catchBasicID() == 0){
			this.Body.xRot = -90f*((float)Math.PI/180F);
			this.Body.y += 10.0F;
			this.Body.z = 13.0F;
			this.Spine1.xRot = 0.0F;
			this.Ribs.xRot = 0.0F;
			this.LeftShoulder.xRot = 7.5f*((float)Math.PI/180F);
			this.LeftShoulder.zRot = -10f*((float)Math.PI/180F);
			this.LeftForearm.xRot = -2.5f*((float)Math.PI/180F);
			this.RightShoulder.xRot = 7.5f*((float)Math.PI/180F);
			this.RightShoulder.zRot = 10f*((float)Math.PI/180F);
			this.RightForearm.xRot = -2.5f*((float)Math.PI/180F);
			// The blade's angles are given directly in radians rather than built from degrees.
			this.HeldItem.xRot = -0.010496411F;
			this.HeldItem.yRot = 1.5203371F;
			this.HeldItem.zRot = -1.5814533F;
			this.head.xRot = 0.0F;
			this.RightThigh.xRot = 0.1328021F;
			this.RightThigh.yRot = -0.030450758F;
			this.RightThigh.zRot = 0.21747327F;
			this.RightFemur.xRot = 0.0F;
			this.LeftThigh.xRot = -0.30320036F;
			this.LeftThigh.yRot = 0.01184904F;
			this.LeftThigh.zRot = -0.21423043F;
			this.LeftFemur.xRot = 0.9599311F;
			// Zeroing the spine pitch here discards the look pitch added above, while the look yaw
			// on those segments stays.
			for (ModelPart box1 : new ModelPart[]{this.Spine2, this.Spine3, this.Spine4, this.Spine5, this.Spine6}) {
				box1.xRot = 0.0F;
			}
			} else {
				// The other pose shrinks Body to 1/16 and lowers it 11.25. The scale carries to
				// every child of Body, so the whole skeleton shrinks but the Sun, which hangs from
				// Titan, keeps its size.
				this.Body.y += 11.25F;
				this.Body.xScale = 0.0625F;
				this.Body.yScale = 0.0625F;
				this.Body.zScale = 0.0625F;
				// The spine segments are bent forward 5 to 10 degrees each and their other axes
				// zeroed, curling the small body over.
				this.Spine2.xRot = 7.5f*((float)Math.PI/180F);
				this.Spine2.yRot = 0.0F;
				this.Spine2.zRot = 0.0F;
				this.Spine3.xRot = 7.5f*((float)Math.PI/180F);
				this.Spine3.yRot = 0.0F;
				this.Spine3.zRot = 0.0F;
				this.Spine4.xRot = 10f*((float)Math.PI/180F);
				this.Spine4.yRot = 0.0F;
				this.Spine4.zRot = 0.0F;
				this.Spine5.xRot = 7.5f*((float)Math.PI/180F);
				this.Spine5.yRot = 0.0F;
				this.Spine5.zRot = 0.0F;
				this.Spine6.xRot = 5f*((float)Math.PI/180F);
				this.Spine6.yRot = 0.0F;
				this.Spine6.zRot = 0.0F;
				this.LeftShoulder.xRot = -35f*((float)Math.PI/180F);
				this.LeftShoulder.yRot = 0.0f;
				this.LeftShoulder.zRot = 0.0f;
				this.RightShoulder.xRot = -35f*((float)Math.PI/180F);
				this.RightShoulder.yRot = 0.0F;
				this.RightShoulder.zRot = 0.0F;
				// The head is tipped 50 degrees, with its look yaw cleared.
				this.head.xRot = 50f*((float)Math.PI/180F);
				this.head.yRot = 0.0F;
				this.head.zRot = 0.0F;
			}
		}
		else{
			// The procedural pose is set first, so the keyframe clips that follow act on its
			// result.
			this.animate(renderState,entity, renderState.walkAnimationPos, renderState.walkAnimationSpeed, renderState.ageInTicks);
			// catchBasicID chooses which entry clip plays: Spawn for 0, Grow for any other value.
			if(entity.catchBasicID() == 0) {
				this.animate(entity.Spawn, AnimationWitherSkeletonTitan.Spawn, renderState.ageInTicks, entity.getAnimationSpeed());
			} else {
				this.animate(entity.Grow, AnimationWitherSkeletonTitan.Grow, renderState.ageInTicks, entity.getAnimationSpeed());
			}
			// Each clip is driven by its own animation state on the entity, and all of them share
			// the entity's animation speed.
			this.animate(entity.Attack1, AnimationWitherSkeletonTitan.Attack1,renderState.ageInTicks, entity.getAnimationSpeed());
			this.animate(entity.Attack2, AnimationWitherSkeletonTitan.Attack2, renderState.ageInTicks, entity.getAnimationSpeed());
			this.animate(entity.Attack3, AnimationWitherSkeletonTitan.Attack3, renderState.ageInTicks, entity.getAnimationSpeed());
			this.animate(entity.Attack4, AnimationWitherSkeletonTitan.Attack4, renderState.ageInTicks, entity.getAnimationSpeed());

			this.animate(entity.Swing, AnimationWitherSkeletonTitan.Swing, renderState.ageInTicks, entity.getAnimationSpeed());
			this.animate(entity.Swing2, AnimationWitherSkeletonTitan.Swing2, renderState.ageInTicks, entity.getAnimationSpeed());
			this.animate(entity.Groundboxing, AnimationWitherSkeletonTitan.Groundboxing, renderState.ageInTicks, entity.getAnimationSpeed());
			this.animate(entity.Treadling, AnimationWitherSkeletonTitan.Treadling, renderState.ageInTicks, entity.getAnimationSpeed());
			this.animate(entity.Slash, AnimationWitherSkeletonTitan.Slash, renderState.ageInTicks, entity.getAnimationSpeed());
			this.animate(entity.Swept, AnimationWitherSkeletonTitan.Swept, renderState.ageInTicks, entity.getAnimationSpeed());
			// Lightningbolt and Lightningsword are the states that drive the SolarChop and
			// SolarProjection clips from AnimationSolarSkeletonTitan; every other clip comes from
			// AnimationWitherSkeletonTitan.
			this.animate(entity.Lightningbolt, AnimationSolarSkeletonTitan.SolarChop, renderState.ageInTicks, entity.getAnimationSpeed());
			this.animate(entity.Lightningsword, AnimationSolarSkeletonTitan.SolarProjection, renderState.ageInTicks, entity.getAnimationSpeed());
			this.animate(entity.Slash2, AnimationWitherSkeletonTitan.Slash2, renderState.ageInTicks, entity.getAnimationSpeed());
			this.animate(entity.Death, AnimationWitherSkeletonTitan.Death, renderState.ageInTicks, entity.getAnimationSpeed());
			// SolarDescendant is the last clip applied, so it runs after all the others each
			// frame.
			this.animate(entity.SolarDescendant, AnimationSolarSkeletonTitan.SolarDescendant, renderState.ageInTicks, entity.getAnimationSpeed());
		}
	}
	/**
	 * Procedural pose from the walk cycle, breathing and airborne state; none of it runs once
	 * deathTicks is above zero.
	 */
	public void animate(RenderStateSolarSkeletonTitan renderState,EntitySolarSkeletonTitan entity, float limbSwing, float limbSwingAmount, float ageInTicks) {
		// Radians of gait phase per unit of limbSwing.
		float walkFrequency = 0.26648F;
		if (entity.deathTicks <= 0) {
			// Breathing uses cos(age * 0.1), about 63 ticks per cycle. Each spine segment adds a tilt
			// between -0.0015 pi and 0.0035 pi to the look pitch from setupAnim; the shoulders open
			// from 0 to 0.05 pi.
			float breath = (float)Math.cos(ageInTicks * 0.1F);
			if(entity.sendPacketID() == 0) {
				this.Spine3.xRot += (0.0010F + 0.0025F * breath) * (float) Math.PI;
				this.Spine4.xRot += (0.0010F + 0.0025F * breath) * (float) Math.PI;
				this.Spine5.xRot += (0.0010F + 0.0025F * breath) * (float) Math.PI;
				this.Spine6.xRot += (0.0010F + 0.0025F * breath) * (float) Math.PI;
				// The shoulders' roll is assigned with = rather than +=, replacing any roll they
				// held before this call.
				this.RightShoulder.zRot = (0.0250F + 0.0250F * breath) * (float) Math.PI;
				this.LeftShoulder.zRot = (-0.0250F + -0.0250F * breath) * (float) Math.PI;
			}
			// While riding, the titan drops 50 units when sendPacketID is 0 and 35 otherwise. The
			// thighs go to -90 degrees pitch and splay ±0.314 rad (18 degrees), and the femurs
			// bend pi/3 (60 degrees).
			if (entity.isPassenger()) {
				if(entity.sendPacketID() == 0) {
					this.Titan.y = 50.0F;
				}
				else{
					this.Titan.y = 35.0F;
				}
				this.RightThigh.xRot = -(float)Math.PI/2f;
				this.LeftThigh.xRot = -(float)Math.PI/2f;
				this.RightThigh.yRot = 0.31415927F;
				this.LeftThigh.yRot = -0.31415927F;
				this.RightFemur.xRot = 1.0471976F;
				this.LeftFemur.xRot = 1.0471976F;
			} else{
				// The walk cycle runs only when sendPacketID is 0.
				if(entity.sendPacketID() == 0) {
					// The hips and thighs bob at twice the step rate, since the phase is doubled.
					// With limbSwingAmount 1, y ranges from 10 to 14; at rest it stays at 12.
					this.Hips.y = (float) (12f - Math.cos(limbSwing * walkFrequency * 2.0F + 1.0F) * 2f * (limbSwingAmount));
					this.RightThigh.y = (float) (12f - Math.cos(limbSwing * walkFrequency * 2.0F + 1.0F) * 2f * (limbSwingAmount));
					this.LeftThigh.y = (float) (12f - Math.cos(limbSwing * walkFrequency * 2.0F + 1.0F) * 2f * (limbSwingAmount));
					// Sway phases step 0.5 rad from the hips up through the spine, so each segment
					// lags the one below and the sway travels up the body.
					this.head.zRot = (float) ((Math.cos(limbSwing * walkFrequency + 3.25F) * 0.3F * (double) limbSwingAmount));
					this.Spine6.zRot = (float) ((Math.cos(limbSwing * walkFrequency - 3.0F) * 0.1F * (double) limbSwingAmount));
					this.Spine5.zRot = (float) ((Math.cos(limbSwing * walkFrequency - 2.5F) * 0.1F * (double) limbSwingAmount));
					this.Spine4.zRot = (float) ((Math.cos(limbSwing * walkFrequency - 2.0F) * 0.1F * (double) limbSwingAmount));
					this.Spine3.zRot = (float) ((Math.cos(limbSwing * walkFrequency - 1.5F) * 0.1F * (double) limbSwingAmount));
					this.Spine2.zRot = (float) ((Math.cos(limbSwing * walkFrequency - 1.0F) * 0.1F * (double) limbSwingAmount));
					this.Spine1.zRot = (float) ((Math.cos(limbSwing * walkFrequency - 0.5F) * 0.1F * (double) limbSwingAmount));
					this.Hips.zRot = (float) ((Math.cos(limbSwing * walkFrequency) * 0.2F * (double) limbSwingAmount));

					// The left thigh's phase, 2.6415927, is the right's -0.5 plus pi, so the legs
					// always swing in opposite directions around a -5 degree base.
					this.RightThigh.xRot = (float) (-0.08726646F + Math.cos(limbSwing * walkFrequency - 0.5F) * 0.75 * (double) limbSwingAmount);
					this.LeftThigh.xRot = (float) (-0.08726646F + Math.cos(limbSwing * walkFrequency + 2.6415927F) * 0.75 * (double) limbSwingAmount);
					this.RightFemur.xRot = (float) (0.13962634F + Math.cos(limbSwing * walkFrequency + Mth.PI) * 0.75 * (double) limbSwingAmount);
					this.LeftFemur.xRot = (float) (0.13962634F + Math.cos(limbSwing * walkFrequency) * 0.75 * (double) limbSwingAmount);
					// The femurs never go below 0.1396 rad (8 degrees), so the knees only bend one
					// way. Example: cos = -1 with amount 1 gives 0.14 - 0.75, which is clamped
					// back to 0.14.
					if (this.RightFemur.xRot < 0.13962634F) {
						this.RightFemur.xRot = 0.13962634F;
					}
					if (this.LeftFemur.xRot < 0.13962634F) {
						this.LeftFemur.xRot = 0.13962634F;
					}
					if (!entity.isPassenger()) {
						// The shoulders swing around a 5 degree base, in opposite phase to each
						// other.
						this.RightShoulder.xRot = (float) (0.08726646F + Math.cos(limbSwing * walkFrequency + Mth.PI) * 1.0 * (double) limbSwingAmount);
						this.LeftShoulder.xRot = (float) (0.08726646F + Math.cos(limbSwing * walkFrequency) * 1.0 * (double) limbSwingAmount);

						this.RightForearm.xRot = (float) (-0.17453292F + Math.cos(limbSwing * walkFrequency + 2.1415927F) * 1.0 * (double) limbSwingAmount);
						this.LeftForearm.xRot = (float) (-0.17453292F + Math.cos(limbSwing * walkFrequency - 1.0F) * 1.0 * (double) limbSwingAmount);
						// The forearms are held at -10 degrees or lower, so the elbows only bend
						// in one direction.
						if (this.RightForearm.xRot > -0.17453292F) {
							this.RightForearm.xRot = -0.17453292F;
						}
						if (this.LeftForearm.xRot > -0.17453292F) {
							this.LeftForearm.xRot = -0.17453292F;
						}
					}
				}
			}
			float netHeadYaw = renderState.yRot/Mth.RAD_TO_DEG;
			float headPitch = renderState.xRot/Mth.RAD_TO_DEG;

			float headYaw;
			float headPitch2;
			headYaw = netHeadYaw * (float) Math.PI / 180F;
			headPitch2 = headPitch * (float) Math.PI / 180F;

			if(entity.sendPacketID() == 0) {
				this.head.xRot += headPitch2 * 0.5F;
				this.head.yRot += headYaw * 0.5F;
				this.Spine6.xRot += headPitch2 * 0.1F;
				this.Spine6.yRot += headYaw * 0.1F;
				this.Spine5.xRot += headPitch2 * 0.1F;
				this.Spine5.yRot += headYaw * 0.1F;
				this.Spine4.xRot += headPitch2 * 0.1F;
				this.Spine4.yRot += headYaw * 0.1F;
				this.Spine3.xRot += headPitch2 * 0.1F;
				this.Spine3.yRot += headYaw * 0.1F;
				this.RightShoulder.xRot -= headPitch2 * 0.4F;
				this.LeftShoulder.xRot -= headPitch2 * 0.4F;
			}
			// In the air and not riding, the sway is cleared and the arms and head move by
			// walkAnimationSpeed. The legs then cycle on ageInTicks at 0.2 rad per tick, about 31
			// ticks per cycle.
			if (!entity.onGround() && !entity.isPassenger()) {
				this.Spine6.zRot = 0.0F;
				this.Spine5.zRot = 0.0F;
				this.Spine4.zRot = 0.0F;
				this.Spine3.zRot = 0.0F;
				this.Spine2.zRot = 0.0F;
				this.Spine1.zRot = 0.0F;
				this.Hips.zRot = 0.0F;
				this.head.zRot = 0.0F;
				this.RightShoulder.xRot = -renderState.walkAnimationSpeed;
				this.LeftShoulder.xRot = -renderState.walkAnimationSpeed;
				this.RightForearm.xRot = -(renderState.walkAnimationSpeed/2.0F);
				this.LeftForearm.xRot = -(renderState.walkAnimationSpeed/2.0F);
				this.head.xRot -= renderState.walkAnimationSpeed;
				this.Hips.xRot += renderState.walkAnimationSpeed;

				// The thighs splay outward by 0.25 rad in roll and turn 0.25 rad in yaw.
				this.RightThigh.zRot = 0.25F;
				this.LeftThigh.zRot = -0.25F;

				this.RightThigh.yRot = -0.25F;
				this.LeftThigh.yRot = 0.25F;

				// Vertical speed tilts the thighs: falling at -1 per tick adds 0.2 rad of pitch,
				// and rising takes it away.
				RightThigh.xRot = (float) (Math.cos(ageInTicks * 0.2F) * 0.25 - (float) (entity.getDeltaMovement().y / 5.0) + renderState.walkAnimationSpeed);
				LeftThigh.xRot = (float) (Math.cos(ageInTicks * 0.2F - Mth.PI) * 0.25 - (float) (entity.getDeltaMovement().y / 5.0) + renderState.walkAnimationSpeed);
				// 0.5 - 0.5*cos keeps the femur bend between 0 and 1 rad, so it never bends
				// backward.
				RightFemur.xRot = (float) (0.5 - Math.cos(ageInTicks * 0.2F + 0.5F) * 0.5);
				LeftFemur.xRot = (float) (0.5 - Math.cos(ageInTicks * 0.2F - 2.6415927F) * 0.5);
			}
		}
	}
	/**
	 * For a spirit render state, only the head's y and z are reset to 0; every other part keeps
	 * whatever pose it already holds.
	 */
	public void setupAnim(RenderStateTitanSpirit renderState) {
		this.head.y = 0.0f;
		this.head.z = 0.0f;
	}
}
