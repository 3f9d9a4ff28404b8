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

// チルノ (夏服) のモデル
public class CirnoModelSummer <T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "cirno_summer"), "main");
	/**
	 * Only the parts that are animated or looked up by name are kept as fields; nothing outside
	 * this class poses the summer model, so they stay private.
	 */
	private final ModelPart cirno;
	private final ModelPart left_leg;
	private final ModelPart right_leg;
	private final ModelPart body;
	private final ModelPart bone;
	private final ModelPart bone2;
	private final ModelPart bone11;
	private final ModelPart bone13;
	private final ModelPart left_arm;
	private final ModelPart right_arm;
	private final ModelPart head;
	private final ModelPart hear;
	private final ModelPart bone3;
	private final ModelPart bone5;

	public CirnoModelSummer(ModelPart root) {
		// Each lookup name must match a name given in createBodyLayer, and under the same parent:
		// the skirt, ribbon and wings on body, the hair and the bow on head.
		this.cirno = root.m_171324_("cirno");
		this.left_leg = cirno.m_171324_("left_leg");
		this.right_leg = cirno.m_171324_("right_leg");
		this.body = cirno.m_171324_("body");
		this.bone = body.m_171324_("bone");
		this.bone2 = body.m_171324_("bone2");
		this.bone11 = body.m_171324_("bone11");
		this.bone13 = body.m_171324_("bone13");
		this.left_arm = cirno.m_171324_("left_arm");
		this.right_arm = cirno.m_171324_("right_arm");
		this.head = cirno.m_171324_("head");
		this.hear = head.m_171324_("hear");
		this.bone3 = head.m_171324_("bone3");
		this.bone5 = head.m_171324_("bone5");
	}

	/**
	 * The mesh is built as a tree under "cirno", which is pivoted at Y=24. Child poses are offsets
	 * from their parent's pivot, and negative Y is up.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// In cirno's space, with y 0 at the bottom of the legs, the parts stack as follows: legs
		// -12 to 0, body -24 to -12 and head -32 to -24. The arms pivot at -22, but their cubes
		// start 2 higher at -24, flush with the top of the body. The arms span x 4 to 7 and -7 to
		// -4, just outside the body's -4 to 4.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// ルートパーツはY=24に配置
		PartDefinition cirno = partdefinition.m_171599_("cirno", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// 付与するTextureSizeは128,128

		// 左脚
		cirno.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 32)
					.m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F,
					new CubeDeformation(0.0F)),
					PartPose.m_171419_(2.0F, -12.0F, 0.0F));

		// 右脚
		cirno.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16)
					.m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F,
					new CubeDeformation(0.0F)),
					PartPose.m_171419_(-2.0F, -12.0F, 0.0F));

		// 胴体
		PartDefinition body = cirno.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16)
					.m_171488_(-4.0F, -12.0F, -2.0F, 8.0F, 12.0F, 4.0F,
					new CubeDeformation(0.0F)),
					PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		// 胸のリボン
		body.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(16, 32)
					.m_171488_(-1.5F, -11.0F, -3.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
					PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// 夏服のスカートは冬服より短い (一段だけ)
		body.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(64, 16)
					.m_171488_(-5.0F, 0.0F, -3.0F, 10.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)),
					PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// 氷の羽 (左右対称)
		body.m_171599_("bone11", CubeListBuilder.m_171558_().m_171514_(0, 56)
					.m_171488_(0.0F, -4.0F, 0.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
					.m_171514_(8, 56).m_171488_(3.0F, -6.0F, 0.0F, 2.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
					PartPose.m_171423_(1.0F, -9.0F, 2.0F, 0.0F, 0.0F, -0.0349F));

		// This is the mirror of bone11. The pivot x is -1 instead of 1, the cubes span x -2..0 and
		// -5..-3 instead of 0..2 and 3..5, and the 0.0349 rad (about 2°) tilt has the opposite
		// sign. A change to one wing needs the same values negated in the other. Pivot z 2 is the
		// body's back face.
		body.m_171599_("bone13", CubeListBuilder.m_171558_().m_171514_(24, 56)
					.m_171488_(-2.0F, -4.0F, 0.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
					.m_171514_(32, 56).m_171488_(-5.0F, -6.0F, 0.0F, 2.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
					PartPose.m_171423_(-1.0F, -9.0F, 2.0F, 0.0F, 0.0F, 0.0349F));

		// 左腕 (袖なし)
		cirno.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 32)
					.m_171488_(-1.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F,
					new CubeDeformation(0.0F)),
					PartPose.m_171419_(5.0F, -22.0F, 0.0F));

		// 右腕
		cirno.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16)
					.m_171488_(-2.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F,
					new CubeDeformation(0.0F)),
					PartPose.m_171419_(-5.0F, -22.0F, 0.0F));

		// 頭
		PartDefinition head = cirno.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0)
					.m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F,
					new CubeDeformation(0.0F)),
					PartPose.m_171419_(0.0F, -24.0F, 0.0F));

		// 髪とリボンの結び目
		head.m_171599_("hear", CubeListBuilder.m_171558_().m_171514_(32, 0)
					.m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F))
					.m_171514_(64, 0).m_171488_(-1.0F, -10.0F, 0.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
					PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// リボンの輪 (±45°でV字)
		head.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(0, 48)
					.m_171488_(-5.0F, -1.5F, -0.5F, 5.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
					PartPose.m_171423_(-1.0F, -9.0F, 1.0F, 0.0F, 0.0F, 0.7854F));

		// bone3 and bone5 pivot at x ±1, y -9, which are the side faces and mid-height of the knot
		// cube in hear (x -1 to 1, y -10 to -8). Each loop runs 5 units outward from there, so the
		// two meet at the knot.
		head.m_171599_("bone5", CubeListBuilder.m_171558_().m_171514_(12, 48)
					.m_171488_(0.0F, -1.5F, -0.5F, 5.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
					PartPose.m_171423_(1.0F, -9.0F, 1.0F, 0.0F, 0.0F, -0.7854F));

		// The sheet must be 128 wide. With box UV, the skirt's 10×3×6 cube at (64, 16) takes
		// 2×(6+10) = 32 columns, 64 to 96, which is past a 64-wide texture.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * As in RumiaModelSummer, the X rotations swing when the entity is on the ground; in the air
	 * the limbs return to zero.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// アニメーション処理
		if (entity.m_20096_() == true) {
			// The right leg and the left arm share one phase, the left leg and the right arm the
			// π-shifted one, so arms and legs alternate.
			this.right_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
			// The peak swing is 0.5 × limbSwingAmount radians, for example about 29° at amount 1.
			// One full stride takes 2π / 0.6662 ≈ 9.4 units of limbSwing.
			this.left_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.5F * limbSwingAmount;
			this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.5F * limbSwingAmount;
			this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
		} else {
			// These angles stay on the parts between frames. Without zeroing, an entity leaving
			// the ground would keep its last stride angle.
			this.right_leg.f_104203_ = 0.0F;
			this.left_leg.f_104203_ = 0.0F;
			this.right_arm.f_104203_ = 0.0F;
			this.left_arm.f_104203_ = 0.0F;
		}
		// 腕を上下に揺らす(Z軸)
		this.right_arm.f_104205_ = 0.05F * Mth.m_14031_(ageInTicks * 0.1F);
		// The sway peaks at 0.05 rad (about 3°) and repeats every 2π / 0.1 ≈ 63 ticks. It runs
		// both on the ground and in the air.
		this.left_arm.f_104205_ = -0.05F * Mth.m_14031_(ageInTicks * 0.1F);
	}

	/**
	 * Only parts under cirno are reached from here. A part added directly to the mesh root would
	 * never render.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// このモデルの全てのパーツを描画します
		cirno.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
