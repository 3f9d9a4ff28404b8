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
 * Like LevateinModel, the shape comes only from createBodyLayer; MaroonRenderer turns and scales
 * the public root part Maroon, which carries every cube.
 */
public class MaroonModel <T extends Entity> extends EntityModel<T> {
    /**
     * The baked root passed to the constructor must come from the layer registered under this
     * location.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "maroonmodel"), "main");

    /**
     * The only part; renaming it also means changing the string in the constructor and in
     * createBodyLayer.
     */
    public final ModelPart Maroon;

    /**
     * root is expected to hold the tree built by createBodyLayer; "Maroon" must match the part
     * name used there.
     */
    public MaroonModel(ModelPart root) {
        this.Maroon = root.m_171324_("Maroon");
    }

    /**
     * A staff along y: a long shaft, a guard across it and a block at its head. Maroon's pivot is
     * the middle of the shaft, so the renderer's turns and its grow-in scale act about that point.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The shaft spans y -10 to 10, the guard y -11 to -10 and x -3 to 3, the head block y -14
        // to -11, so the staff is 24 units tall with the pivot 10 below the shaft's top.
        partdefinition.m_171599_("Maroon", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -10.0F, -0.5F, 1.0F, 20.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(4, 0).m_171488_(-3.0F, -11.0F, -0.5F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
        .m_171514_(4, 2).m_171488_(-1.5F, -14.0F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The shaft's unwrapped box takes 4x21 texels from 0,0, the guard 14x2 from 4,0 and the
        // block 12x6 from 4,2, so all three fit the 32x32 sheet without overlap.
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    /**
     * Left empty: no part moves with an entity's state; the renderer poses Maroon itself.
     */
    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch) {

    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red,
            float green, float blue, float alpha) {
        // Only the root part is drawn; its rotation and scale fields apply to every cube.
        Maroon.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
