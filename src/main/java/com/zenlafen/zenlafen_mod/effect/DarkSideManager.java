/*
 * Holds one static set of player UUIDs shared across the process; setInvisible adds or removes a
 * player's UUID, and isInvisible checks by UUID alone.
 */
package com.zenlafen.zenlafen_mod.effect;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class DarkSideManager {
    private static final Set<UUID> invisiblePlayers = new HashSet<>();

    public static void setInvisible(Player player, boolean invisible) {
        if (invisible) {
            invisiblePlayers.add(player.m_20148_());
        } else {
            invisiblePlayers.remove(player.m_20148_());
        }
    }

    public static boolean isInvisible(UUID uuid) {
        return invisiblePlayers.contains(uuid);
    }

    /**
     * Returns the live set rather than a copy, so a caller's edits change the manager's state.
     */
    public static Set<UUID> getAll() {
        return invisiblePlayers;
    }
}
