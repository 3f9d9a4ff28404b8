/*
 * Draws outlines around chunk columns held in TouhouWorldClientData.CHUNKS_TO_RENDER, and also
 * acts as a network message that carries one ChunkPos. handle adds a message's position to that
 * shared collection. onRenderWorld later outlines every collected chunk from height -64 to 320 and
 * then empties the collection. A chunk therefore stays outlined only while positions keep arriving
 * between render passes. If the early checks return, the collection is left as it is.
 */
package com.zenlafen.zenlafen_mod.client.renderer;

import com.google.common.base.Supplier;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenlafen.zenlafen_mod.client.TouhouWorldClientData;

import java.util.ArrayList;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ChunkBorderRenderer {

    @SubscribeEvent
    public static void onRenderWorld(RenderLevelStageEvent event) {
        // Nothing is drawn and nothing is cleared unless the f_92063_ flag is set and the event is
        // at the AFTER_PARTICLES stage.
        if (!Minecraft.m_91087_().f_91066_.f_92063_) return;
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;

        PoseStack poseStack = event.getPoseStack();
        Camera camera = event.getCamera();
        Vec3 camPos = camera.m_90583_();

        // Setup BufferSource pour les line
        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        VertexConsumer buffer = bufferSource.m_6299_(RenderType.m_110504_());

        // Looping over a copy means positions added while the loop runs cannot disturb it. The far
        // x and z edges add 1 to the values from m_45608_ and m_45609_, so the box reaches one
        // unit past them.
        for (ChunkPos chunk : new ArrayList<>(TouhouWorldClientData.CHUNKS_TO_RENDER)) {
            // Subtracting the camera position puts each box in camera-relative coordinates before
            // it goes to the shared line buffer in magenta (1, 0, 1, alpha 1).
            AABB box = new AABB(
                    chunk.m_45604_(), -64, chunk.m_45605_(),
                    chunk.m_45608_()+1, 320, chunk.m_45609_()+1
            ).m_82386_(-camPos.f_82479_, -camPos.f_82480_, -camPos.f_82481_);
            LevelRenderer.m_109646_(poseStack, buffer, box, 1.0F, 0.0F, 1.0F, 1.0F);
        }

        // The buffer for this render type is finished before the collection is cleared, so this
        // pass's boxes are submitted first.
        bufferSource.m_109912_(RenderType.m_110504_());
        TouhouWorldClientData.CHUNKS_TO_RENDER.clear();
    }


    /**
     * This field is set only through the constructor and read only by handle.
     */
    private final ChunkPos pos;

    public ChunkBorderRenderer(ChunkPos pos) {
        this.pos = pos;
    }

    /**
     * The add runs through the context's enqueueWork instead of directly, and the packet is marked
     * handled right after the work is queued.
     */
    public static void handle(ChunkBorderRenderer msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> TouhouWorldClientData.addChunkToRender(msg.pos));
        ctx.get().setPacketHandled(true);
    }
}
