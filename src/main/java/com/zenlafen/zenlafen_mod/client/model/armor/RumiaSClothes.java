/*
 * Defines and draws a wearable humanoid outfit model. createBodyLayer builds a fixed tree of named
 * parts and cubes, and the constructor takes those same named parts from the root it is given. The
 * render override then draws the seven top-level parts with the caller's pose, light, overlay and
 * colour. Each name the constructor looks up has to exist under the same parent in the tree
 * createBodyLayer builds. Nested parts such as bone3 or left_shooe are drawn through their
 * parents, so their offsets and rotations stack on the parent's pose.
 */
package com.zenlafen.zenlafen_mod.client.model.armor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Extends the humanoid model, so the outfit sits on the standard seven-part skeleton, and the
 * cubes below hang off those parts.
 */
public class RumiaSClothes extends HumanoidModel<LivingEntity> {
	/**
	 * Identifies this layer by namespace "zenlafen", path "rumia_s_clothes" and layer name "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("zenlafen", "rumia_s_clothes"), "main");
	public final ModelPart head;
	public final ModelPart hat;
	public final ModelPart bone3;
	public final ModelPart bone5;
	public final ModelPart body;
	public final ModelPart upper_part;
	public final ModelPart bone4;
	public final ModelPart bone;
	public final ModelPart bottom;
	public final ModelPart right_arm;
	public final ModelPart left_arm;
	public final ModelPart left_leg;
	public final ModelPart left_shooe;
	public final ModelPart right_leg;
	public final ModelPart right_shooe;

	/**
	 * The root passed in must come from the layer built by createBodyLayer; the parent constructor
	 * reads the same seven top-level names.
	 */
	public RumiaSClothes(ModelPart root) {
		super(root);
		this.head = root.m_171324_("head");
		this.hat = root.m_171324_("hat");
		// bone3 and bone5 are looked up on hat, not on root, because createBodyLayer attaches them
		// there; a lookup on the wrong parent would not find them.
		this.bone3 = this.hat.m_171324_("bone3");
		this.bone5 = this.hat.m_171324_("bone5");
		this.body = root.m_171324_("body");
		// upper_part and bottom both hang under body, and bone4 and bone hang under upper_part, so
		// moving body carries all four.
		this.upper_part = this.body.m_171324_("upper_part");
		this.bone4 = this.upper_part.m_171324_("bone4");
		this.bone = this.upper_part.m_171324_("bone");
		this.bottom = this.body.m_171324_("bottom");
		this.right_arm = root.m_171324_("right_arm");
		this.left_arm = root.m_171324_("left_arm");
		this.left_leg = root.m_171324_("left_leg");
		// Each shoe is the only child of its leg, and the leg itself has no cubes, so the shoe is
		// all that shows of the leg.
		this.left_shooe = this.left_leg.m_171324_("left_shooe");
		this.right_leg = root.m_171324_("right_leg");
		this.right_shooe = this.right_leg.m_171324_("right_shooe");
	}

	/**
	 * Builds the part tree on a 128 by 128 texture; in each cube, the two numbers before the box
	 * are its pixel offset on that texture, and the box is origin x, y, z then size x, y, z.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// head carries no cubes; it exists so the humanoid skeleton has every part it expects.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// hat also has no cubes of its own and serves only as the parent of the two bone groups
		// below.
		PartDefinition hat = partdefinition.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// In bone3, the plates at z 1.2084 and 1.4084 sit 0.1 either side of the main plate at
		// 1.3084. The pose rotates the group 0.2618 rad on y, about 15 degrees, around a pivot at
		// (-1, 0, -1).
		PartDefinition bone3 = hat.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(26, 52).m_171488_(4.2397F, -12.342F, 1.3084F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 21).m_171488_(4.2397F, -12.342F, 1.2084F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 21).m_171488_(4.2397F, -12.342F, 1.4084F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 3).m_171488_(6.2397F, -9.342F, 1.3084F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 58).m_171488_(8.2397F, -9.342F, 1.2084F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 58).m_171488_(8.2397F, -9.342F, 1.4084F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 14).m_171488_(6.2397F, -10.342F, 1.3084F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 0.0F, -1.0F, 0.0F, 0.2618F, 0.0F));

		// Both children are turned 0.7854 rad, 45 degrees, about z. cube_r2's pivot sits 0.8787
		// further along x and y than cube_r1's, so the two tilted blocks step diagonally.
		bone3.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(52, 47).m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 16).m_171488_(-2.0F, -2.0F, 0.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 16).m_171488_(-2.0F, -2.0F, -0.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.2397F, -9.5136F, 1.3084F, 0.0F, 0.0F, 0.7854F));

		bone3.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(54, 6).m_171488_(-2.0F, -2.0F, 0.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 6).m_171488_(-2.0F, -2.0F, -0.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 39).m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.1184F, -8.6349F, 1.3084F, 0.0F, 0.0F, 0.7854F));

		// bone5 repeats bone3's seven cubes with the same sizes and UVs at other origins. Its pose
		// tilts it -0.3491 rad, about -20 degrees, on x and -0.48 rad on y.
		PartDefinition bone5 = hat.m_171599_("bone5", CubeListBuilder.m_171558_().m_171514_(26, 52).m_171488_(4.0828F, -11.8392F, 0.2477F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 21).m_171488_(4.0828F, -11.8392F, 0.1477F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 21).m_171488_(4.0828F, -11.8392F, 0.3477F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 3).m_171488_(6.0828F, -8.8392F, 0.2477F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 58).m_171488_(8.0828F, -8.8392F, 0.1477F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 58).m_171488_(8.0828F, -8.8392F, 0.3477F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 14).m_171488_(6.0828F, -9.8392F, 0.2477F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -1.0F, -5.0F, -0.3491F, -0.48F, 0.0F));

		// The pivots of cube_r3 and cube_r4 keep the same layout as in bone3: each cube_r pivot
		// sits 0.1716 above its group's first cube, with the same 0.8787 diagonal step.
		bone5.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(52, 47).m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 16).m_171488_(-2.0F, -2.0F, 0.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 16).m_171488_(-2.0F, -2.0F, -0.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.0828F, -9.0108F, 0.2477F, 0.0F, 0.0F, 0.7854F));

		bone5.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(54, 6).m_171488_(-2.0F, -2.0F, 0.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 6).m_171488_(-2.0F, -2.0F, -0.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 39).m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.9614F, -8.1321F, 0.2477F, 0.0F, 0.0F, 0.7854F));

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The 8 by 12 by 4 torso box spans x -4 to 4 and z -2 to 2, starting at the body pivot.
		PartDefinition upper_part = body.m_171599_("upper_part", CubeListBuilder.m_171558_().m_171514_(0, 9).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Most of these cubes have one size of zero, so each is a flat sheet. With the pose (0,
		// 12, -3), the sheet from y -8.5 lands at body y 3.5, its front is at z -2.5 and its back
		// at 2.5. It sits 0.5 outside the torso on every side.
		upper_part.m_171599_("bone4", CubeListBuilder.m_171558_().m_171514_(34, 42).m_171488_(-4.5F, -8.5F, 0.5F, 9.0F, 8.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 42).m_171488_(-4.5F, -10.5F, 5.5F, 9.0F, 10.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(18, 25).m_171488_(1.5F, -9.5F, 0.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 38).m_171488_(-4.5F, -9.5F, 0.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(22, 38).m_171488_(-4.5F, -11.5F, 5.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 38).m_171488_(1.5F, -11.5F, 5.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(50, 50).m_171488_(4.5F, -8.5F, 0.5F, 0.0F, 8.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 52).m_171488_(-4.5F, -8.5F, 0.5F, 0.0F, 8.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(50, 39).m_171488_(-4.5F, -9.5F, 0.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 52).m_171488_(4.5F, -9.5F, 0.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 54).m_171488_(4.5F, -9.5F, 4.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 56).m_171488_(-4.5F, -9.5F, 4.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 23).m_171488_(2.5F, -12.5F, 0.5F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 8).m_171488_(-4.5F, -12.5F, 0.5F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(40, 8).m_171488_(-4.5F, -12.5F, 5.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(44, 8).m_171488_(2.5F, -12.5F, 5.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(40, 3).m_171488_(2.5F, -12.5F, 0.5F, 2.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(52, 42).m_171488_(-4.5F, -12.5F, 0.5F, 2.0F, 0.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 12.0F, -3.0F));

		// With pose y 12, the 2 by 2 block at y -11 lands at body y 1 and z -3, one unit in front
		// of the torso face at -2.
		PartDefinition bone = upper_part.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(54, 18).m_171488_(-1.0F, -11.0F, -3.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(48, 8).m_171488_(-1.0F, -9.0F, -2.75F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 58).m_171488_(-0.6037F, -8.4163F, -2.75F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(4, 58).m_171488_(-1.3963F, -8.4163F, -2.75F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 12.0F, 0.0F));

		// cube_r5 and cube_r6 mirror each other: their pivot x is ±1.5195 and their z turn is
		// ∓0.6981 rad, about 40 degrees.
		bone.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(8, 58).m_171488_(-1.0F, -2.0F, 0.25F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5195F, -6.8251F, -3.0F, 0.0F, 0.0F, -0.6981F));

		bone.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(56, 11).m_171488_(-1.0F, -2.0F, 0.25F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5195F, -6.8251F, -3.0F, 0.0F, 0.0F, 0.6981F));

		// The bottom tiers widen downward: 10 wide at y 12, 12 wide for y 13 to 15, and 14 wide
		// for y 15 to 19. The side pieces close each tier, and a 12 by 8 plate sits inside at y
		// 17.5.
		body.m_171599_("bottom", CubeListBuilder.m_171558_().m_171514_(24, 9).m_171488_(-5.0F, 12.0F, -3.0F, 10.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 39).m_171488_(-6.0F, 13.0F, -4.0F, 12.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(24, 16).m_171488_(-7.0F, 15.0F, -5.0F, 14.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(24, 21).m_171488_(-7.0F, 15.0F, 4.0F, 14.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(40, 0).m_171488_(-6.0F, 13.0F, 3.0F, 12.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(52, 26).m_171488_(5.0F, 13.0F, -3.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 25).m_171488_(6.0F, 15.0F, -4.0F, 1.0F, 4.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(18, 26).m_171488_(-7.0F, 15.0F, -4.0F, 1.0F, 4.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(52, 34).m_171488_(-6.0F, 13.0F, -3.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-6.0F, 17.5F, -4.0F, 12.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The arm pivots sit at x ±5. The right box starts at -3 and the left at -1, so each
		// 4-wide arm reaches 3 units outward from its pivot.
		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(36, 26).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(0, 37).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		// The leg pivots at (±2, 12, 0) set where each leg swings. The shoe cubes run from y 8 to
		// 12 below that pivot, which puts them at model y 20 to 24.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		left_leg.m_171599_("left_shooe", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		right_leg.m_171599_("right_shooe", CubeListBuilder.m_171558_().m_171514_(34, 50).m_171488_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The 128 by 128 size given here must match the texture the UV offsets above were laid out
		// on.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Draws just the seven top-level parts. Children such as the bone groups, the skirt and the
	 * shoes come with their parents, so adding a part directly here would draw it a second time.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		hat.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
