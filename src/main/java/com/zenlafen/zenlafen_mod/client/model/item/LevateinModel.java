/*
 * Builds and draws a static, long model made of one-unit-thick boxes. createBodyLayer builds a
 * part tree on a 128 by 128 texture. Under the root sits a part named Levatein, which has its own
 * boxes and sixteen angled bar children. Inside Levatein sits a part named flont, which has
 * seventeen boxes and sixteen more angled children. The constructor looks up Levatein and then
 * flont by those same names, the animation hook leaves every pose as built, and rendering goes
 * through Levatein alone.
 */
package com.zenlafen.zenlafen_mod.client.model.item;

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
 * Generic over any Entity type, though nothing in the class reads entity state.
 */
public class LevateinModel <T extends Entity> extends EntityModel<T> {
    /**
     * Key for this mesh: namespace modid, path levateinmodel, layer main. It only names the layer;
     * the geometry comes from createBodyLayer.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "levateinmodel"), "main");

    /**
     * Top of the drawn tree: its pose, raised 13 units and turned 1.5708 radians (about 90
     * degrees) in the third rotation slot, carries over to every part below it.
     */
    public final ModelPart Levatein;
    /**
     * Found under Levatein rather than under the root, matching where createBodyLayer attaches it;
     * the render method never draws it on its own.
     */
    public final ModelPart flont;

    /**
     * Levatein must be resolved first because flont is looked up inside it; the root passed in
     * must hold a child named exactly Levatein that in turn holds flont, matching case.
     */
    public LevateinModel(ModelPart root) {
        this.Levatein = root.m_171324_("Levatein");
        this.flont =  this.Levatein.m_171324_("flont");

    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // Every part below hangs off this root definition of the mesh.
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Five boxes form the shaft, each one unit square in cross-section and spread along z: the
        // first runs from -52 to -24 (start -52, depth 28), and the far box ends at 47.6352
        // (41.6352 plus depth 6). The box at texture offset 0,0 is 29 deep and 1 wide, so its
        // unfolded faces cover 2*(29+1)=60 by 29+1=30 texels. That ends at row 30, where the 0,30
        // box begins.
        PartDefinition Levatein = partdefinition.m_171599_("Levatein", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171488_(-0.5F, -0.5F, -52.0F, 1.0F, 1.0F, 28.0F, new CubeDeformation(0.0F))
        .m_171514_(58, 51).m_171488_(-0.5332F, -0.5F, 22.6782F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
        .m_171514_(48, 66).m_171488_(4.5402F, -0.5F, 40.6172F, 4.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
        .m_171514_(36, 59).m_171488_(10.7233F, -0.5F, 41.6352F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
        .m_171514_(0, 0).m_171488_(4.8329F, -0.5F, -15.3481F, 1.0F, 1.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -13.0F, 0.0F, 0.0F, 0.0F, 1.5708F));

        // Each cube_r part is a one-by-one bar whose box sits around the part's own origin. The
        // pose offset places the pivot, and only the middle rotation value is non-zero, angling
        // the bar in the shaft's plane. Here that value is -0.5236 radians, about -30 degrees.
        PartDefinition cube_r1 = Levatein.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(58, 30).m_171488_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.8999F, 0.0F, 16.0F, 0.0F, -0.5236F, 0.0F));

        PartDefinition cube_r2 = Levatein.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(60, 6).m_171488_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.679F, 0.0F, -17.0564F, 0.0F, 0.3491F, 0.0F));

        PartDefinition cube_r3 = Levatein.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(22, 59).m_171488_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.8114F, 0.0F, -22.0233F, 0.0F, 0.6981F, 0.0F));

        // From here to cube_r16 the pivots lie between z 34.266 and 48.1612, clustering angled
        // pieces at the shaft's far end beside the boxes at 40.6172 and 41.6352.
        PartDefinition cube_r4 = Levatein.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(70, 68).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.3871F, 0.0F, 48.1612F, 0.0F, -0.1745F, 0.0F));

        PartDefinition cube_r5 = Levatein.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(24, 68).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.7413F, 0.0F, 43.4701F, 0.0F, -1.0472F, 0.0F));

        PartDefinition cube_r6 = Levatein.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(34, 71).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.5224F, 0.0F, 44.7512F, 0.0F, 0.5236F, 0.0F));

        PartDefinition cube_r7 = Levatein.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(48, 69).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.5224F, 0.0F, 45.2512F, 0.0F, -0.5236F, 0.0F));

        PartDefinition cube_r8 = Levatein.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(0, 69).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.6563F, 0.0F, 45.2512F, 0.0F, 0.5236F, 0.0F));

        PartDefinition cube_r9 = Levatein.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(60, 0).m_171488_(-1.5F, -0.5F, -4.0F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.9931F, 0.0F, 42.1414F, 0.0F, 0.8727F, 0.0F));

        PartDefinition cube_r10 = Levatein.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(0, 63).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.6359F, 0.0F, 41.3754F, 0.0F, 0.8727F, 0.0F));

        // cube_r11 to cube_r13 share 1.3963 radians (about 80 degrees). Each next pivot moves x by
        // +0.1736 and z by -0.9848, a step of length one (0.1736² + 0.9848² ≈ 1), so the three
        // bars sit one unit apart in a straight line.
        PartDefinition cube_r11 = Levatein.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(72, 6).m_171488_(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.4742F, 0.0F, 40.7096F, 0.0F, 1.3963F, 0.0F));

        PartDefinition cube_r12 = Levatein.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(60, 68).m_171488_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.6478F, 0.0F, 39.7248F, 0.0F, 1.3963F, 0.0F));

        PartDefinition cube_r13 = Levatein.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(62, 62).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.8215F, 0.0F, 38.74F, 0.0F, 1.3963F, 0.0F));

        PartDefinition cube_r14 = Levatein.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(12, 66).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.7023F, 0.0F, 46.2049F, 0.0F, -0.3491F, 0.0F));

        PartDefinition cube_r15 = Levatein.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(38, 66).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.1572F, 0.0F, 40.9385F, 0.0F, 0.6981F, 0.0F));

        PartDefinition cube_r16 = Levatein.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(58, 42).m_171488_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.3048F, 0.0F, 34.266F, 0.0F, 0.3491F, 0.0F));

        // Placed with an offset only, no rotation, at z -40.3603 inside Levatein. Its local z
        // range of -6.7444 to 5.4119 therefore lands at about -47.10 to -34.95, over the first
        // shaft box. Five of its boxes, 8, 7, 6, 4 and 3 wide, step one unit further toward
        // negative z each row. All five are centred on x -0.0906, so they narrow toward a point.
        PartDefinition flont = Levatein.m_171599_("flont", CubeListBuilder.m_171558_().m_171514_(22, 73).m_171488_(1.4572F, -0.5F, -6.7444F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(28, 73).m_171488_(-3.4169F, -0.5F, -6.7444F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(72, 20).m_171488_(-0.9799F, -0.5F, 3.3603F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(72, 24).m_171488_(1.9094F, -0.5F, 4.4119F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(54, 73).m_171488_(1.9094F, -0.5F, 0.8407F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(0, 59).m_171488_(-4.0906F, -0.5F, -1.1593F, 8.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
        .m_171514_(62, 60).m_171488_(-3.5906F, -0.5F, -2.1593F, 7.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(24, 66).m_171488_(-3.0906F, -0.5F, -3.1593F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(12, 63).m_171488_(-2.0906F, -0.5F, -4.1593F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(72, 12).m_171488_(-1.5906F, -0.5F, -5.1593F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(6, 74).m_171488_(-1.0906F, -0.5F, 1.8407F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(70, 72).m_171488_(-3.8692F, -0.5F, 4.4119F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(42, 71).m_171488_(4.4415F, -0.5F, 2.1263F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
        .m_171514_(74, 2).m_171488_(-3.8692F, -0.5F, 0.8407F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(16, 72).m_171488_(-1.3371F, -0.5F, 2.1263F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
        .m_171514_(72, 14).m_171488_(0.3773F, -0.5F, 2.1263F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
        .m_171514_(72, 17).m_171488_(-5.4013F, -0.5F, 2.1263F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.0201F, 0.0F, -40.3603F));

        // These sixteen children take flont's offset, so moving flont moves them together. Most
        // pair up with opposite angles: cube_r17 at x -3.3698 with -0.6981 radians (about -40
        // degrees) against cube_r18 at x 2.644 with +0.6981.
        PartDefinition cube_r17 = flont.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(50, 60).m_171488_(0.0F, -0.5F, -4.5F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.3698F, 0.0F, -2.9552F, 0.0F, -0.6981F, 0.0F));

        PartDefinition cube_r18 = flont.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(60, 18).m_171488_(0.0F, -0.5F, -4.5F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.644F, 0.0F, -2.3124F, 0.0F, 0.6981F, 0.0F));

        PartDefinition cube_r19 = flont.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(60, 24).m_171488_(0.0F, -0.5F, -4.5F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.2303F, 0.0F, 1.6565F, 0.0F, -0.3491F, 0.0F));

        PartDefinition cube_r20 = flont.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(60, 12).m_171488_(0.0F, -0.5F, -4.5F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.3308F, 0.0F, 1.9985F, 0.0F, 0.3491F, 0.0F));

        // cube_r21 to cube_r28 are two-unit bars in two rows, at z 1.8666 and 4.3861, at x
        // -4.3138, -1.4245, 1.4648 and 4.3541, each 2.8893 apart. Along each row the angle sign
        // alternates, and the second row is opposite to the first, giving a zigzag.
        PartDefinition cube_r21 = flont.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(74, 4).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.4245F, 0.0F, 1.8666F, 0.0F, -0.6981F, 0.0F));

        PartDefinition cube_r22 = flont.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(74, 0).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.3138F, 0.0F, 1.8666F, 0.0F, 0.6981F, 0.0F));

        PartDefinition cube_r23 = flont.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(72, 28).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.4245F, 0.0F, 4.3861F, 0.0F, 0.6981F, 0.0F));

        PartDefinition cube_r24 = flont.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(48, 73).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.4648F, 0.0F, 1.8666F, 0.0F, 0.6981F, 0.0F));

        PartDefinition cube_r25 = flont.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(72, 26).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.3541F, 0.0F, 4.3861F, 0.0F, 0.6981F, 0.0F));

        PartDefinition cube_r26 = flont.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.3138F, 0.0F, 4.3861F, 0.0F, -0.6981F, 0.0F));

        PartDefinition cube_r27 = flont.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(60, 73).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.3541F, 0.0F, 1.8666F, 0.0F, -0.6981F, 0.0F));

        PartDefinition cube_r28 = flont.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(72, 22).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.4648F, 0.0F, 4.3861F, 0.0F, -0.6981F, 0.0F));

        // cube_r29 and cube_r30 are three-unit bars near z -5 with opposite 0.6981 turns. cube_r31
        // and cube_r32 after them are single-unit cubes with opposite 0.3491 turns.
        PartDefinition cube_r29 = flont.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(72, 10).m_171488_(-1.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.6276F, 0.0F, -5.0758F, 0.0F, 0.6981F, 0.0F));

        PartDefinition cube_r30 = flont.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(8, 72).m_171488_(-1.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.9018F, 0.0F, -5.7186F, 0.0F, -0.6981F, 0.0F));

        PartDefinition cube_r31 = flont.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(8, 69).m_171488_(-1.0F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.6482F, 0.0F, -5.9325F, 0.0F, -0.3491F, 0.0F));

        PartDefinition cube_r32 = flont.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(34, 68).m_171488_(-1.0F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.6282F, 0.0F, -6.2745F, 0.0F, 0.3491F, 0.0F));
        // Pairs the mesh with a 128 by 128 texture size; the texture offsets used above stay
        // between 0 and 74 on each axis.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);

    }

    /**
     * Leaves every part at the pose createBodyLayer gave it. None of the entity or motion
     * arguments are read, so the model never animates.
     */
    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch) {
        
    }

    /**
     * Passes the caller's pose stack, buffer, light, overlay and colour unchanged to Levatein
     * only. flont and all cube_r parts are drawn as its descendants, under its raised,
     * quarter-turned pose.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red,
            float green, float blue, float alpha) {
        
        Levatein.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
