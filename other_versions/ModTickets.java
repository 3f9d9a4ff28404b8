/*
 * Holds one shared ticket type named chunk_loader for block positions, ordered by comparing a long
 * taken from each position.
 */
package com.zenlafen.zenlafen_mod;

import java.util.Comparator;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.TicketType;

public class ModTickets {
    public static final TicketType<BlockPos> CHUNK_LOADER_TICKET =
            TicketType.m_9465_("chunk_loader", Comparator.comparingLong(BlockPos::m_121878_), 300);
}
