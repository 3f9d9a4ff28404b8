/*
 * Draws the Cirno figure as an item through a custom item renderer. Each call first writes the
 * rotations of the shared model's arms, legs and numbered bones from the game time, so the figure
 * sways, then pushes the pose, flips X and Y, applies a scale, offset and turn chosen by display
 * context, draws the model with the cirno texture and pops the pose. The model is built once per
 * renderer and keeps its part rotations between calls, which is why every animated part is set
 * again before each draw.
 */
package com.zenlafen.zenlafen_mod.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.client.model.CirnoModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Renderer BEWLR pour le CirnoTrophy.
 */
public class CirnoTrophyRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * Baked once from the Cirno layer when the renderer is constructed, then reused for every item
     * this renderer draws.
     */
    private final CirnoModel model = new CirnoModel<>(
            Minecraft.m_91087_().m_167973_().m_171103_(CirnoModel.LAYER_LOCATION)
    );

    public CirnoTrophyRenderer() {
        super(Minecraft.m_91087_().m_167982_(),
                Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context,
                             PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {

        // Phase is game time modulo 360, divided by 10, so it runs from 0 to 35.9 in whole-tick
        // steps; at game time 725 it is 5 / 10 = 0.5, sin(0.5) ≈ 0.48, and the right arm's X
        // rotation becomes 70° + 3° × 0.48 ≈ 71.4°.
        float time = Minecraft.m_91087_().f_91073_.m_46467_() % 360 / 10.0f;

        // =============================
        // POSE DE BASE
        // =============================

        // --- Bras ---

        model.right_arm.f_104203_ = (float) Math.toRadians(70) + (float) Math.toRadians(3) * Mth.m_14031_(time);
        // Right arm yaw and left arm roll are constant; the two arms sway in X in opposite
        // directions by up to 3°.
        model.right_arm.f_104204_ = (float) Math.toRadians(-25);
        model.left_arm.f_104203_ = (float) Math.toRadians(-25) + (float) Math.toRadians(-3) * Mth.m_14031_(time);
        model.left_arm.f_104205_ = (float) Math.toRadians(-15);

        // bone3 and bone5 roll around +45° and -45° with mirrored 5° swings, and bone7 and bone9
        // mirror each other around 0°, so paired parts move symmetrically.
        model.bone3.f_104205_ = (float) Math.toRadians(45) + (float) Math.toRadians(5) * Mth.m_14031_(time);
        model.bone5.f_104205_ = (float) Math.toRadians(-45) + (float) Math.toRadians(-5) * Mth.m_14031_(time);
        model.bone7.f_104205_ = (float) Math.toRadians(5) * Mth.m_14031_(time);
        model.bone9.f_104205_ = (float) Math.toRadians(-5) * Mth.m_14031_(time);

        // bone11 and bone13 rest at -2° and +2° and swing 5° in opposite directions.
        model.bone11.f_104205_ = (float) Math.toRadians(-2) + (float) Math.toRadians(-5) * Mth.m_14031_(time);
        model.bone13.f_104205_ = (float) Math.toRadians(2) + (float) Math.toRadians(5) * Mth.m_14031_(time);

        // --- Jambes ---

        model.right_leg.f_104203_ = (float) Math.toRadians(10) * Mth.m_14031_(time);
        // Legs swing in opposite X directions by up to 10°, and each splays in Z between 0° and
        // 10°, mirrored between the two legs.
        model.right_leg.f_104205_ = (float) Math.toRadians(5) + (float) Math.toRadians(5) * Mth.m_14031_(time);
        model.left_leg.f_104203_ = (float) Math.toRadians(-10) * Mth.m_14031_(time);
        model.left_leg.f_104205_ = (float) Math.toRadians(-5) + (float) Math.toRadians(-5) * Mth.m_14031_(time);

        // =============================
        // TRANSFORMATIONS GLOBALES
        // =============================

        poseStack.m_85836_();

        // Inversion des axes X et Y
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);

        // Each context's scale, offset and turn come after the X/Y flip; contexts not listed, such
        // as HEAD, get only the flip.
        if (context == ItemDisplayContext.GUI) {
            // Placé droite en 2D
            poseStack.m_85841_(0.4F, 0.4F, 0.4F);
            // Translate runs after the 0.4 scale and the flip, so -1.25 and -1.5 are scaled units,
            // about 0.5 and 0.6 of a block, in flipped directions.
            poseStack.m_252880_(-1.25F, -1.5F, 0.0F);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(210));
        } else if (context == ItemDisplayContext.GROUND) {
            // Posé au sol
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
            poseStack.m_252880_(-1.0F, -2.0F, 0.0F);
        } else if (context == ItemDisplayContext.FIXED) {
            // Dans item frame
            poseStack.m_85841_(1.5F, 1.5F, 1.5F);
            // In an item frame the Z offset bobs with the same sine by up to 0.25 scaled units,
            // 0.375 of a block at scale 1.5.
            poseStack.m_252880_(-0.325F, -0.325F, -1.5F - 0.25f * Mth.m_14031_(time));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90));
        } else if (context == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND
                || context == ItemDisplayContext.THIRD_PERSON_LEFT_HAND) {
            // Main 3ème personne
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
            poseStack.m_252880_(-1.0F, -1.0F, 1.0F);
        } else if (context == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND
                || context == ItemDisplayContext.FIRST_PERSON_LEFT_HAND) {
            // Main 1ère personne
            poseStack.m_85841_(0.3F, 0.3F, 0.3F);
            poseStack.m_252880_(-1.5F, -2.0F, 0.0F);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180));
        }

        // =============================
        // RENDU DU MODEL
        // =============================

        VertexConsumer vc = buffer.m_6299_(
                RenderType.m_110458_(
                        new ResourceLocation("zenlafen", "textures/entity/cirno.png")
                )
        );

        // Draws with white tint and full alpha, using the light and overlay passed in; the earlier
        // push must stay matched by the pop below so the caller's pose is restored.
        model.m_7695_(poseStack, vc, packedLight, packedOverlay, 1f, 1f, 1f, 1f);
        poseStack.m_85849_();
    }
}
