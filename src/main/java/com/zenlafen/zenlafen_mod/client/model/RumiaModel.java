/*
 * Builds and animates a block-based character model from textured boxes. createBodyLayer describes
 * a tree of named parts on a 128 by 128 texture. The constructor takes the built root and keeps
 * references to those parts by the same name strings. The animation method rewrites fields on the
 * four limb parts on each call, and the render method draws the tree through its top part. The
 * name strings are the only link between the layer definition and the constructor, so any part
 * added, renamed or moved under a different parent must be changed the same way in both places.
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
 * The type parameter only narrows EntityModel; the animation override below takes a plain Entity,
 * so its logic does not depend on T.
 */
public class RumiaModel<T extends Entity> extends EntityModel<T> {

    /**
     * Key pairing the namespace "textures" and path "rumia" with the layer name "main"; every
     * place that refers to this model's layer has to use this same constant so the three parts of
     * the key agree.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("textures", "rumia"), "main");

    /**
     * Top of the part tree; every other field below is a descendant of it, which is why rendering
     * needs only this one part.
     */
    private final ModelPart rumia;
    /**
     * The four limb fields are public while the rest are private, and they are the only parts the
     * animation method writes to.
     */
    public final ModelPart left_leg;
    public final ModelPart right_leg;
    private final ModelPart body;
    /**
     * bone4, bone2 and bone hang under body, while hear, bone3 and bone5 hang under head, so each
     * of them moves with its parent.
     */
    private final ModelPart bone4;
    private final ModelPart bone2;
    private final ModelPart bone;
    public final ModelPart left_arm;
    public final ModelPart right_arm;
    private final ModelPart head;
    private final ModelPart hear;
    private final ModelPart bone3;
    private final ModelPart bone5;

    /**
     * Parents are looked up before their children, since body and head must already be assigned
     * before their own children can be read from them. Each string must match a name given in
     * createBodyLayer under the same parent. The cube_r1 to cube_r6 parts are not kept in fields
     * and are reached only through bone, bone3 and bone5.
     */
    public RumiaModel(ModelPart root) {
        this.rumia    = root.m_171324_("rumia");
        this.left_leg  = rumia.m_171324_("left_leg");
        this.right_leg = rumia.m_171324_("right_leg");
        this.body     = rumia.m_171324_("body");
        this.bone4    = body.m_171324_("bone4");
        this.bone2    = body.m_171324_("bone2");
        this.bone     = body.m_171324_("bone");
        this.left_arm  = rumia.m_171324_("left_arm");
        this.right_arm = rumia.m_171324_("right_arm");
        this.head     = rumia.m_171324_("head");
        this.hear     = head.m_171324_("hear");
        this.bone3    = head.m_171324_("bone3");
        this.bone5    = head.m_171324_("bone5");
    }

    /**
     * Each m_171599_ call adds a named child under the part it is called on and returns it. Only
     * the results needed as parents later are kept in locals (rumia, body, bone, head, bone3,
     * bone5). Inside each builder chain, an m_171514_ pair comes before the box it textures.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The root child carries no boxes of its own and only holds the whole figure. Its y of 24
        // combines with the children's negative y values: the legs sit at -12, the body at -12,
        // the arms at -23 and the head at -24.
        PartDefinition rumia = partdefinition.m_171599_("rumia",
                CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // The two legs use the same box and differ only in texture pair and a pose x of 2 versus
        // -2, so they mirror each other about x = 0.
        rumia.m_171599_("left_leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(48, 41)
                        .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F,
                                new CubeDeformation(0.0F)),
                PartPose.m_171419_(2.0F, -12.0F, 0.0F));

        rumia.m_171599_("right_leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(56, 5)
                        .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F,
                                new CubeDeformation(0.0F)),
                PartPose.m_171419_(-2.0F, -12.0F, 0.0F));

        // The body box starts at y -12 with height 12 and sits at pose y -12, so it spans y -24 to
        // -12 inside rumia, directly above the legs, which span -12 to 0.
        PartDefinition body = rumia.m_171599_("body",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 9)
                        .m_171488_(-4.0F, -12.0F, -2.0F, 8.0F, 12.0F, 4.0F,
                                new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -12.0F, 0.0F));

        // bone4 is pushed back with a z of -3 on its pose. Many of its boxes have a 0 in one
        // extent, which makes them flat sheets rather than solid blocks. Boxes come in left and
        // right pairs: for example, x -4.5 and 1.5, each 3 wide, cover -4.5 to -1.5 and 1.5 to
        // 4.5.
        body.m_171599_("bone4",
                CubeListBuilder.m_171558_()
                        .m_171514_(64, 32)
                        .m_171488_(-4.5F, -8.5F, 0.5F, 9.0F, 8.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(54, 60)
                        .m_171488_(-4.5F, -10.5F, 5.5F, 9.0F, 10.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(36, 33)
                        .m_171488_(1.5F, -9.5F, 0.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(40, 8)
                        .m_171488_(-4.5F, -9.5F, 0.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(42, 33)
                        .m_171488_(-4.5F, -11.5F, 5.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(46, 8)
                        .m_171488_(1.5F, -11.5F, 5.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(18, 69)
                        .m_171488_(4.5F, -8.5F, 0.5F, 0.0F, 8.0F, 5.0F, new CubeDeformation(0.0F))
                        .m_171514_(28, 69)
                        .m_171488_(-4.5F, -8.5F, 0.5F, 0.0F, 8.0F, 5.0F, new CubeDeformation(0.0F))
                        .m_171514_(46, 74)
                        .m_171488_(-4.5F, -9.5F, 0.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(50, 74)
                        .m_171488_(4.5F, -9.5F, 0.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(12, 75)
                        .m_171488_(4.5F, -9.5F, 4.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(48, 74)
                        .m_171488_(-4.5F, -9.5F, 4.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(72, 66)
                        .m_171488_(2.5F, -12.5F, 0.5F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 73)
                        .m_171488_(-4.5F, -12.5F, 0.5F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(52, 8)
                        .m_171488_(-4.5F, -12.5F, 5.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(52, 33)
                        .m_171488_(2.5F, -12.5F, 5.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(38, 69)
                        .m_171488_(2.5F, -12.5F, 0.5F, 2.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
                        .m_171514_(70, 0)
                        .m_171488_(-4.5F, -12.5F, 0.5F, 2.0F, 0.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, -3.0F));

        // The layers widen as y grows: 10 wide at y 0, 12 wide at y 1 and 14 wide at y 3, with
        // matching front and back strips at z -5 and 4. The last box, 12 by 1 by 8 at y 5.5, fills
        // the inside.
        body.m_171599_("bone2",
                CubeListBuilder.m_171558_()
                        .m_171514_(36, 25)
                        .m_171488_(-5.0F, 0.0F, -3.0F, 10.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(56, 21)
                        .m_171488_(-6.0F, 1.0F, -4.0F, 12.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(40, 0)
                        .m_171488_(-7.0F, 3.0F, -5.0F, 14.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 41)
                        .m_171488_(-7.0F, 3.0F, 4.0F, 14.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(54, 57)
                        .m_171488_(-6.0F, 1.0F, 3.0F, 12.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(64, 49)
                        .m_171488_(5.0F, 1.0F, -3.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(18, 57)
                        .m_171488_(6.0F, 3.0F, -4.0F, 1.0F, 4.0F, 8.0F, new CubeDeformation(0.0F))
                        .m_171514_(36, 57)
                        .m_171488_(-7.0F, 3.0F, -4.0F, 1.0F, 4.0F, 8.0F, new CubeDeformation(0.0F))
                        .m_171514_(68, 24)
                        .m_171488_(-6.0F, 1.0F, -3.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 0)
                        .m_171488_(-6.0F, 5.5F, -4.0F, 12.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The last two boxes mirror each other about x = 0: one starts at -0.6037 and the other at
        // -1.3963, and both are 2 wide, so they cover -0.6037 to 1.3963 and -1.3963 to 0.6037.
        PartDefinition bone = body.m_171599_("bone",
                CubeListBuilder.m_171558_()
                        .m_171514_(72, 11)
                        .m_171488_(-1.0F, -11.0F, -3.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(48, 33)
                        .m_171488_(-1.0F, -9.0F, -2.75F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(72, 60)
                        .m_171488_(-0.6037F, -8.4163F, -2.75F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(72, 63)
                        .m_171488_(-1.3963F, -8.4163F, -2.75F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // cube_r1 and cube_r2 are mirror images: same box, pose x of 1.5195 versus -1.5195, and
        // last pose value of -0.6981 versus 0.6981. Changing one without the other breaks the
        // symmetry.
        bone.m_171599_("cube_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(72, 18)
                        .m_171488_(-1.0F, -2.0F, 0.25F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.5195F, -6.8251F, -3.0F, 0.0F, 0.0F, -0.6981F));

        bone.m_171599_("cube_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(26, 53)
                        .m_171488_(-1.0F, -2.0F, 0.25F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.5195F, -6.8251F, -3.0F, 0.0F, 0.0F, 0.6981F));

        // The arm boxes mirror each other: the left spans -1 to 11 at pose x 5, and the right
        // spans -11 to 1 at pose x -5. Both sit at y -23, inside the body's -24 to -12 range.
        rumia.m_171599_("left_arm",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 34)
                        .m_171488_(-1.0F, -1.0F, -2.0F, 12.0F, 3.0F, 4.0F,
                                new CubeDeformation(0.0F)),
                PartPose.m_171419_(5.0F, -23.0F, 0.0F));

        rumia.m_171599_("right_arm",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 34)
                        .m_171488_(-11.0F, -1.0F, -2.0F, 12.0F, 3.0F, 4.0F,
                                new CubeDeformation(0.0F)),
                PartPose.m_171419_(-5.0F, -23.0F, 0.0F));

        // The head box runs from y -8 up to 0 at pose y -24, so it covers y -32 to -24 inside
        // rumia and rests on top of the body.
        PartDefinition head = rumia.m_171599_("head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 9)
                        .m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F,
                                new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -24.0F, 0.0F));

        // Every box here has a zero extent, so all are flat sheets. They sit at ±4.5, half a unit
        // outside the 8-wide head box at ±4, which keeps them from lying in the same plane as the
        // head's faces.
        head.m_171599_("hear",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 25)
                        .m_171488_(-4.5F, -8.5F, -4.5F, 9.0F, 0.0F, 9.0F, new CubeDeformation(0.0F))
                        .m_171514_(30, 41)
                        .m_171488_(4.5F, -8.5F, -4.5F, 0.0F, 7.0F, 9.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 46)
                        .m_171488_(-4.5F, -8.5F, -4.5F, 0.0F, 6.0F, 9.0F, new CubeDeformation(0.0F))
                        .m_171514_(64, 40)
                        .m_171488_(-4.5F, -2.5F, -3.5F, 0.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
                        .m_171514_(18, 46)
                        .m_171488_(-4.5F, -1.5F, -1.5F, 0.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(72, 5)
                        .m_171488_(-4.5F, -0.5F, 1.5F, 0.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
                        .m_171514_(4, 73)
                        .m_171488_(4.5F, -1.5F, -3.5F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(52, 70)
                        .m_171488_(4.5F, -1.5F, -0.5F, 0.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
                        .m_171514_(62, 70)
                        .m_171488_(4.5F, -0.5F, 0.5F, 0.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 61)
                        .m_171488_(-4.5F, -8.5F, 4.5F, 9.0F, 9.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(36, 32)
                        .m_171488_(-4.5F, 0.5F, 3.5F, 9.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(22, 56)
                        .m_171488_(-4.5F, 0.5F, 2.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(72, 14)
                        .m_171488_(3.5F, 0.5F, 1.5F, 1.0F, 0.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 70)
                        .m_171488_(-4.5F, -8.5F, -4.5F, 9.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(12, 73)
                        .m_171488_(-0.5F, -5.5F, -4.5F, 2.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(38, 74)
                        .m_171488_(-4.5F, -5.5F, -4.5F, 2.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(56, 24)
                        .m_171488_(-2.5F, -5.5F, -4.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(28, 56)
                        .m_171488_(2.5F, -5.5F, -4.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(16, 73)
                        .m_171488_(3.5F, -5.5F, -4.5F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(26, 56)
                        .m_171488_(-4.5F, -3.5F, -4.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                        .m_171514_(18, 56)
                        .m_171488_(-1.0F, -3.5F, -4.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Some boxes are repeated with z shifted by ±0.1 around 1.3084 and the same texture pair,
        // for example 1.2084, 1.3084 and 1.4084. The stack shares one pose and is pivoted off the
        // head with a y rotation value of 0.2618.
        PartDefinition bone3 = head.m_171599_("bone3",
                CubeListBuilder.m_171558_()
                        .m_171514_(70, 70)
                        .m_171488_(4.2397F, -12.342F, 1.3084F, 2.0F, 5.0F, 1.0F,
                                new CubeDeformation(0.0F))
                        .m_171514_(72, 16)
                        .m_171488_(4.2397F, -12.342F, 1.2084F, 2.0F, 1.0F, 1.0F,
                                new CubeDeformation(0.0F))
                        .m_171514_(72, 16)
                        .m_171488_(4.2397F, -12.342F, 1.4084F, 2.0F, 1.0F, 1.0F,
                                new CubeDeformation(0.0F))
                        .m_171514_(40, 5)
                        .m_171488_(6.2397F, -9.342F, 1.3084F, 3.0F, 2.0F, 1.0F,
                                new CubeDeformation(0.0F))
                        .m_171514_(8, 73)
                        .m_171488_(8.2397F, -9.342F, 1.2084F, 1.0F, 2.0F, 1.0F,
                                new CubeDeformation(0.0F))
                        .m_171514_(8, 73)
                        .m_171488_(8.2397F, -9.342F, 1.4084F, 1.0F, 2.0F, 1.0F,
                                new CubeDeformation(0.0F))
                        .m_171514_(42, 74)
                        .m_171488_(6.2397F, -10.342F, 1.3084F, 1.0F, 1.0F, 1.0F,
                                new CubeDeformation(0.0F)),
                PartPose.m_171423_(-1.0F, 0.0F, -1.0F, 0.0F, 0.2618F, 0.0F));

        // cube_r3 and cube_r4 hold the same three box shapes in a different order and use the same
        // last pose value. Their pivots differ by 0.8787 on both x and y (6.2397 to 7.1184, and
        // -9.5136 to -8.6349).
        bone3.m_171599_("cube_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(18, 53)
                        .m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(56, 32)
                        .m_171488_(-2.0F, -2.0F, 0.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(56, 32)
                        .m_171488_(-2.0F, -2.0F, -0.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(6.2397F, -9.5136F, 1.3084F, 0.0F, 0.0F, 0.7854F));

        bone3.m_171599_("cube_r4",
                CubeListBuilder.m_171558_()
                        .m_171514_(72, 9)
                        .m_171488_(-2.0F, -2.0F, 0.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(72, 9)
                        .m_171488_(-2.0F, -2.0F, -0.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(48, 5)
                        .m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(7.1184F, -8.6349F, 1.3084F, 0.0F, 0.0F, 0.7854F));

        // bone5 repeats bone3's boxes and texture pairs with every position shifted by the same
        // amounts: x by -0.1569 (4.2397 to 4.0828), y by 0.5028 (-12.342 to -11.8392) and z by
        // -1.0607 (1.3084 to 0.2477). It has its own pivot and rotation, so edits to one copy
        // usually need the same shift applied to the other.
        PartDefinition bone5 = head.m_171599_("bone5",
                CubeListBuilder.m_171558_()
                        .m_171514_(70, 70)
                        .m_171488_(4.0828F, -11.8392F, 0.2477F, 2.0F, 5.0F, 1.0F,
                                new CubeDeformation(0.0F))
                        .m_171514_(72, 16)
                        .m_171488_(4.0828F, -11.8392F, 0.1477F, 2.0F, 1.0F, 1.0F,
                                new CubeDeformation(0.0F))
                        .m_171514_(72, 16)
                        .m_171488_(4.0828F, -11.8392F, 0.3477F, 2.0F, 1.0F, 1.0F,
                                new CubeDeformation(0.0F))
                        .m_171514_(40, 5)
                        .m_171488_(6.0828F, -8.8392F, 0.2477F, 3.0F, 2.0F, 1.0F,
                                new CubeDeformation(0.0F))
                        .m_171514_(8, 73)
                        .m_171488_(8.0828F, -8.8392F, 0.1477F, 1.0F, 2.0F, 1.0F,
                                new CubeDeformation(0.0F))
                        .m_171514_(8, 73)
                        .m_171488_(8.0828F, -8.8392F, 0.3477F, 1.0F, 2.0F, 1.0F,
                                new CubeDeformation(0.0F))
                        .m_171514_(42, 74)
                        .m_171488_(6.0828F, -9.8392F, 0.2477F, 1.0F, 1.0F, 1.0F,
                                new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, -1.0F, -5.0F, -0.3491F, -0.48F, 0.0F));

        // cube_r5 and cube_r6 copy cube_r3 and cube_r4 exactly, with pivots moved by bone5's
        // shift. For example, cube_r5's y is -9.5136 + 0.5028 = -9.0108.
        bone5.m_171599_("cube_r5",
                CubeListBuilder.m_171558_()
                        .m_171514_(18, 53)
                        .m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(56, 32)
                        .m_171488_(-2.0F, -2.0F, 0.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(56, 32)
                        .m_171488_(-2.0F, -2.0F, -0.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(6.0828F, -9.0108F, 0.2477F, 0.0F, 0.0F, 0.7854F));

        bone5.m_171599_("cube_r6",
                CubeListBuilder.m_171558_()
                        .m_171514_(72, 9)
                        .m_171488_(-2.0F, -2.0F, 0.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(72, 9)
                        .m_171488_(-2.0F, -2.0F, -0.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(48, 5)
                        .m_171488_(-2.0F, -2.0F, 0.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(6.9614F, -8.1321F, 0.2477F, 0.0F, 0.0F, 0.7854F));

        // The 128 by 128 size must match the texture these m_171514_ pairs were laid out for; the
        // largest pairs used, such as 72 and 75, assume a texture larger than 64.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Called once per frame. It overwrites the limb fields that persist on the shared part
     * objects, so values from the previous call never carry over.
     */
    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // 歩行アニメーション
        if (entity.m_20096_()) {
            // The right leg and left arm use the same expression, while the left leg and right arm
            // add π inside the call, so limbs on opposite corners move together. Because every
            // term is multiplied by limbSwingAmount, an amount of 0 yields 0 whatever limbSwing
            // is.
            this.right_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
            this.left_leg.f_104203_  = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.5F * limbSwingAmount;
            this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.5F * limbSwingAmount;
            this.left_arm.f_104203_  = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
        } else {
            // When m_20096_ is false, the four fields are reset here; without this, the limbs
            // would stay frozen at the last value set while the condition held.
            this.right_leg.f_104203_ = 0.0F;
            this.left_leg.f_104203_ = 0.0F;
            this.right_arm.f_104203_ = 0.0F;
            this.left_arm.f_104203_ = 0.0F;
        }

        // 腕を少し揺らすアイドルアニメーション
        float armSwing = 0.05F * Mth.m_14031_(ageInTicks * 0.1F);
        // This runs on both branches. The arms get equal and opposite values, so at any tick
        // right_arm.f_104205_ + left_arm.f_104205_ = 0. The 0.05 factor scales whatever m_14031_
        // returns, and the 0.1 slows its change with ageInTicks.
        this.right_arm.f_104205_ = armSwing;
        this.left_arm.f_104205_  = -armSwing;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer,
                        int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only the top part receives the draw call; the color and light arguments are passed
        // through unchanged, so every descendant uses the same values.
        rumia.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
