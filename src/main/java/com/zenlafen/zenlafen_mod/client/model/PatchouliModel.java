/*
 * Builds and animates a jointed entity model. createBodyLayer lays out a tree of named parts, each
 * with its boxes and a pose, and wraps the mesh for baking. The constructor takes the baked root
 * and pulls each animated part back out by the same names, walking the same parent chain. The
 * method at the @Override line near the end writes values onto the four limb parts, and the draw
 * method passes the root the pose stack, vertex sink, light, overlay and colour. The limb values
 * live on the shared part objects, so whatever the animation method last wrote is what the draw
 * call sees.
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
 * The type parameter is not used by the animation override, which takes a plain Entity. The cube_r
 * parts have no fields here, so code in this class can reach them only through the part they were
 * added under.
 */
public class PatchouliModel<T extends Entity> extends EntityModel<T> {
	/**
	 * A constant key built from a namespace and path pair plus the layer name "main". Being static
	 * and final, a single instance serves every lookup of this model's layer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("textures", "patchouli"), "main");
	/**
	 * Root of the whole tree. The constructor resolves every other field through it, and the draw
	 * method calls only this part.
	 */
	private final ModelPart Patchouli;
	private final ModelPart head;
	/**
	 * hear hangs from head, not from body. Its children bone2 and bone3 are kept in the next two
	 * fields.
	 */
	private final ModelPart hear;
	private final ModelPart bone2;
	private final ModelPart bone3;
	/**
	 * hat is a second child of head, separate from hear. It is the parent of bone10, bone11 and
	 * bone9.
	 */
	private final ModelPart hat;
	private final ModelPart bone10;
	private final ModelPart bone11;
	private final ModelPart bone9;
	/**
	 * body is a direct child of the root and a sibling of head and the four limbs.
	 */
	private final ModelPart body;
	private final ModelPart bone4;
	/**
	 * bone hangs from body and is the parent of bone8, bone7 and bone12.
	 */
	private final ModelPart bone;
	private final ModelPart bone8;
	private final ModelPart bone7;
	private final ModelPart bone12;
	/**
	 * The two arm fields and the two leg fields are the only parts the animation method writes.
	 * Each call overwrites them.
	 */
	private final ModelPart right_arm;
	private final ModelPart left_arm;
	private final ModelPart right_leg;
	/**
	 * bone6 and bone5 are children of right_leg and left_leg, not of the root.
	 */
	private final ModelPart bone6;
	private final ModelPart left_leg;
	private final ModelPart bone5;

	/**
	 * Expects the root baked from createBodyLayer's definition. Each lookup walks one level down
	 * from a field that is already assigned, so a parent's line must stay above its children's.
	 * With the field final, reading this.hear before it is set would not compile.
	 */
	public PatchouliModel(ModelPart root) {

		// Every name string must match the one registered in createBodyLayer exactly, including
		// case; the root is "Patchouli" with a capital letter.
		this.Patchouli = root.m_171324_("Patchouli");
		this.head = this.Patchouli.m_171324_("head");
		// Looked up on head because the builder registers hear under head. Looking it up on the
		// root or on body would not find the same part.
		this.hear = this.head.m_171324_("hear");
		this.bone2 = this.hear.m_171324_("bone2");
		this.bone3 = this.hear.m_171324_("bone3");
		this.hat = this.head.m_171324_("hat");
		this.bone10 = this.hat.m_171324_("bone10");
		this.bone11 = this.hat.m_171324_("bone11");
		this.bone9 = this.hat.m_171324_("bone9");
		// body and the four limbs are looked up directly on the root, matching the parent each one
		// is registered under in the builder.
		this.body = this.Patchouli.m_171324_("body");
		this.bone4 = this.body.m_171324_("bone4");
		this.bone = this.body.m_171324_("bone");
		this.bone8 = this.bone.m_171324_("bone8");
		this.bone7 = this.bone.m_171324_("bone7");
		// No local variable is kept for bone12 in the builder. Only the name registered on bone
		// matters for this lookup.
		this.bone12 = this.bone.m_171324_("bone12");
		// The arms are also registered in the builder without locals. Here they are fetched from
		// the root by name like the legs.
		this.right_arm = this.Patchouli.m_171324_("right_arm");
		this.left_arm = this.Patchouli.m_171324_("left_arm");
		this.right_leg = this.Patchouli.m_171324_("right_leg");
		// bone6 comes from right_leg and bone5 from left_leg, following the nesting in
		// createBodyLayer.
		this.bone6 = this.right_leg.m_171324_("bone6");
		this.left_leg = this.Patchouli.m_171324_("left_leg");
		this.bone5 = this.left_leg.m_171324_("bone5");
	}

	/**
	 * Builds the full part tree in one pass. Each call on a parent definition registers a named
	 * child with a chain of boxes and a pose, and returns the new definition so deeper parts can
	 * be hung from it. Results that are never reused are not stored: the arms, bone12 and every
	 * cube_r part. The three-value poses set only placement. The six-value poses on the cube_r
	 * parts add three more values after it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Everything below is attached beneath this part of the fresh mesh, so the mesh handed to
		// the final wrap call carries the whole tree.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The root has no boxes and a pose of 0, 24, 0. Child poses below are written against it:
		// the head's -24 brings the second value back to 24 + -24 = 0, and body and legs use -12,
		// giving 12.
		PartDefinition Patchouli = partdefinition.m_171599_("Patchouli", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// The head holds a single box with 8 as each of its last three numbers. It is the parent
		// of hear and hat.
		PartDefinition head = Patchouli.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
				, PartPose.m_171419_(0.0F, -24.0F, 0.0F));

		// hear carries 16 boxes and an all-zero pose, so its values line up with the head's own.
		// Its children cube_r1, cube_r2, bone2 and bone3 are added next.
		PartDefinition hear = head.m_171599_("hear", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.5F, -8.5F, -4.5F, 9.0F, 0.0F, 9.0F, new CubeDeformation(0.0F))
		.m_171514_(20, 49).m_171488_(-4.5F, -8.5F, 4.5F, 9.0F, 15.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(44, 33).m_171488_(4.5F, -8.5F, -4.5F, 0.0F, 6.0F, 9.0F, new CubeDeformation(0.0F))
		.m_171514_(44, 48).m_171488_(-4.5F, -8.5F, -4.5F, 0.0F, 6.0F, 9.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 23).m_171488_(-4.5F, -2.5F, -0.5F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(20, 41).m_171488_(-4.5F, 0.5F, 3.5F, 0.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(22, 41).m_171488_(4.5F, 0.5F, 3.5F, 0.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(50, 81).m_171488_(-4.5F, -2.5F, -3.5F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 91).m_171488_(4.5F, -2.5F, -3.5F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 31).m_171488_(4.5F, -2.5F, -0.5F, 0.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(90, 17).m_171488_(-4.5F, -8.5F, -4.5F, 9.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(102, 68).m_171488_(-1.5F, -5.5F, -4.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(90, 101).m_171488_(2.5F, -5.5F, -4.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 83).m_171488_(3.5F, -4.5F, -4.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 84).m_171488_(-4.5F, -4.5F, -4.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(106, 88).m_171488_(-4.5F, -5.5F, -4.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// cube_r1 and cube_r2 use identical box numbers, and their last pose values are opposite
		// (-0.1745 and 0.1745), so they form a mirrored pair.
		hear.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(32, 91).m_171488_(2.5F, 0.5F, -2.5F, 2.0F, 11.0F, 3.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-0.0185F, -7.211F, 0.0F, 0.0F, 0.0F, -0.1745F));

		// The first two pose values here, -6.8762 and -8.4265, are the same as those in bone2's
		// pose below.
		hear.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 89).m_171488_(2.5F, 0.5F, -2.5F, 2.0F, 11.0F, 3.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-6.8762F, -8.4265F, 0.0F, 0.0F, 0.0F, 0.1745F));

		// bone2 keeps one box of its own. Its six cube_r children below each carry one more box.
		PartDefinition bone2 = hear.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(16, 58).m_171488_(1.7972F, 9.9634F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(-6.8762F, -8.4265F, -3.0F));

		// cube_r3 to cube_r8 all start their box at 2.5, 8.5, -0.5. All but cube_r7 also share 2,
		// 1, 1 as the last three numbers, so only the pose tells them apart.
		bone2.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 106).m_171488_(2.5F, 8.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-4.1331F, 3.1598F, 0.0F, 0.0F, 0.0F, -0.5236F));

		bone2.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(28, 105).m_171488_(2.5F, 8.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-7.1611F, 3.6938F, 0.0F, 0.0F, 0.0F, -0.5236F));

		bone2.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(34, 105).m_171488_(2.5F, 8.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(7.86F, 1.7735F, 0.0F, 0.0F, 0.0F, 0.8727F));

		bone2.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(22, 105).m_171488_(2.5F, 8.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(5.1972F, 0.2361F, 0.0F, 0.0F, 0.0F, 0.8727F));

		// cube_r7 is the odd one in this group: its box ends in 1, 3, 1 instead of 2, 1, 1, and
		// its last pose value is 0.3491.
		bone2.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(16, 54).m_171488_(2.5F, 8.5F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(1.4154F, 0.779F, 0.0F, 0.0F, 0.0F, 0.3491F));

		bone2.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(104, 99).m_171488_(2.5F, 8.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.1745F));

		// bone3 is built like bone2 but with a third box number of -2.5. Its children differ only
		// in their pose, apart from cube_r9.
		PartDefinition bone3 = hear.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(64, 16).m_171488_(-0.8681F, 10.3036F, -2.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(4.9461F, -8.7667F, -1.0F));

		// cube_r9 alone ends its box in 1, 3, 1. The other five end in 2, 1, 1, with last pose
		// values of 0.5236, -0.8727, -0.1745, -0.8727 and 0.5236 in order.
		bone3.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(58, 63).m_171488_(2.5F, 8.5F, -2.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-5.1245F, 3.1713F, 0.0F, 0.0F, 0.0F, -0.3491F));

		bone3.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(64, 105).m_171488_(2.5F, 8.5F, -2.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(3.028F, 0.5339F, 0.0F, 0.0F, 0.0F, 0.5236F));

		bone3.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(6, 106).m_171488_(2.5F, 8.5F, -2.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-7.7677F, 5.9386F, 0.0F, 0.0F, 0.0F, -0.8727F));

		bone3.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(58, 105).m_171488_(2.5F, 8.5F, -2.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-4.9646F, 1.5557F, 0.0F, 0.0F, 0.0F, -0.1745F));

		bone3.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(12, 106).m_171488_(2.5F, 8.5F, -2.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-10.4305F, 7.4759F, 0.0F, 0.0F, 0.0F, -0.8727F));

		bone3.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(70, 105).m_171488_(2.5F, 8.5F, -2.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		// hat holds 61 boxes and is posed at 0, 2, 0 relative to head. Its children bone10, bone11
		// and bone9 follow.
		PartDefinition hat = head.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(50, 86).m_171488_(2.0F, -8.0F, -7.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 107).m_171488_(2.0F, -9.0F, -5.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(98, 75).m_171488_(-3.0F, -8.0F, -7.0F, 3.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(104, 90).m_171488_(-3.0F, -9.0F, -5.0F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(70, 86).m_171488_(-7.0F, -8.0F, -6.0F, 2.0F, 0.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(18, 106).m_171488_(-5.0F, -9.0F, -5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(46, 107).m_171488_(-7.0F, -9.0F, -6.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(104, 101).m_171488_(-7.0F, -9.0F, -7.0F, 2.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(106, 89).m_171488_(-7.0F, -9.0F, -3.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(106, 106).m_171488_(-7.0F, -9.0F, 2.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(22, 107).m_171488_(-7.0F, -9.0F, 4.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(106, 105).m_171488_(-7.0F, -9.0F, 0.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 39).m_171488_(-7.0F, -9.0F, -3.0F, 2.0F, 0.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(24, 99).m_171488_(-7.0F, -9.0F, 2.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(98, 77).m_171488_(-5.0F, -9.0F, 5.0F, 3.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(10, 100).m_171488_(1.0F, -9.0F, 5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(98, 79).m_171488_(-2.0F, -8.0F, 5.0F, 3.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(106, 26).m_171488_(-2.0F, -9.0F, 5.0F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(18, 101).m_171488_(3.0F, -8.0F, 5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 107).m_171488_(3.0F, -9.0F, 5.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(52, 101).m_171488_(5.0F, -9.0F, 5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(62, 98).m_171488_(5.0F, -8.0F, 2.0F, 2.0F, 0.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(26, 101).m_171488_(5.0F, -9.0F, 2.0F, 0.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(38, 63).m_171488_(5.0F, -11.0F, -5.0F, 0.0F, 2.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(68, 0).m_171488_(4.0F, -11.0F, -5.0F, 1.0F, 0.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(68, 10).m_171488_(-5.0F, -11.0F, -5.0F, 1.0F, 0.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 21).m_171488_(-4.0F, -11.0F, 4.0F, 8.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 22).m_171488_(-4.0F, -11.0F, -5.0F, 8.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(64, 20).m_171488_(-4.0F, -12.0F, -4.0F, 8.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(50, 89).m_171488_(4.0F, -12.0F, -4.0F, 0.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(66, 89).m_171488_(-4.0F, -12.0F, -4.0F, 0.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(24, 25).m_171488_(-4.0F, -12.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(64, 21).m_171488_(-4.0F, -12.0F, 4.0F, 8.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 64).m_171488_(-5.0F, -11.0F, -5.0F, 0.0F, 2.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(90, 13).m_171488_(-5.0F, -11.0F, 5.0F, 10.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(90, 15).m_171488_(-5.0F, -11.0F, -5.0F, 10.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 101).m_171488_(5.0F, -9.0F, -4.0F, 0.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(98, 69).m_171488_(5.0F, -9.0F, -1.0F, 2.0F, 0.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(72, 98).m_171488_(5.0F, -8.0F, -4.0F, 2.0F, 0.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(30, 107).m_171488_(5.0F, -9.0F, -1.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(34, 107).m_171488_(5.0F, -9.0F, 2.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(38, 107).m_171488_(5.0F, -9.0F, 5.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(26, 107).m_171488_(5.0F, -9.0F, -4.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(98, 72).m_171488_(5.0F, -9.0F, -7.0F, 2.0F, 0.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(98, 88).m_171488_(-7.0F, -8.0F, 0.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(106, 23).m_171488_(-5.0F, -9.0F, 0.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(52, 98).m_171488_(-7.0F, -8.0F, 4.0F, 2.0F, 0.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 60).m_171488_(-5.0F, -9.0F, 4.0F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 82).m_171488_(-5.0F, -9.0F, 5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(80, 86).m_171488_(1.0F, -9.0F, 5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 88).m_171488_(3.0F, -9.0F, 5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(6, 103).m_171488_(5.0F, -9.0F, 5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 85).m_171488_(-2.0F, -9.0F, 5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(60, 23).m_171488_(-5.0F, -9.0F, -6.0F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 73).m_171488_(-3.0F, -9.0F, -7.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 76).m_171488_(0.0F, -9.0F, -7.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 79).m_171488_(2.0F, -9.0F, -7.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(48, 104).m_171488_(4.0F, -9.0F, -7.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 31).m_171488_(4.0F, -9.0F, -7.0F, 1.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 96).m_171488_(0.0F, -9.0F, -7.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(98, 86).m_171488_(-5.0F, -9.0F, -7.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 2.0F, 0.0F));

		// bone10's four children repeat its own box numbers exactly. They differ in pose, with two
		// using 0.3491 and two using -0.3491 as the fourth value and zeros after it.
		PartDefinition bone10 = hat.m_171599_("bone10", CubeListBuilder.m_171558_().m_171514_(66, 101).m_171488_(3.0F, -2.0F, -3.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(2.0F, -9.0F, 4.0F));

		bone10.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(10, 102).m_171488_(3.0F, -2.0F, -3.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, -1.0261F, 1.8191F, 0.3491F, 0.0F, 0.0F));

		bone10.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(84, 101).m_171488_(3.0F, -2.0F, -3.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.9054F, 1.135F, -0.3491F, 0.0F, 0.0F));

		bone10.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(72, 101).m_171488_(3.0F, -2.0F, -3.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.342F, -2.0603F, -0.3491F, 0.0F, 0.0F));

		bone10.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(78, 101).m_171488_(3.0F, -2.0F, -3.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, -0.4626F, -1.3763F, 0.3491F, 0.0F, 0.0F));

		// The fractions here cancel against the pose. Adding the box's first three numbers to the
		// pose gives 2.0 + -8.0 = -6.0, -2.9054 + -8.0946 = -11.0 and -4.135 + 5.135 = 1.0, so
		// editing one side alone breaks those whole sums.
		PartDefinition bone11 = hat.m_171599_("bone11", CubeListBuilder.m_171558_().m_171514_(102, 45).m_171488_(2.0F, -2.9054F, -4.135F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(-8.0F, -8.0946F, 5.135F));

		// bone11's children start their boxes at 2, -2, -3 rather than at bone11's own fractional
		// values, and alternate between 0.3491 and -0.3491 in the fourth pose value.
		bone11.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(102, 57).m_171488_(2.0F, -2.0F, -3.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, -1.3681F, -2.5113F, 0.3491F, 0.0F, 0.0F));

		bone11.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(102, 53).m_171488_(2.0F, -2.0F, -3.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, -0.5634F, -3.1953F, -0.3491F, 0.0F, 0.0F));

		bone11.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(102, 61).m_171488_(2.0F, -2.0F, -3.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, -1.9315F, 0.684F, 0.3491F, 0.0F, 0.0F));

		bone11.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(24, 95).m_171488_(2.0F, -2.0F, -3.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.3491F, 0.0F, 0.0F));

		// bone9 has three boxes. For the first, adding its first three numbers to the pose gives
		// 8.4853 + -6.4853 = 2, 7.4853 + -17.4853 = -10 and 1 + -7 = -6.
		PartDefinition bone9 = hat.m_171599_("bone9", CubeListBuilder.m_171558_().m_171514_(82, 105).m_171488_(8.4853F, 7.4853F, 1.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(106, 27).m_171488_(10.8995F, 5.0711F, 1.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(100, 105).m_171488_(8.4853F, 3.6569F, 1.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.4853F, -17.4853F, -7.0F));

		// cube_r23, cube_r24 and cube_r26 end their pose in 0.7854. cube_r25 uses -0.7854 together
		// with the much larger offsets 3.4142 and 15.5563.
		bone9.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(106, 49).m_171488_(11.0F, -1.0F, 1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, -3.4142F, 0.0F, 0.0F, 0.0F, 0.7854F));

		bone9.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(94, 105).m_171488_(10.0F, -2.0F, 1.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(2.0F, -2.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

		bone9.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(88, 105).m_171488_(10.0F, -1.0F, 1.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(3.4142F, 15.5563F, 0.0F, 0.0F, 0.0F, -0.7854F));

		bone9.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(106, 40).m_171488_(11.0F, -1.0F, 1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

		// body is one box posed at 0, -12, 0 under the root, the same second value as both legs.
		// bone4 and bone hang from it.
		PartDefinition body = Patchouli.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-4.0F, -12.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		// The sums with the pose come out whole: -8.0263 + 7.0263 = -1, -8.0981 + -2.9019 = -11,
		// and 2 + -5 = -3.
		PartDefinition bone4 = body.m_171599_("bone4", CubeListBuilder.m_171558_().m_171514_(76, 105).m_171488_(-8.0263F, -8.0981F, 2.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(7.0263F, -2.9019F, -5.0F));

		// cube_r27 and cube_r28 share identical box numbers and opposite last pose values, 1.0472
		// and -1.0472.
		bone4.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(98, 81).m_171488_(-1.0F, -11.0F, 2.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-15.0526F, -1.7321F, 0.0F, 0.0F, 0.0F, 1.0472F));

		bone4.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(98, 83).m_171488_(-1.0F, -11.0F, 2.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0472F));

		// bone carries 20 boxes and is posed at 0, 12, 0. Against body's -12 this gives -12 + 12 =
		// 0, so bone sits back at the root's point in total.
		PartDefinition bone = body.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(36, 23).m_171488_(-5.5F, -9.5F, -3.5F, 11.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(36, 24).m_171488_(-5.5F, -9.5F, 2.5F, 11.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(82, 96).m_171488_(-5.5F, -9.5F, -2.5F, 1.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 91).m_171488_(4.5F, -9.5F, -2.5F, 1.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(80, 45).m_171488_(-5.5F, -9.5F, -3.5F, 11.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 3).m_171488_(-5.5F, -6.5F, -3.5F, 11.0F, 0.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 80).m_171488_(-5.5F, -9.5F, -3.5F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 69).m_171488_(5.5F, -9.5F, -3.5F, 0.0F, 4.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 49).m_171488_(-5.5F, -9.5F, 3.5F, 11.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(62, 22).m_171488_(-4.5F, -23.5F, -2.5F, 9.0F, 14.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(98, 90).m_171488_(-4.5F, -24.5F, -2.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(82, 91).m_171488_(-4.5F, -24.5F, -2.5F, 2.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(94, 96).m_171488_(-4.5F, -24.5F, -2.5F, 0.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(10, 95).m_171488_(2.5F, -24.5F, -2.5F, 2.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 98).m_171488_(4.5F, -24.5F, -2.5F, 0.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(96, 20).m_171488_(-4.5F, -24.5F, 2.5F, 9.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(18, 100).m_171488_(1.5F, -24.5F, -2.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 76).m_171488_(4.5F, -23.5F, -2.5F, 0.0F, 14.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(62, 36).m_171488_(-4.5F, -23.5F, 2.5F, 9.0F, 14.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(22, 76).m_171488_(-4.5F, -23.5F, -2.5F, 0.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 12.0F, 0.0F));

		// bone8's children mirror in pairs. cube_r29 and cube_r31 share 0.7039 with third values
		// -3.9918 and 3.9918 and opposite fourth values. cube_r30 and cube_r32 do the same with
		// 0.0801 and ±0.4544.
		PartDefinition bone8 = bone.m_171599_("bone8", CubeListBuilder.m_171558_().m_171514_(52, 103).m_171488_(6.0F, 6.0F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(1.0F, -12.0F, -2.0F));

		bone8.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(104, 42).m_171488_(6.0F, 6.0F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.7039F, -3.9918F, 0.3491F, 0.0F, 0.0F));

		bone8.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(104, 96).m_171488_(6.0F, 6.0F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.0801F, -0.4544F, 0.3491F, 0.0F, 0.0F));

		bone8.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(102, 65).m_171488_(6.0F, 6.0F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.7039F, 3.9918F, -0.3491F, 0.0F, 0.0F));

		bone8.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(42, 104).m_171488_(6.0F, 6.0F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.0801F, 0.4544F, -0.3491F, 0.0F, 0.0F));

		// The sums with the pose are whole again: 6 + -14 = -8, 5.6382 + -11.6382 = -6 and -4.0521
		// + 1.0521 = -3.
		PartDefinition bone7 = bone.m_171599_("bone7", CubeListBuilder.m_171558_().m_171514_(90, 102).m_171488_(6.0F, 5.6382F, -4.0521F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(-14.0F, -11.6382F, 1.0521F));

		// These four children start their boxes at 6, 6, 0, while bone7's own box uses fractional
		// second and third values. The fourth pose value alternates between 0.3491 and -0.3491.
		bone7.m_171599_("cube_r33", CubeListBuilder.m_171558_().m_171514_(102, 102).m_171488_(6.0F, 6.0F, 0.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.684F, -7.9836F, 0.3491F, 0.0F, 0.0F));

		bone7.m_171599_("cube_r34", CubeListBuilder.m_171558_().m_171514_(96, 102).m_171488_(6.0F, 6.0F, 0.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, -0.6237F, -3.5374F, -0.3491F, 0.0F, 0.0F));

		bone7.m_171599_("cube_r35", CubeListBuilder.m_171558_().m_171514_(0, 103).m_171488_(6.0F, 6.0F, 0.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.0603F, -4.4463F, 0.3491F, 0.0F, 0.0F));

		bone7.m_171599_("cube_r36", CubeListBuilder.m_171558_().m_171514_(16, 103).m_171488_(6.0F, 6.0F, 0.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.3491F, 0.0F, 0.0F));

		// bone12's 32 boxes are registered under bone with no local kept. The constructor still
		// reaches it by the name "bone12".
		bone.m_171599_("bone12", CubeListBuilder.m_171558_().m_171514_(56, 25).m_171488_(3.0F, 3.0F, -1.0F, 3.0F, 6.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 0).m_171488_(6.0F, 3.0F, -1.0F, 0.0F, 6.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(58, 67).m_171488_(3.0F, 0.0F, 0.0F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(80, 20).m_171488_(5.0F, 0.0F, 0.0F, 0.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 70).m_171488_(4.0F, -13.0F, 1.0F, 0.0F, 13.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(38, 49).m_171488_(3.0F, -13.0F, 1.0F, 1.0F, 13.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 49).m_171488_(2.0F, -13.0F, 1.0F, 1.0F, 11.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 75).m_171488_(1.0F, -13.0F, 1.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(56, 79).m_171488_(-4.0F, -13.0F, 1.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(36, 64).m_171488_(-5.0F, -13.0F, 1.0F, 1.0F, 11.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 70).m_171488_(-7.0F, 0.0F, 0.0F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(50, 75).m_171488_(-8.0F, 3.0F, -1.0F, 3.0F, 6.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(62, 50).m_171488_(5.0F, 3.0F, -1.0F, 1.0F, 0.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(38, 62).m_171488_(3.0F, 3.0F, -1.0F, 2.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 53).m_171488_(4.0F, 0.0F, 0.0F, 1.0F, 0.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(20, 48).m_171488_(3.0F, 0.0F, 0.0F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(84, 61).m_171488_(-7.0F, 0.0F, 0.0F, 1.0F, 0.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(40, 49).m_171488_(-6.0F, -13.0F, 1.0F, 1.0F, 13.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(80, 49).m_171488_(-6.0F, 0.0F, 0.0F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(50, 88).m_171488_(-7.0F, 3.0F, -1.0F, 2.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(62, 60).m_171488_(-8.0F, 3.0F, -1.0F, 1.0F, 0.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(36, 16).m_171488_(-8.0F, 3.0F, 9.0F, 14.0F, 6.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(36, 22).m_171488_(-7.0F, 3.0F, 8.0F, 12.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(80, 42).m_171488_(-7.0F, 0.0F, 8.0F, 12.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(90, 12).m_171488_(-6.0F, 0.0F, 7.0F, 10.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 41).m_171488_(-6.0F, -13.0F, 7.0F, 10.0F, 13.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(80, 31).m_171488_(-7.0F, 0.0F, 0.0F, 0.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(24, 33).m_171488_(-8.0F, 3.0F, -1.0F, 0.0F, 6.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(58, 70).m_171488_(-6.0F, -13.0F, 1.0F, 0.0F, 13.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(90, 0).m_171488_(-6.0F, -13.0F, 1.0F, 3.0F, 0.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(90, 6).m_171488_(1.0F, -13.0F, 1.0F, 3.0F, 0.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(98, 85).m_171488_(-3.0F, -13.0F, 6.0F, 4.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.0F, -12.0F, -4.0F));

		// The arms share the same last three box numbers, 3, 12, 4, and the same second pose
		// value, -23. They differ in the first box number (-1 against -2) and in the sign of the
		// first pose value (5 against -5).
		Patchouli.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(70, 70).m_171488_(-1.0F, -1.0F, -2.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(5.0F, -23.0F, 0.0F));

		Patchouli.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(36, 75).m_171488_(-2.0F, -1.0F, -2.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(-5.0F, -23.0F, 0.0F));

		// The legs use identical boxes. Their first pose values are -2 and 2, and each second
		// value of -12 matches body's.
		PartDefinition right_leg = Patchouli.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 54).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(-2.0F, -12.0F, 0.0F));

		// Adding this box's first three numbers to the pose gives 0.634 + -1.634 = -1, -4.0981 +
		// 12.0981 = 8 and 1 + -4 = -3.
		PartDefinition bone6 = right_leg.m_171599_("bone6", CubeListBuilder.m_171558_().m_171514_(106, 36).m_171488_(0.634F, -4.0981F, 1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(-1.634F, 12.0981F, -4.0F));

		// All four of bone6's children share one box. cube_r37 and cube_r40 end their pose in
		// 0.5236, and cube_r38 and cube_r39 end it in -0.5236.
		bone6.m_171599_("cube_r37", CubeListBuilder.m_171558_().m_171514_(106, 86).m_171488_(-2.0F, -4.0F, 1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(1.366F, 0.366F, 0.0F, 0.0F, 0.0F, 0.5236F));

		bone6.m_171599_("cube_r38", CubeListBuilder.m_171558_().m_171514_(52, 106).m_171488_(-2.0F, -4.0F, 1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(4.866F, -1.5F, 0.0F, 0.0F, 0.0F, -0.5236F));

		bone6.m_171599_("cube_r39", CubeListBuilder.m_171558_().m_171514_(106, 51).m_171488_(-2.0F, -4.0F, 1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(3.5F, -1.134F, 0.0F, 0.0F, 0.0F, -0.5236F));

		bone6.m_171599_("cube_r40", CubeListBuilder.m_171558_().m_171514_(106, 38).m_171488_(-2.0F, -4.0F, 1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		PartDefinition left_leg = Patchouli.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(52, 0).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(2.0F, -12.0F, 0.0F));

		// The sums with the pose are 1.866 + -1.866 = 0, -2.9641 + 10.9641 = 8 and 1 + -4 = -3,
		// matching bone6's second and third results.
		PartDefinition bone5 = left_leg.m_171599_("bone5", CubeListBuilder.m_171558_().m_171514_(16, 62).m_171488_(1.866F, -2.9641F, 1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(-1.866F, 10.9641F, -4.0F));

		// cube_r41 and cube_r43 end their pose in 1.0472, and cube_r42 and cube_r44 end it in
		// 0.5236. All four share one box.
		bone5.m_171599_("cube_r41", CubeListBuilder.m_171558_().m_171514_(106, 30).m_171488_(1.0F, -4.0F, 1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-2.0981F, -1.8301F, 0.0F, 0.0F, 0.0F, 1.0472F));

		bone5.m_171599_("cube_r42", CubeListBuilder.m_171558_().m_171514_(22, 103).m_171488_(1.0F, -4.0F, 1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-1.366F, -0.366F, 0.0F, 0.0F, 0.0F, 0.5236F));

		bone5.m_171599_("cube_r43", CubeListBuilder.m_171558_().m_171514_(106, 34).m_171488_(1.0F, -4.0F, 1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-0.7321F, -2.1962F, 0.0F, 0.0F, 0.0F, 1.0472F));

		bone5.m_171599_("cube_r44", CubeListBuilder.m_171558_().m_171514_(106, 32).m_171488_(1.0F, -4.0F, 1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));
		// Wraps the mesh that now holds every part with the two 128 values. The pairs given before
		// each box in this method all stay below 128.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Writes two different fields on the arms and legs. The first, set on all four limbs, depends
	 * on the ground check and the swing inputs. The second, set only on the arms, depends on
	 * ageInTicks alone. netHeadYaw and headPitch are not read, so the head parts keep whatever
	 * values they already hold.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Leg and arm swing while on the ground
		if (entity.m_20096_()) {
			// Right leg and left arm use one expression, and left leg and right arm use the other,
			// which adds π inside the call, so each leg moves in step with the opposite arm. Both
			// are scaled by 0.5 * limbSwingAmount. A limbSwingAmount of 0 writes 0 to all four
			// whatever limbSwing is, and a limbSwingAmount of 1 writes half the call's result.
			right_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
			left_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.5F * limbSwingAmount;
			right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.5F * limbSwingAmount;
			left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
		} else {
			// These resets matter because the part fields keep the last value written. Without
			// them, a limb would stay at the angle from its last call inside the check.
			right_leg.f_104203_ = 0.0F;
			left_leg.f_104203_ = 0.0F;
			right_arm.f_104203_ = 0.0F;
			left_arm.f_104203_ = 0.0F;
		}

		// Idle arm sway
		float idleSwing = 0.05F * Mth.m_14031_(ageInTicks * 0.1F);
		// Apply some subtle movement to the arms
		right_arm.f_104205_ = idleSwing;
		// The opposite sign mirrors the sway: if idleSwing is 0.03, the right arm gets 0.03 and
		// the left -0.03. This runs whether or not the ground check passed and sets a different
		// field from the swing above, so both effects apply together.
		left_arm.f_104205_ = -idleSwing;
	}

	/**
	 * Only the root is called, with light, overlay and all four colour values passed through
	 * unchanged. Every other part, including the cube_r parts that have no field, was created
	 * beneath it in createBodyLayer. The limb values are read from the same part objects the
	 * animation method writes, so that method has to run first for its values to show in this
	 * draw.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Nothing is pushed onto poseStack here, so the root's pose from createBodyLayer is the
		// only placement the model itself adds.
		Patchouli.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

}
