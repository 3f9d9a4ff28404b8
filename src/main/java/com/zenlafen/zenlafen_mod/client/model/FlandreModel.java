/*
 * Declares a hierarchical entity model and poses it from the entity's state on each call.
 * createBodyLayer builds a tree of named parts under a single part called Flandre: head with hair
 * and hat, body with bone pieces and two wings carrying eight crystals each, two arms (the right
 * one holding Levatein and its flont piece), and two legs. It returns the tree with the two sizes
 * 256 and 256. The constructor takes a root ModelPart, looks up 33 of those parts by the same
 * names and nesting, and keeps them in fields. m_6973_ overwrites pose fields on the legs, arms,
 * wings and Levatein from the entity's m_20096_() result and the swing and tick arguments, and
 * m_7695_ hands drawing to the Flandre part.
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
 * T limits the entity type this model is parameterised with, but the shown per-call method takes a
 * plain Entity and reads nothing from it except m_20096_(). Part geometry is declared once,
 * statically, in createBodyLayer. Per-instance state is only the cached part references plus the
 * pose fields m_6973_ writes into them, and those values persist between calls.
 */
public class FlandreModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Pairs the ResourceLocation with namespace "textures" and path "flandre" with the layer name
	 * "main". Anything that looks this layer up must use exactly this pair of strings to reach the
	 * definition built by createBodyLayer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("textures", "flandre"), "main");
	/**
	 * Outermost cached part and the only one m_7695_ calls. Every other part in createBodyLayer is
	 * declared as a descendant of it, so all geometry sits beneath this one reference.
	 */
	private final ModelPart Flandre;
	/**
	 * head, hair, hat, bone3 and bone4 form the head branch. Hair and hat are children of head,
	 * and bone3 and bone4 are children of hat, each looked up through its parent field.
	 */
	private final ModelPart head;
	private final ModelPart hair;
	private final ModelPart hat;
	private final ModelPart bone3;
	private final ModelPart bone4;
	/**
	 * body owns bone2, bone and both wings; the arms and legs are not under body but sit directly
	 * under Flandre.
	 */
	private final ModelPart body;
	private final ModelPart bone2;
	private final ModelPart bone;
	/**
	 * left_wing has no boxes of its own. Its eight crystal fields are its direct children, and
	 * m_6973_ writes pose values to left_wing itself, never to the crystals.
	 */
	private final ModelPart left_wing;
	private final ModelPart crystal_c1;
	private final ModelPart crystal_b;
	private final ModelPart crystal_p;
	private final ModelPart crystal_r;
	private final ModelPart crystal_o;
	private final ModelPart crystal_y;
	private final ModelPart crystal_g;
	private final ModelPart crystal_c2;
	/**
	 * Mirror of the left wing: right_wing owns eight crystal children named with a 2 suffix or
	 * c3/c4. Its pose is written by m_6973_ with the opposite sign of left_wing's on every call.
	 */
	private final ModelPart right_wing;
	private final ModelPart crystal_c3;
	private final ModelPart crystal_b2;
	private final ModelPart crystal_p2;
	private final ModelPart crystal_r2;
	private final ModelPart crystal_o2;
	private final ModelPart crystal_y2;
	private final ModelPart crystal_g2;
	private final ModelPart crystal_c4;
	/**
	 * Both arms receive per-call values in m_6973_, and right_arm is also the parent of Levatein,
	 * so Levatein and flont hang one and two levels below it.
	 */
	private final ModelPart left_arm;
	private final ModelPart right_arm;
	/**
	 * Levatein's three size-like fields are set to 0.75 on every m_6973_ call. flont is its child
	 * and is reached only through this reference during construction.
	 */
	private final ModelPart Levatein;
	private final ModelPart flont;
	/**
	 * Leg fields are written every m_6973_ call; the right leg shares its expression with the left
	 * arm, and the left leg shares its expression with the right arm.
	 */
	private final ModelPart left_leg;
	private final ModelPart right_leg;

	/**
	 * Caches references to the parts of an already-built tree. Every string here must equal a name
	 * createBodyLayer gives, under the same parent, or that lookup no longer matches the declared
	 * part. Each child lookup reads a parent field assigned on an earlier line, so a child's line
	 * cannot be moved above its parent's without reading a null field.
	 */
	public FlandreModel(ModelPart root) {
		// This is the only lookup made directly on root; createBodyLayer adds exactly one child,
		// Flandre, to the mesh's root part, so every other part is reached through it.
		this.Flandre = root.m_171324_("Flandre");
		// head is read from Flandre, not from root, matching the nesting in createBodyLayer where
		// head is added to the Flandre part definition.
		this.head = this.Flandre.m_171324_("head");
		this.hair = this.head.m_171324_("hair");
		this.hat = this.head.m_171324_("hat");
		// bone3 and bone4 are grandchildren of head, looked up through hat, which must already be
		// assigned on the line above.
		this.bone3 = this.hat.m_171324_("bone3");
		this.bone4 = this.hat.m_171324_("bone4");
		// body comes from Flandre; bone2, bone and both wings below are looked up from this.body,
		// so this line must come before them.
		this.body = this.Flandre.m_171324_("body");
		this.bone2 = this.body.m_171324_("bone2");
		this.bone = this.body.m_171324_("bone");
		// Each of the eight left crystals is looked up from left_wing, which therefore has to be
		// assigned first. The cube_r children under each crystal are never looked up, so no field
		// refers to them.
		this.left_wing = this.body.m_171324_("left_wing");
		this.crystal_c1 = this.left_wing.m_171324_("crystal_c1");
		this.crystal_b = this.left_wing.m_171324_("crystal_b");
		this.crystal_p = this.left_wing.m_171324_("crystal_p");
		this.crystal_r = this.left_wing.m_171324_("crystal_r");
		this.crystal_o = this.left_wing.m_171324_("crystal_o");
		this.crystal_y = this.left_wing.m_171324_("crystal_y");
		this.crystal_g = this.left_wing.m_171324_("crystal_g");
		this.crystal_c2 = this.left_wing.m_171324_("crystal_c2");
		// The right wing is looked up from body, the same parent as left_wing, and its eight
		// crystals from this.right_wing.
		this.right_wing = this.body.m_171324_("right_wing");
		this.crystal_c3 = this.right_wing.m_171324_("crystal_c3");
		this.crystal_b2 = this.right_wing.m_171324_("crystal_b2");
		this.crystal_p2 = this.right_wing.m_171324_("crystal_p2");
		this.crystal_r2 = this.right_wing.m_171324_("crystal_r2");
		this.crystal_o2 = this.right_wing.m_171324_("crystal_o2");
		this.crystal_y2 = this.right_wing.m_171324_("crystal_y2");
		this.crystal_g2 = this.right_wing.m_171324_("crystal_g2");
		this.crystal_c4 = this.right_wing.m_171324_("crystal_c4");
		// Unlike the wings, the arms are children of Flandre rather than body, matching where
		// createBodyLayer adds them.
		this.left_arm = this.Flandre.m_171324_("left_arm");
		this.right_arm = this.Flandre.m_171324_("right_arm");
		// Levatein sits under right_arm, so the right arm must be assigned before this lookup.
		this.Levatein = this.right_arm.m_171324_("Levatein");
		// flont is three levels below Flandre (Flandre, right_arm, Levatein, flont), each level
		// resolved from the field set on the previous lines.
		this.flont = this.Levatein.m_171324_("flont");
		// Both legs are direct children of Flandre; nothing in the tree is looked up after them,
		// so they complete the 33 cached references.
		this.left_leg = this.Flandre.m_171324_("left_leg");
		this.right_leg = this.Flandre.m_171324_("right_leg");
	}

	/**
	 * Declares the whole part tree in one pass: each m_171599_ call adds a named child under a
	 * parent PartDefinition with a CubeListBuilder of boxes and a PartPose. Parts whose result is
	 * stored in a local (head, hat, body, wings, crystals, right_arm, Levatein, flont and others)
	 * get further children; parts whose result is dropped have none. The names given here are the
	 * same strings the constructor looks up.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// partdefinition is the mesh's root; the only child added to it is Flandre, and everything
		// else is added beneath Flandre.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Flandre is given an empty builder, so it carries no boxes and exists only as a parent.
		// Its three-value pose is (0, 24, 0).
		PartDefinition Flandre = partdefinition.m_171599_("Flandre", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// head's pose is (0, -24, 0); added to Flandre's (0, 24, 0) the second values sum to 0.
		// The head's boxes therefore start from the same height as the root part's own origin.
		PartDefinition head = Flandre.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(58, 30).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -24.0F, 0.0F));

		// hair's nineteen chained entries all use the three-value pose (0, 0, 0), so they share
		// head's frame. Many entries have one of their last three size-like values at 0.0, giving
		// flat sheets, for example 9 by 0 by 9 on the first entry.
		PartDefinition hair = head.m_171599_("hair", CubeListBuilder.m_171558_().m_171514_(58, 54).m_171488_(-4.5F, -8.5F, -4.5F, 9.0F, 0.0F, 9.0F, new CubeDeformation(0.0F))
		.m_171514_(90, 37).m_171488_(-4.5F, -8.5F, 4.5F, 9.0F, 9.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 81).m_171488_(2.5F, 0.5F, 4.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 72).m_171488_(4.5F, 0.5F, 3.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(62, 78).m_171488_(-3.5F, 0.5F, 4.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(124, 73).m_171488_(-4.5F, 0.5F, 1.5F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(24, 67).m_171488_(4.5F, -8.5F, -4.5F, 0.0F, 6.0F, 9.0F, new CubeDeformation(0.0F))
		.m_171514_(14, 92).m_171488_(4.5F, -2.5F, -3.5F, 0.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(108, 44).m_171488_(-4.5F, -8.5F, -4.5F, 9.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 74).m_171488_(-3.5F, -6.5F, -4.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(24, 114).m_171488_(-1.5F, -6.5F, -4.5F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(92, 117).m_171488_(2.5F, -6.5F, -4.5F, 2.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 75).m_171488_(3.5F, -4.5F, -4.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(68, 78).m_171488_(-1.5F, -4.5F, -4.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 70).m_171488_(-4.5F, -6.5F, -4.5F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 63).m_171488_(-4.5F, -8.5F, -4.5F, 0.0F, 6.0F, 9.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 59).m_171488_(-4.5F, -2.5F, -3.5F, 0.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 67).m_171488_(-4.5F, -2.5F, -2.5F, 0.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(58, 107).m_171488_(-4.5F, -2.5F, -1.5F, 0.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// cube_r1 is the only child of hair and is not kept in a field. It uses the six-value pose
		// form, whose last value of -0.1745 is nonzero, while the other two trailing values are 0.
		hair.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(48, 101).m_171488_(3.5F, -0.5F, -1.5F, 2.0F, 11.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8296F, -7.0525F, 1.0F, 0.0F, 0.0F, -0.1745F));

		// hat's pose is (0, 1, 0) under head, one unit lower on the second axis than hair's (0, 0,
		// 0). Its long list of thin entries (each with a zero among its last three extents) is
		// followed by two child parts, bone3 and bone4.
		PartDefinition hat = head.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(16, 79).m_171488_(3.0F, -7.0F, 5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(116, 8).m_171488_(-1.0F, -7.0F, 5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 117).m_171488_(-5.0F, -7.0F, 5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(118, 89).m_171488_(-7.0F, -7.0F, 3.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(118, 95).m_171488_(-7.0F, -8.0F, 5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 129).m_171488_(-7.0F, -8.0F, 5.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 46).m_171488_(-7.0F, -8.0F, 1.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 48).m_171488_(-7.0F, -8.0F, -3.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 50).m_171488_(-7.0F, -8.0F, -7.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(92, 5).m_171488_(-7.0F, -8.0F, -5.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(30, 100).m_171488_(-7.0F, -8.0F, -3.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(34, 100).m_171488_(-7.0F, -8.0F, -1.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(44, 114).m_171488_(-7.0F, -8.0F, 1.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(18, 120).m_171488_(-7.0F, -8.0F, 3.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(76, 132).m_171488_(-5.0F, -8.0F, 5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 76).m_171488_(-3.0F, -8.0F, 5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 79).m_171488_(-1.0F, -8.0F, 5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(80, 132).m_171488_(1.0F, -8.0F, 5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 82).m_171488_(3.0F, -8.0F, 5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 132).m_171488_(5.0F, -8.0F, 5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 84).m_171488_(5.0F, -8.0F, 5.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(122, 43).m_171488_(5.0F, -8.0F, 3.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 85).m_171488_(5.0F, -8.0F, 1.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 121).m_171488_(5.0F, -8.0F, -1.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(122, 132).m_171488_(5.0F, -8.0F, -3.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 122).m_171488_(5.0F, -8.0F, -5.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 119).m_171488_(-3.0F, -8.0F, 5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(92, 119).m_171488_(1.0F, -8.0F, 5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(10, 120).m_171488_(5.0F, -8.0F, 5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(118, 91).m_171488_(-7.0F, -7.0F, -1.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(118, 93).m_171488_(-7.0F, -7.0F, -5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(88, 132).m_171488_(-5.0F, -8.0F, -5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 9).m_171488_(-5.0F, -9.0F, 5.0F, 10.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(104, 88).m_171488_(-5.0F, -9.0F, -5.0F, 10.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(90, 26).m_171488_(-5.0F, -9.0F, -5.0F, 0.0F, 1.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(82, 89).m_171488_(5.0F, -9.0F, -5.0F, 0.0F, 1.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 132).m_171488_(-5.0F, -8.0F, -1.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 96).m_171488_(-5.0F, -8.0F, 3.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 123).m_171488_(-5.0F, -8.0F, 5.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 124).m_171488_(-1.0F, -8.0F, 5.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 125).m_171488_(3.0F, -8.0F, 5.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 99).m_171488_(5.0F, -8.0F, 3.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(100, 132).m_171488_(5.0F, -8.0F, -1.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 114).m_171488_(5.0F, -8.0F, -5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 126).m_171488_(3.0F, -8.0F, -5.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 127).m_171488_(-1.0F, -8.0F, -5.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 128).m_171488_(-5.0F, -8.0F, -5.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(108, 20).m_171488_(-5.0F, -10.0F, -5.0F, 10.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(108, 21).m_171488_(-5.0F, -10.0F, 5.0F, 10.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(38, 90).m_171488_(-5.0F, -10.0F, -5.0F, 0.0F, 1.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(90, 63).m_171488_(5.0F, -10.0F, -5.0F, 0.0F, 1.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 82).m_171488_(4.0F, -10.0F, -5.0F, 1.0F, 0.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(82, 79).m_171488_(-5.0F, -10.0F, -5.0F, 1.0F, 0.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(104, 76).m_171488_(-4.0F, -11.0F, -4.0F, 0.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(104, 98).m_171488_(4.0F, -11.0F, -4.0F, 0.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(110, 19).m_171488_(-4.0F, -10.0F, -5.0F, 8.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 110).m_171488_(-4.0F, -10.0F, 4.0F, 8.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(112, 16).m_171488_(-4.0F, -11.0F, 4.0F, 8.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(112, 17).m_171488_(-4.0F, -11.0F, -4.0F, 8.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(24, 59).m_171488_(-4.0F, -11.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 52).m_171488_(-5.0F, -7.0F, -7.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 76).m_171488_(-3.0F, -8.0F, -7.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 78).m_171488_(-1.0F, -7.0F, -7.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 80).m_171488_(3.0F, -7.0F, -7.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 99).m_171488_(5.0F, -7.0F, -5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 82).m_171488_(1.0F, -8.0F, -7.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 97).m_171488_(5.0F, -8.0F, -7.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 64).m_171488_(5.0F, -8.0F, -7.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 67).m_171488_(3.0F, -8.0F, -7.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(68, 132).m_171488_(1.0F, -8.0F, -7.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 70).m_171488_(-1.0F, -8.0F, -7.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(72, 132).m_171488_(-3.0F, -8.0F, -7.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 73).m_171488_(-5.0F, -8.0F, -7.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 101).m_171488_(5.0F, -7.0F, -1.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 103).m_171488_(5.0F, -8.0F, -3.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 105).m_171488_(5.0F, -8.0F, 1.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(108, 120).m_171488_(5.0F, -7.0F, 3.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 1.0F, 0.0F));

		// bone3 carries five small boxes and a six-value pose (2, -5, -2, 0, 0.1745, 0). Only the
		// fifth value is nonzero among the trailing three, and it has two children of its own.
		PartDefinition bone3 = hat.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(112, 61).m_171488_(3.0F, -4.0F, 0.0F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(92, 0).m_171488_(3.0F, -8.0F, 0.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(116, 122).m_171488_(4.0F, -7.0F, 0.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(122, 24).m_171488_(5.0F, -5.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(124, 58).m_171488_(5.0F, -6.0F, 0.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -5.0F, -2.0F, 0.0F, 0.1745F, 0.0F));

		// cube_r2 and cube_r3 use identical box arguments (5, -3, 4, 1, 3, 1) and the same last
		// value -0.7854. Their poses differ only in the first two values: (1.8787, -1.636) versus
		// (3.7574, 0.2426), a step of 1.8787 on both axes.
		bone3.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(112, 122).m_171488_(5.0F, -3.0F, 4.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.8787F, -1.636F, -4.0F, 0.0F, 0.0F, -0.7854F));

		bone3.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(108, 122).m_171488_(5.0F, -3.0F, 4.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.7574F, 0.2426F, -4.0F, 0.0F, 0.0F, -0.7854F));

		// bone4 repeats bone3's five box shapes with different m_171514_ pairs. Its pose differs
		// in the third value (-3 versus -2) and in the fifth (-0.5236 versus 0.1745), so the two
		// pieces sit one unit apart and are set differently on that axis.
		PartDefinition bone4 = hat.m_171599_("bone4", CubeListBuilder.m_171558_().m_171514_(114, 6).m_171488_(3.0F, -4.0F, 0.0F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(44, 109).m_171488_(3.0F, -8.0F, 0.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(120, 122).m_171488_(4.0F, -7.0F, 0.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(122, 41).m_171488_(5.0F, -5.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 102).m_171488_(5.0F, -6.0F, 0.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -5.0F, -3.0F, 0.0F, -0.5236F, 0.0F));

		// cube_r4 and cube_r5 reuse exactly the box arguments and poses of cube_r2 and cube_r3, so
		// bone4's pair is placed the same way relative to bone4 as bone3's pair is relative to
		// bone3.
		bone4.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(4, 123).m_171488_(5.0F, -3.0F, 4.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.8787F, -1.636F, -4.0F, 0.0F, 0.0F, -0.7854F));

		bone4.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(0, 123).m_171488_(5.0F, -3.0F, 4.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.7574F, 0.2426F, -4.0F, 0.0F, 0.0F, -0.7854F));

		// body's pose is (0, -12, 0); summed with Flandre's 24 this gives 12 on the second axis.
		// The first entry is an 8 by 12 by 4 block spanning -12 to 0 on that axis, followed by
		// eight thin trim pieces.
		PartDefinition body = Flandre.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 59).m_171488_(-4.0F, -12.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(8, 122).m_171488_(1.5F, -12.5F, -2.5F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(110, 32).m_171488_(2.5F, -12.5F, -2.5F, 2.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(110, 69).m_171488_(-4.5F, -12.5F, -2.5F, 2.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(112, 60).m_171488_(-3.5F, -11.5F, 2.5F, 7.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(110, 18).m_171488_(-4.5F, -12.5F, 2.5F, 9.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(122, 22).m_171488_(-4.5F, -12.5F, -2.5F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(20, 81).m_171488_(-4.5F, -10.5F, -2.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(58, 90).m_171488_(2.5F, -10.5F, -2.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		// bone2 sits at (1, 1, -1) under body and holds two boxes plus two child parts. All its
		// geometry is offset by that pose relative to body.
		PartDefinition bone2 = body.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(26, 121).m_171488_(-2.0F, -12.0F, -2.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 121).m_171488_(-2.0F, -10.0F, -1.5F, 2.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.0F, 1.0F, -1.0F));

		// cube_r6 and cube_r7 share the same box and mirror each other: first pose values 0.134
		// and -2.134, and sixth values -0.5236 and 0.5236. Their midpoint is -1.0, which bone2's
		// own first value of 1 brings to 0 in body's frame.
		bone2.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(122, 37).m_171488_(-1.0F, -2.0F, 1.5F, 2.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.134F, -7.7679F, -3.0F, 0.0F, 0.0F, -0.5236F));

		bone2.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(14, 122).m_171488_(-1.0F, -2.0F, 1.5F, 2.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.134F, -7.7679F, -3.0F, 0.0F, 0.0F, 0.5236F));

		// bone has twenty-six entries and a (0, 0, 0) pose under body. Its returned definition is
		// dropped because nothing is added beneath it. Its boxes step outward as the second value
		// grows, for example extents of 10, then 12, then 14 along the first axis at second values
		// of 0, 3 and 5.
		body.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(60, 0).m_171488_(-5.0F, 0.0F, -3.0F, 10.0F, 0.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(104, 85).m_171488_(-5.0F, 0.0F, -3.0F, 10.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 18).m_171488_(-6.0F, 3.0F, -4.0F, 12.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 19).m_171488_(-6.0F, 3.0F, 3.0F, 12.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 20).m_171488_(-6.0F, 3.0F, -4.0F, 12.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 26).m_171488_(-7.0F, 5.0F, -5.0F, 14.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 27).m_171488_(-7.0F, 5.0F, 4.0F, 14.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 28).m_171488_(-7.0F, 5.0F, -5.0F, 14.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 10).m_171488_(-6.5F, 6.0F, -4.5F, 13.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 13).m_171488_(-6.5F, 6.0F, 3.5F, 13.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(58, 46).m_171488_(-6.0F, 4.0F, -4.0F, 12.0F, 0.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(102, 89).m_171488_(5.5F, 6.0F, -3.5F, 1.0F, 2.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(14, 103).m_171488_(-6.5F, 6.0F, -3.5F, 1.0F, 2.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 16).m_171488_(-7.0F, 5.0F, 5.0F, 14.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(72, 100).m_171488_(6.0F, 3.0F, -4.0F, 0.0F, 2.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(98, 46).m_171488_(6.0F, 5.0F, -4.0F, 1.0F, 0.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(88, 100).m_171488_(-6.0F, 3.0F, -4.0F, 0.0F, 2.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(30, 101).m_171488_(-7.0F, 5.0F, -4.0F, 1.0F, 0.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 78).m_171488_(-7.0F, 5.0F, -5.0F, 0.0F, 2.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(62, 79).m_171488_(7.0F, 5.0F, -5.0F, 0.0F, 2.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(90, 74).m_171488_(-6.0F, 3.0F, 4.0F, 12.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(104, 107).m_171488_(-5.0F, 0.0F, 3.0F, 10.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 67).m_171488_(5.0F, 0.0F, -3.0F, 0.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(110, 26).m_171488_(5.0F, 3.0F, -3.0F, 1.0F, 0.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(110, 63).m_171488_(-6.0F, 3.0F, -3.0F, 1.0F, 0.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 107).m_171488_(-5.0F, 0.0F, -3.0F, 0.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// left_wing gets an empty builder and a zero pose, so it holds no boxes. Anything m_6973_
		// writes to left_wing can show only through its children: two spars and eight crystals.
		PartDefinition left_wing = body.m_171599_("left_wing", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// cube_r8's box runs from -0.5 to 16.5 along its first axis (17 long) and cube_r9's from
		// -0.5 to 14.5 (15 long). Their poses start at (13.9904, -14.5) and (1.5, -7.5), with
		// sixth values 0.5236 and -0.5236 of opposite sign.
		left_wing.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(60, 6).m_171488_(-0.5F, -0.5F, -0.5F, 17.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(13.9904F, -14.5F, 2.5F, 0.0F, 0.0F, 0.5236F));

		left_wing.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(60, 22).m_171488_(-0.5F, -0.5F, -0.5F, 15.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, -7.5F, 2.5F, 0.0F, 0.0F, -0.5236F));

		// Each crystal is one 1 by 7 by 1 box plus eight small children. The eight left crystals
		// sit at first pose values 6, 9, 12, 15, 18, 21, 24, 27 (a step of 3) with second values
		// -8, -10, -12, -13, -11, -9, -7, -6. All share a third value of 2.5 and a fifth value of
		// -0.7854.
		PartDefinition crystal_c1 = left_wing.m_171599_("crystal_c1", CubeListBuilder.m_171558_().m_171514_(56, 116).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.0F, -8.0F, 2.5F, 0.0F, -0.7854F, 0.0F));

		// The eight children of every crystal use the same box (0.5, -2, -0.5, 1, 3, 1) and the
		// same eight poses, which form four pairs. r10 and r16 differ only in the signs of their
		// third and fourth values (0.3722/-0.3491 versus -0.3722/0.3491). r13 and r17 do the same
		// with 0.7142. Only their m_171514_ pairs differ from crystal to crystal.
		crystal_c1.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(40, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, 0.3722F, -0.3491F, 0.0F, 0.0F));

		// r11 and r12 carry -0.3491 as their sixth value, while r14 and r15 further down carry
		// +0.3491. These four place the remaining children on the other axis, at first values
		// between -0.2255 and -1.6539.
		crystal_c1.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(128, 38).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2255F, 2.3924F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_c1.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(36, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3119F, 4.8695F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_c1.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(32, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, -0.7142F, -0.3491F, 0.0F, 0.0F));

		crystal_c1.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(128, 28).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5675F, 4.1854F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_c1.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(28, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6539F, 1.7084F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_c1.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(128, 24).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, -0.3722F, 0.3491F, 0.0F, 0.0F));

		crystal_c1.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(24, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, 0.7142F, 0.3491F, 0.0F, 0.0F));

		// crystal_b uses the same box and fifth value as crystal_c1, shifted from (6, -8) to (9,
		// -10). Its eight children copy crystal_c1's poses value for value.
		PartDefinition crystal_b = left_wing.m_171599_("crystal_b", CubeListBuilder.m_171558_().m_171514_(116, 46).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.0F, -10.0F, 2.5F, 0.0F, -0.7854F, 0.0F));

		crystal_b.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(128, 20).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, 0.3722F, -0.3491F, 0.0F, 0.0F));

		crystal_b.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(128, 16).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2255F, 2.3924F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_b.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(128, 12).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3119F, 4.8695F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_b.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(128, 8).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, -0.7142F, -0.3491F, 0.0F, 0.0F));

		crystal_b.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(8, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5675F, 4.1854F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_b.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(20, 127).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6539F, 1.7084F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_b.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(16, 127).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, -0.3722F, 0.3491F, 0.0F, 0.0F));

		crystal_b.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(4, 127).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, 0.7142F, 0.3491F, 0.0F, 0.0F));

		// crystal_p moves on to (12, -12) and is followed by crystal_r at (15, -13), the highest
		// point of the left row at -13; from there the second values climb back through -11, -9,
		// -7 to -6.
		PartDefinition crystal_p = left_wing.m_171599_("crystal_p", CubeListBuilder.m_171558_().m_171514_(38, 116).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(12.0F, -12.0F, 2.5F, 0.0F, -0.7854F, 0.0F));

		crystal_p.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(0, 127).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, 0.3722F, -0.3491F, 0.0F, 0.0F));

		crystal_p.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(120, 126).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2255F, 2.3924F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_p.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(116, 126).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3119F, 4.8695F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_p.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(112, 126).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, -0.7142F, -0.3491F, 0.0F, 0.0F));

		crystal_p.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(126, 111).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5675F, 4.1854F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_p.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(108, 126).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6539F, 1.7084F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_p.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(126, 107).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, -0.3722F, 0.3491F, 0.0F, 0.0F));

		crystal_p.m_171599_("cube_r33", CubeListBuilder.m_171558_().m_171514_(126, 92).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, 0.7142F, 0.3491F, 0.0F, 0.0F));

		// crystal_r at (15, -13) holds the smallest second value of the row. Its children again
		// reuse the eight shared poses, so changing one of those poses means editing every crystal
		// to keep them alike.
		PartDefinition crystal_r = left_wing.m_171599_("crystal_r", CubeListBuilder.m_171558_().m_171514_(34, 116).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(15.0F, -13.0F, 2.5F, 0.0F, -0.7854F, 0.0F));

		crystal_r.m_171599_("cube_r34", CubeListBuilder.m_171558_().m_171514_(126, 88).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, 0.3722F, -0.3491F, 0.0F, 0.0F));

		crystal_r.m_171599_("cube_r35", CubeListBuilder.m_171558_().m_171514_(126, 34).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2255F, 2.3924F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_r.m_171599_("cube_r36", CubeListBuilder.m_171558_().m_171514_(12, 126).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3119F, 4.8695F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_r.m_171599_("cube_r37", CubeListBuilder.m_171558_().m_171514_(126, 4).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, -0.7142F, -0.3491F, 0.0F, 0.0F));

		crystal_r.m_171599_("cube_r38", CubeListBuilder.m_171558_().m_171514_(126, 0).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5675F, 4.1854F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_r.m_171599_("cube_r39", CubeListBuilder.m_171558_().m_171514_(94, 125).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6539F, 1.7084F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_r.m_171599_("cube_r40", CubeListBuilder.m_171558_().m_171514_(124, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, -0.3722F, 0.3491F, 0.0F, 0.0F));

		crystal_r.m_171599_("cube_r41", CubeListBuilder.m_171558_().m_171514_(124, 120).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, 0.7142F, 0.3491F, 0.0F, 0.0F));

		// crystal_o at (18, -11) is the first crystal past the row's peak. Its children keep the
		// identical pose set, with only the m_171514_ pairs changed.
		PartDefinition crystal_o = left_wing.m_171599_("crystal_o", CubeListBuilder.m_171558_().m_171514_(96, 111).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(18.0F, -11.0F, 2.5F, 0.0F, -0.7854F, 0.0F));

		crystal_o.m_171599_("cube_r42", CubeListBuilder.m_171558_().m_171514_(124, 116).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, 0.3722F, -0.3491F, 0.0F, 0.0F));

		crystal_o.m_171599_("cube_r43", CubeListBuilder.m_171558_().m_171514_(104, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2255F, 2.3924F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_o.m_171599_("cube_r44", CubeListBuilder.m_171558_().m_171514_(100, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3119F, 4.8695F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_o.m_171599_("cube_r45", CubeListBuilder.m_171558_().m_171514_(90, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, -0.7142F, -0.3491F, 0.0F, 0.0F));

		crystal_o.m_171599_("cube_r46", CubeListBuilder.m_171558_().m_171514_(86, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5675F, 4.1854F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_o.m_171599_("cube_r47", CubeListBuilder.m_171558_().m_171514_(124, 84).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6539F, 1.7084F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_o.m_171599_("cube_r48", CubeListBuilder.m_171558_().m_171514_(82, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, -0.3722F, 0.3491F, 0.0F, 0.0F));

		crystal_o.m_171599_("cube_r49", CubeListBuilder.m_171558_().m_171514_(78, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, 0.7142F, 0.3491F, 0.0F, 0.0F));

		// crystal_y at (21, -9) continues the step of 3 on the first value and 2 on the second.
		PartDefinition crystal_y = left_wing.m_171599_("crystal_y", CubeListBuilder.m_171558_().m_171514_(34, 92).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(21.0F, -9.0F, 2.5F, 0.0F, -0.7854F, 0.0F));

		crystal_y.m_171599_("cube_r50", CubeListBuilder.m_171558_().m_171514_(74, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, 0.3722F, -0.3491F, 0.0F, 0.0F));

		crystal_y.m_171599_("cube_r51", CubeListBuilder.m_171558_().m_171514_(70, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2255F, 2.3924F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_y.m_171599_("cube_r52", CubeListBuilder.m_171558_().m_171514_(124, 69).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3119F, 4.8695F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_y.m_171599_("cube_r53", CubeListBuilder.m_171558_().m_171514_(66, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, -0.7142F, -0.3491F, 0.0F, 0.0F));

		crystal_y.m_171599_("cube_r54", CubeListBuilder.m_171558_().m_171514_(124, 65).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5675F, 4.1854F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_y.m_171599_("cube_r55", CubeListBuilder.m_171558_().m_171514_(62, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6539F, 1.7084F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_y.m_171599_("cube_r56", CubeListBuilder.m_171558_().m_171514_(124, 61).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, -0.3722F, 0.3491F, 0.0F, 0.0F));

		crystal_y.m_171599_("cube_r57", CubeListBuilder.m_171558_().m_171514_(58, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, 0.7142F, 0.3491F, 0.0F, 0.0F));

		// crystal_g at (24, -7); after this the second value rises by only 1 to reach crystal_c2's
		// -6.
		PartDefinition crystal_g = left_wing.m_171599_("crystal_g", CubeListBuilder.m_171558_().m_171514_(30, 92).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(24.0F, -7.0F, 2.5F, 0.0F, -0.7854F, 0.0F));

		crystal_g.m_171599_("cube_r58", CubeListBuilder.m_171558_().m_171514_(124, 54).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, 0.3722F, -0.3491F, 0.0F, 0.0F));

		crystal_g.m_171599_("cube_r59", CubeListBuilder.m_171558_().m_171514_(54, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2255F, 2.3924F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_g.m_171599_("cube_r60", CubeListBuilder.m_171558_().m_171514_(50, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3119F, 4.8695F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_g.m_171599_("cube_r61", CubeListBuilder.m_171558_().m_171514_(46, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, -0.7142F, -0.3491F, 0.0F, 0.0F));

		crystal_g.m_171599_("cube_r62", CubeListBuilder.m_171558_().m_171514_(42, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5675F, 4.1854F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_g.m_171599_("cube_r63", CubeListBuilder.m_171558_().m_171514_(38, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6539F, 1.7084F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_g.m_171599_("cube_r64", CubeListBuilder.m_171558_().m_171514_(34, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, -0.3722F, 0.3491F, 0.0F, 0.0F));

		crystal_g.m_171599_("cube_r65", CubeListBuilder.m_171558_().m_171514_(124, 30).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, 0.7142F, 0.3491F, 0.0F, 0.0F));

		// crystal_c2 at (27, -6) is the outermost left crystal, 21 units beyond crystal_c1's 6
		// along the first axis.
		PartDefinition crystal_c2 = left_wing.m_171599_("crystal_c2", CubeListBuilder.m_171558_().m_171514_(38, 82).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(27.0F, -6.0F, 2.5F, 0.0F, -0.7854F, 0.0F));

		crystal_c2.m_171599_("cube_r66", CubeListBuilder.m_171558_().m_171514_(22, 123).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, 0.3722F, -0.3491F, 0.0F, 0.0F));

		crystal_c2.m_171599_("cube_r67", CubeListBuilder.m_171558_().m_171514_(124, 26).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2255F, 2.3924F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_c2.m_171599_("cube_r68", CubeListBuilder.m_171558_().m_171514_(124, 8).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3119F, 4.8695F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_c2.m_171599_("cube_r69", CubeListBuilder.m_171558_().m_171514_(124, 12).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, -0.7142F, -0.3491F, 0.0F, 0.0F));

		crystal_c2.m_171599_("cube_r70", CubeListBuilder.m_171558_().m_171514_(30, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5675F, 4.1854F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_c2.m_171599_("cube_r71", CubeListBuilder.m_171558_().m_171514_(8, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6539F, 1.7084F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_c2.m_171599_("cube_r72", CubeListBuilder.m_171558_().m_171514_(26, 124).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, -0.3722F, 0.3491F, 0.0F, 0.0F));

		crystal_c2.m_171599_("cube_r73", CubeListBuilder.m_171558_().m_171514_(18, 123).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, 0.7142F, 0.3491F, 0.0F, 0.0F));

		// right_wing mirrors left_wing: empty builder, zero pose, two spars and eight crystals.
		// m_6973_ always writes it the negation of what it writes to left_wing.
		PartDefinition right_wing = body.m_171599_("right_wing", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// cube_r74's box runs from -16.5 to 0.5, the reflection of cube_r8's -0.5 to 16.5. Its
		// pose negates cube_r8's first value (-13.9904) and its sixth value (-0.5236), keeping the
		// second and third.
		right_wing.m_171599_("cube_r74", CubeListBuilder.m_171558_().m_171514_(60, 8).m_171488_(-16.5F, -0.5F, -0.5F, 17.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-13.9904F, -14.5F, 2.5F, 0.0F, 0.0F, -0.5236F));

		// cube_r75 reflects cube_r9 the same way: box from -14.5 to 0.5 instead of -0.5 to 14.5,
		// first pose value -1.5 and sixth value 0.5236.
		right_wing.m_171599_("cube_r75", CubeListBuilder.m_171558_().m_171514_(60, 24).m_171488_(-14.5F, -0.5F, -0.5F, 15.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -7.5F, 2.5F, 0.0F, 0.0F, 0.5236F));

		// Right-wing crystals negate only the first pose value of their left counterparts (-6 for
		// 6, -9 for 9, and so on). The fifth value stays at -0.7854 and the children's poses are
		// copied unchanged, not reflected.
		PartDefinition crystal_c3 = right_wing.m_171599_("crystal_c3", CubeListBuilder.m_171558_().m_171514_(60, 116).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, -8.0F, 2.5F, 0.0F, -0.7854F, 0.0F));

		crystal_c3.m_171599_("cube_r76", CubeListBuilder.m_171558_().m_171514_(56, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, 0.3722F, -0.3491F, 0.0F, 0.0F));

		crystal_c3.m_171599_("cube_r77", CubeListBuilder.m_171558_().m_171514_(128, 54).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2255F, 2.3924F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_c3.m_171599_("cube_r78", CubeListBuilder.m_171558_().m_171514_(52, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3119F, 4.8695F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_c3.m_171599_("cube_r79", CubeListBuilder.m_171558_().m_171514_(128, 50).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, -0.7142F, -0.3491F, 0.0F, 0.0F));

		crystal_c3.m_171599_("cube_r80", CubeListBuilder.m_171558_().m_171514_(48, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5675F, 4.1854F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_c3.m_171599_("cube_r81", CubeListBuilder.m_171558_().m_171514_(128, 46).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6539F, 1.7084F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_c3.m_171599_("cube_r82", CubeListBuilder.m_171558_().m_171514_(44, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, -0.3722F, 0.3491F, 0.0F, 0.0F));

		crystal_c3.m_171599_("cube_r83", CubeListBuilder.m_171558_().m_171514_(128, 42).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, 0.7142F, 0.3491F, 0.0F, 0.0F));

		// crystal_b2 at (-9, -10) pairs with crystal_b at (9, -10); only the first value changes
		// sign.
		PartDefinition crystal_b2 = right_wing.m_171599_("crystal_b2", CubeListBuilder.m_171558_().m_171514_(64, 116).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.0F, -10.0F, 2.5F, 0.0F, -0.7854F, 0.0F));

		crystal_b2.m_171599_("cube_r84", CubeListBuilder.m_171558_().m_171514_(72, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, 0.3722F, -0.3491F, 0.0F, 0.0F));

		crystal_b2.m_171599_("cube_r85", CubeListBuilder.m_171558_().m_171514_(128, 70).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2255F, 2.3924F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_b2.m_171599_("cube_r86", CubeListBuilder.m_171558_().m_171514_(68, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3119F, 4.8695F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_b2.m_171599_("cube_r87", CubeListBuilder.m_171558_().m_171514_(128, 66).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, -0.7142F, -0.3491F, 0.0F, 0.0F));

		crystal_b2.m_171599_("cube_r88", CubeListBuilder.m_171558_().m_171514_(64, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5675F, 4.1854F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_b2.m_171599_("cube_r89", CubeListBuilder.m_171558_().m_171514_(128, 62).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6539F, 1.7084F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_b2.m_171599_("cube_r90", CubeListBuilder.m_171558_().m_171514_(60, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, -0.3722F, 0.3491F, 0.0F, 0.0F));

		crystal_b2.m_171599_("cube_r91", CubeListBuilder.m_171558_().m_171514_(128, 58).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, 0.7142F, 0.3491F, 0.0F, 0.0F));

		// crystal_p2 at (-12, -12) and its eight children match crystal_p's layout apart from the
		// sign of the parent's first value and the m_171514_ pairs.
		PartDefinition crystal_p2 = right_wing.m_171599_("crystal_p2", CubeListBuilder.m_171558_().m_171514_(68, 116).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.0F, -12.0F, 2.5F, 0.0F, -0.7854F, 0.0F));

		crystal_p2.m_171599_("cube_r92", CubeListBuilder.m_171558_().m_171514_(128, 96).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, 0.3722F, -0.3491F, 0.0F, 0.0F));

		crystal_p2.m_171599_("cube_r93", CubeListBuilder.m_171558_().m_171514_(88, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2255F, 2.3924F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_p2.m_171599_("cube_r94", CubeListBuilder.m_171558_().m_171514_(84, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3119F, 4.8695F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_p2.m_171599_("cube_r95", CubeListBuilder.m_171558_().m_171514_(128, 82).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, -0.7142F, -0.3491F, 0.0F, 0.0F));

		crystal_p2.m_171599_("cube_r96", CubeListBuilder.m_171558_().m_171514_(80, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5675F, 4.1854F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_p2.m_171599_("cube_r97", CubeListBuilder.m_171558_().m_171514_(128, 78).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6539F, 1.7084F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_p2.m_171599_("cube_r98", CubeListBuilder.m_171558_().m_171514_(76, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, -0.3722F, 0.3491F, 0.0F, 0.0F));

		crystal_p2.m_171599_("cube_r99", CubeListBuilder.m_171558_().m_171514_(128, 74).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, 0.7142F, 0.3491F, 0.0F, 0.0F));

		// crystal_r2 at (-15, -13) is the right row's peak, matching crystal_r.
		PartDefinition crystal_r2 = right_wing.m_171599_("crystal_r2", CubeListBuilder.m_171558_().m_171514_(72, 116).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-15.0F, -13.0F, 2.5F, 0.0F, -0.7854F, 0.0F));

		crystal_r2.m_171599_("cube_r100", CubeListBuilder.m_171558_().m_171514_(128, 127).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, 0.3722F, -0.3491F, 0.0F, 0.0F));

		crystal_r2.m_171599_("cube_r101", CubeListBuilder.m_171558_().m_171514_(124, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2255F, 2.3924F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_r2.m_171599_("cube_r102", CubeListBuilder.m_171558_().m_171514_(128, 123).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3119F, 4.8695F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_r2.m_171599_("cube_r103", CubeListBuilder.m_171558_().m_171514_(128, 119).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, -0.7142F, -0.3491F, 0.0F, 0.0F));

		crystal_r2.m_171599_("cube_r104", CubeListBuilder.m_171558_().m_171514_(128, 115).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5675F, 4.1854F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_r2.m_171599_("cube_r105", CubeListBuilder.m_171558_().m_171514_(102, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6539F, 1.7084F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_r2.m_171599_("cube_r106", CubeListBuilder.m_171558_().m_171514_(128, 100).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, -0.3722F, 0.3491F, 0.0F, 0.0F));

		crystal_r2.m_171599_("cube_r107", CubeListBuilder.m_171558_().m_171514_(98, 128).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, 0.7142F, 0.3491F, 0.0F, 0.0F));

		// crystal_o2 at (-18, -11) begins the right row's descent, again with the shared eight
		// child poses.
		PartDefinition crystal_o2 = right_wing.m_171599_("crystal_o2", CubeListBuilder.m_171558_().m_171514_(76, 116).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-18.0F, -11.0F, 2.5F, 0.0F, -0.7854F, 0.0F));

		crystal_o2.m_171599_("cube_r108", CubeListBuilder.m_171558_().m_171514_(130, 104).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, 0.3722F, -0.3491F, 0.0F, 0.0F));

		crystal_o2.m_171599_("cube_r109", CubeListBuilder.m_171558_().m_171514_(130, 90).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2255F, 2.3924F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_o2.m_171599_("cube_r110", CubeListBuilder.m_171558_().m_171514_(130, 86).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3119F, 4.8695F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_o2.m_171599_("cube_r111", CubeListBuilder.m_171558_().m_171514_(130, 32).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, -0.7142F, -0.3491F, 0.0F, 0.0F));

		crystal_o2.m_171599_("cube_r112", CubeListBuilder.m_171558_().m_171514_(12, 130).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5675F, 4.1854F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_o2.m_171599_("cube_r113", CubeListBuilder.m_171558_().m_171514_(130, 4).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6539F, 1.7084F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_o2.m_171599_("cube_r114", CubeListBuilder.m_171558_().m_171514_(130, 0).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, -0.3722F, 0.3491F, 0.0F, 0.0F));

		crystal_o2.m_171599_("cube_r115", CubeListBuilder.m_171558_().m_171514_(92, 129).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, 0.7142F, 0.3491F, 0.0F, 0.0F));

		// crystal_y2 at (-21, -9), mirroring crystal_y.
		PartDefinition crystal_y2 = right_wing.m_171599_("crystal_y2", CubeListBuilder.m_171558_().m_171514_(80, 116).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-21.0F, -9.0F, 2.5F, 0.0F, -0.7854F, 0.0F));

		crystal_y2.m_171599_("cube_r116", CubeListBuilder.m_171558_().m_171514_(16, 131).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, 0.3722F, -0.3491F, 0.0F, 0.0F));

		crystal_y2.m_171599_("cube_r117", CubeListBuilder.m_171558_().m_171514_(4, 131).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2255F, 2.3924F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_y2.m_171599_("cube_r118", CubeListBuilder.m_171558_().m_171514_(0, 131).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3119F, 4.8695F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_y2.m_171599_("cube_r119", CubeListBuilder.m_171558_().m_171514_(118, 130).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, -0.7142F, -0.3491F, 0.0F, 0.0F));

		crystal_y2.m_171599_("cube_r120", CubeListBuilder.m_171558_().m_171514_(114, 130).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5675F, 4.1854F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_y2.m_171599_("cube_r121", CubeListBuilder.m_171558_().m_171514_(110, 130).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6539F, 1.7084F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_y2.m_171599_("cube_r122", CubeListBuilder.m_171558_().m_171514_(130, 108).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, -0.3722F, 0.3491F, 0.0F, 0.0F));

		crystal_y2.m_171599_("cube_r123", CubeListBuilder.m_171558_().m_171514_(106, 130).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, 0.7142F, 0.3491F, 0.0F, 0.0F));

		// crystal_g2 at (-24, -7), mirroring crystal_g.
		PartDefinition crystal_g2 = right_wing.m_171599_("crystal_g2", CubeListBuilder.m_171558_().m_171514_(100, 116).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-24.0F, -7.0F, 2.5F, 0.0F, -0.7854F, 0.0F));

		crystal_g2.m_171599_("cube_r124", CubeListBuilder.m_171558_().m_171514_(24, 132).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, 0.3722F, -0.3491F, 0.0F, 0.0F));

		crystal_g2.m_171599_("cube_r125", CubeListBuilder.m_171558_().m_171514_(132, 20).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2255F, 2.3924F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_g2.m_171599_("cube_r126", CubeListBuilder.m_171558_().m_171514_(132, 16).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3119F, 4.8695F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_g2.m_171599_("cube_r127", CubeListBuilder.m_171558_().m_171514_(132, 12).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, -0.7142F, -0.3491F, 0.0F, 0.0F));

		crystal_g2.m_171599_("cube_r128", CubeListBuilder.m_171558_().m_171514_(132, 8).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5675F, 4.1854F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_g2.m_171599_("cube_r129", CubeListBuilder.m_171558_().m_171514_(8, 132).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6539F, 1.7084F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_g2.m_171599_("cube_r130", CubeListBuilder.m_171558_().m_171514_(128, 131).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, -0.3722F, 0.3491F, 0.0F, 0.0F));

		crystal_g2.m_171599_("cube_r131", CubeListBuilder.m_171558_().m_171514_(20, 131).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, 0.7142F, 0.3491F, 0.0F, 0.0F));

		// crystal_c4 at (-27, -6) is the outermost right crystal, pairing with crystal_c2 at 27;
		// its children cube_r132 to cube_r139 close the set of 128 crystal children.
		PartDefinition crystal_c4 = right_wing.m_171599_("crystal_c4", CubeListBuilder.m_171558_().m_171514_(104, 116).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-27.0F, -6.0F, 2.5F, 0.0F, -0.7854F, 0.0F));

		crystal_c4.m_171599_("cube_r132", CubeListBuilder.m_171558_().m_171514_(132, 40).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, 0.3722F, -0.3491F, 0.0F, 0.0F));

		crystal_c4.m_171599_("cube_r133", CubeListBuilder.m_171558_().m_171514_(40, 132).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2255F, 2.3924F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_c4.m_171599_("cube_r134", CubeListBuilder.m_171558_().m_171514_(132, 36).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3119F, 4.8695F, 0.0F, 0.0F, 0.0F, -0.3491F));

		crystal_c4.m_171599_("cube_r135", CubeListBuilder.m_171558_().m_171514_(36, 132).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, -0.7142F, -0.3491F, 0.0F, 0.0F));

		crystal_c4.m_171599_("cube_r136", CubeListBuilder.m_171558_().m_171514_(32, 132).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5675F, 4.1854F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_c4.m_171599_("cube_r137", CubeListBuilder.m_171558_().m_171514_(132, 28).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.6539F, 1.7084F, 0.0F, 0.0F, 0.0F, 0.3491F));

		crystal_c4.m_171599_("cube_r138", CubeListBuilder.m_171558_().m_171514_(28, 132).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 4.5275F, -0.3722F, 0.3491F, 0.0F, 0.0F));

		crystal_c4.m_171599_("cube_r139", CubeListBuilder.m_171558_().m_171514_(132, 24).m_171488_(0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0504F, 0.7142F, 0.3491F, 0.0F, 0.0F));

		// left_arm sits at (5, -23, 0) under Flandre, giving 1 on the second axis once Flandre's
		// 24 is added. Its 3-wide box runs from -1 to 2. Its definition is not stored because
		// nothing is added beneath it.
		Flandre.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(0, 91).m_171488_(-1.0F, -1.0F, -2.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, -23.0F, 0.0F));

		// right_arm mirrors the first value (-5) and shifts its box to run from -2 to 1. It is
		// kept in a local because Levatein is added under it next.
		PartDefinition right_arm = Flandre.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(58, 91).m_171488_(-2.0F, -1.0F, -2.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, -23.0F, 0.0F));

		// Levatein hangs 6 units down from right_arm with a sixth pose value of 1.5708. Its first
		// box runs from -52 to -24 on its long axis (start -52, length 28), and its last from
		// -15.3481 to 13.6519. m_6973_ later sets its three size-like fields to 0.75.
		PartDefinition Levatein = right_arm.m_171599_("Levatein", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171488_(-0.5F, -0.5F, -52.0F, 1.0F, 1.0F, 28.0F, new CubeDeformation(0.0F))
		.m_171514_(94, 54).m_171488_(-0.5331F, -0.5F, 22.6782F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(90, 76).m_171488_(4.5402F, -0.5F, 40.6172F, 4.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(108, 37).m_171488_(10.7233F, -0.5F, 41.6352F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(4.8329F, -0.5F, -15.3481F, 1.0F, 1.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 1.5708F));

		// Levatein's sixteen children, cube_r140 to cube_r155, all have 0 as their second pose
		// value and as their fourth and sixth values. Only the fifth value is set, so they are all
		// turned about the same single axis within Levatein's frame.
		Levatein.m_171599_("cube_r140", CubeListBuilder.m_171558_().m_171514_(60, 10).m_171488_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.8999F, 0.0F, 16.0F, 0.0F, -0.5236F, 0.0F));

		Levatein.m_171599_("cube_r141", CubeListBuilder.m_171558_().m_171514_(44, 115).m_171488_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.679F, 0.0F, -17.0564F, 0.0F, 0.3491F, 0.0F));

		Levatein.m_171599_("cube_r142", CubeListBuilder.m_171558_().m_171514_(30, 109).m_171488_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.8114F, 0.0F, -22.0233F, 0.0F, 0.6981F, 0.0F));

		// cube_r143 to cube_r154 cluster at third values between 38.74 and 48.1612, near
		// Levatein's boxes that start at 40.6172 and 41.6352, forming the shape at that end.
		Levatein.m_171599_("cube_r143", CubeListBuilder.m_171558_().m_171514_(116, 116).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.3872F, 0.0F, 48.1612F, 0.0F, -0.1745F, 0.0F));

		Levatein.m_171599_("cube_r144", CubeListBuilder.m_171558_().m_171514_(24, 116).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.7413F, 0.0F, 43.4701F, 0.0F, -1.0472F, 0.0F));

		Levatein.m_171599_("cube_r145", CubeListBuilder.m_171558_().m_171514_(108, 116).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.5223F, 0.0F, 44.7512F, 0.0F, 0.5236F, 0.0F));

		Levatein.m_171599_("cube_r146", CubeListBuilder.m_171558_().m_171514_(114, 22).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.5223F, 0.0F, 45.2512F, 0.0F, -0.5236F, 0.0F));

		Levatein.m_171599_("cube_r147", CubeListBuilder.m_171558_().m_171514_(72, 96).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.6563F, 0.0F, 45.2512F, 0.0F, 0.5236F, 0.0F));

		Levatein.m_171599_("cube_r148", CubeListBuilder.m_171558_().m_171514_(70, 110).m_171488_(-1.5F, -0.5F, -4.0F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.9931F, 0.0F, 42.1414F, 0.0F, 0.8727F, 0.0F));

		Levatein.m_171599_("cube_r149", CubeListBuilder.m_171558_().m_171514_(112, 10).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.6359F, 0.0F, 41.3754F, 0.0F, 0.8727F, 0.0F));

		Levatein.m_171599_("cube_r150", CubeListBuilder.m_171558_().m_171514_(16, 75).m_171488_(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.4742F, 0.0F, 40.7096F, 0.0F, 1.3963F, 0.0F));

		// cube_r150, cube_r151 and cube_r152 share the fifth value 1.3963 and step by about
		// -0.1736 on the first value and -0.9848 on the third, so they line up along one direction
		// with lengths 3, 4 and 5.
		Levatein.m_171599_("cube_r151", CubeListBuilder.m_171558_().m_171514_(0, 116).m_171488_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.6478F, 0.0F, 39.7248F, 0.0F, 1.3963F, 0.0F));

		Levatein.m_171599_("cube_r152", CubeListBuilder.m_171558_().m_171514_(84, 111).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.8215F, 0.0F, 38.74F, 0.0F, 1.3963F, 0.0F));

		Levatein.m_171599_("cube_r153", CubeListBuilder.m_171558_().m_171514_(102, 110).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.7023F, 0.0F, 46.2049F, 0.0F, -0.3491F, 0.0F));

		Levatein.m_171599_("cube_r154", CubeListBuilder.m_171558_().m_171514_(72, 91).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.1572F, 0.0F, 40.9385F, 0.0F, 0.6981F, 0.0F));

		Levatein.m_171599_("cube_r155", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.3048F, 0.0F, 34.266F, 0.0F, 0.3491F, 0.0F));

		// flont sits at (-0.0201, 0, -40.3603) under Levatein. All seventeen boxes have second
		// value -0.5 and height 1, a single flat layer. Rows of width 8, 7, 6, 4 and 3 step one
		// unit further in the third value each time, and every one centres on -0.0906, for example
		// -4.0906 plus half of 8.
		PartDefinition flont = Levatein.m_171599_("flont", CubeListBuilder.m_171558_().m_171514_(130, 94).m_171488_(1.4572F, -0.5F, -6.7444F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(130, 112).m_171488_(-3.4169F, -0.5F, -6.7444F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(44, 132).m_171488_(-0.9799F, -0.5F, 3.3603F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(50, 132).m_171488_(1.9094F, -0.5F, 4.4119F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 50).m_171488_(1.9094F, -0.5F, 0.8407F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(92, 22).m_171488_(-4.0906F, -0.5F, -1.1593F, 8.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 112).m_171488_(-3.5906F, -0.5F, -2.1593F, 7.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 76).m_171488_(-3.0906F, -0.5F, -3.1593F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(114, 74).m_171488_(-2.0906F, -0.5F, -4.1593F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 121).m_171488_(-1.5906F, -0.5F, -5.1593F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 52).m_171488_(-1.0906F, -0.5F, 1.8407F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(132, 54).m_171488_(-3.8692F, -0.5F, 4.4119F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 121).m_171488_(4.4415F, -0.5F, 2.1263F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(62, 132).m_171488_(-3.8692F, -0.5F, 0.8407F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(48, 121).m_171488_(-1.3371F, -0.5F, 2.1263F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 121).m_171488_(0.3773F, -0.5F, 2.1263F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(90, 121).m_171488_(-5.4013F, -0.5F, 2.1263F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.0201F, 0.0F, -40.3603F));

		// flont's sixteen children use only the fifth pose value. cube_r156/cube_r157 and
		// cube_r158/cube_r159 pair with opposite signs (-0.6981/0.6981 and -0.3491/0.3491) on
		// either side of the flat layer.
		flont.m_171599_("cube_r156", CubeListBuilder.m_171558_().m_171514_(114, 110).m_171488_(0.0F, -0.5F, -4.5F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.3698F, 0.0F, -2.9552F, 0.0F, -0.6981F, 0.0F));

		flont.m_171599_("cube_r157", CubeListBuilder.m_171558_().m_171514_(12, 114).m_171488_(0.0F, -0.5F, -4.5F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.644F, 0.0F, -2.3124F, 0.0F, 0.6981F, 0.0F));

		flont.m_171599_("cube_r158", CubeListBuilder.m_171558_().m_171514_(114, 0).m_171488_(0.0F, -0.5F, -4.5F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.2302F, 0.0F, 1.6565F, 0.0F, -0.3491F, 0.0F));

		flont.m_171599_("cube_r159", CubeListBuilder.m_171558_().m_171514_(112, 54).m_171488_(0.0F, -0.5F, -4.5F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.3308F, 0.0F, 1.9985F, 0.0F, 0.3491F, 0.0F));

		// cube_r160 to cube_r167 are eight identical 2 by 1 by 1 boxes placed at first values
		// -4.3138, -1.4245, 1.4648 and 4.3541, each 2.8893 apart, in two rows at third values
		// 1.8665 and 4.3861, with ±0.6981 as the fifth value.
		flont.m_171599_("cube_r160", CubeListBuilder.m_171558_().m_171514_(132, 62).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.4245F, 0.0F, 1.8665F, 0.0F, -0.6981F, 0.0F));

		flont.m_171599_("cube_r161", CubeListBuilder.m_171558_().m_171514_(132, 60).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.3138F, 0.0F, 1.8665F, 0.0F, 0.6981F, 0.0F));

		flont.m_171599_("cube_r162", CubeListBuilder.m_171558_().m_171514_(132, 58).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.4245F, 0.0F, 4.3861F, 0.0F, 0.6981F, 0.0F));

		flont.m_171599_("cube_r163", CubeListBuilder.m_171558_().m_171514_(132, 56).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.4648F, 0.0F, 1.8665F, 0.0F, 0.6981F, 0.0F));

		flont.m_171599_("cube_r164", CubeListBuilder.m_171558_().m_171514_(56, 132).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.3541F, 0.0F, 4.3861F, 0.0F, 0.6981F, 0.0F));

		flont.m_171599_("cube_r165", CubeListBuilder.m_171558_().m_171514_(132, 48).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.3138F, 0.0F, 4.3861F, 0.0F, -0.6981F, 0.0F));

		flont.m_171599_("cube_r166", CubeListBuilder.m_171558_().m_171514_(132, 46).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.3541F, 0.0F, 1.8665F, 0.0F, -0.6981F, 0.0F));

		flont.m_171599_("cube_r167", CubeListBuilder.m_171558_().m_171514_(132, 44).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.4648F, 0.0F, 4.3861F, 0.0F, -0.6981F, 0.0F));

		flont.m_171599_("cube_r168", CubeListBuilder.m_171558_().m_171514_(18, 121).m_171488_(-1.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.6276F, 0.0F, -5.0758F, 0.0F, 0.6981F, 0.0F));

		flont.m_171599_("cube_r169", CubeListBuilder.m_171558_().m_171514_(116, 120).m_171488_(-1.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.9018F, 0.0F, -5.7186F, 0.0F, -0.6981F, 0.0F));

		flont.m_171599_("cube_r170", CubeListBuilder.m_171558_().m_171514_(132, 119).m_171488_(-1.0F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.6482F, 0.0F, -5.9325F, 0.0F, -0.3491F, 0.0F));

		flont.m_171599_("cube_r171", CubeListBuilder.m_171558_().m_171514_(132, 117).m_171488_(-1.0F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.6282F, 0.0F, -6.2745F, 0.0F, 0.3491F, 0.0F));

		// left_leg sits at (2, -12, 0) under Flandre; adding 24 gives 12, where body's block ends.
		// Its box extends 12 units from there, so the leg spans 12 to 24 relative to the root
		// part.
		Flandre.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(74, 63).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, -12.0F, 0.0F));

		// right_leg uses the same box with the first value negated to -2. Neither leg definition
		// is stored because neither gets children.
		Flandre.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 75).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, -12.0F, 0.0F));

		// The two ints passed here are 256 and 256; every integer pair given to m_171514_ in this
		// method lies between 0 and 132.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Overwrites pose fields on seven cached parts each call. Both branches write the same eight
	 * fields (four limbs on f_104203_, both wings on f_104204_ and f_104205_), so nothing from the
	 * branch taken on the previous call lingers. The arm f_104205_ values and Levatein's fields
	 * are written after the branch on every call.
	 */
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// 이동 애니메이션
		if (entity.m_20096_()) {
			// 다리 움직임
			this.right_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
			// The left leg adds (float) Math.PI, 3.1415927, to the argument its right leg uses.
			// For limbSwing 3 the right leg passes 1.9986 to Mth.m_14089_ and the left leg 5.1402.
			// Both results are then scaled by 0.5 times limbSwingAmount, so a limbSwingAmount of 0
			// yields 0 for every limb.
			this.left_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.5F * limbSwingAmount;
			
			// 팔 움직임
			this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 0.5F * limbSwingAmount;
			// The arms reuse the legs' two expressions crosswise: the right arm takes the left
			// leg's shifted argument and the left arm the right leg's unshifted one. Each arm
			// therefore matches the leg on the opposite side.
			this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
			
			// 날개 조용히 접혀 있음
			this.left_wing.f_104204_ = -0.4F;
			this.right_wing.f_104204_ = 0.4F;
			// Resetting f_104205_ to 0 here clears the nonzero value the airborne branch writes.
			// Without it, a wing would keep whatever value was written on the last call in the
			// other branch.
			this.left_wing.f_104205_ = 0.0F;
			this.right_wing.f_104205_ = 0.0F;
		} else {
			// Off the ground the four limb f_104203_ fields are forced to 0, dropping the walking
			// values from the other branch; the arms still receive their f_104205_ values after
			// the if-else.
			this.right_leg.f_104203_ = 0.0F;
			this.left_leg.f_104203_ = 0.0F;
			this.right_arm.f_104203_ = 0.0F;
			this.left_arm.f_104203_ = 0.0F;
			// 공중에 있을 때 날개 펄럭임
			float wingFlap = Mth.m_14031_(ageInTicks * 1.5F) * 0.1F;
			// The two wings always take opposite signs of the same value, so with wingFlap 0.05
			// left_wing gets -0.05 and right_wing 0.05.
			this.left_wing.f_104204_ = -wingFlap;
			this.right_wing.f_104204_ = wingFlap;
			
			// 날개 위아래로 올라갔다 내려갔다
			this.left_wing.f_104205_ = -wingFlap * 0.3F;
			this.right_wing.f_104205_ = wingFlap * 0.3F;
		}
		
		// 팔은 늘 움직임 (idle 모션)
		float armSwing = 0.05F * Mth.m_14031_(ageInTicks * 0.1F);
		// Only f_104205_ is written here, so the f_104203_ values set inside the branches remain;
		// the right arm takes +armSwing and the left -armSwing.
		this.right_arm.f_104205_ = armSwing;
		this.left_arm.f_104205_ = -armSwing;
		
		// 레바테인 크기 고정
		Levatein.f_233553_ = 0.75F;
		Levatein.f_233554_ = 0.75F;
		Levatein.f_233555_ = 0.75F;
	}

	/**
	 * Forwards every argument unchanged to the Flandre part. Since all other parts were declared
	 * under Flandre in createBodyLayer, this one call is the whole entry point; a part added
	 * outside Flandre's subtree would not be reached from here.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The red, green, blue and alpha values pass through untouched; this method applies no
		// tint or fade of its own.
		Flandre.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
