/*
 * Builds and animates a figure model made of named parts under one Fairy root. createBodyLayer
 * describes the part tree, and the constructor looks the same names up again in the baked tree.
 * m_6973_ rewrites fields on the legs, arms and wings from the entity's ground state, limb swing
 * and age, and m_7695_ draws everything from the root. The layer built by createBodyLayer has to
 * be baked before a FairyModel is constructed, because the constructor expects every named part to
 * exist.
 */
package com.zenlafen.zenlafen_mod.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class FairyModel<T extends Entity> extends EntityModel<T> {
	/**
	 * This layer id differs from the ones in ZenlaFen_ModelLayers, so a renderer has to
	 * register and bake it separately.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation( new ResourceLocation("textures", "fairy"), "main");
	/**
	 * The constructor fills these references once. m_6973_ writes only the leg, arm and wing
	 * references; body, bone, bone2, head and hear keep the pose given in createBodyLayer.
	 */
	private final ModelPart Fairy;
	private final ModelPart left_leg;
	private final ModelPart right_leg;
	private final ModelPart left_arm;
	private final ModelPart right_arm;
	private final ModelPart body;
	private final ModelPart bone;
	private final ModelPart bone2;
	private final ModelPart left_wing;
	private final ModelPart right_wing;
	private final ModelPart head;
	private final ModelPart hear;

	/**
	 * Lookups follow the nesting built in createBodyLayer: bone, bone2 and both wings are read
	 * from body, and hear from head. body and head must therefore be assigned before their
	 * children. Each string must match the name used in createBodyLayer exactly.
	 */
	public FairyModel(ModelPart root) {
		this.Fairy = root.m_171324_("Fairy");
		this.left_leg = Fairy.m_171324_("left_leg");
		this.right_leg = Fairy.m_171324_("right_leg");
		this.left_arm = Fairy.m_171324_("left_arm");
		this.right_arm = Fairy.m_171324_("right_arm");
		this.body = Fairy.m_171324_("body");
		this.bone = body.m_171324_("bone");
		this.bone2 = body.m_171324_("bone2");
		this.left_wing = body.m_171324_("left_wing");
		this.right_wing = body.m_171324_("right_wing");
		this.head = Fairy.m_171324_("head");
		this.hear = head.m_171324_("hear");
	}

	/**
	 * Every part name here is one the constructor reads back. Renaming or re-parenting a part in
	 * one place without the other breaks construction. cube_r1 and cube_r2 are the only parts the
	 * constructor does not fetch, so they move only with their arm parents.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Fairy holds no cubes of its own and carries 24 on its second axis. Every child below
		// uses negative values on that axis: legs at -12, arms at -23 and the head cube from -32.
		// The whole figure is laid out against this one offset, so changing it moves every part.
		PartDefinition Fairy = partdefinition.m_171599_("Fairy", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		Fairy.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(18, 55).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, -12.0F, 0.0F));

		Fairy.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(50, 39).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, -12.0F, 0.0F));

		// The arm parts are empty pivots. Their geometry sits in a child with a fixed tilt of
		// -0.4363 here and 0.4363 for the right arm, so the value m_6973_ writes on the arm adds
		// to that tilt instead of replacing it.
		PartDefinition left_arm = Fairy.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.5F, -23.0F, 0.0F));

		left_arm.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(34, 55).m_171488_(-1.0F, -1.0F, -2.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 0.0F, 0.0F, 0.0F, 0.0F, -0.4363F));

		PartDefinition right_arm = Fairy.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.5F, -23.0F, 0.0F));

		right_arm.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(48, 55).m_171488_(-2.0F, -1.0F, -2.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.4363F));

		// body, bone, bone2 and head all use an all-zero pose, so their cube coordinates are given
		// directly in Fairy's space.
		PartDefinition body = Fairy.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(32, 9).m_171488_(-4.0F, -24.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		body.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(50, 33).m_171488_(-2.5F, -13.5F, -2.5F, 5.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(36, 33).m_171488_(-3.5F, -14.5F, -2.5F, 7.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(62, 33).m_171488_(-4.5F, -16.5F, -2.5F, 9.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(62, 37).m_171488_(-3.5F, -18.5F, -2.5F, 7.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(66, 39).m_171488_(-2.5F, -21.5F, -2.5F, 5.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(62, 24).m_171488_(1.5F, -22.5F, -2.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(6, 71).m_171488_(2.5F, -24.5F, -2.5F, 2.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(18, 50).m_171488_(2.5F, -24.5F, -2.5F, 2.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(70, 54).m_171488_(-3.5F, -22.5F, -2.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(70, 52).m_171488_(-4.5F, -24.5F, -2.5F, 2.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(66, 24).m_171488_(-4.5F, -24.5F, -2.5F, 2.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(10, 71).m_171488_(-4.5F, -24.5F, 2.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(14, 71).m_171488_(2.5F, -24.5F, 2.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(66, 29).m_171488_(-3.5F, -23.5F, 2.5F, 7.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// bone2 takes no pose or animation of its own and follows body.
		body.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(0, 34).m_171488_(-5.0F, -12.0F, -3.0F, 10.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-6.0F, -6.5F, -4.0F, 12.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(36, 30).m_171488_(-6.0F, -11.0F, -4.0F, 12.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(32, 34).m_171488_(-7.0F, -9.0F, -5.0F, 14.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(56, 0).m_171488_(6.0F, -9.0F, -4.0F, 1.0F, 4.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(56, 12).m_171488_(-7.0F, -9.0F, -4.0F, 1.0F, 4.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(36, 25).m_171488_(-7.0F, -9.0F, 4.0F, 14.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(62, 30).m_171488_(-6.0F, -11.0F, 3.0F, 12.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(62, 55).m_171488_(-6.0F, -11.0F, -3.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(62, 63).m_171488_(5.0F, -11.0F, -3.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The two wings mirror each other: pivots at 1 and -1 on the first axis, and opposite
		// signs on the last two pose angles (-0.48/0.48 and -0.1745/0.1745).
		body.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(34, 71).m_171488_(0.0F, -1.0F, 0.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 67).m_171488_(1.0F, -2.0F, 0.0F, 3.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(6, 67).m_171488_(4.0F, -3.0F, 0.0F, 3.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(24, 71).m_171488_(4.0F, 1.0F, 0.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(66, 42).m_171488_(7.0F, -4.0F, 0.0F, 3.0F, 5.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(22, 71).m_171488_(10.0F, -3.0F, 0.0F, 1.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -20.0F, 2.0F, 0.0F, -0.48F, -0.1745F));

		body.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(36, 71).m_171488_(-1.0F, -1.0F, 0.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(28, 71).m_171488_(-11.0F, -3.0F, 0.0F, 1.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(12, 67).m_171488_(-4.0F, -2.0F, 0.0F, 3.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 71).m_171488_(-7.0F, -3.0F, 0.0F, 3.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(30, 71).m_171488_(-6.0F, 1.0F, 0.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(66, 47).m_171488_(-10.0F, -4.0F, 0.0F, 3.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -20.0F, 2.0F, 0.0F, 0.48F, 0.1745F));

		PartDefinition head = Fairy.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 9).m_171488_(-4.0F, -32.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// hear is offset by -24 inside head, so its cube values are relative to that shifted pivot
		// rather than to Fairy.
		head.m_171599_("hear", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-4.5F, -8.5F, -4.5F, 9.0F, 0.0F, 9.0F, new CubeDeformation(0.0F))
				.m_171514_(62, 35).m_171488_(-4.5F, -8.5F, -4.5F, 9.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(66, 52).m_171488_(-4.5F, -6.5F, -4.5F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(18, 71).m_171488_(-2.5F, -6.5F, -4.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(60, 33).m_171488_(-2.5F, -5.5F, -4.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(38, 71).m_171488_(-4.5F, -3.5F, -4.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(54, 7).m_171488_(1.5F, -6.5F, -4.5F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(54, 4).m_171488_(2.5F, -6.5F, -4.5F, 1.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(54, 0).m_171488_(3.5F, -6.5F, -4.5F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(32, 39).m_171488_(4.5F, -8.5F, -4.5F, 0.0F, 7.0F, 9.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 41).m_171488_(-4.5F, -8.5F, -4.5F, 0.0F, 7.0F, 9.0F, new CubeDeformation(0.0F))
				.m_171514_(40, 0).m_171488_(4.5F, -1.5F, -2.5F, 0.0F, 2.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(18, 41).m_171488_(-4.5F, -1.5F, -2.5F, 0.0F, 2.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 57).m_171488_(-4.5F, -8.5F, 4.5F, 9.0F, 10.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(56, 24).m_171488_(-2.5F, 1.5F, 4.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -24.0F, 0.0F));

		// The two 128 values passed here are the sizes the m_171514_ pairs above are laid out
		// against.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Leg swing animation while on the ground
		if (entity.m_20096_()) {
			// The left leg adds π to the same argument, so both legs follow the same curve half a
			// turn apart. Scaling by limbSwingAmount gives 0 when it is 0, leaving the legs still
			// even on the ground. For example, with limbSwing 10 the shared argument is 6.662 and
			// the left leg's is 6.662 + π.
			this.right_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
			this.left_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.5F * limbSwingAmount;
		} else {
			// In the air both legs are pinned to 0, so no swing from the last grounded frame
			// persists.
			this.right_leg.f_104203_ = 0.0F;
			this.left_leg.f_104203_ = 0.0F;
		}

		// Arm hover motion
		float armSwing = 0.05F * Mth.m_14031_(ageInTicks * 0.1F);
		// The arms get the same value with opposite signs, so they move as a mirror pair. The
		// value depends only on ageInTicks, so it runs whether or not the entity is grounded. At
		// ageInTicks 10 the argument is 1.0, and the result is that curve's value times 0.05.
		this.right_arm.f_104205_ = armSwing;
		this.left_arm.f_104205_ = -armSwing;

		// Wing flapping animation
		if (!entity.m_20096_()) {
			// The wing argument grows 15 times faster with ageInTicks than the arm argument (1.5
			// against 0.1). The second wing field is 0.3 of the first: a wingSwing of 0.1 gives
			// -0.1/0.1 on one field and -0.03/0.03 on the other.
			float wingSwing = Mth.m_14031_(ageInTicks * 1.5F) * 0.1F;
			this.left_wing.f_104204_ = -wingSwing;
			this.right_wing.f_104204_ = wingSwing;
			this.left_wing.f_104205_ = -wingSwing * 0.3f;
			this.right_wing.f_104205_ = wingSwing * 0.3f;
		} else {
			// Both branches write the same four wing fields, so no flap value carries over after
			// the entity lands. The leg fields swing on the ground and are set to 0 in the air.
			this.left_wing.f_104204_ = -0.4f;
			this.right_wing.f_104204_ = 0.4f;
			this.left_wing.f_104205_ = 0.0f;
			this.right_wing.f_104205_ = 0.0f;
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing starts from the Fairy root alone. Every other part is nested under it, so none
		// needs its own call here.
		Fairy.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
