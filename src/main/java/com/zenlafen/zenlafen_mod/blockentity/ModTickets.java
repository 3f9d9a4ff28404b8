/*
 * Declares the chunk ticket type used by ChunkLoaderBlockEntity, keyed by BlockPos and ordered
 * with Vec3i::compareTo.
 */
package com.zenlafen.zenlafen_mod.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.TicketType;

public class ModTickets {

    public static final TicketType<BlockPos> CHUNK_LOADER_TICKET =
            TicketType.m_9462_("chunk_loader", Vec3i::compareTo);
}
