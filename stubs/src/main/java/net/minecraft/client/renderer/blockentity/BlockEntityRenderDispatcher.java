// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher: nothing is drawn, so it only exists to be handed on.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
