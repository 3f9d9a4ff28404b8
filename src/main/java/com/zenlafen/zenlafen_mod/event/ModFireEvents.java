package com.zenlafen.zenlafen_mod.event;

import com.zenlafen.zenlafen_mod.block.ZenlaFen_Blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed for the "zenlafen" mod id; the handler is static for the annotation-driven bus
 * registration.
 */
@Mod.EventBusSubscriber(modid = "zenlafen")
public class ModFireEvents {

    @SubscribeEvent
    public static void onFirePlaced(BlockEvent.EntityPlaceEvent event) {
        LevelAccessor levelAccessor = event.getLevel();
        // The cast assumes the place event's accessor is a full Level.
        Level level = (Level) levelAccessor;

        BlockPos pos = event.getPos();
        // Only reacts when the placed block is vanilla fire; all other placements pass through
        // unchanged.
        if (event.getPlacedBlock().m_60734_() == Blocks.f_50083_) {
            if (isValidFrame(level,pos)){
                // Flag 3 notifies neighbours and sends the change to clients, so the swapped fire
                // shows at once.
                level.m_7731_(pos, ZenlaFen_Blocks.GENSOKYO_FIRE_BLOCK.get().m_49966_(), 3);
            }
        }
    }

    // Fire lights the portal only when placed on top of a portal frame block
    private static boolean isValidFrame(Level level, BlockPos pos) {
         // Checks only the single block directly below, not a whole frame shape.
         return level.m_8055_(pos.m_7495_()).m_60713_(ZenlaFen_Blocks.GENSOKYO_PORTAL_FRAME_BLOCK.get());
    }
}
