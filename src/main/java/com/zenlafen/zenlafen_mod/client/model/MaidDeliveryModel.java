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
 * Entity model of the delivery maid, with the same part tree as MaidFarmerModel: Fairy is the
 * root, body carries bone (apron), bone2 (skirt) and both wings, and head carries hear.
 * Animation only touches the legs, arms and wings.
 */
public class MaidDeliveryModel<T extends Entity> extends EntityModel<T> {
    /**
     * Layer key under which createBodyLayer is expected to be registered and later baked into the
     * ModelPart passed to the constructor.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("textures", "maid_delivery"), "main");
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
     * bone, bone2 and the wings hang off body, and hear hangs off head, so they are read from
     * those parts rather than from Fairy.
     */
    public MaidDeliveryModel(ModelPart root) {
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
     * Fairy sits at y 24 and every child uses negative y, so the parts stack upward from there:
     * legs from -12 to 0, body from -24 to -12, head from -32 to -24.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition Fairy = partdefinition.m_171599_("Fairy", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // The legs pivot at the hip, y -12, with their cubes hanging down to 0, so the stride
        // turns them about the hip.
        Fairy.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 59).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, -12.0F, 0.0F));

        Fairy.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 51).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, -12.0F, 0.0F));

        // The arms hang from the shoulders at x ±5, one unit below the top of the body.
        Fairy.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(60, 41).m_171488_(-1.0F, -1.0F, -2.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, -23.0F, 0.0F));

        Fairy.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(0, 67).m_171488_(-2.0F, -1.0F, -2.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, -23.0F, 0.0F));

        // Unlike the limbs, body and head pivot at Fairy's origin, with their cubes placed high.
        // Any rotation set on them would swing them around the bottom of the legs, not the waist
        // or neck.
        PartDefinition body = Fairy.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-4.0F, -24.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The apron is a flat plane half a unit in front of the body, with a bow on the back.
        body.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(68, 57).m_171488_(-4.5F, -21.5F, -2.5F, 9.0F, 7.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(56, 72).m_171488_(-2.0F, -15.5F, 2.0F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The skirt: a waistband and a wider flare below it.
        body.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(32, 28).m_171488_(-5.0F, -15.0F, -3.0F, 10.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 10).m_171488_(-6.0F, -12.0F, -4.0F, 12.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The wings mirror each other: x ±1 and opposite-signed angles, their flat cubes
        // extending toward +x and -x.
        body.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(74, 53).m_171488_(0.0F, -2.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 51).m_171488_(4.0F, -4.0F, 0.0F, 6.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -20.0F, 2.0F, 0.0F, -0.48F, -0.1745F));

        // setupAnim writes yRot and zRot of both wings on every call. The ±0.48 yaw and ±0.1745
        // roll given here therefore only show until the first animation. xRot is never changed.
        body.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(14, 75).m_171488_(-4.0F, -2.0F, 0.0F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(66, 73).m_171488_(-10.0F, -4.0F, 0.0F, 6.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -20.0F, 2.0F, 0.0F, 0.48F, 0.1745F));

        // The head carries a maid's headdress, a flat band across the top.
        PartDefinition head = Fairy.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171488_(-4.0F, -32.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 6).m_171488_(-4.5F, -33.5F, -2.0F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // hear is placed at y -24 relative to head, so its shell wraps the head cube at -32 to
        // -24 half a unit out.
        head.m_171599_("hear", CubeListBuilder.m_171558_().m_171514_(32, 12).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(0.0F, -24.0F, 0.0F));

        // This needs the 128 sheet. The apron plane at (68, 57) is 9 wide with depth 0, so its box
        // UV spans columns 68 to 86, past a 64-wide texture.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Sets rotations every frame from the entity state, as MaidFarmerModel does. The legs swing only
     * while the entity is on the ground.
     */
    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // 步行动画
        if (entity.m_20096_()) {
            // The π shift flips the cosine's sign, so the legs alternate. The peak swing is 0.5 ×
            // limbSwingAmount radians.
            right_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
            left_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.5F * limbSwingAmount;
        } else {
            // Rotations persist between frames, so without this reset a leg would hold its last
            // stride angle in the air.
            right_leg.f_104203_ = 0.0F;
            left_leg.f_104203_ = 0.0F;
        }

        // 手臂摆動
        float armSwing = Mth.m_14031_(ageInTicks * 0.1F) * 0.05F;
        // Only the Z sway is set here. The arms' xRot is never assigned, so they don't swing with
        // the stride. The sway peaks at 0.05 rad and repeats every 2π / 0.1 ≈ 63 ticks.
        right_arm.f_104205_ = armSwing;
        left_arm.f_104205_ = -armSwing;

        // 翅膀扇動效果
        if (!entity.m_20096_()) {
            // The flap peaks at 0.1 rad of yaw and 0.03 rad of roll, and repeats every 2π / 1.5 ≈
            // 4.2 ticks. It swings around 0, not around the resting ±0.4.
            float wingFlap = Mth.m_14031_(ageInTicks * 1.5F) * 0.1F;
            left_wing.f_104204_ = -wingFlap;
            right_wing.f_104204_ = wingFlap;
            left_wing.f_104205_ = -wingFlap * 0.3F;
            right_wing.f_104205_ = wingFlap * 0.3F;
        } else {
            // At rest the wings are fanned to fixed opposite values of ±0.4, their roll cleared.
            left_wing.f_104204_ = -0.4F;
            right_wing.f_104204_ = 0.4F;
            left_wing.f_104205_ = 0;
            right_wing.f_104205_ = 0;
        }
    }

    /**
     * Rendering only Fairy is enough, because every other part is its descendant.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.Fairy.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
