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
 * A straight beam lying along z. It never changes pose; NormalLaserRenderer spins, shifts and
 * stretches it instead.
 */
public class LaserModel <T extends Entity> extends EntityModel<T> {
    /**
     * The baked root passed to the constructor must come from the layer registered under this
     * location.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "lasermodel"), "main");

    public final ModelPart Laser;

    public LaserModel(ModelPart root) {
        // The name must match "Laser" in createBodyLayer.
        this.Laser = root.m_171324_("Laser");
    }

    /**
     * The beam runs from z -8 to 8 around its axis. The renderer moves 16 blocks forward and
     * scales z by 32, so those 16 units (one block) become z 0 to 32 blocks: the beam starts at the
     * entity and reaches 32 blocks ahead. The part sits at y 16 (one block), which the renderer's
     * shift of -1 × size takes back onto the spin axis.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // The glow is one unit wider than the core on every side in x and y, so it encloses the
        // core along the whole length.
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // A thin core and a wider glow around it, both the full length of the beam.
        partdefinition.m_171599_("Laser", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -1.0F, -8.0F, 2.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
        .m_171514_(0, 18).m_171488_(-2.0F, -2.0F, -8.0F, 4.0F, 4.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 16.0F, 0.0F));

        // On the 64×64 sheet, the core's box UV takes rows 0 to 18 (16+2) and 36 columns. The glow
        // takes rows 18 to 38 (16+4) and 40 columns, so its offset (0, 18) begins where the core's
        // band ends.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Left empty because the beam has no moving parts; every frame draws the same shape.
     */
    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch) {

    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red,
            float green, float blue, float alpha) {
        // The colour comes in from the renderer (the laser's tint) and is passed straight on.
        Laser.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
