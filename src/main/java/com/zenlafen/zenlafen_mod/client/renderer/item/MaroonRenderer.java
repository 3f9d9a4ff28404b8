/*
 * Draws the Maroon item through a custom item renderer, combining a constant sway with a
 * first-person grow-in. Each call stores in a field the game tick at which the local player's
 * main-hand stack became this stack, derives the elapsed ticks capped at 20 and rotates the shared
 * model's Maroon part from the game time. Then, by display context, it sets the pose and the
 * part's scale and draws with the maroon texture between a push and a pop. The start tick and the
 * part scale live on the shared renderer and model, so both carry over between calls.
 */
package com.zenlafen.zenlafen_mod.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.client.model.item.MaroonModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class MaroonRenderer extends BlockEntityWithoutLevelRenderer {

    private final MaroonModel model;
    /**
     * -1 means no hold is being timed; otherwise it is the game time at which this exact stack was
     * first seen in the main hand.
     */
    private long startUseTick = -1;

    public static final MaroonRenderer INSTANCE = new MaroonRenderer();

    public MaroonRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
        this.model = new MaroonModel<>(
                Minecraft.m_91087_().m_167973_().m_171103_(MaroonModel.LAYER_LOCATION)
        );
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack,
                             MultiBufferSource buffer, int packedLight, int packedOverlay) {
        Minecraft mc = Minecraft.m_91087_();
        // Reference equality: only this stack object, not a copy of it, starts the timer.
        boolean isHolding = mc.f_91074_ != null && mc.f_91074_.m_21205_() == stack;

        System.out.println(mc.f_91074_.m_21205_() + " " + stack + " " + startUseTick + " " + mc.f_91073_.m_46467_() + " " + isHolding);
        if (isHolding && startUseTick == -1) {
            startUseTick = mc.f_91073_.m_46467_();
        }
        // Cleared when there is no player or the main-hand item is of a different type; another
        // stack of the same item leaves the timer running.
        if (mc.f_91074_ == null || mc.f_91074_.m_21205_().m_41720_() != stack.m_41720_()) {
            startUseTick = -1;
        }

        float anim = 0f;

        if (startUseTick != -1) {
            // Ticks since the hold began, capped at 20, e.g. a start at 500 gives 12 at game time
            // 512.
            anim = mc.f_91073_.m_46467_() - startUseTick;
            if (anim > 20f) anim = 20f;
        }

        poseStack.m_85836_();

        // Phase is game time modulo 360, divided by 10, so game time 1234 gives 154 / 10 = 15.4.
        float time = Minecraft.m_91087_().f_91073_.m_46467_() % 360 / 10.0f;

        // Each axis turns between 0° and 6° (3° ± 3°); yaw uses cosine, so it runs a quarter cycle
        // out of step with pitch and roll, which move together.
        model.Maroon.f_104203_ = (float) Math.toRadians(3) + (float) Math.toRadians(3) * Mth.m_14031_(time);
        model.Maroon.f_104204_ = (float) Math.toRadians(3) + (float) Math.toRadians(3) * Mth.m_14089_(time);
        model.Maroon.f_104205_ = (float) Math.toRadians(3) + (float) Math.toRadians(3) * Mth.m_14031_(time);

        // =============================
        // TRANSFORM
        // =============================

        poseStack.m_85841_(-1.0f, -1.0f, 1.0f);

        // The part scale is set in every listed branch; contexts not listed, such as HEAD, keep
        // whatever scale the previous call left.
        if (transformType == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND
                || transformType == ItemDisplayContext.FIRST_PERSON_LEFT_HAND) {
            poseStack.m_252880_(-1.5f, 0.0f, -0.3f);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-20));
            // Grossit progressivement pendant les 20 premiers ticks
            if (anim < 20f) {
                // Grows 0.05 per tick from zero size, so 10 ticks gives half size and full size is
                // reached at 20 ticks.
                model.Maroon.f_233553_ = 0.05f * anim;
                model.Maroon.f_233554_ = 0.05f * anim;
                model.Maroon.f_233555_ = 0.05f * anim;
            } else {
                model.Maroon.f_233553_ = 1f;
                model.Maroon.f_233554_ = 1f;
                model.Maroon.f_233555_ = 1f;

            }
        } else if (transformType == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND
                || transformType == ItemDisplayContext.THIRD_PERSON_LEFT_HAND) {
            // Third-person hands show the part at full size, turned -90° about X.
            poseStack.m_252880_(-0.5f, -0.2f, 0.0f);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-90));
            model.Maroon.f_233553_ = 1f;
            model.Maroon.f_233554_ = 1f;
            model.Maroon.f_233555_ = 1f;
        } else if (transformType == ItemDisplayContext.GUI) {
            // A scale of 1 leaves the GUI size unchanged; the -0.5 offsets are in block units,
            // followed by a 40° yaw and a -40° pitch.
            poseStack.m_85841_(1f, 1f, 1f);
            poseStack.m_252880_(-0.5f, -0.5f, 0.0f);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(40));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-40));
            model.Maroon.f_233553_ = 1f;
            model.Maroon.f_233554_ = 1F;
            model.Maroon.f_233555_ = 1f;
        } else if (transformType == ItemDisplayContext.GROUND) {
            // On the ground and in item frames the whole pose shrinks to 0.2 while the part itself
            // stays at full scale.
            poseStack.m_85841_(0.2f, 0.2f, 0.2f);
            model.Maroon.f_233553_ = 1f;
            model.Maroon.f_233554_ = 1F;
            model.Maroon.f_233555_ = 1f;
        } else if (transformType == ItemDisplayContext.FIXED) {
            poseStack.m_85841_(0.2f, 0.2f, 0.2f);
            model.Maroon.f_233553_ = 1F;
            model.Maroon.f_233554_ = 1F;
            model.Maroon.f_233555_ = 1f;
        }

        // =============================
        // RENDU
        // =============================

        VertexConsumer vc = buffer.m_6299_(
                RenderType.m_110458_(
                        new ResourceLocation("zenlafen", "textures/entity/item/maroon.png")
                )
        );

        // Draws untinted with full alpha, using the light and overlay passed in; the pop after it
        // restores the caller's pose.
        model.m_7695_(poseStack, vc, packedLight, packedOverlay, 1f, 1f, 1f, 1f);

        poseStack.m_85849_();
    }
}
