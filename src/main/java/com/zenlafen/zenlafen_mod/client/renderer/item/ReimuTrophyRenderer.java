/*
 * Draws the Reimu model as the item form of a trophy. One model instance is built once from its
 * baked layer and drawn on every call. Each draw first flips the x and y axes, then applies a
 * scale, shift and turn chosen by the display context, then binds the Reimu texture.
 */
package com.zenlafen.zenlafen_mod.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.client.model.ReimuModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ReimuTrophyRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * Built once in the constructor and reused for every stack and context, so each draw shares
     * this one instance.
     */
    private final ReimuModel model;

    public ReimuTrophyRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
        this.model = new ReimuModel(Minecraft.m_91087_().m_167973_()
                .m_171103_(ReimuModel.LAYER_LOCATION));
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext ctx,
                          PoseStack poseStack, MultiBufferSource buffer,
                          int light, int overlay) {

        // Paired with the poseStack call just before the method returns; every per-context
        // transform sits between the two calls.
        poseStack.m_85836_();
        // 回転
        poseStack.m_85841_(-1, -1, 1);

        // Both hands share one branch, so left and right show the same pose. A context with no
        // branch here gets only the axis flip above.
        if (ctx == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND || ctx == ItemDisplayContext.FIRST_PERSON_LEFT_HAND) {
            poseStack.m_85841_(0.3f, 0.3f, 0.3f);
            poseStack.m_252880_(-1.5f, -2.0f, 0.0f);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180));
        } else if (ctx == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND || ctx == ItemDisplayContext.THIRD_PERSON_LEFT_HAND) {
            poseStack.m_85841_(0.5f, 0.5f, 0.5f);
            // The third-person shift is +1.0 on x, with no turn, unlike the first-person and GUI
            // branches.
            poseStack.m_252880_(1.0f, -1.0f, 1.0f);
        } else if (ctx == ItemDisplayContext.GUI) {
            // インベントリなど GUI に出すときの処理
            poseStack.m_85841_(0.4f, 0.4f, 0.4f);
            poseStack.m_252880_(-1.25f, -1.5f, 0.0f); // 位置調整
            poseStack.m_252781_(Axis.f_252436_.m_252977_(210));
        } else if (ctx == ItemDisplayContext.GROUND) {
            // アイテムが地面に落ちている
            poseStack.m_85841_(0.5f, 0.5f, 0.5f);
            poseStack.m_252880_(-1.0f, -2.0f, 0.0f);
        } else if (ctx == ItemDisplayContext.FIXED) {
            // 回転
            poseStack.m_85841_(2.0f, 2.0f, 2.0f);
            // The framed branch is the only one that scales up (2.0). It turns about a different
            // Axis constant than the first-person and GUI branches do.
            poseStack.m_252880_(-0.25f, -0.25f, -1.0f);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90));
        }

        // A new texture location is built on each draw, and the model is drawn with the light and
        // overlay values passed in, unchanged.
        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110458_(new ResourceLocation("zenlafen", "textures/entity/reimu.png")));
        this.model.m_7695_(poseStack, vertexconsumer, light, overlay, 1.0f, 1.0f, 1.0f, 1.0f);

        poseStack.m_85849_();
    }
}
