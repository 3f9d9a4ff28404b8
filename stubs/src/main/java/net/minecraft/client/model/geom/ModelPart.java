// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart: a tree of parts with pose fields; rendering emits each cube's faces to a vertex consumer.
package net.minecraft.client.model.geom;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    public float f_233553_ = 1.0F;
    public float f_233554_ = 1.0F;
    public float f_233555_ = 1.0F;
    public boolean f_104207_ = true;
    public boolean f_233556_;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    // A cube as min corner and max corner in model units (sixteenths of a block).
    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
    }

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = List.copyOf(cubes);
        this.children = Collections.unmodifiableMap(new LinkedHashMap<>(children));
    }

    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return part;
    }

    public void m_171322_(PartPose pose) {
        f_104200_ = pose.f_171405_;
        f_104201_ = pose.f_171406_;
        f_104202_ = pose.f_171407_;
        f_104203_ = pose.f_171408_;
        f_104204_ = pose.f_171409_;
        f_104205_ = pose.f_171410_;
        f_233553_ = 1.0F;
        f_233554_ = 1.0F;
        f_233555_ = 1.0F;
    }

    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0) {
            poseStack.m_252781_(new org.joml.Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
        if (f_233553_ != 1 || f_233554_ != 1 || f_233555_ != 1) {
            poseStack.m_85841_(f_233553_, f_233554_, f_233555_);
        }
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay,
                          float r, float g, float b, float a) {
        if (!f_104207_ || (cubes.isEmpty() && children.isEmpty())) {
            return;
        }
        poseStack.m_85836_();
        m_104299_(poseStack);
        if (!f_233556_) {
            Matrix4f m = poseStack.m_85850_().m_252922_();
            Matrix3f n = poseStack.m_85850_().m_252943_();
            for (Cube c : cubes) {
                emitCube(c, m, n, consumer, light, overlay, r, g, b, a);
            }
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
        }
        poseStack.m_85849_();
    }

    /**
     * Each face corner gets UV 0 or 1, not texture coordinates from the part's texture offset and
     * size as in Minecraft's ModelPart.
     */
    private static void emitCube(Cube c, Matrix4f m, Matrix3f n, VertexConsumer out, int light, int overlay,
                                 float r, float g, float b, float a) {
        float[] xs = {c.minX / 16, c.maxX / 16};
        float[] ys = {c.minY / 16, c.maxY / 16};
        float[] zs = {c.minZ / 16, c.maxZ / 16};
        // Six faces: for each axis and side, the four corners of that face.
        for (int axis = 0; axis < 3; axis++) {
            for (int side = 0; side < 2; side++) {
                float nx = axis == 0 ? side * 2 - 1 : 0;
                float ny = axis == 1 ? side * 2 - 1 : 0;
                float nz = axis == 2 ? side * 2 - 1 : 0;
                for (int k = 0; k < 4; k++) {
                    int i = k == 1 || k == 2 ? 1 : 0;
                    int j = k >= 2 ? 1 : 0;
                    float x = axis == 0 ? xs[side] : xs[i];
                    float y = axis == 1 ? ys[side] : (axis == 0 ? ys[i] : ys[j]);
                    float z = axis == 2 ? zs[side] : zs[j];
                    out.m_252986_(m, x, y, z).m_85950_(r, g, b, a).m_7421_(i, j).m_86008_(overlay)
                            .m_85969_(light).m_252939_(n, nx, ny, nz).m_5752_();
                }
            }
        }
    }
}
