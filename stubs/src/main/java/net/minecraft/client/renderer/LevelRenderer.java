// Stand-in for Minecraft's net.minecraft.client.renderer.LevelRenderer: the line-box helper, writing a box's twelve edges to a consumer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class LevelRenderer {
    public static void m_109646_(PoseStack poseStack, VertexConsumer consumer, AABB box, float r, float g, float b, float a) {
        m_109608_(poseStack, consumer, box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_, r, g, b, a);
    }

    public static void m_109608_(PoseStack poseStack, VertexConsumer consumer, double x0, double y0, double z0,
                                 double x1, double y1, double z1, float r, float g, float b, float a) {
        Matrix4f m = poseStack.m_85850_().m_252922_();
        Matrix3f n = poseStack.m_85850_().m_252943_();
        double[][] c = {{x0, y0, z0}, {x1, y1, z1}};
        // An edge joins two corners that differ on one axis only: 4 edges along each axis.
        for (int axis = 0; axis < 3; axis++) {
            for (int k = 0; k < 4; k++) {
                double[] from = new double[3];
                double[] to = new double[3];
                int o1 = (axis + 1) % 3;
                int o2 = (axis + 2) % 3;
                from[axis] = c[0][axis];
                to[axis] = c[1][axis];
                from[o1] = to[o1] = c[k & 1][o1];
                from[o2] = to[o2] = c[k >> 1][o2];
                float nx = axis == 0 ? 1 : 0;
                float ny = axis == 1 ? 1 : 0;
                float nz = axis == 2 ? 1 : 0;
                consumer.m_252986_(m, (float) from[0], (float) from[1], (float) from[2]).m_85950_(r, g, b, a).m_252939_(n, nx, ny, nz).m_5752_();
                consumer.m_252986_(m, (float) to[0], (float) to[1], (float) to[2]).m_85950_(r, g, b, a).m_252939_(n, nx, ny, nz).m_5752_();
            }
        }
    }
}
