package com.zenlafen.zenlafen_mod.world;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Moves a player between the overworld and Gensokyo at the same x and z, onto the ground of the
 * target level. ServerTickHandler then finds or builds the portal around the new position.
 */
public class ZenlaFen_Teleporters {

    /**
     * Only a ServerPlayer can be moved, so this runs on the server side.
     */
    public static void teleportToMyDimension(ServerPlayer player) {
        teleport(player, ZenlaFen_Dimensions.GENSOKYO_DIMENSION_KEY);
    }

    public static void teleportToOverworld(ServerPlayer player) {
        teleport(player, Level.f_46428_);
    }

    private static void teleport(ServerPlayer player, ResourceKey<Level> key) {
        // Null when the server has no level for the key.
        ServerLevel target = player.f_8924_.m_129880_(key);
        // A level missing from the server (no dimension data loaded) leaves the player where they
        // are.
        if (target == null) return;

        // The block the player stands in; only its x and z are carried over.
        BlockPos pos = player.m_20183_();
        // The surface height at the same column, so the player lands standing on the ground.
        int y = target.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.m_123341_(), pos.m_123343_());

        // Keeps the player's rotation, which ServerTickHandler reads to face the new portal.
        player.m_8999_(target, pos.m_123341_() + 0.5, y, pos.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
    }
}
