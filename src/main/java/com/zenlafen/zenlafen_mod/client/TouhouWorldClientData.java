/*
 * Holds a static list of chunk positions; addChunkToRender appends without any duplicate check, so
 * the same position can appear more than once.
 */
package com.zenlafen.zenlafen_mod.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ChunkPos;

public class TouhouWorldClientData {
    // 儲存客戶端當前需要渲染的範圍
    public static final List<ChunkPos> CHUNKS_TO_RENDER = new ArrayList<>();

    public static void addChunkToRender(ChunkPos pos) {
        CHUNKS_TO_RENDER.add(pos);
    }
}
