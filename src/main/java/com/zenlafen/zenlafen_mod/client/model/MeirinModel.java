/*
 * Builds and animates a humanoid block figure made of an 8-unit head, an 8 by 14 by 4 body, two 3
 * by 14 by 4 arms and two 4 by 14 by 4 legs, with flat panels layered over them. createBodyLayer
 * lays out a tree of 36 named parts under one root, "Meirin", and returns it with a 128 by 128
 * size. The constructor walks a given ModelPart by the same names and keeps 13 of those parts as
 * fields. m_6973_ writes angles onto the four limb parts from movement and age, and m_7695_ draws
 * through the root part using whatever those fields hold at that moment.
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

public class MeirinModel<T extends Entity> extends EntityModel<T> {
        /**
         * Static key made from the "textures" namespace, the "meirin" path and the layer name
         * "main". Nothing inside this class reads it.
         */
        public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("textures", "meirin"), "main");
        /**
         * Root of the part tree. Every other field below is reached through it, and it is the only
         * part that m_7695_ calls.
         */
        private final ModelPart Meirin;
        private final ModelPart head;
        private final ModelPart bone3;
        private final ModelPart bone4;
        private final ModelPart body;
        private final ModelPart bone;
        private final ModelPart bone2;
        private final ModelPart right_arm;
        private final ModelPart bone6;
        private final ModelPart left_arm;
        private final ModelPart bone5;
        private final ModelPart right_leg;
        private final ModelPart left_leg;

        public MeirinModel(ModelPart root) {
                // Each lookup uses the same string and the same parent as the matching m_171599_
                // call in createBodyLayer, so bone3 and bone4 are fetched from head, bone and
                // bone2 from body, bone6 from right_arm and bone5 from left_arm. Renaming or
                // moving a part in one method needs the same change in the other. The 23 cube_r
                // parts have no field and are only reached through their parents.
                this.Meirin = root.m_171324_("Meirin");
                this.head = Meirin.m_171324_("head");
                this.bone3 = head.m_171324_("bone3");
                this.bone4 = head.m_171324_("bone4");
                this.body = Meirin.m_171324_("body");
                this.bone = body.m_171324_("bone");
                this.bone2 = body.m_171324_("bone2");
                this.right_arm = Meirin.m_171324_("right_arm");
                this.bone6 = right_arm.m_171324_("bone6");
                this.left_arm = Meirin.m_171324_("left_arm");
                this.bone5 = left_arm.m_171324_("bone5");
                this.right_leg = Meirin.m_171324_("right_leg");
                this.left_leg = Meirin.m_171324_("left_leg");
        }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // Only the "Meirin" part is added at this level. Head, body, arms and legs all hang under
        // it, so its pose moves the whole figure.
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Child pose numbers below are relative to this one. Head and body at y -12 put their
        // pivots at 12 - 12 = 0 at this level, the arms at -15 give -3, and the legs at 0 stay at
        // 12.
        PartDefinition Meirin = partdefinition.m_171599_("Meirin", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 12.0F, 0.0F));

        // Head cube runs from -4 to 4 across and in depth and from -12 to -4 vertically. bone3 and
        // bone4 sit at a zero pose under it, so their numbers share this frame.
        PartDefinition head = Meirin.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-4.0F, -12.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -12.0F, 0.0F));

        // Nearly every entry here has one of its three sizes at 0.0, so each one is a flat panel
        // rather than a solid. The first panel, 9 by 9 starting at -4.5, extends half a unit past
        // the head cube's -4 on every side.
        PartDefinition bone3 = head.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171488_(-4.5F, -12.5F, -4.5F, 9.0F, 0.0F, 9.0F, new CubeDeformation(0.0F))
                .m_171514_(52, 5).m_171488_(-4.5F, -12.5F, 4.5F, 9.0F, 15.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(46, 88).m_171488_(-4.5F, 2.5F, 4.5F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(2, 89).m_171488_(-2.5F, 2.5F, 4.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(4, 89).m_171488_(-0.5F, 2.5F, 4.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(36, 33).m_171488_(0.5F, 2.5F, 4.5F, 2.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(2, 88).m_171488_(2.5F, 2.5F, 4.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(82, 29).m_171488_(-4.5F, -12.5F, -4.5F, 9.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(44, 68).m_171488_(0.5F, -10.5F, -4.5F, 4.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(84, 77).m_171488_(1.5F, -9.5F, -4.5F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(76, 68).m_171488_(-4.5F, -10.5F, -4.5F, 4.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 86).m_171488_(-4.5F, -9.5F, -4.5F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(52, 88).m_171488_(-4.5F, -8.5F, -4.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(28, 88).m_171488_(-4.5F, -7.5F, -4.5F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(48, 88).m_171488_(3.5F, -7.5F, -4.5F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 28).m_171488_(4.5F, -12.5F, -4.5F, 0.0F, 7.0F, 9.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 44).m_171488_(-4.5F, -12.5F, -4.5F, 0.0F, 7.0F, 9.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 66).m_171488_(4.5F, -5.5F, -3.5F, 0.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 66).m_171488_(-4.5F, -5.5F, -3.5F, 0.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(82, 36).m_171488_(4.5F, -4.5F, -1.5F, 0.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(54, 83).m_171488_(-4.5F, -4.5F, -1.5F, 0.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(36, 28).m_171488_(-4.5F, -3.5F, 2.5F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(52, 20).m_171488_(4.5F, -3.5F, 2.5F, 0.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(30, 75).m_171488_(-4.5F, -0.5F, 3.5F, 0.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(44, 86).m_171488_(4.5F, -0.5F, 3.5F, 0.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // cube_r1 to cube_r10 all carry the same small cube at (4.5, 4.5, -3.5) and differ only in
        // pose. They come in pairs with a shared last number. cube_r1 and cube_r2 both use
        // -1.0472, and their first pose numbers differ by -3.1607 - (-11.8628) = 8.7021.
        PartDefinition cube_r1 = bone3.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(86, 57).m_171488_(4.5F, 4.5F, -3.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-11.8628F, -0.3681F, 0.0F, 0.0F, 0.0F, -1.0472F));

        PartDefinition cube_r2 = bone3.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(50, 86).m_171488_(4.5F, 4.5F, -3.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.1607F, -0.281F, 0.0F, 0.0F, 0.0F, -1.0472F));

        // Same pairing as above. 1.0796 - (-7.6224) = 8.702, with 0.1745 as the shared last
        // number. cube_r5/cube_r6 and cube_r7/cube_r8 repeat the 8.7021 step with -0.3491 and
        // 1.0472.
        PartDefinition cube_r3 = bone3.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(18, 87).m_171488_(4.5F, 4.5F, -3.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.6224F, -7.3148F, 0.0F, 0.0F, 0.0F, 0.1745F));

        PartDefinition cube_r4 = bone3.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(86, 53).m_171488_(4.5F, 4.5F, -3.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0796F, -7.4019F, 0.0F, 0.0F, 0.0F, 0.1745F));

        PartDefinition cube_r5 = bone3.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(86, 59).m_171488_(4.5F, 4.5F, -3.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-11.4834F, -4.7048F, 0.0F, 0.0F, 0.0F, -0.3491F));

        PartDefinition cube_r6 = bone3.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(86, 51).m_171488_(4.5F, 4.5F, -3.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.7813F, -4.6176F, 0.0F, 0.0F, 0.0F, -0.3491F));

        PartDefinition cube_r7 = bone3.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(86, 55).m_171488_(4.5F, 4.5F, -3.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.8403F, -8.9412F, 0.0F, 0.0F, 0.0F, 1.0472F));

        PartDefinition cube_r8 = bone3.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(46, 86).m_171488_(4.5F, 4.5F, -3.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.8618F, -9.0284F, 0.0F, 0.0F, 0.0F, 1.0472F));

        // cube_r9 and cube_r10 hold the same 1 by 6 by 1 cube and mirror each other, with last
        // numbers of -0.0873 and 0.0873.
        PartDefinition cube_r9 = bone3.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(32, 17).m_171488_(4.5F, 3.5F, -3.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.2841F, -8.5073F, 0.0F, 0.0F, 0.0F, -0.0873F));

        PartDefinition cube_r10 = bone3.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(32, 10).m_171488_(4.5F, 3.5F, -3.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.6788F, -9.3789F, 0.0F, 0.0F, 0.0F, 0.0873F));

        // Five panels: back at z 5, side at x 5, top at y -14, side at x -5 and front at z -5.
        // Together they enclose a 10 by 10 ring from -14 to -11 with no bottom. That puts it one
        // unit outside the head's -4 to 4 sides and two units above its -12 top.
        PartDefinition bone4 = head.m_171599_("bone4", CubeListBuilder.m_171558_().m_171514_(70, 5).m_171488_(-5.0F, -14.0F, 5.0F, 10.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 53).m_171488_(5.0F, -14.0F, -5.0F, 0.0F, 3.0F, 10.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-5.0F, -14.0F, -5.0F, 10.0F, 0.0F, 10.0F, new CubeDeformation(0.0F))
                .m_171514_(20, 53).m_171488_(-5.0F, -14.0F, -5.0F, 0.0F, 3.0F, 10.0F, new CubeDeformation(0.0F))
                .m_171514_(70, 8).m_171488_(-5.0F, -14.0F, -5.0F, 10.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Body cube spans -4 to 4 across, the same 8 units as the head cube, and 14 units from -4
        // to 10 vertically.
        PartDefinition body = Meirin.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-4.0F, -4.0F, -2.0F, 8.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -12.0F, 0.0F));

        // The pose numbers of bone shift all of its panels. Many of them span -5.5 to 3.5 across,
        // which lands at -5.5 + 1 = -4.5 to 3.5 + 1 = 4.5. That is half a unit outside the body's
        // -4 to 4, the same margin bone3 keeps around the head.
        PartDefinition bone = body.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171488_(-5.5F, -4.0F, 1.5F, 9.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(76, 62).m_171488_(-5.5F, -4.0F, 1.5F, 9.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(52, 26).m_171488_(0.5F, -6.5F, 1.5F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 60).m_171488_(-5.5F, -14.5F, 1.5F, 9.0F, 8.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(72, 25).m_171488_(3.5F, -12.5F, 1.5F, 0.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(72, 37).m_171488_(-5.5F, -12.5F, 1.5F, 0.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(86, 0).m_171488_(3.5F, -5.5F, 1.5F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(10, 86).m_171488_(-5.5F, -5.5F, 1.5F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(6, 86).m_171488_(3.5F, -5.5F, 4.5F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(14, 86).m_171488_(-5.5F, -5.5F, 4.5F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(88, 13).m_171488_(3.5F, -13.5F, 1.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(24, 88).m_171488_(-5.5F, -13.5F, 1.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(26, 88).m_171488_(-5.5F, -13.5F, 5.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(22, 88).m_171488_(3.5F, -13.5F, 5.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(58, 56).m_171488_(-5.5F, -17.5F, 6.5F, 9.0F, 13.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(32, 66).m_171488_(-0.5F, -15.5F, 1.5F, 4.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(52, 68).m_171488_(0.5F, -16.5F, 1.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(82, 48).m_171488_(-5.5F, -16.5F, 1.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(52, 25).m_171488_(-5.5F, -17.5F, 1.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(82, 31).m_171488_(-5.5F, -17.5F, 1.5F, 2.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(86, 61).m_171488_(1.5F, -17.5F, 1.5F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(30, 80).m_171488_(1.5F, -17.5F, 1.5F, 2.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(22, 87).m_171488_(0.5F, -18.0F, 1.4F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(86, 3).m_171488_(0.5F, -18.0F, 1.4F, 2.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(26, 87).m_171488_(-4.5F, -18.0F, 1.4F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(86, 4).m_171488_(-4.5F, -18.0F, 1.4F, 2.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(66, 83).m_171488_(-0.5F, -17.0F, 1.4F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(84, 79).m_171488_(-4.5F, -17.0F, 1.4F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(32, 67).m_171488_(-5.5F, -15.5F, 1.5F, 4.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(88, 48).m_171488_(-2.5F, -6.5F, 1.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(50, 88).m_171488_(-0.5F, -6.5F, 1.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(84, 75).m_171488_(-5.5F, -6.5F, 1.5F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(54, 81).m_171488_(-5.5F, -4.0F, 6.5F, 9.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(76, 64).m_171488_(-5.5F, -2.0F, 0.5F, 8.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(88, 15).m_171488_(2.5F, -2.0F, 0.5F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(88, 11).m_171488_(3.5F, -2.0F, 0.5F, 0.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(72, 21).m_171488_(-5.5F, -2.0F, 7.5F, 9.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(72, 50).m_171488_(-5.5F, -2.0F, 6.5F, 9.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(74, 80).m_171488_(-5.5F, 2.0F, 0.5F, 8.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(44, 69).m_171488_(-5.5F, 2.0F, 7.5F, 9.0F, 6.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(72, 49).m_171488_(-5.5F, -2.0F, 0.5F, 9.0F, 0.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(84, 73).m_171488_(-4.5F, 6.0F, 0.5F, 6.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(74, 69).m_171488_(-5.5F, -4.0F, 1.5F, 0.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 75).m_171488_(3.5F, -4.0F, 1.5F, 0.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(50, 5).m_171488_(-5.5F, -2.0F, 0.5F, 0.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(72, 51).m_171488_(-5.5F, -2.0F, 6.5F, 0.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(74, 51).m_171488_(3.5F, -2.0F, 6.5F, 0.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(32, 68).m_171488_(-5.5F, 2.0F, 1.5F, 0.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(56, 20).m_171488_(-5.5F, 2.0F, 0.5F, 0.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(62, 69).m_171488_(3.5F, 2.0F, 1.5F, 0.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.0F, 14.0F, -4.0F));

        // cube_r11 and cube_r12 hold the same 1 by 1 by 4 cube with opposite last numbers, -0.8727
        // and 0.8727. cube_r13 and cube_r14 pair the same way on their fourth number, 0.8727 and
        // -0.8727.
        PartDefinition cube_r11 = bone.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(82, 43).m_171488_(-5.5F, -2.0F, 1.5F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5754F, -7.1616F, 0.5F, 0.0F, 0.0F, -0.8727F));

        PartDefinition cube_r12 = bone.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(40, 5).m_171488_(-5.5F, -2.0F, 1.5F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0032F, 0.4988F, 0.5F, 0.0F, 0.0F, 0.8727F));

        PartDefinition cube_r13 = bone.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(82, 27).m_171488_(-5.5F, -2.0F, 1.5F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -1.7993F, 5.9251F, 0.8727F, 0.0F, 0.0F));

        PartDefinition cube_r14 = bone.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(82, 25).m_171488_(-5.5F, -2.0F, 1.5F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -4.8635F, -0.4963F, -0.8727F, 0.0F, 0.0F));

        PartDefinition cube_r15 = bone.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(68, 0).m_171488_(-6.5F, -1.001F, 1.5F, 9.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -16.373F, 5.0919F, 0.0873F, 0.0F, 0.0F));

        // bone2 carries only a 1 by 1 by 1 cube at a zero pose. The flat strips cube_r16 to
        // cube_r23 hang under it.
        PartDefinition bone2 = body.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(32, 24).m_171488_(-0.5F, -3.0F, -3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // cube_r16 and cube_r17 mirror each other across the centre, with first pose numbers
        // -0.3397 and 0.3397 and last numbers 0.1745 and -0.1745.
        PartDefinition cube_r16 = bone2.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(40, 85).m_171488_(-0.5F, -2.0F, -0.75F, 1.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.3397F, -0.1172F, -2.0F, 0.0F, 0.0F, 0.1745F));

        PartDefinition cube_r17 = bone2.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(38, 85).m_171488_(-0.5F, -2.0F, -1.0F, 1.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.3397F, -0.1172F, -1.75F, 0.0F, 0.0F, -0.1745F));

        // Mirrored pair: cube_r18 uses 1.1703 with -0.7854, and cube_r19 uses -1.1703 with 0.7854.
        // Both have the same 1 by 4 strip.
        PartDefinition cube_r18 = bone2.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(42, 85).m_171488_(-0.5F, -2.0F, -1.25F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.1703F, -1.1278F, -1.5F, 0.0F, 0.0F, -0.7854F));

        PartDefinition cube_r19 = bone2.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(70, 16).m_171488_(-0.5F, -2.0F, -1.25F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.1703F, -1.1278F, -1.5F, 0.0F, 0.0F, 0.7854F));

        // Mirrored pair at ±2.9033 with last numbers 0.0873 and -0.0873.
        PartDefinition cube_r20 = bone2.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(0, 88).m_171488_(-0.5F, -1.0F, -1.25F, 1.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.9033F, -1.3088F, -1.5F, 0.0F, 0.0F, 0.0873F));

        PartDefinition cube_r21 = bone2.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(72, 81).m_171488_(-0.5F, -1.0F, -1.25F, 1.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.9033F, -1.3088F, -1.5F, 0.0F, 0.0F, -0.0873F));

        PartDefinition cube_r22 = bone2.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(24, 86).m_171488_(-0.5F, -1.0F, -1.25F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.9905F, -2.2179F, -1.5F, 0.0F, 0.0F, 0.0873F));

        PartDefinition cube_r23 = bone2.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(18, 86).m_171488_(-0.5F, -1.0F, -1.5F, 3.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.9981F, -2.0436F, -1.25F, 0.0F, 0.0F, -0.0873F));

        // Arm cube spans -2 to 1 across. Shifted by this -5 it lands at -7 to -4, so it meets the
        // body's -4 edge without overlapping it.
        PartDefinition right_arm = Meirin.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(58, 20).m_171488_(-2.0F, -1.0F, -2.0F, 3.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, -15.0F, 0.0F));

        // With this pose, the panels at -0.5 to 3.5 across and -24.5 to -18.5 vertically land at
        // -2.5 to 1.5 and -1.5 to 4.5 in the arm's frame. That is half a unit outside the arm
        // cube's -2 to 1 and above its top at -1. The first five entries have the same shapes as
        // bone5's five.
        PartDefinition bone6 = right_arm.m_171599_("bone6", CubeListBuilder.m_171558_().m_171514_(44, 75).m_171488_(3.5F, -24.5F, -2.5F, 0.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(72, 16).m_171488_(-0.5F, -24.5F, -2.5F, 4.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(84, 84).m_171488_(-0.5F, -24.5F, -2.5F, 4.0F, 6.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(30, 85).m_171488_(-0.5F, -24.5F, 2.5F, 4.0F, 6.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(76, 51).m_171488_(-0.5F, -24.5F, -2.5F, 0.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-0.5F, -24.5F, 2.5F, 4.0F, 0.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(66, 84).m_171488_(3.5F, -24.5F, -2.5F, 0.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-0.5F, -24.5F, -2.5F, 4.0F, 0.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(84, 68).m_171488_(-0.5F, -24.5F, -2.5F, 0.0F, 0.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, 23.0F, 0.0F));

        // Mirror of right_arm. The cube spans -1 to 2, and shifted by 5 it lands at 4 to 7,
        // against the body's 4 edge.
        PartDefinition left_arm = Meirin.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(58, 38).m_171488_(-1.0F, -1.0F, -2.0F, 3.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, -15.0F, 0.0F));

        // Five panels with no bottom. With the -1 shift, -0.5 to 3.5 across becomes -1.5 to 2.5,
        // which is half a unit around the left arm cube's -1 to 2.
        PartDefinition bone5 = left_arm.m_171599_("bone5", CubeListBuilder.m_171558_().m_171514_(10, 75).m_171488_(3.5F, -24.5F, -2.5F, 0.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(70, 11).m_171488_(-0.5F, -24.5F, -2.5F, 4.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(54, 75).m_171488_(-0.5F, -24.5F, -2.5F, 4.0F, 6.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(76, 84).m_171488_(-0.5F, -24.5F, 2.5F, 4.0F, 6.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(20, 75).m_171488_(-0.5F, -24.5F, -2.5F, 0.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, 23.0F, 0.0F));

        // Starting at -2.1 with a width of 4 and shifted by -1.9, the right leg spans -4.0 to 0.0.
        PartDefinition right_leg = Meirin.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(24, 35).m_171488_(-2.1F, -2.0F, -2.0F, 4.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.9F, 0.0F, 0.0F));

        // Starting at -1.9 with a width of 4 and shifted by 1.9, the left leg spans 0.0 to 4.0.
        // The two legs meet at 0 and together fill the body's -4 to 4 width.
        PartDefinition left_leg = Meirin.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(36, 10).m_171488_(-1.9F, -2.0F, -2.0F, 4.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.9F, 0.0F, 0.0F));

        // The integer pairs passed to m_171514_ above reach at most 88 in either position, which
        // stays below the 128 by 128 given here.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

        /**
         * Writes only to fields on the four limb parts. Head, body and decoration parts keep the
         * poses set in createBodyLayer, and netHeadYaw and headPitch are not read.
         */
        @Override
        public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch){
                // Walking swing of arms and legs, only while standing on the ground
                if(entity.m_20096_()){
                        // The legs use the same argument apart from a π offset, and each arm
                        // reuses the argument of the opposite leg. When limbSwingAmount is 0, all
                        // four products are 0. When the entity is off the ground, these X
                        // rotations are set to 0.
                        this.right_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
                        // Example: limbSwing 1 and limbSwingAmount 0.4 give the right leg
                        // m_14089_(0.6662) times 0.2. The left leg gets m_14089_(0.6662 + π) =
                        // m_14089_(3.8078) times the same 0.2.
                        this.left_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.5F * limbSwingAmount;
                        // right_arm takes exactly the left leg's expression and left_arm takes the
                        // right leg's, so each arm moves with the opposite leg.
                        this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 0.5F * limbSwingAmount;
                        this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
                } else {
                        // These fields keep their value on the part objects between calls. Without
                        // this branch, an entity that leaves the ground would hold the last swing
                        // it had while walking.
                        this.right_leg.f_104203_ = 0.0F;
                        this.left_leg.f_104203_ = 0.0F;
                        this.right_arm.f_104203_ = 0.0F;
                        this.left_arm.f_104203_ = 0.0F;
                }
                // Slight idle sway of the arms over time
                float idleSwing = 0.05F * Mth.m_14031_(ageInTicks * 0.1F);
                this.right_arm.f_104205_ = idleSwing;
                // The negated value mirrors the arms. An idleSwing of 0.04 sets right_arm to 0.04
                // and left_arm to -0.04.
                this.left_arm.f_104205_ = -idleSwing;
        }

        @Override
        public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha){
                // One call on the root carries the pose stack, light, overlay and colour for the
                // whole tree. No other field is passed these arguments here.
                Meirin.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
}
