// Stand-in for Minecraft's net.minecraft.client.particle.SpriteSet: a particle's sprites, here only their count.
package net.minecraft.client.particle;

public interface SpriteSet {
    int size();
}
