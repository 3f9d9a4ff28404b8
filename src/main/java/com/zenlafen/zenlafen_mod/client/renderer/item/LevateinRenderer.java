/*
 * Draws the Levatein item through a custom item renderer, with a first-person swing timed from
 * when the player takes it in hand. Each call checks whether the local player's main-hand stack is
 * this exact stack object, keeps in a field the game tick at which that began, and turns the
 * elapsed ticks, capped at 20, into an X turn. It then sets part scales on the shared model, flips
 * and places the pose by display context and draws with the levatein texture between a push and a
 * pop. The start tick lives on the renderer, so every stack drawn by one instance shares it.
 */
package com.zenlafen.zenlafen_mod.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.client.model.item.LevateinModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class LevateinRenderer extends BlockEntityWithoutLevelRenderer {

    private final LevateinModel model;
    /**
     * -1 means no hold is being timed; any other value is the game time at which holding was first
     * seen.
     */
    private long startUseTick = -1;

    public static final LevateinRenderer INSTANCE = new LevateinRenderer();

    public LevateinRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
        this.model = new LevateinModel<>(
                Minecraft.m_91087_().m_167973_().m_171103_(LevateinModel.LAYER_LOCATION)
        );
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack,
                             MultiBufferSource buffer, int packedLight, int packedOverlay) {

        Minecraft mc = Minecraft.m_91087_();
        // Holding is tested by reference equality with the main-hand stack, so an equal but
        // separate stack does not count.
        boolean isHolding = mc.f_91074_ != null && mc.f_91074_.m_21205_() == stack;

        System.out.println(mc.f_91074_.m_21205_() + " " + stack + " " + startUseTick + " " + mc.f_91073_.m_46467_() + " " + isHolding);

        // Set only on the first frame of a hold and cleared once the stack leaves the hand, so
        // each new hold restarts the animation.
        if (isHolding && startUseTick == -1) {
            startUseTick = mc.f_91073_.m_46467_();
        }
        if (!isHolding) {
            startUseTick = -1;
        }

        float anim = 0f;

        if (startUseTick != -1) {
            // Elapsed ticks since the hold began, capped at 20; a hold that started at 1000 gives
            // 7 at game time 1007.
            anim = mc.f_91073_.m_46467_() - startUseTick;
            if (anim > 20f) anim = 20f;
        }

        // Pushed before any part or pose change, so the pop at the end returns the caller's matrix
        // unchanged.
        poseStack.m_85836_();

        // Échelle des parties du modèle
        model.flont.f_233554_ = 0.5f;
        // Part scales are written on every call because the model is shared; flont is halved in Y
        // and the Levatein part is 0.75 on all three axes.
        model.Levatein.f_233553_ = 0.75f;
        model.Levatein.f_233554_ = 0.75f;
        model.Levatein.f_233555_ = 0.75f;

        // =============================
        // TRANSFORM
        // =============================

        poseStack.m_85841_(-1.0f, -1.0f, 1.0f);

        // Contexts not listed here, such as HEAD, receive only the flip.
        if (transformType == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND
                || transformType == ItemDisplayContext.FIRST_PERSON_LEFT_HAND) {
            poseStack.m_252880_(-1.5f, 0.2f, 0.0f);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-20));
            // Below 20 ticks the X turn is -30° per elapsed tick, so 2 ticks gives -60°; from 20
            // ticks on it stays at -30°.
            if (anim < 20f) {
                poseStack.m_252781_(Axis.f_252529_.m_252977_(-30f * anim));
            } else {
                poseStack.m_252781_(Axis.f_252529_.m_252977_(-30f));
            }
        } else if (transformType == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND
                || transformType == ItemDisplayContext.THIRD_PERSON_LEFT_HAND) {
            poseStack.m_252880_(-0.5f, 0.0f, 0.0f);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-90));
        } else if (transformType == ItemDisplayContext.GUI) {
            // The -2 offset comes after the 0.2 scale, so it moves 0.4 of a block before the 40°
            // yaw and -40° pitch.
            poseStack.m_85841_(0.2f, 0.2f, 0.2f);
            poseStack.m_252880_(-2.0f, -2.0f, 0.0f);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(40));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-40));
        } else if (transformType == ItemDisplayContext.GROUND) {
            poseStack.m_85841_(0.2f, 0.2f, 0.2f);
        } else if (transformType == ItemDisplayContext.FIXED) {
            poseStack.m_85841_(0.2f, 0.2f, 0.2f);
        }

        // =============================
        // RENDU
        // =============================

        VertexConsumer vc = buffer.m_6299_(
                RenderType.m_110458_(
                        new ResourceLocation("zenlafen", "textures/entity/item/levatein.png")
                )
        );

        // Draws untinted with full alpha, using the light and overlay passed in.
        model.m_7695_(poseStack, vc, packedLight, packedOverlay, 1f, 1f, 1f, 1f);

        poseStack.m_85849_();
    }
}
