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
 * Model for the Cirno entity and her trophy. Every part hangs under the single "cirno" root, so
 * rendering that root draws the whole figure. The limbs, the bow (bone3, bone5), its tails (bone7,
 * bone9) and the ice wings (bone11, bone13) are public because CirnoTrophyRenderer poses them.
 */
public class CirnoModel<T extends Entity> extends EntityModel<T> {

    /**
     * The layer key used to register and look up createBodyLayer, both by CirnoRenderer and by
     * CirnoTrophyRenderer.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("textures", "cirno"), "main");

    private final ModelPart cirno;
    public final ModelPart left_leg;
    public final ModelPart right_leg;
    private final ModelPart body;
    private final ModelPart bone;
    private final ModelPart bone2;
    public final ModelPart bone11;
    public final ModelPart bone13;
    public final ModelPart left_arm;
    public final ModelPart right_arm;
    private final ModelPart head;
    private final ModelPart hear;
    public final ModelPart bone3;
    public final ModelPart bone5;
    public final ModelPart bone7;
    public final ModelPart bone9;

    /**
     * Each string must match a part name given in createBodyLayer, looked up on the same parent:
     * the skirt, the ribbon and the wings hang from body, the hair, the bow and its tails from
     * head.
     */
    public CirnoModel(ModelPart root) {
        this.cirno     = root.m_171324_("cirno");
        this.left_leg  = cirno.m_171324_("left_leg");
        this.right_leg = cirno.m_171324_("right_leg");
        this.body      = cirno.m_171324_("body");
        // Children are looked up on the part they were added to, so body must be resolved first.
        // The ribbon, skirt and wings hang from body, not from cirno.
        this.bone      = body.m_171324_("bone");
        this.bone2     = body.m_171324_("bone2");
        this.bone11    = body.m_171324_("bone11");
        this.bone13    = body.m_171324_("bone13");
        this.left_arm  = cirno.m_171324_("left_arm");
        this.right_arm = cirno.m_171324_("right_arm");
        this.head      = cirno.m_171324_("head");
        // head must be resolved first. The hair, the bow and its tails are head's children.
        this.hear      = head.m_171324_("hear");
        this.bone3     = head.m_171324_("bone3");
        this.bone5     = head.m_171324_("bone5");
        this.bone7     = head.m_171324_("bone7");
        this.bone9     = head.m_171324_("bone9");
    }

    /**
     * Builds the mesh in model units: negative y is up and children are placed relative to their
     * parent's pivot. The "cirno" root sits at y 24, so the 12-long legs hanging from y -12 end at
     * the root's origin.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Carries no cubes of its own, only the y 24 offset. The constructor finds it by this name
        // on the mesh root.
        PartDefinition cirno = partdefinition.m_171599_("cirno",
                CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // The legs pivot at the hips, at x ±2, so the two 4-wide legs meet at x 0.
        cirno.m_171599_("left_leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 32)
                        .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F,
                                new CubeDeformation(0.0F)),
                PartPose.m_171419_(2.0F, -12.0F, 0.0F));

        // Mirrors left_leg with its pivot at x −2 and its own UV at (0, 16). The two legs span x
        // −4 to 0 and 0 to 4.
        cirno.m_171599_("right_leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 16)
                        .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F,
                                new CubeDeformation(0.0F)),
                PartPose.m_171419_(-2.0F, -12.0F, 0.0F));

        // The body pivots at hip height; its cube spans y -12 to 0 locally, up to the shoulders.
        PartDefinition body = cirno.m_171599_("body",
                CubeListBuilder.m_171558_()
                        .m_171514_(16, 16)
                        .m_171488_(-4.0F, -12.0F, -2.0F, 8.0F, 12.0F, 4.0F,
                                new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -12.0F, 0.0F));

        // The ribbon at the collar, half a unit in front of the body's -2 face.
        body.m_171599_("bone",
                CubeListBuilder.m_171558_()
                        .m_171514_(16, 32)
                        .m_171488_(-1.5F, -11.0F, -3.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The skirt flares out below the hips, over the top of the legs.
        body.m_171599_("bone2",
                CubeListBuilder.m_171558_()
                        .m_171514_(64, 16)
                        .m_171488_(-5.0F, 0.0F, -3.0F, 10.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(64, 24)
                        .m_171488_(-6.0F, 2.0F, -4.0F, 12.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The ice wings sit on the upper back and mirror each other: bone11 reaches out to +x,
        // bone13 to -x, with opposite z rolls of ∓0.0349 rad (2°).
        body.m_171599_("bone11",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 56)
                        .m_171488_(0.0F, -4.0F, 0.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(8, 56)
                        .m_171488_(3.0F, -6.0F, 0.0F, 2.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(16, 56)
                        .m_171488_(6.0F, -5.0F, 0.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, -9.0F, 2.0F, 0.0F, 0.0F, -0.0349F));

        // Mirrors bone11. Each cube's x range is negated (0..2 → −2..0, 3..5 → −5..−3, 6..8 →
        // −8..−6), the pivot moves from x 1 to −1, and the roll changes sign. Its UVs continue at
        // 24, 32 and 40 after bone11's 0, 8 and 16.
        body.m_171599_("bone13",
                CubeListBuilder.m_171558_()
                        .m_171514_(24, 56)
                        .m_171488_(-2.0F, -4.0F, 0.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(32, 56)
                        .m_171488_(-5.0F, -6.0F, 0.0F, 2.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(40, 56)
                        .m_171488_(-8.0F, -5.0F, 0.0F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.0F, -9.0F, 2.0F, 0.0F, 0.0F, 0.0349F));

        // The arms hang from the shoulders, two units below the top of the body and one unit
        // beyond its half-width of 4. Each cube runs 12 down from 2 above the pivot.
        cirno.m_171599_("left_arm",
                CubeListBuilder.m_171558_()
                        .m_171514_(40, 32)
                        .m_171488_(-1.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F,
                                new CubeDeformation(0.0F)),
                PartPose.m_171419_(5.0F, -22.0F, 0.0F));

        // With pivot x ±5, the 3-wide cubes span x 4..7 and −7..−4, touching the body's sides at
        // ±4. In y they run from −24 to −12 in cirno space, the same span as the body (pivot −12,
        // cube −12..0).
        cirno.m_171599_("right_arm",
                CubeListBuilder.m_171558_()
                        .m_171514_(40, 16)
                        .m_171488_(-2.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F,
                                new CubeDeformation(0.0F)),
                PartPose.m_171419_(-5.0F, -22.0F, 0.0F));

        // The head pivots at the top of the body; its 8×8×8 cube sits above that point.
        PartDefinition head = cirno.m_171599_("head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F,
                                new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -24.0F, 0.0F));

        // The hair is a shell half a unit around the head, plus the knot of the bow on top.
        head.m_171599_("hear",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 0)
                        .m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F))
                        .m_171514_(64, 0)
                        .m_171488_(-1.0F, -10.0F, 0.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The two loops of the bow start at the knot and reach out sideways; their z rolls of
        // ±0.7854 rad (45°) lift both ends up into a V.
        head.m_171599_("bone3",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 48)
                        .m_171488_(-5.0F, -1.5F, -0.5F, 5.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.0F, -9.0F, 1.0F, 0.0F, 0.0F, 0.7854F));

        // Mirrors bone3. The cube runs 0..5 instead of −5..0, the pivot sits at x 1 instead of −1,
        // and the roll flips to −0.7854 (−π/4).
        head.m_171599_("bone5",
                CubeListBuilder.m_171558_()
                        .m_171514_(12, 48)
                        .m_171488_(0.0F, -1.5F, -0.5F, 5.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, -9.0F, 1.0F, 0.0F, 0.0F, -0.7854F));

        // The bow's two tails hang down the back of the head from the knot.
        head.m_171599_("bone7",
                CubeListBuilder.m_171558_()
                        .m_171514_(24, 48)
                        .m_171488_(-1.0F, 0.0F, 0.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-0.5F, -8.0F, 2.0F));

        // Mirrors bone7. With the pivots at ±0.5 and cubes at −1..0 and 0..1, the tails span x
        // −1.5..−0.5 and 0.5..1.5, one unit apart.
        head.m_171599_("bone9",
                CubeListBuilder.m_171558_()
                        .m_171514_(28, 48)
                        .m_171488_(0.0F, 0.0F, 0.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.5F, -8.0F, 2.0F));

        // Every UV offset above plus its cube's unwrapped size stays within the 128×128 texture.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Every rotation touched here is set on each call, in both branches, so no pose carries over
     * from an earlier frame.
     */
    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // 歩行アニメーション
        if (entity.m_20096_()) {
            // Same cross-body gait as Rumia: the π shift makes the left leg and the right arm
            // swing opposite to the right leg and the left arm, at most 0.5 × limbSwingAmount.
            this.right_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
            this.left_leg.f_104203_  = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.5F * limbSwingAmount;
            this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.5F * limbSwingAmount;
            this.left_arm.f_104203_  = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
        } else {
            // In the air all four limbs snap straight rather than easing back.
            this.right_leg.f_104203_ = 0.0F;
            this.left_leg.f_104203_ = 0.0F;
            this.right_arm.f_104203_ = 0.0F;
            this.left_arm.f_104203_ = 0.0F;
        }

        // 腕と羽を少し揺らすアイドルアニメーション
        float sway = Mth.m_14031_(ageInTicks * 0.1F);
        // The arms roll ±0.05 rad in mirror image; the wings keep their ∓2° rest roll and sway
        // ±0.087 rad (5°) around it, with the same 63-tick period.
        this.right_arm.f_104205_ = 0.05F * sway;
        // The mirror of the right arm. Both stay within ±0.05 rad, since sway lies in [−1, 1].
        this.left_arm.f_104205_  = -0.05F * sway;
        // With sway in [−1, 1], bone11's roll ranges from −0.1219 (−0.0349 − 0.087) to 0.0521
        // (−0.0349 + 0.087).
        this.bone11.f_104205_ = -0.0349F - 0.087F * sway;
        // bone13 takes the negatives: 0.1219 down to −0.0521. These rest rolls replace those set
        // in createBodyLayer, so a change there has no effect unless it is also made here.
        this.bone13.f_104205_ = 0.0349F + 0.087F * sway;
    }

    /**
     * The colour and alpha arguments pass straight to the root, so a tint applies to every part
     * alike.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer,
                        int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only the root is drawn; every other part is reached through it as a child.
        cirno.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
