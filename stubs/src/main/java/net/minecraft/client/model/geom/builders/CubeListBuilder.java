// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeListBuilder: a list of cubes with texture offsets.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    private final List<ModelPart.Cube> cubes = new ArrayList<>();

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    /**
     * The texture offset is ignored here; Minecraft's builder keeps it for the UVs of the
     * following cubes.
     */
    public CubeListBuilder m_171514_(int u, int v) {
        return this;
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation grow) {
        cubes.add(new ModelPart.Cube(x - grow.grow, y - grow.grow, z - grow.grow,
                x + w + grow.grow, y + h + grow.grow, z + d + grow.grow));
        return this;
    }

    List<ModelPart.Cube> cubes() {
        return cubes;
    }
}
