/*
 * Defines and animates a client-side entity model built as a tree of named parts under one root
 * part, "Fairy". createBodyLayer builds the mesh with its 128 by 128 layer definition. The
 * constructor then fetches parts from the baked root using the same names along the same parent
 * chain, so the two must be edited together. m_6973_ writes rotation fields on the legs, arms and
 * wings every frame, picking between two sets of values by the entity's m_20096_ result. m_7695_
 * renders by passing every argument to the root part alone.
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
 * Generic over any Entity, so m_6973_ can only use members that Entity itself provides, such as
 * m_20096_.
 */
public class MaidFarmerModel<T extends Entity> extends EntityModel<T> {
    /**
     * Names this layer with namespace "textures", path "maid_farmer" and layer name "main"; code
     * that bakes or looks up this layer needs this same key.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("textures", "maid_farmer"), "main");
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

    public MaidFarmerModel(ModelPart root) {
        // Each string here must match a name given to m_171599_ in createBodyLayer, and each
        // lookup must go through the same parent. For example, bone, bone2 and both wings are
        // children of body, and hear is a child of head, not of Fairy.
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
        // head is a direct child of Fairy, beside body rather than under it, so nothing done to
        // body carries over to the head.
        this.head = Fairy.m_171324_("head");
        this.hear = head.m_171324_("hear");
    }

    /**
     * Builds the part tree once. Fairy holds legs, arms, body and head. Body holds bone, bone2 and
     * the wings, head holds hear, and the cube_r groups hang under arms, bone and head. Every
     * offset below is relative to its parent.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Fairy is an empty pivot placed at y 24. Children are placed relative to it, so the body
        // box spanning y -24 to -12 ends up at 0 to 12 in root space, and the head box spanning
        // -32 to -24 ends up at -8 to 0.
        PartDefinition Fairy = partdefinition.m_171599_("Fairy", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // Both legs pivot at y -12 (12 in root space) and are offset by x +2 and -2. Each box is 4
        // wide and starts at -2, so the two legs meet at x 0 without overlapping.
        Fairy.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 59).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, -12.0F, 0.0F));

        Fairy.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 51).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, -12.0F, 0.0F));

        // Each arm is an empty group carrying one tilted child box, and m_6973_ animates only the
        // group. The left group sits at x 5.5 and its child at -0.5, giving a net of 5.0. The
        // right group sits at -10.5 and its child at +5.5, giving a net of -5.0. This mirrors the
        // arms around x 0, and the last pose argument (-0.4363 against 0.4363) is mirrored to
        // match.
        PartDefinition left_arm = Fairy.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.5F, -23.0F, 0.0F));

        left_arm.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(60, 41).m_171488_(-1.0F, -1.0F, -2.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 0.0F, 0.0F, 0.0F, 0.0F, -0.4363F));

        PartDefinition right_arm = Fairy.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-10.5F, -23.0F, 0.0F));

        right_arm.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 67).m_171488_(-2.0F, -1.0F, -2.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.4363F));

        // The body box has its own top and bottom built into its y range (-24 to -12), so the part
        // itself needs no offset.
        PartDefinition body = Fairy.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-4.0F, -24.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // bone adds three boxes at z -2.5 that have zero depth, along with the cube_r3 to cube_r14
        // groups below.
        PartDefinition bone = body.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(68, 57).m_171488_(-4.5F, -21.5F, -2.5F, 9.0F, 7.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 56).m_171488_(2.5F, -24.5F, -2.5F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(26, 75).m_171488_(-5.5F, -24.5F, -2.5F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        bone.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(74, 41).m_171488_(-2.0F, -3.5F, 0.0F, 3.0F, 5.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(72, 73).m_171488_(6.0F, -3.5F, 0.0F, 3.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, -24.5F, -1.0F, -1.5708F, 0.0F, 0.0F));

        // cube_r4 through cube_r10 all pivot at (0, -15, 3) and differ in box size and in the last
        // three pose arguments. cube_r5 and cube_r6 share a texture spot and box and differ only
        // in the final value (-1.309 against -1.8326, a gap of 0.5236). cube_r8, cube_r9 and
        // cube_r10 likewise share texture spot (68, 22) and box.
        bone.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(56, 72).m_171488_(-3.5F, -0.5F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -15.0F, 3.0F, 3.0641F, -0.0403F, -0.4784F));

        bone.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(68, 24).m_171488_(-5.5F, -0.5F, -0.5F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -15.0F, 3.0F, 3.1416F, 0.2618F, -1.309F));

        bone.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(68, 24).m_171488_(-5.5F, -0.5F, -0.5F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -15.0F, 3.0F, 3.1416F, 0.2618F, -1.8326F));

        bone.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(72, 9).m_171488_(-0.5F, -0.5F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -15.0F, 3.0F, 3.1416F, 0.0F, 0.5236F));

        bone.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(68, 22).m_171488_(-3.5F, -0.5F, -0.5F, 7.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -15.0F, 3.0F, 3.0573F, 0.0226F, 0.2608F));

        bone.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(68, 22).m_171488_(-3.5F, -0.5F, -0.5F, 7.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -15.0F, 3.0F, 3.0564F, -0.0189F, -0.2174F));

        bone.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(68, 22).m_171488_(-3.5F, -0.5F, -0.5F, 7.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -15.0F, 3.0F, 3.0543F, 0.0F, 0.0F));

        bone.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(68, 26).m_171488_(-2.5F, -1.0F, 0.0F, 5.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -15.5F, 2.5F, 3.1416F, 0.0F, 0.0F));

        // One group holds four boxes posed with the same argument 3.1416. The two 2 by 7 boxes
        // both use texture spot (74, 46), and the two 3 by 3 boxes both use (16, 56).
        bone.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(74, 46).m_171488_(-5.0F, -8.5F, 0.0F, 2.0F, 7.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(74, 46).m_171488_(-12.0F, -8.5F, 0.0F, 2.0F, 7.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 56).m_171488_(-13.0F, -1.5F, 0.0F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 56).m_171488_(-5.0F, -1.5F, 0.0F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.5F, -23.0F, 2.5F, 3.1416F, 0.0F, 0.0F));

        // cube_r13 and cube_r14 are identical except for their pivot x, which is -4 for one and 5
        // for the other.
        bone.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(58, 16).m_171488_(-0.5F, 0.5F, 0.5F, 5.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -17.0F, -2.0F, 0.0F, -1.5708F, 0.0F));

        bone.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(58, 16).m_171488_(-0.5F, 0.5F, 0.5F, 5.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -17.0F, -2.0F, 0.0F, -1.5708F, 0.0F));

        // bone2 stacks ten boxes around the body. The side walls at x 6 and x -7, each 1 wide,
        // cover 6 to 7 and -7 to -6. The front and back walls at z -5 and z 4, each 1 deep, cover
        // -5 to -4 and 4 to 5. The result is symmetric about both axes.
        body.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(32, 28).m_171488_(-5.0F, -15.0F, -3.0F, 10.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 10).m_171488_(-6.0F, -6.5F, -4.0F, 12.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(64, 28).m_171488_(-6.0F, -12.0F, -4.0F, 12.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(24, 37).m_171488_(-7.0F, -9.0F, -5.0F, 14.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(32, 59).m_171488_(6.0F, -9.0F, -4.0F, 1.0F, 5.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(50, 59).m_171488_(-7.0F, -9.0F, -4.0F, 1.0F, 5.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 0).m_171488_(-7.0F, -9.0F, 4.0F, 14.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(64, 32).m_171488_(-6.0F, -12.0F, 3.0F, 12.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(68, 64).m_171488_(-6.0F, -12.0F, -3.0F, 1.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(72, 0).m_171488_(5.0F, -12.0F, -3.0F, 1.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The left wing's boxes run in positive x from 0 to 11, and the right wing mirrors them
        // into negative x. Both pivot at y -20 and z 2, at x +1 and -1, with mirrored pose
        // arguments -0.48/-0.1745 and 0.48/0.1745. m_6973_ overwrites f_104204_ and f_104205_ on
        // both wings every frame.
        body.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(56, 41).m_171488_(0.0F, -1.0F, 0.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(74, 53).m_171488_(1.0F, -2.0F, 0.0F, 3.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(56, 74).m_171488_(4.0F, -3.0F, 0.0F, 3.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(28, 36).m_171488_(4.0F, 1.0F, 0.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 51).m_171488_(7.0F, -4.0F, 0.0F, 3.0F, 5.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(14, 67).m_171488_(10.0F, -3.0F, 0.0F, 1.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -20.0F, 2.0F, 0.0F, -0.48F, -0.1745F));

        body.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(58, 41).m_171488_(-1.0F, -1.0F, 0.0F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(70, 0).m_171488_(-11.0F, -3.0F, 0.0F, 1.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(14, 75).m_171488_(-4.0F, -2.0F, 0.0F, 3.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(20, 75).m_171488_(-7.0F, -3.0F, 0.0F, 3.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 18).m_171488_(-6.0F, 1.0F, 0.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(66, 73).m_171488_(-10.0F, -4.0F, 0.0F, 3.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -20.0F, 2.0F, 0.0F, 0.48F, 0.1745F));

        // The main head box is 8 by 8 by 8, from -4 to 4 on x and z. The two 13 by 3 boxes with
        // zero height sit in front of it (z -7 to -4) and behind it (z 4 to 7).
        PartDefinition head = Fairy.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171488_(-4.0F, -32.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 6).m_171488_(-6.5F, -30.5F, -7.0F, 13.0F, 0.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 6).m_171488_(-6.5F, -30.5F, 4.0F, 13.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // These groups come in mirrored pairs. cube_r15 and cube_r16 sit at z 5 and -5, cube_r17
        // and cube_r18 at x 5 and -5, and cube_r19 and cube_r21 at x -5 and 5. cube_r20 stands
        // alone at (4, -34.5, 2.5).
        head.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(54, 37).m_171488_(-5.5F, 0.0F, -2.0F, 10.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -32.5F, 5.0F, -1.5708F, 0.0F, 3.1416F));

        head.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(40, 12).m_171488_(-4.5F, 0.0F, -2.0F, 10.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -32.5F, -5.0F, -1.5708F, 0.0F, 3.1416F));

        head.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(54, 37).m_171488_(-5.5F, 0.0F, -1.0F, 10.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -31.5F, 0.5F, 0.0F, -1.5708F, 1.5708F));

        head.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(40, 12).m_171488_(-4.5F, 0.0F, -1.0F, 10.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, -31.5F, -0.5F, 0.0F, -1.5708F, 1.5708F));

        head.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(40, 9).m_171488_(-8.5F, 0.0F, -1.0F, 13.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, -30.5F, 2.0F, 0.0F, -1.5708F, 0.0F));

        head.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.5F, 0.0F, -1.0F, 10.0F, 0.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -34.5F, 2.5F, 0.0F, -1.5708F, 0.0F));

        head.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(40, 9).m_171488_(-8.5F, 0.0F, -2.0F, 13.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -30.5F, 2.0F, 0.0F, -1.5708F, 0.0F));

        // hear is pivoted at y -24 under head, so its local y of -8.5 lands at -32.5, half a unit
        // above the head's top at -32. Its 9-wide boxes starting at -4.5 wrap the head's 8-wide
        // box with a 0.5 margin on each side.
        head.m_171599_("hear", CubeListBuilder.m_171558_().m_171514_(32, 19).m_171488_(-4.5F, -8.5F, -4.5F, 9.0F, 0.0F, 9.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 16).m_171488_(-4.5F, -8.5F, -4.5F, 9.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(46, 78).m_171488_(-4.5F, -6.5F, -4.5F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(24, 36).m_171488_(-2.5F, -6.5F, -4.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(30, 35).m_171488_(-2.5F, -5.5F, -4.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(44, 18).m_171488_(-4.5F, -3.5F, -4.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(54, 41).m_171488_(1.5F, -6.5F, -4.5F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(22, 55).m_171488_(2.5F, -6.5F, -4.5F, 1.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(22, 51).m_171488_(3.5F, -6.5F, -4.5F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(24, 43).m_171488_(4.5F, -8.5F, -4.5F, 0.0F, 7.0F, 9.0F, new CubeDeformation(0.0F))
                .m_171514_(42, 43).m_171488_(-4.5F, -8.5F, -4.5F, 0.0F, 7.0F, 9.0F, new CubeDeformation(0.0F))
                .m_171514_(32, 72).m_171488_(4.5F, -1.5F, -2.5F, 0.0F, 1.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(26, 78).m_171488_(4.5F, -1.5F, 2.5F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(62, 74).m_171488_(-4.5F, -1.5F, 2.5F, 0.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(46, 72).m_171488_(-4.5F, -1.5F, -2.5F, 0.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(68, 12).m_171488_(-4.5F, -8.5F, 4.5F, 9.0F, 10.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(24, 35).m_171488_(-2.5F, 1.5F, 4.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -24.0F, 0.0F));

        // Every m_171514_ pair in this method is laid out against the 128 by 128 size passed here,
        // so changing the size means checking every pair again.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    


    /**
     * Sets rotations every frame from the entity state. The legs are only written while the
     * ground-state check is true. Otherwise they are set to zero.
     */
    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // 步行动画
        if (entity.m_20096_()) {
            // Both legs use the same expression, but the left leg's argument is shifted by π. The
            // result is scaled by 0.5 and by limbSwingAmount, so a limbSwingAmount of 0 sets both
            // legs to 0 whatever limbSwing is.
            right_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
            left_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.5F * limbSwingAmount;
        } else {
            // Part fields keep their last value between frames. Without this reset, a leg would
            // freeze at its last walking angle after the check turns false.
            right_leg.f_104203_ = 0.0F;
            left_leg.f_104203_ = 0.0F;
        }

        // 手臂摆動
        float armSwing = Mth.m_14031_(ageInTicks * 0.1F) * 0.05F;
        // The arms are driven only by ageInTicks, so they sway even when the entity stands still.
        // The argument advances 0.1 per tick and the result is scaled by 0.05. The left arm gets
        // the exact negation, so the two arms always mirror each other.
        right_arm.f_104205_ = armSwing;
        left_arm.f_104205_ = -armSwing;

        // 翅膀扇動效果
        if (!entity.m_20096_()) {
            // The wings flap only when the check that drives the legs is false, so legs and wings
            // never animate in the same frame. The argument advances 1.5 per tick, which is 15
            // times the arm rate of 0.1.
            float wingFlap = Mth.m_14031_(ageInTicks * 1.5F) * 0.1F;
            left_wing.f_104204_ = -wingFlap;
            right_wing.f_104204_ = wingFlap;
            
            // The same flap value feeds f_104205_ at 0.3 of its scale, an effective factor of 0.03
            // against 0.1 for f_104204_. The signs are mirrored between the two wings.
            left_wing.f_104205_ = -wingFlap * 0.3F;
            right_wing.f_104205_ = wingFlap * 0.3F;
        } else {
            // Fixed values hold the wings while the check is true. Assigning all four fields in
            // both branches means no flap value is left over when the state switches.
            left_wing.f_104204_ = -0.4F;
            right_wing.f_104204_ = 0.4F;
            left_wing.f_104205_ = 0;
            right_wing.f_104205_ = 0;
        }
    }

    /**
     * Only the root Fairy receives the render arguments, and light, overlay and color are passed
     * through unchanged. Every other part in createBodyLayer hangs below Fairy, so no part is
     * rendered separately here.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.Fairy.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
