/*
 * Builds a multi-part cube model and poses it each frame from entity movement values.
 * createBodyLayer describes the whole part tree once, under a single root named "Remilia", and
 * returns it as a layer definition. The constructor receives the root built from that layer and
 * stores the named parts it needs in final fields. m_6973_ writes rotation and scale fields on
 * those stored parts, choosing one of two poses from entity.m_20096_(), and m_7695_ draws the tree
 * through the root alone, so the constructor's names must match the tree that createBodyLayer
 * declares.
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

public class RemiliaModel<T extends Entity> extends EntityModel<T> {
    /**
     * Key for this model's layer; the constructor's lookups only line up with a root built from
     * createBodyLayer's definition, so whatever is registered under this key has to come from that
     * method.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("textures", "remilia"), "main");
    /**
     * Root of the part tree; every other field is a descendant of it, and m_7695_ draws through
     * this one part, so nothing here needs its own draw call.
     */
    private final ModelPart Remilia;
    /**
     * From head down to bone2, plus bone3, bone4 and bone5 further on, these parts are fetched but
     * never posed in m_6973_; they move only with the parents they hang from.
     */
    private final ModelPart head;
    private final ModelPart hair;
    private final ModelPart hat;
    private final ModelPart bone7;
    private final ModelPart bone6;
    private final ModelPart body;
    private final ModelPart bone8;
    private final ModelPart bone;
    private final ModelPart bone2;
    /**
     * Wing pivots whose rotation fields are written on both branches of m_6973_; each has a
     * leather child whose scale field is reset on every call.
     */
    private final ModelPart left_wing;
    /**
     * Child of left_wing, so any wing rotation set in m_6973_ carries it along with the wing
     * bones.
     */
    private final ModelPart left_wing_lether;
    private final ModelPart right_wing;
    private final ModelPart right_wing_lether;
    /**
     * Arms are posed on two fields: one written inside the branch in m_6973_, the other written
     * after it on every call.
     */
    private final ModelPart left_arm;
    private final ModelPart bone3;
    private final ModelPart bone4;
    private final ModelPart right_arm;
    private final ModelPart bone5;
    /**
     * Legs carry no child parts; only their f_104203_ field is changed, and only inside m_6973_'s
     * branch.
     */
    private final ModelPart left_leg;
    private final ModelPart right_leg;

    /**
     * Walks down the tree from the given root, each lookup starting from a field assigned on an
     * earlier line, so a parent must be stored before any of its children. The string and the
     * parent used here must mirror createBodyLayer: hair is fetched from head because
     * createBodyLayer adds hair to head, not to the root. The cube_r parts are never fetched; they
     * are reached only through their parents.
     */
    public RemiliaModel(ModelPart root) {
        // Everything else is looked up below this part, so this lookup must stay first.
        this.Remilia = root.m_171324_("Remilia");
        this.head = this.Remilia.m_171324_("head");
        // hair and hat are read from this.head, which was assigned on the line above.
        this.hair = this.head.m_171324_("hair");
        this.hat = this.head.m_171324_("hat");
        // bone7 and bone6 depend on this.hat, assigned just before them.
        this.bone7 = this.hat.m_171324_("bone7");
        this.bone6 = this.hat.m_171324_("bone6");
        this.body = this.Remilia.m_171324_("body");
        this.bone8 = this.body.m_171324_("bone8");
        this.bone = this.body.m_171324_("bone");
        this.bone2 = this.body.m_171324_("bone2");
        // The leather parts are fetched from their own wing rather than from body, matching where
        // createBodyLayer attaches them.
        this.left_wing = this.body.m_171324_("left_wing");
        this.left_wing_lether = this.left_wing.m_171324_("left_wing_lether");
        this.right_wing = this.body.m_171324_("right_wing");
        this.right_wing_lether = this.right_wing.m_171324_("right_wing_lether");
        // Arms and legs are direct children of the root, not of body, so rotating body would not
        // carry them.
        this.left_arm = this.Remilia.m_171324_("left_arm");
        this.bone3 = this.left_arm.m_171324_("bone3");
        this.bone4 = this.left_arm.m_171324_("bone4");
        this.right_arm = this.Remilia.m_171324_("right_arm");
        this.bone5 = this.right_arm.m_171324_("bone5");
        this.left_leg = this.Remilia.m_171324_("left_leg");
        this.right_leg = this.Remilia.m_171324_("right_leg");
    }
    /**
     * Adds each part to the PartDefinition returned for its parent, so the nesting of these calls
     * is the tree the constructor later walks. Several parts (the root, both wings and both
     * leather parts) get a bare m_171558_() with nothing chained, so everything visible on them
     * comes from their cube_r children. Left and right parts mostly mirror one another: the first
     * pose value flips sign and the final pose value flips sign, while the middle values stay the
     * same.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The root pose holds 24 on the second axis, and its children cancel or offset it. The
        // head's -24 sums to 0, body and legs at -12 sum to 12, and the arms at -23 sum to 1.
        PartDefinition Remilia = partdefinition.m_171599_("Remilia", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        PartDefinition head = Remilia.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -24.0F, 0.0F));
        // The all-zero pose puts hair on the head's own pivot, so it follows every head movement
        // with no offset of its own.
        head.m_171599_("hair", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.5F, -8.5F, -4.5F, 9.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)).m_171514_(72, 49).m_171488_(-4.5F, -8.5F, 4.5F, 9.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(92, 0).m_171488_(-4.5F, -8.5F, -4.5F, 9.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(30, 47).m_171488_(-4.5F, -6.5F, -4.5F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(78, 66).m_171488_(-2.5F, -6.5F, -4.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(4, 105).m_171488_(-0.5F, -6.5F, -4.5F, 2.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(20, 75).m_171488_(3.5F, -6.5F, -4.5F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(64, 101).m_171488_(1.5F, -6.5F, -4.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(0, 47).m_171488_(-4.5F, -8.5F, -4.5F, 0.0F, 7.0F, 9.0F, new CubeDeformation(0.0F)).m_171514_(18, 49).m_171488_(4.5F, -8.5F, -4.5F, 0.0F, 7.0F, 9.0F, new CubeDeformation(0.0F)).m_171514_(92, 2).m_171488_(-4.5F, -1.5F, -1.5F, 0.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(20, 77).m_171488_(-4.5F, -1.5F, -3.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(70, 80).m_171488_(4.5F, -1.5F, -3.5F, 0.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(12, 94).m_171488_(4.5F, 0.5F, 2.5F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(12, 104).m_171488_(-4.5F, 0.5F, 2.5F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The hat also uses an all-zero pose under head. Its children bone7 and bone6 are the only
        // posed sub-parts in the head branch.
        PartDefinition hat = head.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(98, 67).m_171488_(-6.0F, -7.0F, -7.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(22, 103).m_171488_(-7.0F, -8.0F, -5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(30, 103).m_171488_(-7.0F, -7.0F, -3.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(38, 103).m_171488_(-7.0F, -8.0F, -1.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(56, 103).m_171488_(-7.0F, -7.0F, 1.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(104, 77).m_171488_(-5.0F, -8.0F, 1.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(80, 104).m_171488_(-5.0F, -8.0F, -3.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(88, 103).m_171488_(-7.0F, -8.0F, 3.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(32, 105).m_171488_(-7.0F, -8.0F, 3.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(36, 105).m_171488_(-7.0F, -8.0F, 1.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(40, 105).m_171488_(-7.0F, -8.0F, -1.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(54, 105).m_171488_(-7.0F, -8.0F, -3.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(102, 88).m_171488_(-7.0F, -8.0F, -5.0F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(58, 105).m_171488_(-2.0F, -8.0F, -5.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(72, 15).m_171488_(-5.0F, -9.0F, -5.0F, 10.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(78, 67).m_171488_(-5.0F, -9.0F, 5.0F, 10.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(68, 26).m_171488_(5.0F, -9.0F, -5.0F, 0.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(50, 69).m_171488_(-5.0F, -9.0F, -5.0F, 0.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(88, 105).m_171488_(2.0F, -8.0F, -5.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(88, 100).m_171488_(-7.0F, -8.0F, 5.0F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(94, 99).m_171488_(-2.0F, -7.0F, -7.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(80, 100).m_171488_(2.0F, -7.0F, -7.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(16, 104).m_171488_(0.0F, -8.0F, -7.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(88, 101).m_171488_(0.0F, -8.0F, -7.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(104, 30).m_171488_(2.0F, -8.0F, -7.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(0, 101).m_171488_(4.0F, -8.0F, -7.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(104, 42).m_171488_(5.0F, -8.0F, -5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(70, 69).m_171488_(5.0F, -10.0F, -5.0F, 0.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(72, 0).m_171488_(-5.0F, -10.0F, -5.0F, 0.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(78, 68).m_171488_(-5.0F, -10.0F, 5.0F, 10.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(88, 33).m_171488_(-5.0F, -10.0F, -5.0F, 10.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(72, 11).m_171488_(-5.0F, -10.0F, -5.0F, 10.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(92, 15).m_171488_(-4.0F, -11.0F, -4.0F, 8.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(92, 38).m_171488_(-4.0F, -11.0F, 4.0F, 8.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(36, 16).m_171488_(-4.0F, -11.0F, -4.0F, 8.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(16, 83).m_171488_(-5.0F, -10.0F, -4.0F, 1.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(86, 39).m_171488_(4.0F, -10.0F, -4.0F, 1.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(88, 24).m_171488_(4.0F, -11.0F, -4.0F, 0.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(52, 88).m_171488_(-4.0F, -11.0F, -4.0F, 0.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(72, 12).m_171488_(-5.0F, -10.0F, 4.0F, 10.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(104, 74).m_171488_(5.0F, -8.0F, -1.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(76, 104).m_171488_(5.0F, -8.0F, 3.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(96, 103).m_171488_(5.0F, -7.0F, -5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(98, 16).m_171488_(4.0F, -8.0F, -5.0F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(42, 102).m_171488_(5.0F, -8.0F, -3.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(104, 16).m_171488_(5.0F, -8.0F, 1.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(28, 105).m_171488_(5.0F, -8.0F, -1.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(104, 21).m_171488_(5.0F, -8.0F, 3.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(24, 105).m_171488_(5.0F, -8.0F, 5.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(96, 101).m_171488_(5.0F, -8.0F, -3.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(64, 102).m_171488_(5.0F, -7.0F, -1.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(72, 102).m_171488_(5.0F, -7.0F, 3.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(102, 80).m_171488_(4.0F, -8.0F, 5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(102, 82).m_171488_(2.0F, -7.0F, 5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(92, 105).m_171488_(2.0F, -8.0F, 5.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(96, 105).m_171488_(-2.0F, -8.0F, 5.0F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(46, 104).m_171488_(4.0F, -8.0F, 5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(50, 104).m_171488_(2.0F, -8.0F, 5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(64, 104).m_171488_(0.0F, -8.0F, 5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(68, 104).m_171488_(-2.0F, -8.0F, 5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(72, 104).m_171488_(-4.0F, -8.0F, 5.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(102, 84).m_171488_(0.0F, -8.0F, 5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(102, 86).m_171488_(-2.0F, -7.0F, 5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(102, 99).m_171488_(-4.0F, -8.0F, 5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(0, 103).m_171488_(-6.0F, -7.0F, 5.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(80, 102).m_171488_(5.0F, -8.0F, 1.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(104, 39).m_171488_(4.0F, -8.0F, -7.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(104, 24).m_171488_(-2.0F, -8.0F, -7.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(56, 101).m_171488_(-4.0F, -8.0F, -7.0F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(104, 27).m_171488_(-4.0F, -8.0F, -7.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // bone7 is posed with six values and bone6 with three. bone7's children cube_r1 and
        // cube_r2 reuse exactly the box values of bone6's cube_r3 and cube_r4 (5, -2, -11, 1, 3,
        // 1) but sit at different offsets, so their placement comes from the pose values alone.
        PartDefinition bone7 = hat.m_171599_("bone7", CubeListBuilder.m_171558_().m_171514_(50, 62).m_171488_(-1.7643F, -0.1178F, 1.2908F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(42, 98).m_171488_(0.2357F, -2.1178F, 1.2908F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(20, 105).m_171488_(-0.7643F, -1.1178F, 1.2908F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(98, 61).m_171488_(-2.7643F, 0.8822F, 1.2908F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.7155F, -9.8822F, -1.5F, 0.0F, 0.5236F, 0.0F));
        // Both cube_r children here end their pose with 0.7854, the same final value used by
        // cube_r3 and cube_r4 under bone6.
        bone7.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(104, 4).m_171488_(5.0F, -2.0F, -11.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.7141F, -4.2392F, 12.2907F, 0.0F, 0.0F, 0.7854F));
        bone7.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(8, 101).m_171488_(5.0F, -2.0F, -11.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.5928F, -3.3605F, 12.2907F, 0.0F, 0.0F, 0.7854F));
        // bone6 is offset by -11 on the first axis while its boxes start at 2 to 5 on that axis,
        // so their net position sits at about -9 to -6 from the hat pivot.
        PartDefinition bone6 = hat.m_171599_("bone6", CubeListBuilder.m_171558_().m_171514_(104, 2).m_171488_(3.0F, 0.0F, -11.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(16, 75).m_171488_(5.0F, -2.0F, -11.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(8, 105).m_171488_(4.0F, -1.0F, -11.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(98, 65).m_171488_(2.0F, 1.0F, -11.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-11.0F, -10.0F, 9.0F));
        bone6.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(30, 91).m_171488_(5.0F, -2.0F, -11.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0503F, -4.1213F, 0.0F, 0.0F, 0.0F, 0.7854F));
        bone6.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(16, 79).m_171488_(5.0F, -2.0F, -11.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8284F, -3.2426F, 0.0F, 0.0F, 0.0F, 0.7854F));
        PartDefinition body = Remilia.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-4.0F, -12.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -12.0F, 0.0F));
        // bone8 is offset 3 on the third axis from body. Its four children come in pairs with
        // opposite-signed final pose values: cube_r5 with -0.1745 against cube_r7 with 0.1745, and
        // cube_r6 with 0.6981 against cube_r8 with -0.6981.
        PartDefinition bone8 = body.m_171599_("bone8", CubeListBuilder.m_171558_().m_171514_(56, 97).m_171488_(-2.0F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 3.0F, 0.3491F, 0.0F, 0.0F));
        bone8.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(96, 17).m_171488_(-3.0F, -2.0F, 2.0F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(32, 98).m_171488_(-1.0F, 0.0F, 2.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.9544F, 0.4791F, -3.0F, 0.0F, 0.0F, -0.1745F));
        bone8.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(68, 90).m_171488_(-4.0F, -2.0F, 2.0F, 6.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.2981F, 2.9284F, -3.0F, 0.0F, 0.0F, 0.6981F));
        bone8.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(22, 98).m_171488_(-3.0F, 0.0F, 2.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(94, 95).m_171488_(-3.0F, -2.0F, 2.0F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.9696F, 0.6527F, -3.0F, 0.0F, 0.0F, 0.1745F));
        bone8.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(90, 69).m_171488_(-3.0F, -2.0F, 2.0F, 6.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5321F, 2.2856F, -3.0F, 0.0F, 0.0F, -0.6981F));
        // This part and bone2 use an all-zero pose, so their many chained boxes are placed purely
        // by box values relative to body's pivot.
        body.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-5.0F, 0.0F, -3.0F, 10.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(68, 95).m_171488_(-5.0F, 0.0F, -3.0F, 0.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(90, 74).m_171488_(-6.0F, 1.0F, -3.0F, 1.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(0, 75).m_171488_(-6.0F, 1.0F, -4.0F, 0.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(52, 80).m_171488_(-7.0F, 3.0F, -4.0F, 1.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(36, 80).m_171488_(6.0F, 1.0F, -4.0F, 0.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(80, 59).m_171488_(6.0F, 3.0F, -4.0F, 1.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(16, 91).m_171488_(5.0F, 1.0F, -3.0F, 1.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(0, 94).m_171488_(5.0F, 0.0F, -3.0F, 0.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(72, 14).m_171488_(-5.0F, 0.0F, 3.0F, 10.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(68, 20).m_171488_(-6.0F, 1.0F, 3.0F, 12.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(68, 22).m_171488_(-6.0F, 1.0F, 4.0F, 12.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(50, 65).m_171488_(-7.0F, 3.0F, 4.0F, 14.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(68, 16).m_171488_(-7.0F, 3.0F, -5.0F, 14.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(50, 66).m_171488_(-7.0F, 3.0F, 5.0F, 14.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(48, 26).m_171488_(-7.0F, 3.0F, -5.0F, 0.0F, 3.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(68, 17).m_171488_(-7.0F, 3.0F, -5.0F, 14.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(36, 49).m_171488_(7.0F, 3.0F, -5.0F, 0.0F, 3.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(0, 65).m_171488_(7.0F, 6.0F, -5.0F, 1.0F, 0.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(36, 24).m_171488_(-8.0F, 6.0F, 5.0F, 16.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(48, 25).m_171488_(-8.0F, 6.0F, -6.0F, 16.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(64, 39).m_171488_(-8.0F, 6.0F, -5.0F, 1.0F, 0.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(32, 41).m_171488_(-8.0F, 6.0F, 6.0F, 16.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(-12, 111).m_171488_(-8.0F, 7.0F, -6.0F, 16.0F, 0.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(32, 45).m_171488_(-8.0F, 6.0F, -6.0F, 16.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(32, 0).m_171488_(8.0F, 6.0F, -6.0F, 0.0F, 4.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(24, 25).m_171488_(-8.0F, 6.0F, -6.0F, 0.0F, 4.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(68, 37).m_171488_(-6.0F, 1.0F, -4.0F, 12.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(68, 21).m_171488_(-6.0F, 1.0F, -4.0F, 12.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(72, 13).m_171488_(-5.0F, 0.0F, -3.0F, 10.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        body.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(50, 64).m_171488_(-3.5F, -11.5F, -2.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(82, 25).m_171488_(0.5F, -11.5F, -2.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(46, 96).m_171488_(1.5F, -12.5F, -2.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(22, 97).m_171488_(-4.5F, -12.5F, -2.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(94, 10).m_171488_(-4.5F, -12.5F, -2.5F, 2.0F, 0.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(70, 24).m_171488_(-4.5F, -12.5F, 2.5F, 9.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(94, 21).m_171488_(-2.5F, -11.5F, 2.5F, 5.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(80, 95).m_171488_(2.5F, -12.5F, -2.5F, 2.0F, 0.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(88, 36).m_171488_(0.5F, -10.5F, -2.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(30, 95).m_171488_(-2.5F, -10.5F, -2.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // left_wing sits at 1.5 and right_wing at -1.5 on the first axis; both share -7.5 and 2.5
        // for the other two.
        PartDefinition left_wing = body.m_171599_("left_wing", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.5F, -7.5F, 2.5F));
        // cube_r9 mirrors cube_r17 (13.187 against -13.187, final 1.3963 against -1.3963). The
        // same holds for r10 and r19, r12 and r20, and r13 and r21, but not for r11 and r18, which
        // differ in offset and box length.
        left_wing.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(0, 63).m_171488_(-0.5F, -0.5F, -0.5F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(13.187F, -0.7057F, 0.0F, 0.0F, 0.0F, 1.3963F));
        left_wing.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(92, 36).m_171488_(-0.5F, -0.5F, -0.5F, 7.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.0315F, -5.9428F, 0.0F, 0.0F, 0.0F, 0.8727F));
        left_wing.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(98, 63).m_171488_(0.5F, -0.5F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.9274F, -8.3592F, 0.0F, 0.0F, 0.0F, 0.3491F));
        left_wing.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(18, 47).m_171488_(-0.5F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.8175F, -3.5214F, 0.0F, 0.0F, 0.0F, -0.8727F));
        left_wing.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(48, 39).m_171488_(-0.5F, -0.5F, -0.5F, 7.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.5236F));
        // left_wing_lether sits at the wing's own pivot (0, 0, 0), so its children reuse the left
        // bones' poses verbatim. cube_r14 matches cube_r9, cube_r15 matches cube_r10 and cube_r16
        // matches cube_r13, with boxes starting at 0.5 on the second axis where the bones start at
        // -0.5.
        PartDefinition left_wing_lether = left_wing.m_171599_("left_wing_lether", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        left_wing_lether.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(86, 89).m_171488_(-0.5F, 0.5F, -0.5F, 8.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(13.187F, -0.7057F, 0.0F, 0.0F, 0.0F, 1.3963F));
        left_wing_lether.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(90, 47).m_171488_(-0.5F, 0.5F, -0.5F, 7.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.0315F, -5.9428F, 0.0F, 0.0F, 0.0F, 0.8727F));
        left_wing_lether.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(0, 85).m_171488_(-0.5F, 0.5F, -0.5F, 7.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.5236F));
        // Mirror of left_wing on the first axis; its five cube_r children follow the sign-flip
        // pattern noted on the left wing.
        PartDefinition right_wing = body.m_171599_("right_wing", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.5F, -7.5F, 2.5F));
        right_wing.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(88, 34).m_171488_(-7.5F, -0.5F, -0.5F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-13.187F, -0.7057F, 0.0F, 0.0F, 0.0F, -1.3963F));
        right_wing.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(72, 59).m_171488_(-2.5F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.8068F, -7.6752F, 0.0F, 0.0F, 0.0F, -0.3491F));
        right_wing.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(30, 96).m_171488_(-6.5F, -0.5F, -0.5F, 7.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.0315F, -5.9428F, 0.0F, 0.0F, 0.0F, -0.8727F));
        right_wing.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(98, 59).m_171488_(-4.5F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.8175F, -3.5214F, 0.0F, 0.0F, 0.0F, 0.8727F));
        right_wing.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(92, 22).m_171488_(-6.5F, -0.5F, -0.5F, 7.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));
        // Unlike the left side, right_wing_lether is offset by (-13.187, -0.7057, 0), and its
        // children's offsets compensate for it. cube_r22 sums to about (-9.0314, -5.9428), which
        // is cube_r19's position. cube_r23 sums to (0, 0), which is cube_r21's position. cube_r24
        // at (0, 0) lands on cube_r17's position. Each keeps its matching bone's final pose value,
        // so changing this offset would shift all three leather pieces away from the bones.
        PartDefinition right_wing_lether = right_wing.m_171599_("right_wing_lether", CubeListBuilder.m_171558_(), PartPose.m_171419_(-13.187F, -0.7057F, 0.0F));
        // 4.1556 plus -13.187 gives about -9.0314, and -5.2371 plus -0.7057 gives -5.9428.
        right_wing_lether.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(90, 53).m_171488_(-6.5F, 0.5F, -0.5F, 7.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.1556F, -5.2371F, 0.0F, 0.0F, 0.0F, -0.8727F));
        // 13.187 and 0.7057 exactly cancel the parent offset, placing this piece at the wing pivot
        // with final value 0.5236, as cube_r21 has.
        right_wing_lether.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(86, 80).m_171488_(-6.5F, 0.5F, -0.5F, 7.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(13.187F, 0.7057F, 0.0F, 0.0F, 0.0F, 0.5236F));
        right_wing_lether.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(34, 90).m_171488_(-7.5F, 0.5F, -0.5F, 8.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.3963F));
        // The left arm sits at 5 on the first axis and the right arm at -5; both share -23, which
        // with the root's 24 puts the arm pivots at 1.
        PartDefinition left_arm = Remilia.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(36, 62).m_171488_(-1.0F, -1.0F, -2.0F, 3.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, -23.0F, 0.0F));
        // bone3 exists only on the left arm; right_arm has no matching part, so the two arms are
        // not fully symmetric.
        left_arm.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(46, 97).m_171488_(1.5F, 7.0F, 2.5F, 0.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(72, 61).m_171488_(1.5F, 7.0F, 2.5F, 4.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(12, 97).m_171488_(5.5F, 7.0F, 2.5F, 0.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(72, 63).m_171488_(1.5F, 7.0F, 7.5F, 4.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, 1.0F, -5.0F));
        // bone4 and bone5 share the same final pose values (0, -1.5708, 0) and identical children.
        // cube_r25 to cube_r28 equal cube_r29 to cube_r32 value for value, while bone4 sits at 2.5
        // and bone5 at -2.5 on the first axis.
        PartDefinition bone4 = left_arm.m_171599_("bone4", CubeListBuilder.m_171558_().m_171514_(86, 47).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.5F, 3.5F, -0.5F, 0.0F, -1.5708F, 0.0F));
        bone4.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(104, 89).m_171488_(-3.4771F, -1.9658F, 0.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0977F, 0.2183F, -0.5F, 0.0F, 0.0F, -0.3491F));
        bone4.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(104, 45).m_171488_(0.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0977F, 0.7817F, -0.5F, 0.0F, 0.0F, -0.3491F));
        bone4.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(84, 104).m_171488_(0.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.158F, 0.4397F, -0.5F, 0.0F, 0.0F, 0.3491F));
        bone4.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(104, 8).m_171488_(0.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.4397F, 0.158F, -0.5F, 0.0F, 0.0F, 0.3491F));
        PartDefinition right_arm = Remilia.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(22, 65).m_171488_(-2.0F, -1.0F, -2.0F, 3.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, -23.0F, 0.0F));
        PartDefinition bone5 = right_arm.m_171599_("bone5", CubeListBuilder.m_171558_().m_171514_(104, 91).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, 3.5F, -0.5F, 0.0F, -1.5708F, 0.0F));
        bone5.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(0, 105).m_171488_(-3.4771F, -1.9658F, 0.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0977F, 0.2183F, -0.5F, 0.0F, 0.0F, -0.3491F));
        bone5.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(104, 103).m_171488_(0.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0977F, 0.7817F, -0.5F, 0.0F, 0.0F, -0.3491F));
        bone5.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(104, 101).m_171488_(0.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.158F, 0.4397F, -0.5F, 0.0F, 0.0F, 0.3491F));
        bone5.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(104, 93).m_171488_(0.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.4397F, 0.158F, -0.5F, 0.0F, 0.0F, 0.3491F));
        // The legs differ only in their texture offset and their first pose value (2 against -2).
        Remilia.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, -12.0F, 0.0F));
        Remilia.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(56, 49).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, -12.0F, 0.0F));
        // The mesh is wrapped with two 128 arguments. The m_171514_ calls above stay within that
        // range, apart from the negative -12.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Called with the per-frame movement values; it only writes fields on stored parts and returns
     * nothing. Both branches write the same set of leg, arm and wing fields, so no value from the
     * other branch's last call survives. Arm f_104205_ and the leather scale are written after the
     * branch, so they are set on every call whichever branch ran.
     */
    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // When entity.m_20096_() is true, the limbs swing from limbSwing and the wings hold a
        // fixed spread; otherwise the limbs are zeroed and the wings oscillate with ageInTicks.
        if(entity.m_20096_()){
            // The right leg and left arm evaluate m_14089_ at limbSwing * 0.6662, while the left
            // leg and right arm add π to that argument. Diagonal limbs therefore share one phase
            // and each side's arm and leg move in opposite phases. Every result is scaled by 0.5
            // and by limbSwingAmount, so with limbSwingAmount 0 all four become 0 whatever
            // limbSwing is.
            this.right_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
            this.left_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.5F * limbSwingAmount;
            this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.5F * limbSwingAmount;
            this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
            // On this branch the wings hold a fixed f_104204_ of -0.4 on the left and 0.4 on the
            // right.
            left_wing.f_104204_=-0.4f;
            right_wing.f_104204_=0.4f;
            // f_104205_ is zeroed here because the airborne branch sets it to a nonzero value;
            // without this, the last flap angle would stick while on this branch.
            left_wing.f_104205_=0.0f;
            right_wing.f_104205_=0.0f;
        }else{
            // flap the wings while airborne
            this.right_leg.f_104203_ = 0.0F;
            // Legs and arms are zeroed rather than left alone, so a swing from the grounded branch
            // does not freeze in place.
            this.left_leg.f_104203_ = 0.0F;
            this.right_arm.f_104203_ = 0.0F;
            this.left_arm.f_104203_ = 0.0F;
            // The wing value depends only on ageInTicks, not on limb movement. For example, if
            // m_14031_ returned 1, wingFlap would be 0.1.
            float wingFlap = Mth.m_14031_(ageInTicks * 1.5F) * 0.1F;
            // The left and right wings take opposite signs of the same value, so they stay
            // mirrored: with wingFlap 0.1, left gets -0.1 and right gets 0.1.
            left_wing.f_104204_=-wingFlap;
            right_wing.f_104204_=wingFlap;
            // The second field moves at 0.3 times the first; with wingFlap 0.1, that gives -0.03
            // on the left and 0.03 on the right.
            left_wing.f_104205_=-wingFlap*0.3f;
            right_wing.f_104205_=wingFlap*0.3f;
        }
        // The argument grows at 0.1 per tick against 1.5 for the wing flap, so it advances 15
        // times more slowly. If m_14031_ returned 1, swing would be 0.05.
        float swing = 0.05f * Mth.m_14031_(ageInTicks * 0.1F);
        // The right arm gets swing and the left arm its negative, so the two arms tilt in mirror.
        // Neither branch writes this field, so nothing overwrites it afterwards.
        this.right_arm.f_104205_ = swing;
        this.left_arm.f_104205_ = -swing;
        // Both leather parts get the same constant 0.5 on every call; it does not depend on any
        // argument.
        this.left_wing_lether.f_233555_=0.5f;
        this.right_wing_lether.f_233555_=0.5f;
    }

    /**
     * Passes all light, overlay and colour arguments straight to the root, so a caller's tint or
     * alpha reaches every part in the tree.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        Remilia.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
