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
 * Armor model of Cirno's clothes, built like RumiaSClothes. CirnoSClothesArmorItem shows the hat
 * (the bow) for the head slot, upper_part and the sleeves for the chest, bottom (the skirt) for
 * the legs and the two shoes for the feet.
 */
public class CirnoSClothes extends HumanoidModel<LivingEntity> {
	/**
	 * The same id and layer name as ZenlaFen_ModelLayers.CIRNO_S_CLOTHES, which the armour item
	 * bakes, so both name one layer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("zenlafen", "cirno_s_clothes"), "main");
	/**
	 * head, hat, body, the arms and the legs hide the superclass fields of the same names; both
	 * sets are looked up by the same names in root.
	 */
	public final ModelPart head;
	public final ModelPart hat;
	public final ModelPart body;
	public final ModelPart upper_part;
	public final ModelPart bottom;
	public final ModelPart right_arm;
	public final ModelPart left_arm;
	public final ModelPart left_leg;
	/**
	 * The shoe names are spelled "shooe" in the layer as well; renaming the field is free, but the
	 * child name string must change here and in createBodyLayer together.
	 */
	public final ModelPart left_shooe;
	public final ModelPart right_leg;
	public final ModelPart right_shooe;

	/**
	 * The child lookups walk the same nesting as createBodyLayer: upper_part and bottom under
	 * body, and each shoe under its leg.
	 */
	public CirnoSClothes(ModelPart root) {
		// The superclass also reads the standard humanoid parts from root, so head, hat, body,
		// both arms and both legs must exist at the top level even when they carry no cubes.
		super(root);
		// Each name must match a part added in createBodyLayer, so root has to be baked from that
		// definition.
		this.head = root.m_171324_("head");
		this.hat = root.m_171324_("hat");
		this.body = root.m_171324_("body");
		this.upper_part = this.body.m_171324_("upper_part");
		this.bottom = this.body.m_171324_("bottom");
		this.right_arm = root.m_171324_("right_arm");
		this.left_arm = root.m_171324_("left_arm");
		this.left_leg = root.m_171324_("left_leg");
		this.left_shooe = this.left_leg.m_171324_("left_shooe");
		this.right_leg = root.m_171324_("right_leg");
		this.right_shooe = this.right_leg.m_171324_("right_shooe");
	}

	/**
	 * Builds the mesh for a 128x128 texture, in the humanoid's own frame: the head pivots at y 0
	 * with its 8-unit cube above, the body runs y 0 to 12, the legs pivot at y 12.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head carries nothing; it exists only so the humanoid parts are present.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The bow on top of the head: a knot and two loops reaching out to either side, just above
		// the head cube's top at y -8.
		partdefinition.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -10.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(8, 0).m_171488_(-6.0F, -11.0F, -0.5F, 5.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(20, 0).m_171488_(1.0F, -11.0F, -0.5F, 5.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// body has no cubes of its own; it is only the pivot that upper_part and bottom hang from,
		// so both turn with it.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// upper_part is the dress over the 8x12x4 torso, a quarter unit out so it does not share
		// the skin's faces, plus the ribbon at the collar.
		body.m_171599_("upper_part", CubeListBuilder.m_171558_().m_171514_(0, 9).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.25F))
		.m_171514_(24, 9).m_171488_(-1.5F, 1.0F, -3.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The skirt sits at y 12 to 18 under the body pivot, below the torso, so it follows body
		// rotation rather than the legs.
		body.m_171599_("bottom", CubeListBuilder.m_171558_().m_171514_(24, 25).m_171488_(-5.0F, 12.0F, -3.0F, 10.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 33).m_171488_(-6.0F, 14.0F, -4.0F, 12.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Short puffed sleeves. The pivots at x -5 and 5 with y 2 match the default humanoid arm
		// pivots, so the superclass arm animation swings them about the shoulder.
		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 9).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.4F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// The left sleeve's cube runs x -1 to 3 from its pivot, absolute x 4 to 8, mirroring the
		// right sleeve's -8 to -4, so both overhang the shoulder outward.
		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(56, 9).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.4F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		// The legs have no cubes of their own and act only as pivots at y 12. The shoes hang from
		// them, so they swing with leg animation.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		// The shoe spans y 8 to 12 below the leg pivot, the bottom third of a 12-unit leg.
		left_leg.m_171599_("left_shooe", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Mirrors left_leg at x -2, so the two 4-wide shoes sit side by side at x -4 to 0 and 0 to
		// 4.
		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		right_leg.m_171599_("right_shooe", CubeListBuilder.m_171558_().m_171514_(16, 50).m_171488_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The texture offsets above are read against this 128x128 size, so a texture drawn at
		// another size means changing both.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Renders only the top-level parts. upper_part, bottom and the shoes are drawn through their
	 * parent, so rendering them here again would draw them twice.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Each part's own visible flag, set per slot by CirnoSClothesArmorItem, decides whether it
		// draws; this method passes all seven regardless of slot.
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		hat.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		// The legs hold no cubes, so these two calls draw only the shoes.
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
