/*
 * Draws the Rumia model as a trophy item, posed per display context like the Reimu renderer, but
 * animated. Before posing, it reads a tick count from the client's current level and folds it into
 * a phase t. It then sets the arm and leg angles on the shared model from t. In framed view, the z
 * shift also moves with t. After that it flips x and y, applies the per-context scale, shift and
 * turn, binds the Rumia texture and draws.
 */
package com.zenlafen.zenlafen_mod.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenlafen.zenlafen_mod.client.model.RumiaModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RumiaTrophyRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * A single instance is held for the renderer's lifetime, so the limb angles written below stay
     * on it until the next draw overwrites them.
     */
    private final RumiaModel model;

    public RumiaTrophyRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
        this.model = new RumiaModel(Minecraft.m_91087_().m_167973_()
                .m_171103_(RumiaModel.LAYER_LOCATION));
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext ctx,
                          PoseStack poseStack, MultiBufferSource buffer,
                          int light, int overlay) {

        Level level = Minecraft.m_91087_().f_91073_;
        // The % 360 runs on the raw long before the cast, and float division by 10 then gives t
        // from 0 up to 35.9 for a non-negative count. A count of 725 gives 725 % 360 = 5, so t =
        // 0.5. The phase repeats every 360 ticks.
        float t = (float) (level.m_46467_() % 360)/10;

        // Each limb angle is base + base * m_14031_(t). The bases are ±3 degrees for the arms and
        // ±7 for the legs. Left and right take opposite signs, so they move mirror-wise.
        model.right_arm.f_104205_  = (float) Math.toRadians(3) + (float) Math.toRadians(3)*Mth.m_14031_(t);
        model.left_arm.f_104205_  = (float) Math.toRadians(-3) + (float) Math.toRadians(-3)*Mth.m_14031_(t);
        model.right_leg.f_104205_  = (float) Math.toRadians(7) + (float) Math.toRadians(7)*Mth.m_14031_(t);
        model.left_leg.f_104205_  = (float) Math.toRadians(-7) + (float) Math.toRadians(-7)*Mth.m_14031_(t);


        poseStack.m_85836_();
        // 回転
        poseStack.m_85841_(-1, -1, 1);

        if (ctx == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND || ctx == ItemDisplayContext.FIRST_PERSON_LEFT_HAND) {
            poseStack.m_85841_(0.3f, 0.3f, 0.3f);
            poseStack.m_252880_(-1.5f, -2.0f, 0.0f);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180));
        } else if (ctx == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND || ctx == ItemDisplayContext.THIRD_PERSON_LEFT_HAND) {
            poseStack.m_85841_(0.5f, 0.5f, 0.5f);
            // The third-person x shift is -1.0 here, the opposite sign of the Reimu renderer.
            poseStack.m_252880_(-1.0f, -1.0f, 1.0f);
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
            poseStack.m_85841_(1.5f, 1.5f, 1.5f);
            // This uses the same t as the limbs. The z shift is -1.5 minus a quarter of
            // m_14031_(t), so a framed trophy moves along z in step with the limb motion.
            poseStack.m_252880_(-0.325f, -0.325f, -1.5f-0.25f*Mth.m_14031_(t));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90));
        }

        // A new texture location is built on every draw, and the light and overlay values pass
        // through unchanged.
        VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110458_(new ResourceLocation("zenlafen", "textures/entity/rumia.png")));
        this.model.m_7695_(poseStack, vertexconsumer, light, overlay, 1.0f, 1.0f, 1.0f, 1.0f);

        poseStack.m_85849_();
    }
}
