// Stand-in for Minecraft's net.minecraft.client.model.EntityModel: a model that poses its parts and writes them to a vertex consumer.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.entity.Entity;

/**
 * Holds no young, riding or attackTime state, unlike Minecraft's EntityModel.
 */
public abstract class EntityModel<T extends Entity> {
    protected EntityModel() {
    }

    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                                 float netHeadYaw, float headPitch);

    public abstract void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay,
                                 float r, float g, float b, float a);

}
