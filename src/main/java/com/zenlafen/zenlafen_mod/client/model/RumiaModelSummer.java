/*
 * Defines a blocky character model for an entity renderer. createBodyLayer builds a tree of
 * textured cubes under one root part, and the constructor receives the baked tree and keeps
 * references to the named parts it animates or groups. On each frame, m_6973_ sets rotation fields
 * on the legs and arms from the walk and age values. m_7695_ then draws the whole tree by
 * rendering only the root. The part names and nesting used in createBodyLayer must match the
 * lookups in the constructor, so the two have to be changed together.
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

// ルーミア (夏服) のモデル
public class RumiaModelSummer <T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "rumia_summer"), "main");
	/**
	 * Root of the part tree. m_7695_ draws only this part, so every other part, with or without a
	 * field here, is drawn through it.
	 */
	private final ModelPart rumia;
	private final ModelPart left_leg;
	private final ModelPart right_leg;
	private final ModelPart body;
	/**
	 * bone4, bone2 and bone are children of body rather than of the root, so they follow any pose
	 * given to body.
	 */
	private final ModelPart bone4;
	private final ModelPart bone2;
	private final ModelPart bone;
	private final ModelPart left_arm;
	private final ModelPart right_arm;
	private final ModelPart head;
	/**
	 * hear, bone3 and bone5 hang under head and so move with it.
	 */
	private final ModelPart hear;
	private final ModelPart bone3;
	private final ModelPart bone5;

	/**
	 * Each lookup starts from a part that was already fetched, so the order matters: rumia comes
	 * first, then body and head before their own children. A name or parent that differs from
	 * createBodyLayer will not find the part.
	 */
	public RumiaModelSummer(ModelPart root) {
		this.rumia = root.m_171324_("rumia");
		// Legs and arms are fetched from rumia directly, matching createBodyLayer, where they hang
		// from the root and not from body.
		this.left_leg = rumia.m_171324_("left_leg");
		this.right_leg = rumia.m_171324_("right_leg");
		this.body = rumia.m_171324_("body");
		this.bone4 = body.m_171324_("bone4");
		this.bone2 = body.m_171324_("bone2");
		this.bone = body.m_171324_("bone");
		this.left_arm = rumia.m_171324_("left_arm");
		this.right_arm = rumia.m_171324_("right_arm");
		this.head = rumia.m_171324_("head");
		this.hear = head.m_171324_("hear");
		this.bone3 = head.m_171324_("bone3");
		this.bone5 = head.m_171324_("bone5");
	}

	/**
	 * Builds the part tree once. Each child pose is relative to its parent's pivot, so offsets add
	 * up down the tree. For example, the root sits at Y 24 and the legs at Y -12 under it, which
	 * puts the leg pivots at Y 12. Each 12-high leg cube then reaches from there down to Y 24.
	 * Body and head follow the same rule: body's pivot is at -12 with its cube running from -12 to
	 * 0, and head starts at -24, right above it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Unnamed top of the mesh. The single part "rumia" hangs from it, which is why the
		// constructor starts its lookups from that name.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// ルートパーツはY=24に配置
		PartDefinition rumia = partdefinition.m_171599_("rumia", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		
		// 付与するTextureSizeは128,128

		// 左脚
		rumia.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(42, 32)
					.m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171419_(2.0F, -12.0F, 0.0F));

		// 右脚
		rumia.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(18, 48)
					.m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171419_(-2.0F, -12.0F, 0.0F));
		
		// 胴体
		PartDefinition body = rumia.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 25)
					.m_171488_(-4.0F, -12.0F, -2.0F, 8.0F, 12.0F, 4.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171419_(0.0F, -12.0F, 0.0F));
		// ↓ リボン
		body.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(36, 20)
					.m_171488_(-1.0F, -2.0F, -1.0F, 8.0F, 3.0F, 2.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(-3.0F, -7.7786F, 1.7443F, 0.3491F, 0.0F, 0.0F));
		// cube_r2 and cube_r3 share one cube and texture offset but have opposite Z tilts of
		// -0.3491 and 0.3491 (20 degrees each way, read as radians). Their pivots lie at different
		// X positions, so the two copies sit on either side with mirrored tilt.
		body.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(46, 57)
					.m_171488_(5.0F, -2.0F, -3.0F, 2.0F, 3.0F, 4.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(-1.8938F, -5.7265F, 1.0F, 0.0F, 0.0F, -0.3491F));
		body.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(46, 57)
					.m_171488_(5.0F, -2.0F, -3.0F, 2.0F, 3.0F, 4.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(-9.3825F, -9.8307F, 1.0F, 0.0F, 0.0F, 0.3491F));
		// Mirror of cube_r1: the same cube and texture offset, but with both the Z offset 1.7443
		// and the 0.3491 tilt negated, so the pair sits symmetrically on the front and back of the
		// body.
		body.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(36, 20)
					.m_171488_(-1.0F, -2.0F, -1.0F, 8.0F, 3.0F, 2.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(-3.0F, -7.7786F, -1.7443F, -0.3491F, 0.0F, 0.0F));
		// Holds no cubes, only a pivot 3 units toward negative Z from the body pivot. The
		// constructor still fetches it, so removing it here means removing that lookup too.
		body.m_171599_("bone4", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, -3.0F));
		// A 10 by 6 plate at body's Y 0, which is the bottom edge of the body cube. Below it are
		// four 2-high strips: front at Z -4, back at Z 3, and sides at X 5 and -6. Together they
		// ring the plate from X -6 to 6 and Z -4 to 4.
		body.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(32, 7)
					.m_171488_(-5.0F, 0.0F, -3.0F, 10.0F, 1.0F, 6.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(36, 14)
					.m_171488_(-6.0F, 1.0F, -4.0F, 12.0F, 2.0F, 1.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(36, 17)
					.m_171488_(-6.0F, 1.0F, 3.0F, 12.0F, 2.0F, 1.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(0, 56)
					.m_171488_(5.0F, 1.0F, -3.0F, 1.0F, 2.0F, 6.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(56, 20)
					.m_171488_(-6.0F, 1.0F, -3.0F, 1.0F, 2.0F, 6.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// ↓ ボタン
		// ボタン外枠
		PartDefinition bone = body.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(58, 43)
					.m_171488_(-1.0F, -11.0F, -3.5F, 2.0F, 2.0F, 2.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(18, 47)
					.m_171488_(-1.0F, -9.0F, -3.5F, 2.0F, 1.0F, 0.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(14, 62)
					.m_171488_(-0.6037F, -8.4163F, -3.5F, 2.0F, 3.0F, 0.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(64, 4)
					.m_171488_(-1.3963F, -8.4163F, -3.5F, 2.0F, 3.0F, 0.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// ボタン上部
		bone.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(14, 59)
					.m_171488_(-1.0F, -2.0F, 0.25F, 2.0F, 3.0F, 0.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(1.5195F, -6.8251F, -3.75F, 0.0F, 0.0F, -0.6981F));
		// ボタン上部(それぞれ傾ける)
		bone.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(14, 56)
					.m_171488_(-1.0F, -2.0F, 0.25F, 2.0F, 3.0F, 0.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(-1.5195F, -6.8251F, -3.75F, 0.0F, 0.0F, 0.6981F));

		// 左腕
		rumia.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(24, 25)
					.m_171488_(-1.0F, -1.0F, -2.0F, 12.0F, 3.0F, 4.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171419_(5.0F, -23.0F, 0.0F));

		// 右腕
		rumia.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(32, 0)
					.m_171488_(-11.0F, -1.0F, -2.0F, 12.0F, 3.0F, 4.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171419_(-5.0F, -23.0F, 0.0F));

		// 頭
		PartDefinition head = rumia.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0)
					.m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171419_(0.0F, -24.0F, 0.0F));
		// 帽子(各BOX中心を0とし、前後左右の-4or+4をそれぞれの辺のサイズに適用)
		head.m_171599_("hear", CubeListBuilder.m_171558_()
					// ツバ(Yがマイナスになるほど上になる)
					.m_171514_(0, 16)
					.m_171488_(-4.5F, -8.5F, -4.5F, 9.0F, 0.0F, 9.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(24, 32)
					.m_171488_(4.5F, -8.5F, -4.5F, 0.0F, 7.0F, 9.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(0, 41)
					.m_171488_(-4.5F, -8.5F, -4.5F, 0.0F, 6.0F, 9.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(52, 48)
					.m_171488_(-4.5F, -2.5F, -3.5F, 0.0F, 1.0F, 8.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(34, 57)
					.m_171488_(-4.5F, -1.5F, -1.5F, 0.0F, 1.0F, 6.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(58, 63)
					.m_171488_(-4.5F, -0.5F, 1.5F, 0.0F, 1.0F, 3.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(64, 7)
					.m_171488_(4.5F, -1.5F, -3.5F, 0.0F, 1.0F, 2.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(58, 32)
					.m_171488_(4.5F, -1.5F, -0.5F, 0.0F, 1.0F, 5.0F, 
					new CubeDeformation(0.0F))                    
					.m_171514_(58, 38)
					.m_171488_(4.5F, -0.5F, 0.5F, 0.0F, 1.0F, 4.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(34, 48)
					.m_171488_(-4.5F, -8.5F, 4.5F, 9.0F, 9.0F, 0.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(56, 31)
					.m_171488_(-4.5F, 0.5F, 3.5F, 9.0F, 0.0F, 1.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(62, 19)
					.m_171488_(-4.5F, 0.5F, 2.5F, 1.0F, 0.0F, 1.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(64, 0)
					.m_171488_(3.5F, 0.5F, 1.5F, 1.0F, 0.0F, 2.0F, 
					new CubeDeformation(0.0F)) 
					.m_171514_(56, 28)
					.m_171488_(-4.5F, -8.5F, -4.5F, 9.0F, 3.0F, 0.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(32, 14)
					.m_171488_(-0.5F, -5.5F, -4.5F, 2.0F, 2.0F, 0.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(64, 10)
					.m_171488_(-4.5F, -5.5F, -4.5F, 2.0F, 2.0F, 0.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(62, 47)
					.m_171488_(-2.5F, -5.5F, -4.5F, 2.0F, 1.0F, 0.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(18, 64)
					.m_171488_(2.5F, -5.5F, -4.5F, 1.0F, 1.0F, 0.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(12, 64)
					.m_171488_(3.5F, -5.5F, -4.5F, 1.0F, 4.0F, 0.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(22, 47)
					.m_171488_(-4.5F, -3.5F, -4.5F, 1.0F, 1.0F, 0.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(58, 47)
					.m_171488_(-1.0F, -3.5F, -4.5F, 2.0F, 1.0F, 0.0F, 
					new CubeDeformation(0.0F)),
					PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// ↓ リボン
		PartDefinition bone3 = head.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(18, 41)
					.m_171488_(4.2397F, -12.342F, 1.3084F, 2.0F, 5.0F, 1.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(64, 2)
					.m_171488_(4.2395F, -12.344F, 1.2084F, 2.0F, 1.0F, 1.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(64, 2)
					.m_171488_(4.2395F, -12.344F, 1.4084F, 2.0F, 1.0F, 1.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(62, 14)
					.m_171488_(6.2397F, -9.342F, 1.3084F, 3.0F, 2.0F, 1.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(8, 64)
					.m_171488_(8.2399F, -9.34F, 1.2084F, 1.0F, 2.0F, 1.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(8, 64)
					.m_171488_(8.2399F, -9.34F, 1.4084F, 1.0F, 2.0F, 1.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(64, 12)
					.m_171488_(6.2397F, -10.342F, 1.3084F, 1.0F, 1.0F, 1.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(-1.0F, 0.0F, -1.0F, 0.0F, 0.2618F, 0.0F));
		// リボン中央
		bone3.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(58, 60)
					.m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(6.2397F, -9.5136F, 1.3084F, 0.0F, 0.0F, 0.7854F));
		// リボン下部
		bone3.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(62, 17)
					.m_171488_(-2.0F, -2.0F, 0.1F, 3.0F, 1.0F, 1.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(6.2395F, -9.5156F, 1.3084F, 0.0F, 0.0F, 0.7854F));
		// Same cube as cube_r8 but placed at Z -0.1 instead of 0.1. The two thin copies share one
		// pivot and the 0.7854 tilt (45 degrees as radians) and sit 0.2 apart in depth.
		bone3.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(62, 17)
					.m_171488_(-2.0F, -2.0F, -0.1F, 3.0F, 1.0F, 1.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(6.2395F, -9.5156F, 1.3084F, 0.0F, 0.0F, 0.7854F));
		// リボン上部
		bone3.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(0, 64)
					.m_171488_(-2.0F, -2.0F, 0.1F, 3.0F, 1.0F, 1.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(0, 64)
					.m_171488_(-2.0F, -2.0F, -0.1F, 3.0F, 1.0F, 1.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(7.1186F, -8.6329F, 1.3084F, 0.0F, 0.0F, 0.7854F));
		// リボン外枠
		bone3.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(58, 57)
					.m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(7.1184F, -8.6349F, 1.3084F, 0.0F, 0.0F, 0.7854F));
					
		// ↓ リボン
		PartDefinition bone5 = head.m_171599_("bone5", CubeListBuilder.m_171558_().m_171514_(18, 41)
					.m_171488_(4.0828F, -11.8392F, 0.2477F, 2.0F, 5.0F, 1.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(64, 2)
					.m_171488_(4.0826F, -11.8394F, 0.1477F, 2.0F, 1.0F, 1.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(64, 2)
					.m_171488_(4.083F, -11.8394F, 0.3477F, 2.0F, 1.0F, 1.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(62, 14)
					.m_171488_(6.083F, -8.839F, 0.2477F, 3.0F, 2.0F, 1.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(8, 64)
					.m_171488_(8.083F, -8.839F, 0.1477F, 1.0F, 2.0F, 1.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(8, 64)
					.m_171488_(8.0828F, -8.8392F, 0.3477F, 1.0F, 2.0F, 1.0F, 
					new CubeDeformation(0.0F))
                    .m_171514_(64, 12)
					.m_171488_(6.0828F, -9.8392F, 0.2477F, 1.0F, 1.0F, 1.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(1.0F, -1.0F, -5.0F, -0.3491F, -0.48F, 0.0F));
		// リボン中央
		bone5.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(58, 60)
					.m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(6.0828F, -9.0108F, 0.2477F, 0.0F, 0.0F, 0.7854F));
		// リボン下部
		bone5.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(62, 17)
					.m_171488_(-2.0F, -2.0F, 0.1F, 3.0F, 1.0F, 1.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(6.083F, -9.011F, 0.2477F, 0.0F, 0.0F, 0.7854F));
		// Like cube_r9 in bone3, this is the -0.1 depth twin of cube_r13. Its pivot X differs from
		// cube_r13's by only 0.0004.
		bone5.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(62, 17)
					.m_171488_(-2.0F, -2.0F, -0.1F, 3.0F, 1.0F, 1.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(6.0826F, -9.011F, 0.2477F, 0.0F, 0.0F, 0.7854F));
		// リボン上部
		bone5.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(0, 64)
					.m_171488_(-2.0F, -2.0F, 0.1F, 3.0F, 1.0F, 1.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(6.9614F, -8.1321F, 0.2477F, 0.0F, 0.0F, 0.7854F));
		// bone3 puts its +0.1 and -0.1 copies into the single builder of cube_r10. bone5 splits
		// them into cube_r15 and this part instead, with pivots a few ten-thousandths apart.
		bone5.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(0, 64)
					.m_171488_(-2.0F, -2.0F, -0.1F, 3.0F, 1.0F, 1.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(6.9617F, -8.1319F, 0.2477F, 0.0F, 0.0F, 0.7854F));
		// リボン外枠
		bone5.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(58, 57)
					.m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, 
					new CubeDeformation(0.0F)), 
					PartPose.m_171423_(6.9614F, -8.1321F, 0.2477F, 0.0F, 0.0F, 0.7854F));

		// The two 128s must match the size of the texture drawn on this model, since every
		// m_171514_ offset above is read against it. The offsets used here reach at most U and V
		// 64.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * The X rotations swing only when the entity is on the ground. In the air they are set to
	 * zero, so the limbs hang straight.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// アニメーション処理
		// エンティティが地面にいるか、つまり空中ではないかどうかを確認
		if (entity.m_20096_() == true) { 
			// All four limbs use the same argument, limbSwing * 0.6662. The π added for the left
			// leg and right arm shifts them into the other phase, so the right leg moves with the
			// left arm and the left leg with the right arm. Every result is scaled by 0.5 and
			// limbSwingAmount. With limbSwingAmount 0, all four rotations are 0 whatever limbSwing
			// is.
			this.right_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
			this.left_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.5F * limbSwingAmount;
			this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.5F * limbSwingAmount;
			this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
        } else {
			// Each field is set explicitly because the values stay on the part objects between
			// calls. Without this, limbs would keep the last angle written while m_20096_ returned
			// true.
			this.right_leg.f_104203_ = 0.0F;
			this.left_leg.f_104203_ = 0.0F;
			this.right_arm.f_104203_ = 0.0F;
			this.left_arm.f_104203_ = 0.0F;
        }
		// 腕を上下に揺らす(Z軸)
		// 0.1Fは揺れの速さを表す。数値が大きくなるほど速くなる
        this.right_arm.f_104205_ = 0.05F * Mth.m_14031_(ageInTicks * 0.1F);
        // The left arm gets the exact negative of the right arm's value at every ageInTicks, so
        // the two sway as mirror images. The factor 0.05 scales how far they move. These two lines
        // sit outside the if, so the sway runs whatever m_20096_ returns.
        this.left_arm.f_104205_ = -0.05F * Mth.m_14031_(ageInTicks * 0.1F);
	}

	/**
	 * Draws only the root part with the given light, overlay and color. The children, including
	 * the cube_r parts that have no fields, are drawn through it using the rotations last set by
	 * m_6973_.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// このモデルの全てのパーツを描画します
		rumia.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
