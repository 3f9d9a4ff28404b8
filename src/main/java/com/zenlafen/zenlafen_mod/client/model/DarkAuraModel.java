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
import net.minecraft.world.entity.Entity;

/**
 * A ball of darkness: a core cube wrapped in two crossed flat rings. It never changes pose.
 */
public class DarkAuraModel <T extends Entity> extends EntityModel<T> {
    /**
     * The baked root passed to the constructor must come from the layer registered under this
     * location.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "darkauramodel"), "main");

    public final ModelPart DarkAura;

    public DarkAuraModel(ModelPart root) {
        // The name is case-sensitive and must match "DarkAura" in createBodyLayer.
        this.DarkAura = root.m_171324_("DarkAura");
    }

    /**
     * The part sits at y 20, so the 8-unit core spans y 16 to 24 (half a block) above the
     * entity's feet, centred on x and z.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The box UV bands stack without overlap on the 64×64 sheet. The 8³ core takes rows 0 to
        // 16, the 12×2×12 ring rows 16 to 30, and the 2×12×12 ring rows 30 to 54. The rings reach
        // ±6, two units past the core on each side.
        partdefinition.m_171599_("DarkAura", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
        .m_171514_(0, 16).m_171488_(-6.0F, -1.0F, -6.0F, 12.0F, 2.0F, 12.0F, new CubeDeformation(0.0F))
        .m_171514_(0, 30).m_171488_(-1.0F, -6.0F, -6.0F, 2.0F, 12.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 20.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Left empty because the aura has no moving parts.
     */
    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch) {

    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red,
            float green, float blue, float alpha) {
        // Core and both rings are cubes of this one part, so a single call draws them all.
        DarkAura.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
