// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeDeformation: how much a cube grows on every side.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    /**
     * One grow for all axes; Minecraft's keeps one per axis.
     */
    final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }
}
