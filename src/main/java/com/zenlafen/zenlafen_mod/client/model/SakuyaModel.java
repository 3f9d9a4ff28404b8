/*
 * Builds a fixed, unposed entity mesh out of named parts and hands it the caller's render state.
 * createBodyLayer describes a tree of named parts with their boxes and poses. The constructor
 * takes the resulting root ModelPart and pulls the same names back into fields, reaching the
 * nested ones through body and head. Because m_6973_ is empty, m_7695_ simply passes the caller's
 * pose stack, vertex consumer, light, overlay and colour to the seven root-level parts each time
 * it is called.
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
import net.minecraft.world.entity.Entity;

/**
 * The constructor expects a root carrying the part names that createBodyLayer defines, with the
 * same parent and child nesting.
 */
public class SakuyaModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Public so other code can refer to this layer; the ResourceLocation has namespace "textures"
	 * and path "sakuya", and the layer name is "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("textures", "sakuya"), "main");
	/**
	 * Fields left_leg, right_leg, body, left_arm, right_arm, head and bb_main hold root-level
	 * parts, and these are the seven that m_7695_ calls.
	 */
	private final ModelPart left_leg;
	private final ModelPart right_leg;
	private final ModelPart body;
	/**
	 * skart and fuku are defined under body, so they are fetched from body and not from root.
	 */
	private final ModelPart skart;
	private final ModelPart fuku;
	private final ModelPart left_arm;
	private final ModelPart right_arm;
	private final ModelPart head;
	/**
	 * hear and kazari are defined under head and are fetched from it.
	 */
	private final ModelPart hear;
	private final ModelPart kazari;
	private final ModelPart bb_main;

	public SakuyaModel(ModelPart root) {
		// Every string here must match a name given in createBodyLayer exactly; renaming a part on
		// one side only breaks this lookup.
		this.left_leg = root.m_171324_("left_leg");
		this.right_leg = root.m_171324_("right_leg");
		this.body = root.m_171324_("body");
		// The lookup goes through body because root has no direct child named "skart" or "fuku".
		this.skart = this.body.m_171324_("skart");
		this.fuku = this.body.m_171324_("fuku");
		this.left_arm = root.m_171324_("left_arm");
		this.right_arm = root.m_171324_("right_arm");
		this.head = root.m_171324_("head");
		// Same nesting rule as above: root has no direct child named "hear" or "kazari", so head
		// is used.
		this.hear = this.head.m_171324_("hear");
		this.kazari = this.head.m_171324_("kazari");
		this.bb_main = root.m_171324_("bb_main");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// All root-level parts hang from this definition; the returned PartDefinition is kept only
		// for parts that get children below them.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The box runs 12 down from the pivot at y 24, so it covers y 12 to 24 and x -4 to 0;
		// right_leg mirrors it on x 0 to 4.
		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(24, 57).m_171488_(-4.0F, -12.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(40, 57).m_171488_(0.0F, -12.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// The pivot's x of 1 moves the box from x -5..3 to x -4..4, so it lines up over the legs,
		// which together span -4 to 4.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(36, 41).m_171488_(-5.0F, -24.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.0F, 24.0F, 0.0F));

		// Three stacked boxes, each one unit wider on every side in x and z than the one above: x
		// -6..4, then -7..5, then -8..6. Their y ranges -13..-11, -11..-9 and -9..-6 meet with no
		// gap.
		PartDefinition skart = body.m_171599_("skart", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(-6.0F, -13.0F, -3.0F, 10.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 13).m_171488_(-7.0F, -11.0F, -4.0F, 12.0F, 2.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-8.0F, -9.0F, -5.0F, 14.0F, 3.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// cube_r1 and cube_r2 use the six-float pose, meaning a position plus a rotation. Both
		// have the same value on the first rotation axis and zero on the other two, so they tilt
		// together; each has zero depth, so it is a flat sheet.
		skart.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(40, 22).m_171488_(-3.0F, 1.0F, 1.0F, 7.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -10.9019F, -5.366F, -0.5236F, 0.0F, 0.0F));

		skart.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(48, 8).m_171488_(-4.0F, -3.0F, 1.0F, 9.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -11.768F, -4.866F, -0.5236F, 0.0F, 0.0F));

		// Most of these boxes have one size of zero, so they are flat panels. The ones at z 2.5
		// and z -2.5 sit half a unit outside body's box, which spans z -2 to 2.
		PartDefinition fuku = body.m_171599_("fuku", CubeListBuilder.m_171558_().m_171514_(60, 41).m_171488_(-5.5F, -23.5F, 2.5F, 9.0F, 11.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(28, 39).m_171488_(1.5F, -24.5F, 2.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(30, 56).m_171488_(3.5F, -24.5F, 2.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(28, 40).m_171488_(-5.5F, -24.5F, 2.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(68, 56).m_171488_(-6.5F, -24.5F, 2.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(14, 59).m_171488_(3.5F, -21.5F, -2.5F, 0.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(70, 52).m_171488_(-5.5F, -21.5F, -2.5F, 0.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(68, 22).m_171488_(-5.5F, -21.5F, -2.5F, 9.0F, 9.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(76, 19).m_171488_(1.5F, -24.5F, -2.5F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(32, 54).m_171488_(-5.5F, -24.5F, -2.5F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(30, 77).m_171488_(-6.5F, -24.5F, -2.5F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(28, 77).m_171488_(3.5F, -24.5F, -2.5F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(68, 31).m_171488_(-6.5F, -24.5F, -2.5F, 3.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(68, 36).m_171488_(1.5F, -24.5F, -2.5F, 3.0F, 0.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// cube_r3 through cube_r9 share the pivot (-1, -13.7739, 3) and differ only in box and
		// rotation. cube_r3 and cube_r5 are mirror images: box x ranges -6.3173..5.6827 versus
		// -5.6827..6.3173, with the signs of the last two rotations flipped.
		fuku.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(70, 66).m_171488_(-6.3173F, -2.1843F, -1.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(30, 73).m_171488_(-0.3173F, -2.1843F, -1.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -13.7739F, 3.0F, 0.2956F, -0.0779F, 0.2502F));

		// Mirror of cube_r7: the box's x start is -5.4353 against 3.4353 with a width of 2, and
		// the last two rotation values have opposite signs.
		fuku.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(24, 50).m_171488_(-5.4353F, -5.734F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -13.7739F, 3.0F, 0.2783F, 0.1274F, -0.4185F));

		fuku.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(70, 70).m_171488_(-5.6827F, -2.1843F, -1.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(14, 73).m_171488_(0.3173F, -2.1843F, -1.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -13.7739F, 3.0F, 0.2956F, 0.0779F, -0.2502F));

		fuku.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(70, 74).m_171488_(-5.0F, -2.2261F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(60, 52).m_171488_(3.0F, -2.2261F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -13.7739F, 3.0F, 0.3054F, 0.0F, 0.0F));

		fuku.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(62, 73).m_171488_(3.4353F, -5.734F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -13.7739F, 3.0F, 0.2783F, -0.1274F, 0.4185F));

		// cube_r8 and cube_r9 form another mirrored pair. The x starts are -1.7614 and -0.2386,
		// and with a width of 2 the boxes end at 0.2386 and 1.7614.
		fuku.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(54, 73).m_171488_(-1.7614F, -2.0918F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -13.7739F, 3.0F, 0.288F, -0.103F, 0.3341F));

		fuku.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(46, 73).m_171488_(-0.2386F, -2.0918F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -13.7739F, 3.0F, 0.288F, 0.103F, -0.3341F));

		// The two arms use different pivots but end up level. left_arm is at y 12 with a box from
		// -12 to 0, covering 0..12. right_arm is at y 24 with a box from -24 to -12, which also
		// covers 0..12.
		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(56, 57).m_171488_(-7.0F, -12.0F, -2.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 12.0F, 0.0F));

		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(0, 59).m_171488_(4.0F, -24.0F, -2.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// With the pivot at y 24, the box from -32 to -24 places the head at y -8 to 0, directly
		// above body's top at 0.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171488_(-4.0F, -32.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// A flat 9 by 9 sheet, half a unit larger on each side than the head's 8 by 8 (x and z
		// -4.5 to 4.5), sitting half a unit above the head's top at y -32.
		PartDefinition hear = head.m_171599_("hear", CubeListBuilder.m_171558_().m_171514_(32, 23).m_171488_(-4.5F, -32.5F, -4.5F, 9.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// cube_r10 through cube_r20 all use the same rotation values and differ only in pivot and
		// box. Changing one rotation therefore sets it apart from the rest of the group.
		hear.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(76, 13).m_171488_(-5.0F, 0.0F, 2.0F, 1.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, -24.5F, -4.5F, 1.5708F, 0.0F, 1.5708F));

		hear.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(54, 22).m_171488_(-5.0F, 0.0F, 2.0F, 2.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.5F, -24.5F, -4.5F, 1.5708F, 0.0F, 1.5708F));

		hear.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171488_(-5.0F, 0.0F, 2.0F, 9.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, -24.5F, -4.5F, 1.5708F, 0.0F, 1.5708F));

		hear.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(24, 56).m_171488_(-5.0F, 0.0F, 3.0F, 2.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -24.5F, -4.5F, 1.5708F, 0.0F, 1.5708F));

		hear.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(0, 39).m_171488_(-5.0F, 0.0F, 3.0F, 9.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -24.5F, -4.5F, 1.5708F, 0.0F, 1.5708F));

		hear.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-5.0F, 0.0F, -5.0F, 3.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -27.5F, -4.5F, 1.5708F, 0.0F, 1.5708F));

		hear.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(20, 77).m_171488_(3.0F, 0.0F, 3.0F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, -26.5F, 4.5F, 1.5708F, 0.0F, 1.5708F));

		hear.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(64, 56).m_171488_(3.0F, 0.0F, 3.0F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.5F, -26.5F, 4.5F, 1.5708F, 0.0F, 1.5708F));

		hear.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(76, 17).m_171488_(3.0F, 0.0F, 2.0F, 1.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, -26.5F, 4.5F, 1.5708F, 0.0F, 1.5708F));

		hear.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(76, 15).m_171488_(3.0F, 0.0F, 2.0F, 1.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -26.5F, 4.5F, 1.5708F, 0.0F, 1.5708F));

		hear.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-5.0F, 0.0F, -5.0F, 9.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -27.5F, 4.5F, 1.5708F, 0.0F, 1.5708F));

		// cube_r21 through cube_r24 rotate only on the third axis, unlike cube_r10 to cube_r20.
		// The pairs at x 4.5 and x -4.5 fall on either side of the head's sides, which lie at -4
		// and 4.
		hear.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(60, 56).m_171488_(1.0F, 0.0F, -5.0F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(64, 22).m_171488_(1.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(20, 40).m_171488_(1.0F, 0.0F, -6.0F, 3.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -24.5F, 1.5F, 0.0F, 0.0F, 1.5708F));

		hear.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(60, 22).m_171488_(1.0F, 0.0F, -5.0F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(20, 39).m_171488_(1.0F, 0.0F, -13.0F, 3.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5F, -24.5F, 8.5F, 0.0F, 0.0F, 1.5708F));

		hear.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(40, 13).m_171488_(-5.0F, 0.0F, -5.0F, 9.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5F, -27.5F, 0.5F, 0.0F, 0.0F, 1.5708F));

		hear.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(32, 32).m_171488_(-5.0F, 0.0F, -5.0F, 9.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -27.5F, 0.5F, 0.0F, 0.0F, 1.5708F));

		// The main box covers y -34 to -30, reaching two units above the head's top at -32. It is
		// centred in z from -0.5 to 0.5, and the side pieces sit at x -5 and x 4, just outside its
		// width of 8.
		PartDefinition kazari = head.m_171599_("kazari", CubeListBuilder.m_171558_().m_171514_(66, 8).m_171488_(-4.0F, -34.0F, -0.5F, 8.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(32, 50).m_171488_(-5.0F, -33.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(6, 75).m_171488_(4.0F, -33.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		kazari.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(26, 77).m_171488_(0.0F, -2.0F, 0.0F, 1.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, -23.0F, -4.5F, 0.0F, 0.0F, 1.5708F));

		kazari.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(24, 77).m_171488_(0.0F, -2.0F, 0.0F, 1.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5F, -23.0F, -4.5F, 0.0F, 0.0F, 1.5708F));

		// Attached to root rather than body, so body's x offset of 1 does not apply. The box
		// covers x -1 to 1 and z -3 to -2, just in front of body's front face at z -2.
		PartDefinition bb_main = partdefinition.m_171599_("bb_main", CubeListBuilder.m_171558_().m_171514_(0, 75).m_171488_(-1.0F, -23.0F, -3.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// cube_r27 and cube_r28 have the same box and opposite third-axis rotations, and their
		// pivots are placed either side of x 0.5.
		bb_main.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(18, 77).m_171488_(-1.0F, -2.0F, 0.25F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.684F, -19.1206F, -3.0F, 0.0F, 0.0F, 0.3491F));

		bb_main.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(68, 52).m_171488_(-1.0F, -2.0F, 0.25F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.6237F, -19.4626F, -3.0F, 0.0F, 0.0F, -0.3491F));

		// Another mirrored pair with cube_r30: the third-axis rotations are equal in size and
		// opposite in sign. The pivots are at x 0.134 and -0.134 and one unit apart in y.
		bb_main.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(14, 77).m_171488_(0.0F, -3.0F, 0.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.134F, -22.5F, -3.0F, 0.0F, 0.0F, 0.5236F));

		bb_main.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(10, 75).m_171488_(-0.5F, -3.866F, 0.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.134F, -21.5F, -3.0F, 0.0F, 0.0F, -0.5236F));

		// The final two arguments are 128 and 128; every offset passed to m_171514_ above stays
		// below 80 in both values.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * The body is empty, so limb swing, age and head angles have no effect and every part keeps
	 * the pose fixed in createBodyLayer.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only root-level parts are called here. skart, fuku, hear and kazari, along with every
		// cube_r child, are not called directly.
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bb_main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
