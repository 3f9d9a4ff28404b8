/*
 * Keeps a static set of player UUIDs that ClientTickHandler checks to mark players as invisible;
 * adding a UUID already present or removing one that is absent changes nothing.
 */
package com.zenlafen.zenlafen_mod.client;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class ClientDarkSideManager {
    private static final Set<UUID> invisiblePlayers = new HashSet<>();

    public static void add(UUID uuid) {
        invisiblePlayers.add(uuid);
    }

    public static void remove(UUID uuid) {
        invisiblePlayers.remove(uuid);
    }

    public static boolean isInvisible(UUID uuid) {
        return invisiblePlayers.contains(uuid);
    }
}
