/*
 * Builds a humanoid figure as a tree of named parts and swings its limbs while it moves.
 * createBodyLayer declares the whole tree under a single "reimu" root for a 128 by 128 layer. The
 * constructor receives the baked root and looks up seventeen of those parts by the same names, so
 * the two methods must stay in step. Each frame m_6973_ writes rotation fields on the two legs and
 * two arms. m_7695_ then draws everything by passing the pose stack and colour to the root alone.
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

/**
 * Because T is bounded only by Entity, any entity type can use this model; m_6973_ reads nothing
 * from the entity except the m_20096_ check.
 */
public class ReimuModel<T extends Entity> extends EntityModel<T> {
	/**
	 * One shared static key made of namespace "textures", path "reimu" and layer name "main", so
	 * every reference to this layer compares equal.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("textures", "reimu"), "main");
	/**
	 * Root of the tree and the only part m_7695_ draws; every other field sits somewhere below it.
	 */
	private final ModelPart reimu;
	private final ModelPart left_leg;
	private final ModelPart right_leg;
	private final ModelPart body;
	/**
	 * Hangs under body, not under the root, so its lookup goes through this.body.
	 */
	private final ModelPart bone4;
	private final ModelPart bone2;
	private final ModelPart bone;
	private final ModelPart left_arm;
	/**
	 * Child of left_arm, so it takes on any rotation written to the arm.
	 */
	private final ModelPart sode;
	private final ModelPart head;
	private final ModelPart hear;
	/**
	 * Nested two levels below head, under hear.
	 */
	private final ModelPart hear_back;
	private final ModelPart ribon;
	private final ModelPart ribon_up;
	private final ModelPart ribon_down;
	private final ModelPart right_arm;
	private final ModelPart sode2;

	/**
	 * Expects the root baked from createBodyLayer's mesh. Each lookup walks the same parent chain
	 * used there, such as body before bone4, left_arm before sode and head before hear and ribon,
	 * so a name or nesting change in one place needs the same change here. Each child lookup reads
	 * a field assigned earlier in this constructor, so the order of these assignments matters.
	 */
	public ReimuModel(ModelPart root) {
		// The figure's own root is the child named "reimu" of the passed part, matching the first
		// definition in createBodyLayer.
		this.reimu = root.m_171324_("reimu");
		this.left_leg = this.reimu.m_171324_("left_leg");
		this.right_leg = this.reimu.m_171324_("right_leg");
		this.body = this.reimu.m_171324_("body");
		this.bone4 = this.body.m_171324_("bone4");
		this.bone2 = this.body.m_171324_("bone2");
		this.bone = this.body.m_171324_("bone");
		this.left_arm = this.reimu.m_171324_("left_arm");
		this.sode = this.left_arm.m_171324_("sode");
		this.head = this.reimu.m_171324_("head");
		this.hear = this.head.m_171324_("hear");
		// Looked up from hear rather than head, because that is where createBodyLayer declares it.
		this.hear_back = this.hear.m_171324_("hear_back");
		this.ribon = this.head.m_171324_("ribon");
		// ribon_up and ribon_down are both children of ribon; the fan pieces beneath them,
		// cube_r18 to cube_r37, are not kept as fields.
		this.ribon_up = this.ribon.m_171324_("ribon_up");
		this.ribon_down = this.ribon.m_171324_("ribon_down");
		this.right_arm = this.reimu.m_171324_("right_arm");
		this.sode2 = this.right_arm.m_171324_("sode2");
	}

	/**
	 * Every part is declared on its parent's PartDefinition with a cube list and a pose whose
	 * offset is relative to that parent. Three-value poses only offset; six-value poses add three
	 * angles in radians, where for example 1.5708 is about π/2.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Every part below descends from this single entry point of the mesh.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The root has no cubes and only a y offset of 24. Children use negative y offsets, so a
		// child's net y is 24 plus its own value: 12 for the legs and 0 for the head.
		PartDefinition reimu = partdefinition.m_171599_("reimu", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Left and right legs use identical cube values and differ only in the x offset, +2 versus
		// -2, and in the m_171514_ pair, (42,45) versus (0,50).
		reimu.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(42, 45).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, -12.0F, 0.0F));

		reimu.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, -12.0F, 0.0F));

		// Body shares the legs' pivot height of -12; bone4, bone2 and bone are attached to it and
		// follow any later change to body.
		PartDefinition body = reimu.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 34).m_171488_(-4.0F, -12.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		// Shifted -3 on z from body. Many of its entries pass 0.0F for one of the three size
		// values, giving zero-thickness panels laid out around a box outline.
		PartDefinition bone4 = body.m_171599_("bone4", CubeListBuilder.m_171558_().m_171514_(76, 59).m_171488_(-4.5F, -8.5F, 0.5F, 9.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(40, 61).m_171488_(-4.5F, -10.5F, 5.5F, 9.0F, 5.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(82, 39).m_171488_(-4.5F, -12.5F, 5.5F, 9.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(16, 59).m_171488_(1.5F, -9.5F, 0.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(90, 30).m_171488_(1.5F, -12.5F, 0.5F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(4, 92).m_171488_(-1.5F, -12.5F, 0.5F, 3.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(92, 91).m_171488_(-4.5F, -12.5F, 0.5F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(40, 66).m_171488_(-4.5F, -9.5F, 0.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(62, 88).m_171488_(4.5F, -8.5F, 0.5F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(88, 67).m_171488_(-4.5F, -8.5F, 0.5F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(92, 19).m_171488_(-4.5F, -9.5F, 1.5F, 0.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(92, 87).m_171488_(4.5F, -9.5F, 1.5F, 0.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(22, 55).m_171488_(4.5F, -12.5F, 0.5F, 0.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(12, 86).m_171488_(4.5F, -12.5F, 4.5F, 0.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(70, 0).m_171488_(-4.5F, -12.5F, 0.5F, 0.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(14, 66).m_171488_(-4.5F, -12.5F, 4.5F, 0.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(56, 43).m_171488_(-4.5F, -9.5F, 0.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(88, 24).m_171488_(4.5F, -9.5F, 0.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(88, 31).m_171488_(4.5F, -9.5F, 4.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(38, 79).m_171488_(-4.5F, -9.5F, 4.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -3.0F));

		// cube_r1 and cube_r2 mirror each other at x = +4 and -4 with the same 1.5708 last angle,
		// and they are the only rotated pieces under bone4.
		bone4.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(88, 81).m_171488_(0.0F, -0.5F, -2.5F, 0.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -12.5F, 3.0F, 0.0F, 0.0F, 1.5708F));

		bone4.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(88, 75).m_171488_(0.0F, -0.5F, -2.5F, 0.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -12.5F, 3.0F, 0.0F, 0.0F, 1.5708F));

		// bone2 has a zero pose, so its values sit directly in body's frame. Its rows step outward
		// one unit at a time: x starts at -5, -6 and then -7 as y moves from -5 to -1 and then 3.
		body.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(32, 9).m_171488_(-5.0F, -5.0F, -3.0F, 10.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(56, 33).m_171488_(-6.0F, -1.0F, -4.0F, 12.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(36, 26).m_171488_(-7.0F, 3.0F, -5.0F, 14.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(40, 0).m_171488_(-7.0F, 3.0F, 4.0F, 14.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(56, 38).m_171488_(-6.0F, -1.0F, 3.0F, 12.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(40, 72).m_171488_(5.0F, -1.0F, -3.0F, 1.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(58, 43).m_171488_(6.0F, 3.0F, -4.0F, 1.0F, 4.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(58, 55).m_171488_(-7.0F, 3.0F, -4.0F, 1.0F, 4.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(54, 72).m_171488_(-6.0F, -1.0F, -3.0F, 1.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-6.0F, 5.5F, -4.0F, 12.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// bone holds two small pieces at z -3 and is the parent of the fan defined next.
		PartDefinition bone = body.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(32, 79).m_171488_(-1.0F, -11.0F, -3.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(32, 19).m_171488_(-0.5F, -10.5F, -3.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// cube_r3 to cube_r8 share one pivot at (0, -10.5, -2.5) and one cube, differing only in
		// angles. The last angles are 0.6354, 0.4219 and 0.2105 on one side and -0.639, -0.4237
		// and -0.211 on the other, about 0.21 apart, so the six sticks spread as a fan.
		bone.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(20, 91).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -10.5F, -2.5F, 0.0274F, 0.1664F, 0.6354F));

		bone.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(90, 24).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -10.5F, -2.5F, 0.0063F, 0.1133F, 0.4219F));

		bone.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(62, 82).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -10.5F, -2.5F, -0.0028F, 0.057F, 0.2105F));

		bone.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(0, 92).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -10.5F, -2.5F, 0.0772F, -0.1501F, -0.639F));

		bone.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(28, 91).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -10.5F, -2.5F, 0.0407F, -0.1059F, -0.4237F));

		bone.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(24, 91).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -10.5F, -2.5F, 0.0147F, -0.0551F, -0.211F));

		// The left arm has no cubes of its own. Its pose turns it by 1.5708 in the middle angle,
		// and its one visible piece, cube_r9, carries 1.5708 in the last angle.
		PartDefinition left_arm = reimu.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(5.5F, -23.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

		left_arm.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(25, 35).m_171488_(-6.0F, -1.5F, -1.0F, 12.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.5F, 0.0F, 0.0F, 0.0F, 1.5708F));

		// sode's offset applies inside left_arm's frame. On y alone, -23 + 28 plus the child pivot
		// y of -24.5 gives -19.5, the same total as the right side's -24 + 24 - 19.5.
		PartDefinition sode = left_arm.m_171599_("sode", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.5F, 28.0F, 0.0F));

		// cube_r10 to cube_r17 repeat one cube at one pivot. Their last angles run from 0.6981
		// down to 0.0873 in steps of about 0.0873, giving eight evenly spread pieces.
		sode.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(89, 1).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -24.5F, 0.0F, 0.0F, 0.0F, 0.6981F));

		sode.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(53, 83).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -24.5F, 0.0F, 0.0F, 0.0F, 0.6109F));

		sode.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(43, 83).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -24.5F, 0.0F, 0.0F, 0.0F, 0.5236F));

		sode.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(33, 83).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -24.5F, 0.0F, 0.0F, 0.0F, 0.4363F));

		sode.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(1, 81).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -24.5F, 0.0F, 0.0F, 0.0F, 0.3491F));

		sode.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(23, 80).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -24.5F, 0.0F, 0.0F, 0.0F, 0.2618F));

		sode.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(79, 77).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -24.5F, 0.0F, 0.0F, 0.0F, 0.1745F));

		sode.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(69, 77).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -24.5F, 0.0F, 0.0F, 0.0F, 0.0873F));

		// Head pivots at -24, which the root's +24 brings to a net 0. Its children hear_back and
		// ribon add back an offset of about 24, so their cube values are written as if measured
		// from reimu's frame.
		PartDefinition head = reimu.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 9).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -24.0F, 0.0F));

		// hear has a zero pose, so its entries are placed directly in head's frame, mostly as
		// zero-thickness panels. The last entry has two zero size values.
		PartDefinition hear = head.m_171599_("hear", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171488_(-4.5F, -2.5F, -3.5F, 0.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 25).m_171488_(-4.5F, -8.5F, -4.5F, 9.0F, 0.0F, 9.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 66).m_171488_(4.5F, -8.5F, -2.5F, 0.0F, 7.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(94, 23).m_171488_(4.5F, -8.5F, -3.5F, 0.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(10, 80).m_171488_(4.5F, -8.5F, -4.5F, 0.0F, 8.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(24, 45).m_171488_(-4.5F, -8.5F, -4.5F, 0.0F, 6.0F, 9.0F, new CubeDeformation(0.0F))
				.m_171514_(88, 12).m_171488_(-4.5F, -1.5F, -1.5F, 0.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(16, 55).m_171488_(-4.5F, -0.5F, 1.5F, 0.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(72, 88).m_171488_(4.5F, -1.5F, -0.5F, 0.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(17, 51).m_171488_(4.5F, -0.5F, 1.5F, 0.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(22, 70).m_171488_(-4.5F, -8.5F, 4.5F, 9.0F, 9.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(36, 33).m_171488_(-4.5F, 0.5F, 3.5F, 9.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(46, 66).m_171488_(-4.5F, 0.5F, 2.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(76, 62).m_171488_(-4.5F, -8.5F, -4.5F, 9.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(12, 80).m_171488_(3.5F, -5.5F, -4.5F, 1.0F, 6.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(90, 41).m_171488_(2.5F, -5.5F, -4.5F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(50, 66).m_171488_(-1.5F, -5.5F, -4.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(40, 60).m_171488_(1.5F, -5.5F, -4.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(22, 59).m_171488_(-2.5F, -5.5F, -4.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(88, 41).m_171488_(-3.5F, -5.5F, -4.5F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(66, 82).m_171488_(-4.5F, -5.5F, -4.5F, 1.0F, 6.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-0.5F, -5.5F, -4.5F, 1.0F, 0.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The +24 offset cancels the head's -24, for a net 0 from reimu's frame. That is why the y
		// values here, -32.5 and -30.5, lie far beyond the head cube's own -8.
		hear.m_171599_("hear_back", CubeListBuilder.m_171558_().m_171514_(10, 90).m_171488_(-1.0F, -32.5F, 4.5F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(14, 70).m_171488_(-1.0F, -30.5F, 5.5F, 2.0F, 18.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// ribon sits at 23.75. ribon_up adds 0.25, for 24, and ribon_down adds 0.75, for 24.5.
		// Against the head's -24, their shared child pivot y of -32.25 ends up at -32.25 and
		// -31.75 from reimu's frame.
		PartDefinition ribon = head.m_171599_("ribon", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 23.75F, 0.0F));

		PartDefinition ribon_up = ribon.m_171599_("ribon_up", CubeListBuilder.m_171558_().m_171514_(36, 31).m_171488_(-7.5F, -32.75F, 4.5F, 15.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.25F, 0.0F));

		// cube_r18 to cube_r25 all pivot at (0, -32.25, 5). Their last angles pair up around zero:
		// -0.1309/0.1298, -0.2608/0.2596, -0.3909/0.3894 and -0.5206/0.5179, each about 0.13
		// apart. The outermost pair uses a shorter 8-unit piece instead of 15.
		ribon_up.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(82, 37).m_171488_(-0.5F, -0.5F, -0.5F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, -0.0396F, 0.0271F, -0.5206F));

		ribon_up.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(82, 35).m_171488_(-0.5F, -0.5F, -0.5F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, -0.0186F, 0.0275F, -0.3909F));

		ribon_up.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(40, 7).m_171488_(-7.5F, -0.5F, -0.5F, 15.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, -0.0084F, 0.0144F, -0.2608F));

		ribon_up.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(40, 5).m_171488_(-7.5F, -0.5F, -0.5F, 15.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, 0.0F, 0.0F, -0.1309F));

		ribon_up.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(82, 33).m_171488_(-7.5F, -0.5F, -0.5F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, 0.0201F, -0.0655F, 0.5179F));

		ribon_up.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(76, 65).m_171488_(-7.5F, -0.5F, -0.5F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, 0.0068F, -0.0491F, 0.3894F));

		ribon_up.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(24, 43).m_171488_(-7.5F, -0.5F, -0.5F, 15.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, 0.0067F, -0.0325F, 0.2596F));

		ribon_up.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(24, 41).m_171488_(-7.5F, -0.5F, -0.5F, 15.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, 0.0044F, -0.016F, 0.1298F));

		PartDefinition ribon_down = ribon.m_171599_("ribon_down", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.75F, 0.0F));

		// cube_r26 to cube_r37 share one pivot and a 9-unit piece starting at x -9. Their last
		// angles form two groups, -2.3904 to -1.9632 and -0.7014 to -1.1343, each stepping about
		// 0.087.
		ribon_down.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(76, 57).m_171488_(-9.0F, -0.5F, -0.5F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, 0.0199F, -0.0907F, -2.3904F));

		ribon_down.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(76, 55).m_171488_(-9.0F, -0.5F, -0.5F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, -0.005F, -0.063F, -2.3096F));

		ribon_down.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(76, 53).m_171488_(-9.0F, -0.5F, -0.5F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, -0.0105F, -0.0521F, -2.2228F));

		ribon_down.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(76, 51).m_171488_(-9.0F, -0.5F, -0.5F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, -0.015F, -0.0409F, -2.1362F));

		ribon_down.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(76, 49).m_171488_(-9.0F, -0.5F, -0.5F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, -0.0186F, -0.0292F, -2.0497F));

		ribon_down.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(68, 31).m_171488_(-9.0F, -0.5F, -0.5F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, -0.0211F, -0.0173F, -1.9632F));

		ribon_down.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(76, 47).m_171488_(-9.0F, -0.5F, -0.5F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, 0.0295F, 0.0336F, -0.7014F));

		ribon_down.m_171599_("cube_r33", CubeListBuilder.m_171558_().m_171514_(76, 45).m_171488_(-9.0F, -0.5F, -0.5F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, 0.019F, 0.0276F, -0.7882F));

		ribon_down.m_171599_("cube_r34", CubeListBuilder.m_171558_().m_171514_(76, 43).m_171488_(-9.0F, -0.5F, -0.5F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, 0.0089F, 0.0207F, -0.8748F));

		ribon_down.m_171599_("cube_r35", CubeListBuilder.m_171558_().m_171514_(68, 74).m_171488_(-9.0F, -0.5F, -0.5F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, -0.0004F, 0.013F, -0.9614F));

		ribon_down.m_171599_("cube_r36", CubeListBuilder.m_171558_().m_171514_(68, 72).m_171488_(-9.0F, -0.5F, -0.5F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, -0.0091F, 0.0045F, -1.0479F));

		ribon_down.m_171599_("cube_r37", CubeListBuilder.m_171558_().m_171514_(68, 24).m_171488_(-9.0F, -0.5F, -0.5F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -32.25F, 5.0F, -0.017F, -0.0048F, -1.1343F));

		// Mirrors left_arm but at x -6 and y -24 instead of 5.5 and -23. Its piece cube_r38 reuses
		// the left arm's (25,35) pair, with its pivot at y 5.5 and z -0.5.
		PartDefinition right_arm = reimu.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-6.0F, -24.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

		right_arm.m_171599_("cube_r38", CubeListBuilder.m_171558_().m_171514_(25, 35).m_171488_(-6.0F, -1.5F, -1.0F, 12.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.5F, -0.5F, 0.0F, 0.0F, 1.5708F));

		PartDefinition sode2 = right_arm.m_171599_("sode2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.5F, 24.0F, -0.5F));

		// cube_r39 to cube_r46 reuse the same m_171514_ pairs and angles as cube_r10 to cube_r17,
		// in a different order, so sode2 matches sode. The pivot y is -19.5 instead of -24.5 to
		// make up for the different parent offsets.
		sode2.m_171599_("cube_r39", CubeListBuilder.m_171558_().m_171514_(33, 83).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -19.5F, 0.0F, 0.0F, 0.0F, 0.4363F));

		sode2.m_171599_("cube_r40", CubeListBuilder.m_171558_().m_171514_(1, 81).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -19.5F, 0.0F, 0.0F, 0.0F, 0.3491F));

		sode2.m_171599_("cube_r41", CubeListBuilder.m_171558_().m_171514_(23, 80).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -19.5F, 0.0F, 0.0F, 0.0F, 0.2618F));

		sode2.m_171599_("cube_r42", CubeListBuilder.m_171558_().m_171514_(79, 77).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -19.5F, 0.0F, 0.0F, 0.0F, 0.1745F));

		sode2.m_171599_("cube_r43", CubeListBuilder.m_171558_().m_171514_(43, 83).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -19.5F, 0.0F, 0.0F, 0.0F, 0.5236F));

		sode2.m_171599_("cube_r44", CubeListBuilder.m_171558_().m_171514_(53, 83).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -19.5F, 0.0F, 0.0F, 0.0F, 0.6109F));

		sode2.m_171599_("cube_r45", CubeListBuilder.m_171558_().m_171514_(89, 1).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -19.5F, 0.0F, 0.0F, 0.0F, 0.6981F));

		sode2.m_171599_("cube_r46", CubeListBuilder.m_171558_().m_171514_(69, 77).m_171488_(-0.5F, 0.0F, -1.0F, 1.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -19.5F, 0.0F, 0.0F, 0.0F, 0.0873F));

		// Every m_171514_ pair used above lies between 0 and 94, inside the 128 by 128 given here.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * The leg and arm X rotations swing while the entity is on the ground. In the air they return
	 * to zero.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Walking swing of legs and arms only while on the ground
		if (entity.m_20096_()) {
			// Right leg and left arm share one phase, while left leg and right arm share that
			// phase plus Math.PI, so diagonal limbs move together. Each value is scaled by 0.5 *
			// limbSwingAmount: with limbSwingAmount 0 every swing is 0, and at limbSwing 10 the
			// base phase is 6.662.
			this.right_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
			this.left_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.5F * limbSwingAmount;
			this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.5F * limbSwingAmount;
			this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
		} else {
			// Written as 0 rather than left alone, so a swing from the last grounded frame does
			// not carry over while airborne.
			this.right_leg.f_104203_ = 0.0F;
			this.left_leg.f_104203_ = 0.0F;
			this.right_arm.f_104203_ = 0.0F;
			this.left_arm.f_104203_ = 0.0F;
		}
		// Runs in both branches. 0.05 scales the result, and ageInTicks * 0.1 advances the phase
		// by one unit every 10 ticks.
		float idleSwing = 0.05F * Mth.m_14031_(ageInTicks * 0.1F);
		// Opposite signs make the two arms mirror each other. These fields are separate from the
		// f_104203_ values set above, so both motions apply together.
		this.right_arm.f_104205_ = idleSwing;
		this.left_arm.f_104205_ = -idleSwing;
	}

	/**
	 * Draws the whole figure by passing every argument unchanged to the root.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only reimu is called. The limb fields are reached as its descendants, so the rotations
		// written in m_6973_ show up through this single call.
		reimu.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
