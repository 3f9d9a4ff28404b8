/*
 * Keeps the chunk holding this block loaded with a ModTickets.CHUNK_LOADER_TICKET, which is added
 * on the first server tick and removed in m_7651_ with the same chunk, level and key. Each server
 * tick it also sends a ChunkBorderPacket for that chunk to the players tracking it.
 * showChunkBorder is a separate static helper that puts particles over the chunk's four corner
 * columns.
 */
package com.zenlafen.zenlafen_mod.blockentity;

import com.zenlafen.zenlafen_mod.NetworkHandler;
import com.zenlafen.zenlafen_mod.network.ChunkBorderPacket;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.PacketDistributor;

public class ChunkLoaderBlockEntity extends BlockEntity {

    /**
     * A new instance starts false, so each created or loaded block entity adds the ticket on its
     * first tick.
     */
    private boolean loaded = false;

    public ChunkLoaderBlockEntity(BlockPos pos, BlockState state) {
        super(ZenlaFen_BlockEntities.CHUNK_LOADER.get(), pos, state);
    }

    // Tick method for the Block Entity
    public static void tick(Level level, BlockPos pos, BlockState state, ChunkLoaderBlockEntity be) {
        if (level.f_46443_) return;

        ServerLevel server = (ServerLevel) level;
        ChunkPos chunkPos = new ChunkPos(pos);

        // Register ticket if not loaded yet
        if (!be.loaded) {
            // Level 1 and pos as key must stay identical to the m_8438_ call in m_7651_, or the
            // removal would not match this ticket.
            server.m_7726_().m_8387_(ModTickets.CHUNK_LOADER_TICKET, chunkPos, 1, pos);
            be.loaded = true;
        }
        // The renderer clears its list after each frame, so the border is sent every tick.
        NetworkHandler.INSTANCE.send(PacketDistributor.TRACKING_CHUNK.with(() -> server.m_46745_(pos)),
                new ChunkBorderPacket(chunkPos));
    }

    // Remove ticket when Block Entity is removed
    @Override
    public void m_7651_() {
        if (this.f_58857_ instanceof ServerLevel server) {
            ChunkPos chunkPos = new ChunkPos(this.f_58858_);
            server.m_7726_().m_8438_(ModTickets.CHUNK_LOADER_TICKET, chunkPos, 1, this.f_58858_);
        }
        super.m_7651_();
    }

    // Show chunk border using particles at the top of the corners
    public static void showChunkBorder(ServerLevel level, ChunkPos chunk) {
        // For chunk 2, 3 these are x 32 to 47 and z 48 to 63, the first and last block columns.
        int x1 = chunk.m_45604_();
        int z1 = chunk.m_45605_();
        int x2 = chunk.m_45608_();
        int z2 = chunk.m_45609_();

        // One height, one block above the surface at the x1, z1 column, is used for all four
        // corners.
        int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x1, z1) + 1;

        // Corners
        level.m_8767_(ParticleTypes.f_123810_, x1 + 0.5, y, z1 + 0.5, 20, 0.2, 0.2, 0.2, 0.01);
        level.m_8767_(ParticleTypes.f_123810_, x2 + 0.5, y, z1 + 0.5, 20, 0.2, 0.2, 0.2, 0.01);
        level.m_8767_(ParticleTypes.f_123810_, x1 + 0.5, y, z2 + 0.5, 20, 0.2, 0.2, 0.2, 0.01);
        level.m_8767_(ParticleTypes.f_123810_, x2 + 0.5, y, z2 + 0.5, 20, 0.2, 0.2, 0.2, 0.01);
    }
}
